/*
 * Renames an existing album whose id is held in the static albumId. The screen reuses the
 * add-album layout, and a text watcher tracks the name length to colour the save button. Save is
 * ignored while the field is empty. A non-empty name goes to Album.rename on a background thread;
 * on success the screen opens ViewAlbumActivity with the new name and closes with a slide-down
 * transition.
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
import com.google.android.material.button.MaterialButton;

public class ChangeAlbumActivity extends AppCompatActivity {
    private static final Logger LOGGER = new Logger();
    /**
     * Must hold the target album's id before this activity starts; it is passed unchanged to
     * Album.rename.
     */
    public static String albumId = "";

    /**
     * Length of the current input, updated on each text change and read by both the colour logic
     * and the save click.
     */
    int name_length = 0;

    /**
     * Both back paths close with the same slide-down transition.
     */
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.none, R.anim.slide_down);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set once in onCreate, so views and listeners persist while the screen
        // pauses and resumes, keeping any typed name.
        setContentView(R.layout.activity_add_album);

        MaterialButton backBtn = findViewById(R.id.back_arrow);
        backBtn.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             finish();
                                             overridePendingTransition(R.anim.none, R.anim.slide_down);
                                         }
                                     }
        );
        Button btn = findViewById(R.id.save_info);
        final EditText editText = findViewById(R.id.albumName);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                name_length = editText.getText().toString().length();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace counts toward the length, so a single space already gives the
                // highlighted colour.
                if(name_length > 0) {
                    btn.setTextColor(Color.parseColor("#ffbc0f"));
                }
                else{
                    btn.setTextColor(Color.parseColor("#777777"));
                }
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                EditText albumEdit = findViewById(R.id.albumName);
                final String name = albumEdit.getText().toString();
                // Uses the same non-zero length test as the colour, so tapping a grey button does
                // nothing.
                if (name_length > 0) {
                    CSHApplication.runInBackground(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Album.rename(albumId, name);
                                // Navigation must happen on the UI thread, and only after rename
                                // returns without throwing. On failure the error is logged and the
                                // screen stays open.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent backToView = new Intent(ChangeAlbumActivity.this,
                                                ViewAlbumActivity.class);
                                        Bundle bundle = new Bundle();
                                        // The new name travels to ViewAlbumActivity as the
                                        // "updatedAlbumName" extra.
                                        bundle.putString("updatedAlbumName", name);
                                        backToView.putExtras(bundle);
                                        ChangeAlbumActivity.this.startActivity(backToView);
                                        finish();
                                        overridePendingTransition(R.anim.none, R.anim.slide_down);
                                    }
                                });
                            }
                            catch (Exception e) {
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
