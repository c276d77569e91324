/*
 * Bottom-sheet screen offering a subscription purchase. Once the view is inflated, it wires up a
 * close button, the hardware back key and a purchase button. Each time the dialog is shown, it is
 * stretched to nearly the full window height and expanded. Every way of closing goes through
 * dismissTheFragment, which re-enables dragging before dismissing. A purchase tap only acts when
 * the host is PurchaseInformationActivity; it reads the user's email on a background thread and
 * passes it to the BillingManager, so the host must assign billingManager before the button is
 * tapped.
 */
package com.lormedor.android.ui.subs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lormedor.android.R;
import com.lormedor.android.api.user.User;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class SubscriptionFragment extends BottomSheetDialogFragment {
    private static final Logger LOGGER = new Logger();
    /**
     * Public so the host can inject it; it is read on a background thread, and only when the
     * purchase button is tapped.
     */
    public BillingManager billingManager;
    View view;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the dialog framework adds the returned view
        // itself.
        view = getLayoutInflater().inflate(R.layout.fragment_subscription, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Called here rather than in onCreateView because setupBackPressListener reads getView(),
        // which only returns the root once onCreateView has returned.
        setupBackPressListener();

        MaterialButton backButton = view.findViewById(R.id.close_profile);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissTheFragment();
            }
        });

        ExtendedFloatingActionButton purchaseButton = view.findViewById(R.id.purchase_button);
        // A one-element array lets the anonymous listener change the flag, since captured locals
        // must be effectively final. The flag blocks repeat taps while a billing launch is
        // pending.
        final boolean[] purchaseClicked = {false};
        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (purchaseClicked[0]) return;
                // Taps made while any other activity hosts the sheet are ignored and leave the
                // flag unset.
                if (getActivity() instanceof PurchaseInformationActivity) {
                    purchaseClicked[0] = true;
                    try {
                        // The profile lookup and billing launch run off the main thread. Failures
                        // are only printed, and the timer below clears the flag either way.
                        CSHApplication.runInBackground(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    String email = User.getProfile().email;
                                    billingManager.launchingBillingFlow(getActivity(), billingManager.queryProductDetailsParams, email);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The Handler is created on the click's thread, the main thread, so the reset
                    // runs there after 1000 ms. For example, a second tap 400 ms after the first
                    // does nothing, while one at 1200 ms starts another launch.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            purchaseClicked[0] = false;
                        }
                    }, 1000);
                }
            }
        });
    }

    private void dismissTheFragment() {
        // design_bottom_sheet is the Material container view inside the BottomSheetDialog;
        // requireDialog throws if the fragment has no dialog.
        View bottomSheetInternal = requireDialog().findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheetInternal).setDraggable(true);
        dismissAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Sizing is deferred to the show callback, so it is applied each time the dialog appears.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                dialog.setCanceledOnTouchOutside(true);
                setCancelable(true);
                setupRatio(d);
            }
        });
        return dialog;
    }

    private void setupRatio(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        // Replaces the sheet's height with a fixed pixel value taken from the window height.
        layoutParams.height = getBottomSheetDialogDefaultHeight();
        bottomSheet.setLayoutParams(layoutParams);
        // The expanded state opens the sheet at its full set height instead of the peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private int getBottomSheetDialogDefaultHeight() {
        // Multiplying before dividing keeps integer precision; a 2000-pixel window gives
        // 2000*96/100 = 1920.
        return getWindowHeight() * 96 / 100;
    }

    private int getWindowHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Requires the fragment to be attached to an Activity context; otherwise this cast throws.
        Activity activity = (Activity) getContext();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    private void setupBackPressListener() {
        View decorView = getView();
        if (decorView != null) {
            // The root is made focusable in touch mode and given focus so that key events reach
            // its listener.
            decorView.setFocusableInTouchMode(true);
            decorView.requestFocus();
            decorView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Back presses are consumed by returning true; every other key returns false
                    // and propagates normally.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismissTheFragment();
                        return true;
                    } else
                        return false;
                }
            });
        }
    }
}
