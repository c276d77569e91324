/*
 * Shows a form for naming a new album and sends the name to Album.add. onCreate builds the layout
 * and wires three listeners: the back arrow, a text watcher on the name field, and the save
 * button. The watcher writes the name_length field and the save-button color reads it, while the
 * save action checks the current name. A save with a non-empty name runs Album.add on a background
 * thread, then returns to CollectionActivity on the UI thread with the same slide_down exit as the back
 * button.
 */
package com.lormedor.android.ui.album;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.lormedor.android.R;
import com.lormedor.android.api.album.Album;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.collection.CollectionActivity;
import com.google.android.material.button.MaterialButton;

public class AddAblumActivity extends AppCompatActivity {
    private static final Logger LOGGER = new Logger();
    /**
     * Length of the album name field. It starts at 0 and changes only when the text changes, so
     * the save button stays grey until the user has typed something.
     */
    int name_length = 0;

    @Override
    public void onBackPressed() {
        // Goes back by starting CollectionActivity explicitly and finishing this screen. The
        // transition is overridden after finish so the slide_down exit animation plays.
        Intent intent = new Intent(this, CollectionActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.none, R.anim.slide_down);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set once in onCreate, so views and listeners persist while the screen
        // pauses and resumes, keeping any typed name.
        setContentView(R.layout.activity_add_album);

        MaterialButton backArrow = findViewById(R.id.back_arrow);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddAblumActivity.this, CollectionActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.none, R.anim.slide_down);
            }
        });


        final Button saveButton = findViewById(R.id.save_info);
        EditText editText = findViewById(R.id.albumName);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the count argument, so name_length is always
                // the full text length after the edit.
                name_length = editText.getText().toString().length();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing "A" gives name_length 1 and the highlight color; deleting
                // back to empty gives 0 and the gray color.
                if (name_length > 0) {
                    saveButton.setTextColor(Color.parseColor("#ffbc0f"));
                } else {
                    saveButton.setTextColor(Color.parseColor("#777777"));
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editText = findViewById(R.id.albumName);
                String name = editText.getText().toString();

                // The check uses the current name, so an empty field sends no request.
                if (name.length() > 0) {
                    // Album.add runs off the main thread. Navigation is posted back with
                    // runOnUiThread because starting an activity must happen on the UI thread.
                    CSHApplication.runInBackground(new Runnable() {
                        public void run() {
                            try {
                                Album.add(name);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(AddAblumActivity.this, CollectionActivity.class);
                                        startActivity(intent);
                                        finish();
                                        overridePendingTransition(R.anim.none, R.anim.slide_down);
                                    }
                                });

                            } catch (Exception e) {
                                // On failure the error is only logged and the screen stays open,
                                // so the user can press save again.
                                LOGGER.e(e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
    }
}
