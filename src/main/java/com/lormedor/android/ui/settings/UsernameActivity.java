/*
 * Edits the display name. onCreate shows the current name as the EditText's hint, so the field
 * itself starts empty and a save submits only what the user typed. Saving runs on a background
 * thread: names shorter than three characters get a custom centered toast and the keyboard is
 * hidden, and longer names go to User.setUsername. After a successful save, a caller that passed
 * the extra source set to ProfileActivity gets a new ProfileActivity carrying updatedUsername.
 * Every other caller is returned to with onBackPressed.
 */
package com.lormedor.android.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lormedor.android.R;
import com.lormedor.android.api.deserialize.Profile.Profile;
import com.lormedor.android.api.user.NonUniqueUsernameException;
import com.lormedor.android.api.user.User;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.profile.ProfileActivity;

public class UsernameActivity extends AppCompatActivity {
    private static final Logger LOGGER = new Logger();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent is kept in a final local so the nested save callback can read its
        // extras later.
        final Intent sourceIntent = getIntent();
        setContentView(R.layout.activity_username);
        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try{
                    final Profile profile = User.getProfile();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            EditText usernameText = findViewById(R.id.username);
                            String username = (profile.username != null) ? profile.username : "Add display name";
                            // Set as a hint, not as text, so the field's actual value stays empty
                            // until the user types, which the length check below relies on.
                            usernameText.setHint(username);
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
                            final String nametxt = ((EditText)findViewById(R.id.username)).getText().toString();
                            // Counts characters of the raw text: "ab" (2) is rejected and "abc"
                            // (3) is accepted, and spaces count because nothing trims the text.
                            if (nametxt.length() < 3){
                                LayoutInflater inflater = getLayoutInflater();
                                // Inflates custom_toast, passing the toast_layout_root view as the
                                // parent argument.
                                View customToastView = inflater.inflate(R.layout.custom_toast,
                                        (ViewGroup)findViewById(R.id.toast_layout_root));
                                TextView toastTextView = (TextView)customToastView.findViewById(R.id.text);
                                toastTextView.setTextSize(18F);
                                toastTextView.setText("Usernames must be at least three letters long.");
                                Toast toast = new Toast(getApplicationContext());
                                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(customToastView);
                                toast.show();
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                // Hides the soft keyboard from the focused view's window after the
                                // message is shown.
                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                            } else {
                                // Blocking call; a name that is already taken raises
                                // NonUniqueUsernameException, caught below, and the screen stays
                                // open.
                                User.setUsername(nametxt);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // used when data in this activity is needed by another activity
                                        // to immediately render new info
                                        // ex. edit username then go to profile activity
                                        if (sourceIntent != null && sourceIntent.getExtras() != null) {
                                            // Only the exact string ProfileActivity routes
                                            // forward; a null or any other source falls back to
                                            // onBackPressed.
                                            final String source = sourceIntent.getExtras().getString("source");
                                            if (source != null && source.equals("ProfileActivity")) {
                                                Intent profileIntent = new Intent(UsernameActivity.this, ProfileActivity.class);
                                                // The name is passed under the key updatedUsername,
                                                // exactly as typed.
                                                profileIntent.putExtra("updatedUsername", nametxt);
                                                startActivity(profileIntent);
                                            } else {
                                                onBackPressed();
                                            }
                                        } else {
                                            onBackPressed();
                                        }
                                    }
                                });
                            }
                        } catch (NonUniqueUsernameException e) {
                            // The toast shows the exception's own message, so its wording comes
                            // from where the exception was thrown.
                            Toast.makeText(UsernameActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            // Other failures, including network errors, are only printed; no
                            // message reaches the user and the screen stays open.
                            e.printStackTrace();
                        }

                    }
                });
            }
        });

    }
}
