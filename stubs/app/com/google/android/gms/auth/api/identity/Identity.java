/*
 * Stand-in for One-Tap sign-in's entry point (play-services-auth): the sign-in service needs
 * Google Play services, which can't run here. LoginActivity builds a One-Tap client and request but
 * never uses them, so the client does nothing.
 */
package com.google.android.gms.auth.api.identity;

import android.app.Activity;

public final class Identity {
    private Identity() {
    }

    public static SignInClient getSignInClient(Activity activity) {
        return new SignInClient();
    }
}
