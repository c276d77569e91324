/*
 * Final confirmation screen for deleting the account, with the same back arrow and bottom tab bar
 * as the other settings screens. The delete button calls User.nuke on a background thread. Only an
 * HTTP 200 reply marks the app logged out and sends the user to FirstFragmentActivity. When
 * LoginActivity.gsc holds a Google sign-in client, its signOut must complete before that
 * navigation happens. Any other status code or any exception leaves the user on this screen with
 * no visible message.
 */
package com.lormedor.android.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.lormedor.android.R;
import com.lormedor.android.analytics.AnalyticsManager;
import com.lormedor.android.api.user.User;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.ui.CameraActivity;
import com.lormedor.android.ui.collection.CollectionActivity;
import com.lormedor.android.ui.homeFeed.HomeFeedActivity;
import com.lormedor.android.ui.login.LoginActivity;
import com.lormedor.android.ui.onboarding.FirstFragmentActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;

import java.net.HttpURLConnection;

public class ConfirmDeleteAccountActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_delete_account);

        // back arrow
        ImageButton backArrowButton = findViewById(R.id.back_arrow);
        backArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        MaterialButton nukeUserButton = findViewById(R.id.delete_account);
        nukeUserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CSHApplication.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Blocking network call that returns the HTTP status code, so it runs
                            // inside the background runnable.
                            int response_code = User.nuke();
                            // Any status other than 200, such as 404 or 500, changes nothing: the
                            // logged-in flag stays set and no screen opens.
                            if (response_code == HttpURLConnection.HTTP_OK) {
                                // Cleared before any navigation, so code that checks the flag
                                // afterwards sees the user as signed out.
                                CSHApplication.isLoggedIn = false;
                                if (LoginActivity.gsc != null) {
                                    // signOut is asynchronous; the onboarding screen is started
                                    // from its completion callback, so it opens only after the
                                    // Google session has been cleared.
                                    LoginActivity.gsc.signOut().addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            startActivity(new Intent(ConfirmDeleteAccountActivity.this, FirstFragmentActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                        }
                                    });
                                } else {
                                    // No Google client is held, so there is nothing to sign out of
                                    // and navigation happens at once.
                                    startActivity(new Intent(ConfirmDeleteAccountActivity.this, FirstFragmentActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                }
                            }
                        } catch (Exception e) {
                            // Failures are only printed; the button stays usable and can be tapped
                            // again.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        // bottom nav
        ImageButton goToHomeFeedBtn = findViewById(R.id.go_to_home_btn);
        // The bottom navigation mirrors AccountActivity: each tab opens without a transition
        // animation, and the collection tab also records an analytics event.
        goToHomeFeedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            // when "home" button is tapped, open up home feed activity
            public void onClick(View view) {
                startActivity(new Intent(ConfirmDeleteAccountActivity.this, HomeFeedActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            }
        });

        ImageButton goToCameraBtn = findViewById(R.id.go_to_camera_btn);
        goToCameraBtn.setOnClickListener(new View.OnClickListener() {
            // when "camera" button is tapped, open up camera activity
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ConfirmDeleteAccountActivity.this, CameraActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            }
        });


        ImageButton goToCollectionBtn = findViewById(R.id.go_to_collection_btn);
        goToCollectionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.recordCollectionView();
                Context context = v.getContext();
                Intent collectionIntent = new Intent(context, CollectionActivity.class);
                collectionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                context.startActivity(collectionIntent);
            }
        });
    }
}
