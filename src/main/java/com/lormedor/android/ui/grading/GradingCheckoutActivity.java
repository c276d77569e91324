/*
 * Builds the checkout screen, loads the user's details in the background, and starts payment
 * through Stripe's PaymentSheet. buildUI fetches the profile, phone number, address and cart total
 * off the main thread and fills the views on the UI thread. The same call wires taps to the edit
 * screens and ties the terms checkbox to the Place Order button. Place Order asks the server for a
 * payment session, initialises PaymentConfiguration with its publishable key, then presents the
 * sheet, whose result is routed to onPaymentSheetResult. Callers set the static product_uuid and
 * totalQuantity before this screen opens.
 */
package com.lormedor.android.ui.grading;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lormedor.android.R;
import com.lormedor.android.analytics.AnalyticsManager;
import com.lormedor.android.api.checkout.Checkout;
import com.lormedor.android.api.commerce.Stripe;
import com.lormedor.android.api.deserialize.Checkout.Address;
import com.lormedor.android.api.deserialize.Checkout.PhoneNumber;
import com.lormedor.android.api.deserialize.Commerce.CartTotal;
import com.lormedor.android.api.deserialize.Profile.Profile;
import com.lormedor.android.api.shoppingcart.ShoppingCart;
import com.lormedor.android.api.user.User;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;

public class GradingCheckoutActivity extends AppCompatActivity {

    // Logger to display error or logs
    private static final Logger LOGGER = new Logger();

    /**
     * Holds the last result of CheckAllFields, recomputed every time the terms checkbox changes.
     */
    boolean isAllFieldsFilled = false;
    View placeOrderButton;
    TextView infoEmailContent;
    TextView infoPhoneNumberContent;
    TextView infoAddressContent;

    // Queried in Stripe API, creates every time menu is loaded
    String paymentIntentClientSecret;
    /**
     * Recreated on every buildUI call; its results always arrive at onPaymentSheetResult.
     */
    PaymentSheet paymentSheet;
    PaymentSheet.CustomerConfiguration customerConfig;

