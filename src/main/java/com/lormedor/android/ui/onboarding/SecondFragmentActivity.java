/*
 * Shows the second onboarding slide, whose next button opens the third; the slide stays on the
 * back stack, so Back steps through the slides in reverse.
 */
package com.lormedor.android.ui.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lormedor.android.R;

public class SecondFragmentActivity extends AppCompatActivity {

    TextView next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_second_fragment);
        // The next button has the same id, slideOneNext, as in every slide layout.
        next = findViewById(R.id.slideOneNext);

        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(SecondFragmentActivity.this, ThirdFragmentActivity.class));
            }
        });
    }

}
