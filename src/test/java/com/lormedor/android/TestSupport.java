/*
 * What the job tests share: the backend stand-in, a sign-in that goes the app's own way (the login
 * screen's Google client, then AccountLogin.postGoogleSignIn), and a bounded wait that idles the
 * main looper while background work finishes.
 */
package com.lormedor.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.Server;
import backend.State;

import com.lormedor.android.api.NodeJSCredentials;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.googleSignIn.AccountLogin;
import com.lormedor.android.ui.login.LoginActivity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

public final class TestSupport {

    private TestSupport() {
    }

    /** A fresh email, so each test has its own user at the backend stand-in. */
    public static String newEmail() {
        return "collector-" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    }

    /** Signs a new user in through the login screen and waits until the app holds the session. */
    public static State.User signIn() {
        return signIn(newEmail());
    }

    public static State.User signIn(String email) {
        State state = Server.state();
        System.setProperty("signin.email", email);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent data = AccountLogin.preGoogleSignIn(login).getSignInIntent();
        AccountLogin.postGoogleSignIn(login, data);
        waitFor(() -> {
            State.User user = state.userByEmail(email);
            return user != null && user.id.equals(NodeJSCredentials.UUID);
        });
        return state.userByEmail(email);
    }

    /** Idles the main looper until the condition holds, for at most twenty seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until the app's background thread has run everything posted to it so far. */
    public static void drainBackground() {
        AtomicBoolean done = new AtomicBoolean();
        CSHApplication.runInBackground(() -> done.set(true));
        waitFor(done::get);
    }

    /**
     * Another user at the backend stand-in, made through its own sign-in route (not the app's),
     * so the app's session stays as it is.
     */
    public static State.User newUser() {
        State state = Server.state();
        String email = newEmail();
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                    new java.net.URL(Server.BASE + "/api/v1/usersigninup").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write(("{\"email\":\"" + email + "\"}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            assertTrue(c.getResponseCode() == 200);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return state.userByEmail(email);
    }
}
