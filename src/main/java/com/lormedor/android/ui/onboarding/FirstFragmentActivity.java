/*
 * Decides where the app goes on launch. Deep-link ids from extras or an intent: URI are stored in
 * CSHApplication's shared user and album ids, and while either is set the user is sent to login,
 * the collection or a profile. Otherwise a returning user goes through Google sign-in or straight
 * to the camera, and a first launch stores a flag and shows the first onboarding slide.
 */
package com.lormedor.android.ui.onboarding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lormedor.android.R;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.googleSignIn.AccountLogin;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.CameraActivity;
import com.lormedor.android.ui.collection.CollectionActivity;
import com.lormedor.android.ui.login.LoginActivity;
import com.lormedor.android.ui.profile.ProfileActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

public class FirstFragmentActivity extends AppCompatActivity {
    private static final Logger LOGGER = new Logger();
    /**
     * Preference key that marks onboarding as already shown.
     */
    public static final String APP_PREVIOUSLY_STARTED = "app_previously_started";

    TextView next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        boolean app_previously_started = settings.getBoolean(APP_PREVIOUSLY_STARTED, false);

        // When extras exist, both shared ids are overwritten, so a missing id clears one stored
        // earlier.
        final Bundle extras = getIntent().getExtras();
        if(extras != null) {

            String userId = extras.getString("id");
            String albumId = extras.getString("aid");


            userId = (userId == null) ? null : userId;
            albumId = (albumId == null) ? null : albumId;

            CSHApplication.sharedUserId = userId;
            CSHApplication.sharedAlbumId = albumId;
        }

        if (getIntent().getData() != null && getIntent().getScheme().equals("intent")) {
            String query = String.valueOf(getIntent().getData());
            // Takes the fourth ';'-separated piece of the URI and keeps the text between its first
            // and second '='. A URI with fewer than four pieces, or no '=' in that piece, carries
            // no user id and leaves sharedUserId as it is.
            try {
                CSHApplication.sharedUserId = query.split(";")[3].split("=")[1];
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }


        // If logged in, both ids open the collection and a user id alone opens a profile. An album
        // id alone falls through to the normal launch below. A user who is not logged in always
        // goes to login.
        if(CSHApplication.sharedUserId != null || CSHApplication.sharedAlbumId != null) {
            if(CSHApplication.isLoggedIn()) {
                if(CSHApplication.sharedUserId != null && CSHApplication.sharedAlbumId != null) {
                    startActivity(new Intent(this, CollectionActivity.class));
                    finish();
                    return;
                }else if(CSHApplication.sharedUserId != null) {
                    startActivity(new Intent(this, ProfileActivity.class));
                    finish();
                    return;
                }
            } else {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                return;
            }
        }

        if (app_previously_started) {
            // With a remembered Google account, the sign-in intent starts with request code 1000,
            // and this activity stays alive to receive the result in onActivityResult.
            if(GoogleSignIn.getLastSignedInAccount(this) != null) {
                GoogleSignInClient mGoogleSignInClient = AccountLogin.preGoogleSignIn(this);
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                startActivityForResult(signInIntent,1000);
            } else {
                startActivity(new Intent(this, CameraActivity.class));
                finish();
            }
        } else {
            // The flag is committed synchronously before any slide is shown, so later launches
            // skip onboarding even if the slides are never finished.
            SharedPreferences.Editor edit = settings.edit();
            edit.putBoolean(APP_PREVIOUSLY_STARTED, Boolean.TRUE);
            edit.commit();

            setContentView(R.layout.activity_first_fragment);
            next = findViewById(R.id.slideOneNext);

            next.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    startActivity(new Intent(FirstFragmentActivity.this, SecondFragmentActivity.class));
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the sign-in started above with code 1000 is passed on to AccountLogin.
        if(requestCode == 1000) {
            AccountLogin.postGoogleSignIn(this, data);
        }
    }
}
