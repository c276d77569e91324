/*
 * An Android screen for viewing and editing a shipping address of five text fields. onCreate loads
 * the stored address with Checkout.getAddress on a background thread and writes it into the inputs
 * on the UI thread. It then sets up the keyboard-hiding touch handler, the back arrow, the save
 * button and one focus listener per input. Save checks the four required fields, copies all five
 * into a single Address created at the start of onCreate, and sends it with Checkout.setAddress on
 * a background thread. The screen then closes without waiting for that call.
 */
package com.lormedor.android.ui.grading;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lormedor.android.R;
import com.lormedor.android.api.checkout.Checkout;
import com.lormedor.android.api.deserialize.Checkout.Address;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;

public class ShippingAddressActivity extends AppCompatActivity {
    private static final Logger LOGGER = new Logger();

    /**
     * Holds the result of the most recent CheckAllFields call, set by each save click; it starts
     * false and is only read inside that click handler.
     */
    boolean isAllFieldsChecked = false;
    /**
     * Assigned in onCreate after the listeners that use them are registered; the listeners and
     * CheckAllFields only run later, on user events, so the fields are set by then.
     */
    EditText addressInput;
    EditText aptInput;
    EditText zipcodeInput;
    EditText cityInput;
    EditText stateInput;

    /**
     * Labels shown over each input; the focus listeners switch them between VISIBLE and GONE.
     */
    TextView addressTitle;
    TextView aptTitle;
    TextView zipcodeTitle;
    TextView cityTitle;
    TextView stateTitle;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        // Created once for each activity instance and reused by every save click; each click
        // overwrites all five of its fields before it is sent.
        final Address newAddress = new Address();

        // Views may only be touched on the main thread, so the fetched address is posted back
        // through runOnUiThread rather than applied here.
        CSHApplication.runInBackground(new Runnable () {
            @Override
            public void run () {
                try {
                    // A null field becomes "" so setText never receives null. If getAddress
                    // throws, the inputs keep their layout contents.
                    final Address address = Checkout.getAddress();
                    runOnUiThread(new Runnable () {
                        @Override
                        public void run () {
                            fillIfEmpty(R.id.address_input, (address.address != null) ? address.address : "");
                            fillIfEmpty(R.id.apt_input, (address.apt_suite != null) ? address.apt_suite : "");
                            fillIfEmpty(R.id.zipcode_input, (address.zipcode != null) ? address.zipcode : "");
                            fillIfEmpty(R.id.city_input, (address.city != null) ? address.city : "");
                            fillIfEmpty(R.id.state_input, (address.state != null) ? address.state : "");
                        }
                    });
                } catch (Exception e) {
                    // Failure is only logged; the user is not told, and can still type an address
                    // and save.
                    LOGGER.e(e.getMessage());
                    e.printStackTrace();
                }
            }
        });


