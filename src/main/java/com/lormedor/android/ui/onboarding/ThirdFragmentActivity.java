/*
 * Shows the third onboarding slide, whose next button opens the fourth and last; the slide is not
 * finished, so Back from the fourth slide returns here.
 */
package com.lormedor.android.ui.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lormedor.android.R;

public class ThirdFragmentActivity extends AppCompatActivity {

    TextView next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_third_fragment);
        // The same slideOneNext id used by every slide finds this slide's next button.
        next = findViewById(R.id.slideOneNext);

        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ThirdFragmentActivity.this, ForthFragmentActivity.class));
            }
        });
    }
}
