/*
 * Shows the last onboarding slide, whose next button opens the camera screen; this slide is not
 * finished, so Back from the camera returns here.
 */
package com.lormedor.android.ui.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lormedor.android.R;
import com.lormedor.android.ui.CameraActivity;

public class ForthFragmentActivity extends AppCompatActivity {

    TextView next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forth_fragment);
        // Each slide layout reuses the id slideOneNext for its next button.
        next = findViewById(R.id.slideOneNext);

        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ForthFragmentActivity.this, CameraActivity.class));
            }
        });
    }
}
