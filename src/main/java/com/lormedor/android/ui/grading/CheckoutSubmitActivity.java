/*
 * Final checkout confirmation screen: the submit button opens CollectionActivity, touching the
 * layout background hides the keyboard, and the back button is disabled.
 */
package com.lormedor.android.ui.grading;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lormedor.android.R;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.collection.CollectionActivity;

public class CheckoutSubmitActivity extends AppCompatActivity {
    private static final Logger LOGGER = new Logger();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_submit);

        LinearLayout checkoutSubmitLayout = (LinearLayout) findViewById(R.id.checkout_submit_layout);
        checkoutSubmitLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideKeyboard(view);
                // Returning false lets the touch continue to the views underneath.
                return false;
            }
        });

        View submitBtn = findViewById(R.id.save_checkout_submit);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CheckoutSubmitActivity.this, CollectionActivity.class);
                // This activity is not finished here, so it stays beneath CollectionActivity in
                // the task.
                startActivity(intent);
            }
        });
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The empty body swallows back presses, so submit is the only way to leave this screen through
     * its own controls.
     */
    @Override
    public void onBackPressed() {
    }

}
