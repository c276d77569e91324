/*
 * Builds a non-cancelable alert dialog that tells the user when the subscription renews, using the
 * renewDate stored in "pref" by BillingManager.setPurchaseInfo. Manage opens the Play Store
 * subscription page for the product and this app's package, and Dismiss closes the fragment.
 */
package com.lormedor.android.ui.subs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lormedor.android.R;
import com.google.android.material.button.MaterialButton;

public class SubsAlertDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Read before the listeners are set so the manage click handler can capture it.
        String appPackage = getContext().getPackageName();
        View view = getLayoutInflater().inflate(R.layout.customize_subscribe_alert_dialog, null);

        builder
                .setView(view)
                .setCancelable(false);

        AlertDialog dialog = builder.create();
        dialog.show();

        // get renewal date
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        // Falls back to an empty string when no purchase has stored a date.
        String renewDate = sharedPreferences.getString("renewDate", "");

        // display renewal date and price on the alert dialog
        TextView subsAlertText = view.findViewById(R.id.subs_alert_text);
        // The price is fixed in this text and is not read from the billing product details.
        String values = "Your subscription to Premium - Monthly renews on " + renewDate + " for $1.99. To review subscription options or cancel this subscription, tap Manage.";
        subsAlertText.setText(values);

        // make the buttons clickable on the alert dialog
        MaterialButton manageButton = view.findViewById(R.id.manage_button);
        MaterialButton dismissButton = view.findViewById(R.id.dismiss_button);

        manageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same product id as BillingManager.showProducts, plus this app's package
                // name, as query parameters.
                String subsURL = "https://play.google.com/store/account/subscriptions?sku="
                        + "app_subscription"
                        + "&package="
                        + appPackage;

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(subsURL)));
                // Cancels the dialog after the address is handed to an app that handles
                // ACTION_VIEW; startActivity throws ActivityNotFoundException if no app does.
                dialog.cancel();
            }
        });

        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes through the fragment, which works even after the activity has saved its
                // state.
                dismissAllowingStateLoss();
            }
        });

        return dialog;
    }
}
