/*
 * The update prompt: a screen that checks the version asks the backend stand-in for the latest
 * one; when it is newer than the app's, the prompt shows once, and its update button opens the
 * store page; when it is the same, nothing shows.
 */
package com.lormedor.android.ui.androidVersion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import backend.Server;
import backend.State;

import com.lormedor.android.R;
import com.lormedor.android.TestSupport;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.ui.homeFeed.HomeFeedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {

    private static final String TAG = "android version fragment";

    /** Opens the home feed, which checks the version in the background, and waits for the check. */
    private static AppCompatActivity openHomeFeed() {
        AppCompatActivity home = Robolectric.buildActivity(HomeFeedActivity.class).setup().get();
        TestSupport.drainBackground();
        TestSupport.waitFor(() -> true);
        return home;
    }

    @Test
    public void aNewerVersionIsPromptedOnceAndItsButtonOpensTheStore() {
        TestSupport.signIn();
        State state = Server.state();
        CSHApplication.previouslyChecked = false;
        assertNull(openHomeFeed().getSupportFragmentManager().findFragmentByTag(TAG));
        assertFalse(CSHApplication.previouslyChecked);

        synchronized (state) {
            state.latestVersion.put("string", "1.1.0");
        }
        try {
            AppCompatActivity home = openHomeFeed();
            DialogFragment prompt = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(TAG);
            assertTrue(CSHApplication.previouslyChecked);
            prompt.getDialog().findViewById(R.id.update_button).performClick();
            Intent store = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.lormedor.android", store.getDataString());

            assertNull(openHomeFeed().getSupportFragmentManager().findFragmentByTag(TAG));
        } finally {
            synchronized (state) {
                state.latestVersion.put("string", "1.0.30");
            }
        }
    }
}
