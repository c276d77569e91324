/*
 * Lets the user view and save the checkout phone number. onCreate fetches the stored number in the
 * background and shows it without its leading three characters, while the input gets a formatting
 * text watcher and a floating title that shows only while focused. Save validates the field with
 * CheckAllFields, prefixes "+1-" to the entered text, sends it through Checkout.setPhoneNumber and
 * goes back. Touching the layout background hides the keyboard.
 */
package com.lormedor.android.ui.grading;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lormedor.android.R;
import com.lormedor.android.api.checkout.Checkout;
import com.lormedor.android.api.deserialize.Checkout.PhoneNumber;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.PhoneNumberTextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckoutPhoneNumberActivity extends AppCompatActivity {
    EditText checkoutPhoneNumberInput;
    TextView checkoutPhoneNumberTitle;
    /**
     * Holds the result of the most recent validation run from the save button.
     */
    boolean isAllFieldsChecked = false;

    private static final Logger LOGGER = new Logger();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_phone_number);

        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    final PhoneNumber phoneNumber = Checkout.getPhoneNumber();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TextView checkoutPhoneNumberInput = (TextView) findViewById(R.id.checkout_phone_number_input);
                            // Drops the first three characters, the length of the "+1-" prefix
                            // added on save: "+1-555-123-4567" shows as "555-123-4567", and a null
                            // number shows an empty field.
                            checkoutPhoneNumberInput.setText(phoneNumber.phone_number == null ? "" : phoneNumber.phone_number.substring(3));
                        }
                    });
                } catch (Exception e) {
                    LOGGER.e(e.getMessage());
                    e.printStackTrace();
                }
            }
        });

        LinearLayout checkoutPhoneNumberLayout = (LinearLayout) findViewById(R.id.checkout_phone_number_layout);
        checkoutPhoneNumberLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideKeyboard(view);
                // Returning false lets the touch continue to the views underneath.
                return false;
            }
        });

        ImageButton backButton = (ImageButton) findViewById(R.id.back_arrow);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        View saveBtn = findViewById(R.id.save_checkout_phone_number);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isAllFieldsChecked = CheckAllFields();
                if (isAllFieldsChecked) {
                    // An input of "555-123-4567" is sent as "+1-555-123-4567".
                    final String final_format_phone_number = "+1-" + checkoutPhoneNumberInput.getText();
                    CSHApplication.runInBackground(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Checkout.setPhoneNumber(final_format_phone_number);
                            } catch (Exception e) {
                                LOGGER.e(e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    });
                    // Returns without waiting for the background save, so a failure there is only
                    // logged.
                    onBackPressed();
                }


            }
        });

        // Assigned after the save listener is set up but still within onCreate, so it is ready
        // before any click can read it.
        checkoutPhoneNumberInput = (EditText) findViewById(R.id.checkout_phone_number_input);
        checkoutPhoneNumberInput.addTextChangedListener(new PhoneNumberTextWatcher(checkoutPhoneNumberInput));

        //Title setting
        checkoutPhoneNumberTitle = (TextView) findViewById(R.id.checkout_phone_number_title);
        checkoutPhoneNumberInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The hint is cleared while focused because the title above the field now shows
                // the label.
                if (b) {
                    checkoutPhoneNumberTitle.setVisibility(View.VISIBLE);
                    checkoutPhoneNumberInput.setHint("");
                } else {
                    checkoutPhoneNumberTitle.setVisibility(View.GONE);
                    checkoutPhoneNumberInput.setHint("123-456-7890");
                }
            }
        });
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private boolean isValidMobile(String phone) {
        // Accepts a three-digit area code either in parentheses or followed by any number of
        // hyphens, then three digits, optional hyphens and four digits: "555-123-4567",
        // "5551234567" and "(555)123-4567" pass, but "(555) 123-4567" fails on the space.
        Pattern pattern = Pattern.compile("(?:\\(\\d{3}\\)|\\d{3}[-]*)\\d{3}[-]*\\d{4}");
        Matcher matcher = pattern.matcher(phone);

        // Comparing the found match with the whole input makes this a full-string match: for
        // "x555-123-4567", find matches from the second character, so the comparison fails.
        if (matcher.find() && matcher.group().equals(phone))
        {
            return true;
        } else
        {
            return false;
        }
    }
    private boolean CheckAllFields() {
        // Checked first so an empty field reports "required" rather than "Invalid phone number".
        if (checkoutPhoneNumberInput.length() == 0) {
            checkoutPhoneNumberInput.setError("This field is required");
            return false;
        }

        // Surrounding spaces are trimmed before the pattern is applied.
        if (!isValidMobile(checkoutPhoneNumberInput.getText().toString().trim())) {
            checkoutPhoneNumberInput.setError("Invalid phone number");
            return false;
        }

        // after all validation return true.
        return true;
    }
}
