/*
 * Stand-in for Google sign-in (play-services-auth): the sign-in service needs Google Play
 * services, which can't run here. The account is the one whose email the Java system property
 * "signin.email" names: the client's sign-in Intent carries that email, and handing that Intent
 * back as the activity result signs the account in. A result without an email is a cancelled
 * sign-in. The signed-in email is kept in the app's "google_signin_standin" SharedPreferences
 * until the client signs out.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.lormedor.android.tools.Logger;

public final class GoogleSignIn {
    private static final Logger LOGGER = new Logger();
    private static final String PREFS = "google_signin_standin";
    private static final String KEY_EMAIL = "email";

    /**
     * Set by getClient, which always runs before a sign-in result arrives; the result is stored
     * through it.
     */
    private static Context appContext;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        appContext = activity.getApplicationContext();
        return new GoogleSignInClient(appContext);
    }

    /**
     * Succeeds with the account for the email the Intent carries and remembers it. A null Intent
     * or one without an email fails with a CANCELED ApiException.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(GoogleSignInClient.EXTRA_EMAIL);
        if (email == null) {
            LOGGER.d("Google sign-in stand-in: no email in the result, sign-in cancelled");
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        if (appContext != null) {
            prefs(appContext).edit().putString(KEY_EMAIL, email).commit();
        }
        LOGGER.d("Google sign-in stand-in: signed in " + email);
        return Tasks.forResult(new GoogleSignInAccount(email));
    }

    /**
     * The remembered account, or null when nobody has signed in or the account signed out.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String email = prefs(context).getString(KEY_EMAIL, null);
        return email == null ? null : new GoogleSignInAccount(email);
    }

    static void forget(Context context) {
        prefs(context).edit().remove(KEY_EMAIL).commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
