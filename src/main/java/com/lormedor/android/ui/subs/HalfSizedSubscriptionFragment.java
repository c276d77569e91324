/*
 * Shows a bottom sheet sized to 45 percent of the screen that starts a subscription purchase
 * through the billingManager assigned by its host. The purchase button only acts when the host
 * activity is CollectionActivity. It then reads the profile email and passes it to
 * BillingManager.launchingBillingFlow inside a Runnable. Sizing is applied in the dialog's show
 * listener, and the back key dismisses the sheet through dismissTheFragment. BillingManager
 * dismisses this sheet after a successful purchase when it finds it under the Album Adapter tag.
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
import com.lormedor.android.ui.collection.CollectionActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class HalfSizedSubscriptionFragment extends BottomSheetDialogFragment {
    private static final Logger LOGGER = new Logger();
    /**
     * Must be set by the host before a purchase tap; a null value is caught in the runnable and
     * only printed.
     */
    public BillingManager billingManager;
    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and keeps the root in view; the dialog
        // fragment attaches it, so attachToRoot is false.
        return view = getLayoutInflater().inflate(R.layout.fragment_half_sized_subscription, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attaches to getView(), which exists once onCreateView has returned.
        setupBackPressListener();
        ExtendedFloatingActionButton purchaseButton = view.findViewById(R.id.purchase_button);
        // A one-element array lets the listener change the flag; each accepted tap blocks further
        // taps for 1000 ms.
        final boolean[] buttonClicked = {false};
        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!buttonClicked[0]) {
                    // In any other host activity a tap does nothing and does not set the debounce
                    // flag.
                    if (getActivity() instanceof CollectionActivity) {
                        buttonClicked[0] = true;
                        try {
                            CSHApplication.runInBackground(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        String userEmail = User.getProfile().email;
                                        // Any exception here, such as from a null profile or
                                        // email, is printed and swallowed, and the sheet stays
                                        // open.
                                        billingManager.launchingBillingFlow(getActivity(), billingManager.queryProductDetailsParams, userEmail);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Posted on the main-thread looper; clears the flag after one second
                        // whatever the launch outcome.
                        new Handler().postDelayed(() -> buttonClicked[0] = false, 1000);
                    }
                }
            }
        });
    }

    private void dismissTheFragment() {
        Dialog dialog = requireDialog();
        View bottomSheetFrameLayout = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetFrameLayout);
        // Re-enables dragging, then dismisses even if the activity has already saved its state.
        behavior.setDraggable(true);

        dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The sheet is sized only after it is shown, because its design_bottom_sheet container is
        // looked up inside the dialog.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                // Taps outside the sheet and the back key can both cancel it.
                dialog.setCanceledOnTouchOutside(true);
                setCancelable(true);

                //bottom sheet height
                setupRatio(d);
            }
        });

        return dialog;
    }


    private void setupRatio(BottomSheetDialog d){
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        int windowHeight = getBottomSheetDialogDefaultHeight();
        layoutParams.height = windowHeight;
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }



    private int getBottomSheetDialogDefaultHeight() {
        // Example: 2000 * 45 / 100 = 900 pixels; multiplying first keeps integer division from
        // losing more than one pixel.
        return getWindowHeight() * 45 / 100;
    }



    private int getWindowHeight() {
        // determine the height of screen
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }



    private void setupBackPressListener() {
        if (getView() != null){
            getView().setFocusableInTouchMode(true);
            // The key listener only fires while the view is focused, hence focusable in touch mode
            // plus requestFocus.
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Consumes back by dismissing; other keys return false and keep default
                    // handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK){
                        dismissTheFragment();
                        return true;
                    }
                    return false;
                }
            });
        }
    }


}
