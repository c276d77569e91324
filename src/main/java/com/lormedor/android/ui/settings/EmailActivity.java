/*
 * Lets the user view and change the account email. onCreate fills the user_email field from
 * User.getProfile on a background thread. The save button later sends whatever that same field
 * holds to User.setEmail, also off the main thread. After a successful save the screen closes on
 * the UI thread, and AccountActivity's onRestart then fetches and shows the new address.
 */
package com.lormedor.android.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lormedor.android.R;
import com.lormedor.android.api.deserialize.Profile.Profile;
import com.lormedor.android.api.user.User;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;

public class EmailActivity extends AppCompatActivity {
    private static final Logger LOGGER = new Logger();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try{
                    // On failure the field keeps its layout text and the error is logged.
                    final Profile profile = User.getProfile();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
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

        // back arrow
        ImageButton backArrow = findViewById(R.id.back_arrow);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        Button saveInfo = findViewById(R.id.save_info);
        saveInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CSHApplication.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            // Reads the current text of the field filled in onCreate and sends it
                            // unchanged; nothing here checks the format.
                            User.setEmail(((TextView)findViewById(R.id.user_email)).getText().toString());
                            // Closing is posted to the UI thread and is reached only if setEmail
                            // did not throw; after an error the user stays on this screen.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    onBackPressed();
                                }
                            });
                        } catch (Exception e) {
                            LOGGER.e(e.getMessage());
                            e.printStackTrace();
                        }

                    }
                });
            }
        });


    }
}
