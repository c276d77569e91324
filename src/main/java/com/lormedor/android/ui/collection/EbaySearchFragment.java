/*
 * Shows eBay's search results for a card inside a bottom sheet that fills 96% of the window
 * height, searching for the "cardTitle" argument. It is FeedBrowserFragment's twin: onCreateDialog
 * sizes and expands the sheet and turns off dragging, so scrolling the page does not move the
 * sheet, onCreateView loads the page into the WebView, and the close button turns dragging back on
 * and dismisses the sheet.
 */
package com.lormedor.android.ui.collection;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lormedor.android.R;
import com.lormedor.android.databinding.FragmentEbaySearchBinding;
import com.lormedor.android.tools.Logger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class EbaySearchFragment extends BottomSheetDialogFragment {
    private static final Logger LOGGER = new Logger();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentEbaySearchBinding binding = FragmentEbaySearchBinding.inflate(inflater, container, false);

        String cardTitle = getArguments().getString("cardTitle", "");
        String url = "https://www.ebay.com/sch/i.html?_nkw=" + Uri.encode(cardTitle);
        LOGGER.d("ebay search: " + url);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // Links open inside the sheet rather than in a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(url);

        binding.closeProfile.setOnClickListener(view -> {
            BottomSheetBehavior.from(requireDialog().findViewById(R.id.design_bottom_sheet)).setDraggable(true);
            dismissAllowingStateLoss();
        });
        return binding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> {
            FrameLayout bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
            if (bottomSheet == null) {
                return;
            }
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = displayMetrics.heightPixels * 96 / 100;
            bottomSheet.setLayoutParams(layoutParams);

            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setDraggable(false);
        });
        return dialog;
    }
}
