/*
 * Shows a web page inside a bottom sheet that fills 96% of the window height, taking the address
 * from the "cardShowsLink" argument. onCreateDialog installs a show listener that sizes and
 * expands the sheet and turns off dragging, onCreateView builds the WebView and loads the page,
 * and onViewCreated wires up the back key and the close button. Dragging is turned back on just
 * before the close button dismisses the sheet. The back key first walks the WebView history and
 * leaves the key to the dialog's default handling only when there is no earlier page.
 */
package com.lormedor.android.ui.homeFeed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lormedor.android.R;
import com.lormedor.android.tools.Logger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

public class FeedBrowserFragment extends BottomSheetDialogFragment {
    private static final Logger LOGGER = new Logger();

    /**
     * view is the inflated root; bottomSheet is the sheet container, looked up each time the
     * dialog is shown.
     */
    View view, bottomSheet;
    WebView mWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = getLayoutInflater().inflate(R.layout.fragment_feed_browser, container, false);
        mWebView = view.findViewById(R.id.web_view);

        // The key must match the one FeedsAdapter puts the link under; the String stored there
        // with putSerializable is read back here with getString.
        String cardShowsLink = getArguments().getString("cardShowsLink", "");

        mWebView.loadUrl(cardShowsLink);

        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        // Compatibility mode lets the page load some insecure subresources alongside secure ones,
        // as WebSettings defines that mode.
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Returning true after loading the URL into the same WebView keeps every link inside the
        // sheet, so the back key can step through that history.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //Load the url to the mWebView itself
                view.loadUrl(url);
                return true;
            }
        });

    return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getDialog() is already set here because a DialogFragment creates its dialog before it
        // creates its view.
        setupBackPressListener();

        MaterialButton closeProfile = view.findViewById(R.id.close_profile);
        closeProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissTheFragment();
            }
        });
    }

    private void dismissTheFragment() {
        // Dragging was switched off when the sheet was shown, so it is switched back on before the
        // sheet is dismissed.
        BottomSheetBehavior.from((View) requireDialog().findViewById(R.id.design_bottom_sheet)).setDraggable(true);
        dismissAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog in
                // super.onCreateDialog.
                final BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                dialog.setCanceledOnTouchOutside(true);
                setCancelable(true);
                setupRatio(d);

                bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                // With dragging off, a swipe cannot pull the sheet down, so only the close button,
                // the back key or a touch outside closes it.
                if (bottomSheet != null) BottomSheetBehavior.from(bottomSheet).setDraggable(false);
            }
        });
        return dialog;
    }

    // Set the bottom sheet height to 96% of the window height and expand it
    private void setupRatio(@NonNull BottomSheetDialog dialog) {
        FrameLayout bottomSheetBehind = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetBehind);
        ViewGroup.LayoutParams layoutParams = bottomSheetBehind.getLayoutParams();
        // For a 2000 px window this gives 2000 * 96 / 100 = 1920 px, set before the sheet is
        // forced to the expanded state.
        layoutParams.height = getBottomSheetDialogDefaultHeight();
        bottomSheetBehind.setLayoutParams(layoutParams);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private int getBottomSheetDialogDefaultHeight() {
        // Multiplying before dividing keeps the integer result exact to the pixel, for example
        // 1333 * 96 = 127968, and 127968 / 100 = 1279.
        return getWindowHeight() * 96 / 100;
    }

    private int getWindowHeight() {
        // Window height in pixels
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    private void setupBackPressListener() {
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP handles each back press once, not on both key down
                // and key up.
                if (event.getAction() == KeyEvent.ACTION_UP && mWebView != null) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
                // Returning false leaves the key to the dialog, which is cancelable, so back
                // closes the sheet when the WebView has no earlier page.
                return false;
            }
        });
    }
}
