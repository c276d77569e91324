/*
 * Login screen that sets up Google sign-in and hands the result to AccountLogin. onCreate
 * initialises the API endpoints, builds a one-tap request and a classic sign-in client, then shows
 * the layout. The login button starts the classic sign-in intent with request code 1000, and
 * onActivityResult forwards only that code's result.
 */
package com.lormedor.android.ui.login;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lormedor.android.R;
import com.lormedor.android.api.APIEndpoints;
import com.lormedor.android.googleSignIn.AccountLogin;
import com.lormedor.android.tools.Logger;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class LoginActivity extends AppCompatActivity {
    private static final Logger LOGGER = new Logger();
    private SignInClient oneTapClient;
    private BeginSignInRequest signInRequest;
    /**
     * Static, so other code can reach the client built here after this screen has been created.
     */
    public static GoogleSignInClient gsc;
    private GoogleSignInOptions gso;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Reads the device's currently available memory and prints it to standard output before
        // setup.
        ActivityManager actManager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        actManager.getMemoryInfo(memInfo);
        long availMemory = memInfo.availMem;
        System.out.println("Available memory: " +   availMemory);
        // Runs before any sign-in setup, so later API calls find the endpoints already configured.
        APIEndpoints.init(getApplicationContext());

        // Start Google Sign in
        // Google new API for next gen user authentication
        oneTapClient = Identity.getSignInClient(this);
        // Asks for both saved passwords and Google ID tokens for the configured server client,
        // limited to accounts already used here, and lets a single matching account be chosen
        // automatically.
        signInRequest = BeginSignInRequest.builder()
                .setPasswordRequestOptions(BeginSignInRequest.PasswordRequestOptions.builder()
                        .setSupported(true)
                        .build())
                .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        .setSupported(true)
                        .setServerClientId(getString(R.string.default_web_client_id))
                        // Only show accounts previously used to sign in.
                        .setFilterByAuthorizedAccounts(true)
                        .build())
                .setAutoSelectEnabled(true)

                .build();

        // Build a GoogleSignInClient for the classic sign-in flow
        gsc = AccountLogin.preGoogleSignIn(this);
        // Set last, so gsc is already assigned by the time the login button can be tapped.
        setContentView(R.layout.activity_login);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the code used by clickLoginButton; results for any other code are ignored here.
        if(requestCode == 1000)
            AccountLogin.postGoogleSignIn(this, data);
    }

    public void openPrivacyPolicy(View view) {
        TextView openPrivacy = (TextView) findViewById(R.id.privacyPolicy);
        // Makes links inside the privacy TextView clickable when tapped directly.
        openPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        String url = "https://company.example/privacy/";

        try {
            // Opens the address in whatever app handles a view intent; if none does, the exception
            // is printed and logged and the screen stays as it is.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            LOGGER.d(ex.getMessage());
        }

    }

    public void clickLoginButton(View view)
    {
        // The clicked view must be a TextView, or this cast throws ClassCastException.
        TextView loginButton = (TextView)view;
        loginButton.setText("starting ..");
        // Uses the classic client, not the one-tap request built in onCreate; the result comes
        // back through onActivityResult.
        startActivityForResult(gsc.getSignInIntent() ,1000);
    }
}
