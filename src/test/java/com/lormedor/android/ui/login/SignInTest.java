/*
 * Signing in with Google: the login screen's button hands the stand-in account to AccountLogin,
 * which signs up at the backend stand-in, fills the caches, registers the push token and opens the
 * camera screen; a cancelled sign-in leaves the user signed out.
 */
package com.lormedor.android.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import backend.Server;
import backend.State;

import com.lormedor.android.R;
import com.lormedor.android.TestSupport;
import com.lormedor.android.api.NodeJSCredentials;
import com.lormedor.android.cacheManager.AsyncNetworkBatch;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.ui.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void signingInOpensTheCameraWithTheSessionAndCachesFilled() {
        State state = Server.state();
        String email = TestSupport.newEmail();
        System.setProperty("signin.email", email);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ViewGroup) login.findViewById(R.id.card_collection)).getChildAt(2).performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, request.intent);

        TestSupport.waitFor(() -> state.userByEmail(email) != null
                && !state.userByEmail(email).fcmTokens.isEmpty()
                && AsyncNetworkBatch.Companion.getCollection() != null);
        State.User user = state.userByEmail(email);
        assertEquals(user.id, NodeJSCredentials.UUID);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
    }
}
