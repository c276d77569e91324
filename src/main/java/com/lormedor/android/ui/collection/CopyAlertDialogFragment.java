/*
 * Shows a small dialog whose copy button puts the card's title on the clipboard as plain text and
 * then closes the dialog. The card field must be set before the dialog is shown, because it is
 * read when the button is tapped.
 */
package com.lormedor.android.ui.collection;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lormedor.android.R;
import com.lormedor.android.api.deserialize.Card;
import com.lormedor.android.core.CSHApplication;

public class CopyAlertDialogFragment extends DialogFragment {

    public Card card;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.WrapContentDialog);

        String packageName = getContext().getPackageName();
        View dialogView = getLayoutInflater().inflate(R.layout.custom_copy_dialog_layout, null);

        builder.setView(dialogView)
                .setCancelable(true);

        // The dialog is shown here, before the copy button's listener is attached below.
        AlertDialog dialog = builder.create();
        dialog.show();

        TextView copy_button = dialogView.findViewById(R.id.copy_button);
        copy_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String copyString = card.title;
                // The card title is read at tap time; the clip is labelled "text", and the dialog
                // closes once the clip is set.
                ClipboardManager clipboard = (ClipboardManager) CSHApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", copyString);
                clipboard.setPrimaryClip(clip);

                dismissAllowingStateLoss();
            }
        });
        return dialog;
    }

}
