/*
 * The first run: the launcher shows the four onboarding slides, the last one opens the camera screen
 * with its bottom bar, and the next launch skips the slides.
 */
package com.lormedor.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lormedor.android.R;
import com.lormedor.android.ui.onboarding.FirstFragmentActivity;
import com.lormedor.android.ui.onboarding.ForthFragmentActivity;
import com.lormedor.android.ui.onboarding.SecondFragmentActivity;
import com.lormedor.android.ui.onboarding.ThirdFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Test
    public void firstLaunchShowsTheSlidesThenTheCameraAndTheNextLaunchSkipsThem() {
        // Robolectric starts each test with empty preferences, so this launch counts as the first
        // one.
        Activity slide = Robolectric.buildActivity(FirstFragmentActivity.class).setup().get();
        Class<?>[] next = {SecondFragmentActivity.class, ThirdFragmentActivity.class,
                ForthFragmentActivity.class, CameraActivity.class};
        // Every slide uses the same next button id, slideOneNext. A tap only records the started
        // intent, so each next screen is built by hand from that intent. The fourth tap must reach
        // CameraActivity.
        for (Class<?> expected : next) {
            slide.findViewById(R.id.slideOneNext).performClick();
            Intent started = shadowOf(slide).getNextStartedActivity();
            assertEquals(expected.getName(), started.getComponent().getClassName());
            slide = Robolectric.buildActivity(expected.asSubclass(Activity.class), started).setup().get();
        }
        // The camera screen's bottom bar is checked through two of its buttons.
        assertNotNull(slide.findViewById(R.id.go_to_collection_btn));
        assertNotNull(slide.findViewById(R.id.go_to_profile_btn));

        // This runs in the same test, so whatever the finished slides stored is still there. A
        // second launch must go straight to the camera.
        Activity again = Robolectric.buildActivity(FirstFragmentActivity.class).setup().get();
        Intent started = shadowOf(again).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());
    }
}
