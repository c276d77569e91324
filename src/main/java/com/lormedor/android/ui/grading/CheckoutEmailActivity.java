/*
 * Lets the user view and change the email used for checkout, which is the account email.
 * onCreate fills the input from User.getProfile on a background thread, and the input gets a
 * floating title that shows only while it is focused. Save sends the entered text through
 * User.setEmail on the background thread and goes back once it is saved, where
 * GradingCheckoutActivity's onRestart shows the new address. A failed load or save is logged and
 * leaves the user on this screen.
 */
package com.lormedor.android.ui.grading;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lormedor.android.api.deserialize.Profile.Profile;
import com.lormedor.android.api.user.User;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.databinding.ActivityCheckoutEmailBinding;
import com.lormedor.android.tools.Logger;

public class CheckoutEmailActivity extends AppCompatActivity {
    private static final Logger LOGGER = new Logger();

    private ActivityCheckoutEmailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckoutEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    final Profile profile = User.getProfile();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.checkoutEmailInput.setText(profile.email == null ? "" : profile.email);
                        }
                    });
                } catch (Exception e) {
                    LOGGER.e(e.getMessage());
                    e.printStackTrace();
                }
            }
        });

        binding.backArrow.setOnClickListener(view -> onBackPressed());

        binding.checkoutEmailInput.setOnFocusChangeListener((view, hasFocus) ->
                binding.checkoutEmailTitle.setVisibility(hasFocus ? View.VISIBLE : View.GONE));

        binding.saveCheckoutEmail.setOnClickListener(view -> {
            final String email = binding.checkoutEmailInput.getText().toString().trim();
            if (email.length() == 0) {
                binding.checkoutEmailInput.setError("This field is required");
                return;
            }
            CSHApplication.runInBackground(new Runnable() {
                @Override
                public void run() {
                    try {
                        User.setEmail(email);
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
        });
    }
}
