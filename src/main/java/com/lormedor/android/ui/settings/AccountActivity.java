/*
 * Shows the signed-in user's display name and email, and routes taps to the screens that edit
 * them, delete the account, or switch to the home feed, camera and collection tabs. The profile
 * comes from User.getProfile on a background thread through CSHApplication.runInBackground, and
 * the two TextViews are filled only inside runOnUiThread because views may be touched only from
 * the main thread. onRestart runs the same fetch again, so returning from UsernameActivity or
 * EmailActivity shows the saved values without recreating the activity. A failed fetch is logged
 * and leaves the layout's default text in place.
 */
package com.lormedor.android.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lormedor.android.R;
import com.lormedor.android.analytics.AnalyticsManager;
import com.lormedor.android.api.deserialize.Profile.Profile;
import com.lormedor.android.api.user.User;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.CameraActivity;
import com.lormedor.android.ui.collection.CollectionActivity;
import com.lormedor.android.ui.homeFeed.HomeFeedActivity;
import com.google.android.material.button.MaterialButton;

public class AccountActivity extends AppCompatActivity {
    /**
     * One logger for the class; only the two profile-fetch error paths write to it.
     */
    private static final Logger LOGGER = new Logger();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below or in the posted runnable, or those
        // lookups find nothing.
        setContentView(R.layout.activity_account);
        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try{
                    // Blocking call, so it stays inside the background runnable; if it throws, the
                    // UI update below is skipped entirely.
                    final Profile profile = User.getProfile();
                    // The result goes back to the main thread; profile is final so the inner
                    // runnable can capture it, and a null username or email shows a prompt text
                    // instead of an empty label.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // set username
                            String username = (profile.username != null) ? profile.username : "Add display name";
                            final TextView usernameTV = findViewById(R.id.username);
                            usernameTV.setText(username);

                            // set email
                            String email = (profile.email != null) ? profile.email : "Add email";
                            TextView emailTV = findViewById(R.id.user_email);
                            emailTV.setText(email);
                        }
                    });

                } catch (Exception e) {
                    // The stack trace is printed as well, since the message alone may be null.
                    LOGGER.e(e.getMessage());
                    e.printStackTrace();
                }
            }
        });

        // back arrow
        ImageButton backArrow = findViewById(R.id.back_arrow);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Behaves like the system back button, finishing this screen and returning to
                // whatever launched it.
                onBackPressed();
            }
        });

        LinearLayout usernameSettingContainer = findViewById(R.id.username_setting);
        usernameSettingContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plain launch with no extras, so UsernameActivity finds no source extra and comes
                // back here with onBackPressed after saving.
                startActivity(new Intent(AccountActivity.this, UsernameActivity.class));
            }
        });

        LinearLayout emailSettingContainer = findViewById(R.id.email_setting);
        emailSettingContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AccountActivity.this, EmailActivity.class));
            }
        });

        MaterialButton deleteAccountBtn = findViewById(R.id.delete_account_button);
        deleteAccountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only opens the confirmation screen; nothing is deleted from here.
                startActivity(new Intent(AccountActivity.this, ConfirmDeleteAccountActivity.class));
            }
        });

        // bottom nav
        ImageButton goToHomeFeedBtn = findViewById(R.id.go_to_home_btn);
        goToHomeFeedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            // when "home" button is tapped, open up home feed activity
            public void onClick(View view) {
                // NO_ANIMATION makes the tab switch instant, like a bottom navigation bar rather
                // than a pushed screen.
                startActivity(new Intent(AccountActivity.this, HomeFeedActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            }
        });

        ImageButton goToCameraBtn = findViewById(R.id.go_to_camera_btn);
        goToCameraBtn.setOnClickListener(new View.OnClickListener() {
            // when "camera" button is tapped, open up camera activity
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AccountActivity.this, CameraActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            }
        });


        ImageButton goToCollectionBtn = findViewById(R.id.go_to_collection_btn);
        goToCollectionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is recorded on every tap, before the launch.
                AnalyticsManager.recordCollectionView();
                Context context = v.getContext();
                Intent collectionIntent = new Intent(context, CollectionActivity.class);
                // The intent is started through the tapped view's Context; NEW_TASK lets that
                // launch proceed even when the Context is not an Activity, and NO_ANIMATION
                // matches the other tabs.
                collectionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                context.startActivity(collectionIntent);
            }
        });
    }

    /**
     * Runs when the stopped activity comes back to the front, for example after UsernameActivity
     * or EmailActivity finishes, and repeats the onCreate fetch so the labels show the values just
     * saved.
     */
    @Override
    public void onRestart(){
        super.onRestart();
        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try{
                    final Profile profile = User.getProfile();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // set username
                            String username = (profile.username != null) ? profile.username : "Add display name";
                            final TextView usernameTV = findViewById(R.id.username);
                            usernameTV.setText(username);

                            // set email
                            String email = (profile.email != null) ? profile.email : "Add email";
                            TextView emailTV = findViewById(R.id.user_email);
                            emailTV.setText(email);
                        }
                    });

                } catch (Exception e) {
                    LOGGER.e(e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }
}