    // Static variables for starting server session and Stripe SDK
    public static String product_uuid;
    /**
     * Copied onto the fetched cart total each time the views are filled, replacing the quantity
     * the server returned.
     */
    public static int totalQuantity;
    /**
     * Static, so it survives across instances of this screen. It is false while a payment sheet is
     * being requested or shown, which blocks repeat Place Order taps. It is set back to true on
     * cancel, on completion, on failure, or when session setup throws.
     */
    public static boolean canRenderStripe = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grading_checkout);
        buildUI();
    }

    /**
     * Returns true only when the email, phone and address views all hold non-empty text and the
     * terms box is ticked. For example, email "a@b", phone "", an address and a ticked box give
     * false, because the phone is empty.
     */
    private boolean CheckAllFields(boolean isTickedTos) {
        infoEmailContent = findViewById(R.id.info_email_content);
        infoPhoneNumberContent = findViewById(R.id.info_phone_number_content);
        infoAddressContent = findViewById(R.id.info_address_content);

        // Each following line keeps the running status or forces it to false, so once a check
        // fails the result stays false.
        boolean returnStatus = infoEmailContent.getText().toString().length() != 0;
        returnStatus = infoPhoneNumberContent.getText().toString().length() != 0 ? returnStatus : false;
        returnStatus = infoAddressContent.getText().toString().length() != 0 ? returnStatus : false;
        returnStatus = isTickedTos ? returnStatus : false;

        if (returnStatus) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles the three outcomes PaymentSheet can report. Each of them sets canRenderStripe back
     * to true.
     */
    private void onPaymentSheetResult(final PaymentSheetResult paymentSheetResult) {
        if (paymentSheetResult instanceof PaymentSheetResult.Canceled) {
            LOGGER.d("Canceled");
            canRenderStripe = true;
        } else if (paymentSheetResult instanceof PaymentSheetResult.Failed) {
            LOGGER.e("App", "Got error: ", ((PaymentSheetResult.Failed) paymentSheetResult).getError());
            canRenderStripe = true;
        } else if (paymentSheetResult instanceof PaymentSheetResult.Completed) {
            LOGGER.d("Completed");
            canRenderStripe = true;
            // On success the submit screen opens on top; this activity is not finished.
            Intent submitScreenIntent = new Intent(this, CheckoutSubmitActivity.class);
            startActivity(submitScreenIntent);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Rebuilding here refetches the data, so values changed on the edit screens show up after
        // returning. It also re-registers every listener and creates a new PaymentSheet.
        buildUI();
    }

    /**
     * Checks the substrings in order and the first match wins, so an id containing more than one
     * marker maps to the earlier branch. No match gives the empty string. A null argument throws
     * NullPointerException, and the Place Order handler's catch turns that back into
     * canRenderStripe = true.
     */
    public String mapProductUUIDtoCompanyName(String productUUID) {
        if (productUUID.contains("BGS")) { return "BGS"; }
        else if (productUUID.contains("CGC")) {return "CGC"; }
        else if (productUUID.contains("ARENA")) {return "arena club"; }
        return "";
    }

    /**
     * Has two halves. A background fetch fills the views later, while the listener setup below
     * runs at once, so the listeners exist before the data arrives.
     */
    private void buildUI() {
        // Asynchronously load profile information and place information into fields
        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    // These four blocking calls run one after another. If any of them throws, no
                    // view is updated and no analytics are recorded.
                    Profile me = User.getProfile();
                    PhoneNumber pn = Checkout.getPhoneNumber();
                    Address address = Checkout.getAddress();
                    CartTotal cartTotal = ShoppingCart.getTotalCost();

                    // Analytics for the checkout view are recorded before the UI is filled, using
                    // the raw total and email.
                    AnalyticsManager.recordCheckoutView(cartTotal.getTotal(), me.email);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String email, pn_case, shipping_address;
                            // Runs on the UI thread, so it reads totalQuantity as it stands when
                            // the fill happens, not when the fetch began.
                            cartTotal.totalQuantity = totalQuantity;

                            ((TextView) findViewById(R.id.checkout_subtotal_amt)).setText(cartTotal.getSubTotal());
                            ((TextView) findViewById(R.id.checkout_insurance_amt)).setText(cartTotal.getInsurance());
                            ((TextView) findViewById(R.id.checkout_return_postage_amt)).setText(cartTotal.getReturnPostage());
                            ((TextView) findViewById(R.id.checkout_total_amt)).setText(cartTotal.getTotal());

                            // Populate email information
                            email = me.email;
                            ((TextView) findViewById(R.id.info_email_content)).setText(email);

                            // Populate phone number information
                            pn_case = pn.phone_number == null ? "" : pn.phone_number;
                            ((TextView) findViewById(R.id.info_phone_number_content)).setText(pn_case);

                            // Populate home address information
                            shipping_address = (address.address != null || address.apt_suite != null ||
                                    address.city != null || address.state != null || address.zipcode  != null) ?
                                    address.address + " " + (address.apt_suite == null ? "" : address.apt_suite) + ", " + address.city + ", " +
                                            address.state + " " + address.zipcode : "";
                            ((TextView) findViewById(R.id.info_address_content)).setText(shipping_address);

                            // Populate declared value
                            String declaredValue = cartTotal.getDeclaredValue();
                            ((TextView) findViewById(R.id.info_declared_value_content)).setText(declaredValue);

                            TextView placeOrderButton = findViewById(R.id.place_order_button);
                        }
                    });
                } catch (Exception e) {
                    // A failed load is only logged. The info views keep their current text, so
                    // CheckAllFields may still see empty fields and keep Place Order hidden.
                    LOGGER.e(e.getMessage());
                    e.printStackTrace();
                }
            }
        });
        // Stored so the checkbox listener can show or hide the button without looking it up again.
        placeOrderButton = findViewById(R.id.place_order_button);
        // The result callback is a method reference, so every sheet outcome reaches
        // onPaymentSheetResult on this instance.
        paymentSheet = new PaymentSheet(this, this::onPaymentSheetResult);

        // Handle when user clicks the TOS link
        findViewById(R.id.tos_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "https://gradingshop.example/terms-conditions/";
                // ACTION_VIEW with a web address hands the terms page to whatever app handles
                // links, usually a browser.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        // Handle when user clicks on the TOS tick box (to see if all fields are complete)
        CheckBox tos_checkbox = ((CheckBox) findViewById(R.id.check_box_tos));
        tos_checkbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                ScrollView sv = findViewById(R.id.scroll_view);
                // Scrolls to the bottom so the Place Order button, which may have just appeared,
                // is on screen.
                sv.fullScroll(ScrollView.FOCUS_DOWN);
                // tos_checkbox.isChecked() matches the b argument here, so both give the same
                // state.
                isAllFieldsFilled = CheckAllFields(tos_checkbox.isChecked());
                if (isAllFieldsFilled) {
                    // GONE rather than INVISIBLE, so the hidden button takes up no layout space.
                    placeOrderButton.setVisibility(View.VISIBLE);
                } else {
                    placeOrderButton.setVisibility(View.GONE);
                }
            }
        });

        // Handler when user pushes the back arrow icon at the top left corner
        findViewById(R.id.back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow behaves exactly like the system back action.
                onBackPressed();
            }
        });

        // Handler when user pushes email info button
        ((LinearLayout) findViewById(R.id.go_to_add_email)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On returning from this edit screen, onRestart runs buildUI, which reloads the
                // email shown here.
                Intent nextActivity = new Intent(GradingCheckoutActivity.this, CheckoutEmailActivity.class);
                startActivity(nextActivity);
            }
        });

        // Handler when user pushes home phone number info button
        ((LinearLayout) findViewById(R.id.go_to_add_phone_number)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same round trip as the email row: returning triggers onRestart, which refetches
                // the phone number.
                Intent nextActivity = new Intent(GradingCheckoutActivity.this, CheckoutPhoneNumberActivity.class);
                startActivity(nextActivity);
            }
        });

        // Handler when user pushes home shipping address info button
        ((LinearLayout) findViewById(R.id.go_to_add_shopping_address)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same round trip for the shipping address, which is rebuilt from its parts on
                // reload.
                Intent nextActivity = new Intent(GradingCheckoutActivity.this, ShippingAddressActivity.class);
                startActivity(nextActivity);
            }
        });

        // Handler when user pushes declared value info button
        ((LinearLayout) findViewById(R.id.go_to_add_declared_value)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The declared value is read from the cart total, so it is refreshed the same way
                // on return.
                Intent nextActivity = new Intent(GradingCheckoutActivity.this, DeclaredValueActivity.class);
                startActivity(nextActivity);
            }
        });

        // Handler when user clicks on Place Order button and initiate Stripe API calls to render Payment Menu
        ((ExtendedFloatingActionButton) findViewById(R.id.place_order_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canRenderStripe) {
                    // The flag is cleared before the background work starts, so a second tap
                    // during the network call is ignored.
                    canRenderStripe = false;
                    CSHApplication.runInBackground(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Initiate Server Session
                                com.lormedor.android.api.deserialize.Commerce.PaymentSheet ss =
                                        Stripe.getPaymentSheet(mapProductUUIDtoCompanyName(product_uuid));
                                // The customer id and ephemeral key from the server session let
                                // the sheet act for that customer.
                                customerConfig = new PaymentSheet
                                        .CustomerConfiguration(ss.customer, ss.ephemeralKey);
                                paymentIntentClientSecret = ss.paymentIntent;
                                // The publishable key must be set through PaymentConfiguration
                                // before the sheet is presented, or Stripe has no key to use.
                                PaymentConfiguration.init(getApplicationContext(), ss.publishableKey);
                                // Presents the sheet for the PaymentIntent whose client secret the
                                // server just returned.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        paymentSheet.presentWithPaymentIntent(paymentIntentClientSecret);
                                    }
                                });
                                // Only reached when the session fetch did not throw; presentation
                                // is posted to the main thread.
                                AnalyticsManager.recordStripePaymentSheetView();
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Re-enables Place Order so the user can try again after a failed
                                // session request.
                                canRenderStripe = true;
                            }
                        }
                    });
                }
            }
        });
    }
}