        // Touching empty space in the layout dismisses the soft keyboard. Returning false leaves
        // the event unconsumed so normal touch handling continues.
        LinearLayout mainlayout =  (LinearLayout) findViewById(R.id.shipping_address_layout);
        mainlayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideKeyboard(view);
                return false;
            }
        });

        final ImageButton backArrowButton = findViewById(R.id.back_arrow);
        backArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed(); // Back arrow acts like the back button
            }
        });

        View saveButton = findViewById(R.id.save_shipping_address);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apt_suite is not validated, so only address, zipcode, city and state block the
                // save.
                isAllFieldsChecked = CheckAllFields();
                if (isAllFieldsChecked) {
                    // Change Address
                    String address = String.valueOf(((EditText) findViewById(R.id.address_input)).getText());
                    newAddress.address = address;
                    String apt_suite = String.valueOf(((EditText) findViewById(R.id.apt_input)).getText());
                    newAddress.apt_suite = apt_suite;
                    String zipcode = String.valueOf(((EditText) findViewById(R.id.zipcode_input)).getText());
                    newAddress.zipcode = zipcode;
                    String city = String.valueOf(((EditText) findViewById(R.id.city_input)).getText());
                    newAddress.city = city;
                    String state = String.valueOf(((EditText) findViewById(R.id.state_input)).getText());
                    newAddress.state = state;

                    // The save runs off the main thread. The screen has already been closed by
                    // the time setAddress fails, so the failure is logged and told in a toast.
                    CSHApplication.runInBackground(new Runnable () {
                        @Override
                        public void run () {
                            try {
                                Checkout.setAddress(newAddress);
                            } catch (Exception e) {
                                LOGGER.e(e.getMessage());
                                e.printStackTrace();
                                runOnUiThread(new Runnable () {
                                    @Override
                                    public void run () {
                                        Toast.makeText(getApplicationContext(), "Unable to save the shipping address.", Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        }
                    });
                    // Runs right after the save is scheduled, not after it finishes. Failed
                    // validation skips this, so the screen stays open and shows the field errors.
                    onBackPressed();
                }
            }
        });

        addressInput = findViewById(R.id.address_input);
        aptInput = findViewById(R.id.apt_input);
        zipcodeInput = findViewById(R.id.zipcode_input);
        cityInput = findViewById(R.id.city_input);
        stateInput = findViewById(R.id.state_input);

        addressTitle = findViewById(R.id.address_title);
        aptTitle = findViewById(R.id.apt_title);
        zipcodeTitle = findViewById(R.id.zipcode_title);
        cityTitle = findViewById(R.id.city_title);
        stateTitle = findViewById(R.id.state_title);

        // Initiate focus listeners for switching the prefix (title)
        addressInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus shows this field's title and clears its hint, so the label takes
                // the place of the placeholder. Losing focus hides the title even if the field has
                // text, because the hint is restored; the listener of whichever other input gains
                // focus shows it again when it holds text. The other four titles are set from
                // whether their inputs are non-empty. Example: with "Denver" in city and focus
                // entering address, cityTitle becomes VISIBLE and stateTitle stays GONE if state
                // is empty.
                if (b) {
                    addressTitle.setVisibility(View.VISIBLE);
                    addressInput.setHint("");
                } else {
                    addressTitle.setVisibility(View.GONE);
                    addressInput.setHint("Address");
                }
                if (aptInput.length() > 0) {
                    aptTitle.setVisibility(View.VISIBLE);
                } else {
                    aptTitle.setVisibility(View.GONE);
                }
                if (zipcodeInput.length() > 0) {
                    zipcodeTitle.setVisibility(View.VISIBLE);
                } else {
                    zipcodeTitle.setVisibility(View.GONE);
                }
                if (cityInput.length() > 0) {
                    cityTitle.setVisibility(View.VISIBLE);
                } else {
                    cityTitle.setVisibility(View.GONE);
                }
                if (stateInput.length() > 0) {
                    stateTitle.setVisibility(View.VISIBLE);
                } else {
                    stateTitle.setVisibility(View.GONE);
                }
            }
        });

        // Same pattern for the apt field, restoring the hint "Apt/ Suite (optional)" on blur and
        // syncing the other four titles by content.
        aptInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    aptTitle.setVisibility(View.VISIBLE);
                    aptInput.setHint("");
                } else {
                    aptTitle.setVisibility(View.GONE);
                    aptInput.setHint("Apt/ Suite (optional)");
                }
                if (addressInput.length() > 0) {
                    addressTitle.setVisibility(View.VISIBLE);
                } else {
                    addressTitle.setVisibility(View.GONE);
                }
                if (zipcodeInput.length() > 0) {
                    zipcodeTitle.setVisibility(View.VISIBLE);
                } else {
                    zipcodeTitle.setVisibility(View.GONE);
                }
                if (cityInput.length() > 0) {
                    cityTitle.setVisibility(View.VISIBLE);
                } else {
                    cityTitle.setVisibility(View.GONE);
                }
                if (stateInput.length() > 0) {
                    stateTitle.setVisibility(View.VISIBLE);
                } else {
                    stateTitle.setVisibility(View.GONE);
                }
            }
        });

        // Same pattern for the zipcode field, restoring its hint "Zipcode" on losing focus.
        zipcodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    zipcodeTitle.setVisibility(View.VISIBLE);
                    zipcodeInput.setHint("");
                } else {
                    zipcodeTitle.setVisibility(View.GONE);
                    zipcodeInput.setHint("Zipcode");
                }
                if (addressInput.length() > 0) {
                    addressTitle.setVisibility(View.VISIBLE);
                } else {
                    addressTitle.setVisibility(View.GONE);
                }
                if (aptInput.length() > 0) {
                    aptTitle.setVisibility(View.VISIBLE);
                } else {
                    aptTitle.setVisibility(View.GONE);
                }
                if (cityInput.length() > 0) {
                    cityTitle.setVisibility(View.VISIBLE);
                } else {
                    cityTitle.setVisibility(View.GONE);
                }
                if (stateInput.length() > 0) {
                    stateTitle.setVisibility(View.VISIBLE);
                } else {
                    stateTitle.setVisibility(View.GONE);
                }
            }
        });

        // Same pattern for the city field; the other four titles follow their own inputs' lengths.
        cityInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    cityTitle.setVisibility(View.VISIBLE);
                    cityInput.setHint("");
                } else {
                    cityTitle.setVisibility(View.GONE);
                    cityInput.setHint("City");
                }
                if (addressInput.length() > 0) {
                    addressTitle.setVisibility(View.VISIBLE);
                } else {
                    addressTitle.setVisibility(View.GONE);
                }
                if (aptInput.length() > 0) {
                    aptTitle.setVisibility(View.VISIBLE);
                } else {
                    aptTitle.setVisibility(View.GONE);
                }
                if (zipcodeInput.length() > 0) {
                    zipcodeTitle.setVisibility(View.VISIBLE);
                } else {
                    zipcodeTitle.setVisibility(View.GONE);
                }
                if (stateInput.length() > 0) {
                    stateTitle.setVisibility(View.VISIBLE);
                } else {
                    stateTitle.setVisibility(View.GONE);
                }
            }
        });

        // Same pattern for the state field, restoring its hint "State" when focus leaves.
        stateInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    stateTitle.setVisibility(View.VISIBLE);
                    stateInput.setHint("");
                } else {
                    stateTitle.setVisibility(View.GONE);
                    stateInput.setHint("State");
                }
                if (addressInput.length() > 0) {
                    addressTitle.setVisibility(View.VISIBLE);
                } else {
                    addressTitle.setVisibility(View.GONE);
                }
                if (aptInput.length() > 0) {
                    aptTitle.setVisibility(View.VISIBLE);
                } else {
                    aptTitle.setVisibility(View.GONE);
                }
                if (zipcodeInput.length() > 0) {
                    zipcodeTitle.setVisibility(View.VISIBLE);
                } else {
                    zipcodeTitle.setVisibility(View.GONE);
                }
                if (cityInput.length() > 0) {
                    cityTitle.setVisibility(View.VISIBLE);
                } else {
                    cityTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Hides the soft keyboard for the window that contains the given view, using its window token.
     * Flags 0 means no special hide conditions.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =(InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Only an empty input is filled, so text the user already typed is kept. */
    private void fillIfEmpty(int inputId, String value) {
        TextView input = findViewById(inputId);
        if (input.length() == 0) input.setText(value);
    }

    /**
     * Checks every required input rather than stopping at the first empty one, so each blank field
     * gets its own error at once. A field counts as filled when length is above zero, so a field
     * holding only spaces passes. Example: address "" and city "Austin" put an error on address
     * and return false.
     */
    private boolean CheckAllFields() {
        boolean flag=true;

        if (addressInput.length() == 0) {
            addressInput.setError("This field is required");
            flag=false;
        }

        if (zipcodeInput.length() == 0) {
            zipcodeInput.setError("This field is required");
            flag=false;
        }

        if (cityInput.length() == 0) {
            cityInput.setError("This field is required");
            flag=false;
        }

        if (stateInput.length() == 0) {
            stateInput.setError("This field is required");
            flag=false;
        }

        // true only when none of the four required checks cleared the flag.
        return flag;
    }
}
