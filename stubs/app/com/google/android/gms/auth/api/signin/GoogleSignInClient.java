/*
 * Stand-in for Google sign-in's client (play-services-auth): the sign-in service can't run here.
 * The sign-in Intent carries, as the extra "email", the email that the Java system property
 * "signin.email" names (no extra when the property is unset or empty, which makes the sign-in
 * end cancelled). Nothing handles the Intent: whoever plays the user hands it back as the result.
 * signOut forgets the remembered account and returns a completed Task.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.lormedor.android.tools.Logger;

public class GoogleSignInClient {
    private static final Logger LOGGER = new Logger();
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_EMAIL = "email";

    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN);
        String email = System.getProperty("signin.email");
        if (email != null && !email.isEmpty()) {
            intent.putExtra(EXTRA_EMAIL, email);
        }
        return intent;
    }

    public Task<Void> signOut() {
        GoogleSignIn.forget(context);
        LOGGER.d("Google sign-in stand-in: signed out");
        return Tasks.forResult(null);
    }
}
