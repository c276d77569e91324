/*
 * Help screen whose main action writes a feedback email through whatever mail app handles
 * ACTION_SEND, alongside the shared back arrow and bottom tabs. The user id is read from
 * NodeJSCredentials.UUID once in onCreate and placed in the subject line. The body leaves blank
 * lines for the user's message and then appends a JSON-like block of device details.
 */
package com.lormedor.android.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lormedor.android.R;
import com.lormedor.android.analytics.AnalyticsManager;
import com.lormedor.android.api.NodeJSCredentials;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.CameraActivity;
import com.lormedor.android.ui.collection.CollectionActivity;
import com.lormedor.android.ui.homeFeed.HomeFeedActivity;

public class GetHelpActivity extends AppCompatActivity {
    private final static Logger LOGGER = new Logger();
    /**
     * Captured once in onCreate; if NodeJSCredentials.UUID changes later, the subject still shows
     * the value read when the screen was created.
     */
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_get_help);

        userId = NodeJSCredentials.UUID;

        // back arrow
        ImageButton backArrow = findViewById(R.id.back_arrow);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Send Feedback
        TextView sendFeedback = findViewById(R.id.send_feedback);

        sendFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                // EXTRA_EMAIL must be a String array, even for a single recipient.
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ "feedback@app-support.example" });
                // userId is joined with plain string concatenation, so a null id appears as the
                // text null in the subject.
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[App/ANDROID] Centerstage Feedback uid: " + userId);
                // email body carries device info
                String model = Build.MANUFACTURER + " " + Build.MODEL;
                // Five leading newlines leave room for the user's text above the device block. The
                // block holds fixed version and bundle strings, manufacturer plus model joined by
                // a space (manufacturer X and model Y give "X Y"), and the ANDROID_ID from
                // Settings.Secure.
                String body = "\n\n\n\n\n" +
                        "===Device Info===" + "\n"
                        + "{" + "\n"
                        + "\"version_string\":" + "\"1.0.30\"" + ", \n"
                        + "\"device_model\":" + "\"" + model + "\"" + ", \n"
                        + "\"bundle_version\":" + "\"" + Integer.toString(30) + "\"" + ", \n"
                        + "\"bundle_identifier\":" + "\"com.lormedor.android" + "\"" + ", \n"
                        + "\"device_id\":" + "\"" + Settings.Secure.getString(getBaseContext().getContentResolver(), Settings.Secure.ANDROID_ID) + "\"" + "\n" +
                        "}";


                emailIntent.putExtra(Intent.EXTRA_TEXT, body);
                // Starts the mail app directly without a chooser; if no app handles ACTION_SEND,
                // startActivity throws ActivityNotFoundException.
                startActivity(emailIntent);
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
                startActivity(new Intent(GetHelpActivity.this, HomeFeedActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            }
        });

        ImageButton goToCameraBtn = findViewById(R.id.go_to_camera_btn);
        goToCameraBtn.setOnClickListener(new View.OnClickListener() {
            // when "camera" button is tapped, open up camera activity
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GetHelpActivity.this, CameraActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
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
