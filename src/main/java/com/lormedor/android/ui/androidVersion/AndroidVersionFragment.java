/*
 * Dialog telling the user that a newer version of the app is published. CheckingAndroidVersion
 * shows it when the server's latest version is newer than this build. Once shown, the check is
 * not repeated in this process. The update button opens the app's store page, and the close
 * button dismisses the dialog.
 */
package com.lormedor.android.ui.androidVersion;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.databinding.FragmentAndroidVersionBinding;
import com.lormedor.android.tools.Logger;

public class AndroidVersionFragment extends DialogFragment {
    private static final Logger LOGGER = new Logger();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        CSHApplication.previouslyChecked = true;

        FragmentAndroidVersionBinding binding = FragmentAndroidVersionBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(binding.getRoot())
                .setCancelable(true)
                .create();

        binding.updateButton.setOnClickListener(view -> {
            String storeURL = "https://play.google.com/store/apps/details?id=" + requireContext().getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeURL)));
            } catch (Exception e) {
                LOGGER.e("could not open the store page: " + e.getMessage());
            }
            dismissAllowingStateLoss();
        });
        binding.closeButton.setOnClickListener(view -> dismissAllowingStateLoss());
        return dialog;
    }
}
