/*
 * Asks the user to confirm deleting the album open in ViewAlbumActivity. Despite its name it
 * deletes an album, not the account. The delete button has ViewAlbumActivity remove the album and
 * return to the collection, and the cancel button dismisses the dialog.
 */
package com.lormedor.android.ui.album;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lormedor.android.databinding.CustomAlertDialogBinding;

public class DeleteAccountDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        CustomAlertDialogBinding binding = CustomAlertDialogBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(binding.getRoot())
                .setCancelable(true)
                .create();

        binding.deleteButton.setOnClickListener(view -> {
            ((ViewAlbumActivity) requireActivity()).removeAlbum();
            dismissAllowingStateLoss();
        });
        binding.cancelButton.setOnClickListener(view -> dismissAllowingStateLoss());
        return dialog;
    }
}
