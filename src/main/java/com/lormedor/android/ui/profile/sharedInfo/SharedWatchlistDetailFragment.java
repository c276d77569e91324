/*
 * Shows one card from a shared watchlist in a bottom sheet that is 96% of the window height.
 * onCreateView reads the serialized card from the "currentCard" argument. It then copies that
 * card, the inflated view and the fragment manager into static fields of CardDetails. CardDetails'
 * static setters fill the image, header, transactions, details and watchlist/collection state in
 * onViewCreated, so those fields must be set first. Collectors and the grade chooser data load on
 * CSHApplication.runInBackground tasks, and when the sheet is dismissed a ProfileActivity host is
 * asked to refresh.
 */
package com.lormedor.android.ui.profile.sharedInfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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
import androidx.fragment.app.FragmentManager;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.lormedor.android.R;
import com.lormedor.android.api.CardInfo;
import com.lormedor.android.api.collection.Collection;
import com.lormedor.android.api.deserialize.Card;
import com.lormedor.android.api.deserialize.PriceGroup;
import com.lormedor.android.cardDetails.CardDetails;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.collection.ChooseGradeAdapter;
import com.lormedor.android.ui.profile.ProfileActivity;
import com.lormedor.android.ui.search.ChooseGradeBottomSheetFragment;
import com.lormedor.android.util.UUIDGenerator;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;

public class SharedWatchlistDetailFragment extends BottomSheetDialogFragment {

    /**
     * Static, so it is shared by every instance; it holds the most recently inflated layout, the
     * same object handed to CardDetails.view.
     */
    static View view;
    private static final Logger LOGGER = new Logger();
    public Card card;
    /**
     * One grade chooser is reused for every press of the add button; editButtonHandler overwrites
     * its grades, counts, card and flag before each show.
     */
    ChooseGradeBottomSheetFragment bottomSheet = new ChooseGradeBottomSheetFragment();
    /**
     * Read from the "pref" preferences in onCreateView, defaulting to false, and passed to
     * CardDetails.setCardHeader.
     */
    boolean subscribeStatus = false;

    public View onCreateView(
            LayoutInflater inflater,
            final ViewGroup container,
            Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getLayoutInflater();

        view = layoutInflater.inflate(R.layout.fragment_shared_watchlist_detail, container, false);
        // The arguments must hold a Serializable Card under "currentCard", as
        // SharedWatchlistFragment supplies; a missing bundle throws here.
        card = (Card) getArguments().getSerializable("currentCard");
        // These static fields must be set before onViewCreated runs the CardDetails setters, which
        // work from them.
        CardDetails.card = card;
        CardDetails.view = view;
        CardDetails.fragmentManager = getFragmentManager();

        SharedPreferences preferences = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);
        subscribeStatus = preferences.getBoolean("subscribeStatus", false);

        return view;
    }

    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        try {
            // Reapplies the collection button style after state restore; any exception is printed
            // and ignored so restoration continues.
            CardDetails.changeCollectionButtonStyle(card);

        }catch (Exception e){

            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets the static ChooseGradeAdapter.pageStatus value before any grade chooser from this
        // sheet can open.
        ChooseGradeAdapter.pageStatus = "colllection";

        // Runs here rather than in onCreateView because getView() is non-null only once
        // onCreateView has returned.
        setupBackPressListener();
        createRecyclerview();
        CardDetails.setImage(getActivity());
        CardDetails.setCardHeader(getActivity(), subscribeStatus);
        CardDetails.setTransactions();
        CardDetails.setCardDetails();
        CardDetails.setWatchlistAndCollectionState();

        MaterialButton button = view.findViewById(R.id.close_watchlist_detail);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });


        ExtendedFloatingActionButton fab_btn = view.findViewById(R.id.add_fab);
        // A one-element array lets the anonymous listener change the flag; taps are ignored for
        // 1000 ms after a press, so two taps 300 ms apart open the chooser once.
        final boolean[] clicked = {false};
        fab_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (clicked[0]) {
                    return;
                }

                clicked[0] = true;
                editButtonHandler();
                Handler handler = new Handler();
                // The Handler binds to the current thread's looper, the main thread here, because
                // click callbacks run there.
                handler.postDelayed(() -> clicked[0] = false, 1000);
            }
        });

        ExtendedFloatingActionButton add_watchlist = view.findViewById(R.id.add_watchlist);
        add_watchlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardDetails.addWatchlistHandler();
            }
        });


    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only a ProfileActivity host gets refreshUI; any other host is left untouched.
        if (getActivity() instanceof ProfileActivity) {
            ((ProfileActivity) getActivity()).refreshUI();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Sizing waits until the dialog is shown, because the design_bottom_sheet container is
        // found through the shown dialog.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog1) {
                BottomSheetDialog d = (BottomSheetDialog) dialog1;
                // Both the dialog's outside-touch cancel and the fragment's cancelable flag are
                // turned on, so tapping outside or Back can close the sheet.
                dialog.setCanceledOnTouchOutside(true);
                setCancelable(true);
                setupRatio(d);
            }
        });

        return dialog;
    }

    private void setupRatio(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // Forcing STATE_EXPANDED after setting the height opens the sheet at full size instead of
        // its peek height.
        BottomSheetBehavior<?> behaviour = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        int windowHeight = getBottomSheetDialogDefaultHeight();
        layoutParams.height = windowHeight;
        bottomSheet.setLayoutParams(layoutParams);
        behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private int getBottomSheetDialogDefaultHeight() {
        // Multiplying before dividing keeps integer precision: a 2000 px window gives 2000 * 96 /
        // 100 = 1920 px.
        return getWindowHeight() * 96 / 100;
    }

    private int getWindowHeight() {
        // Requires getContext() to be an Activity; the cast fails for any other context.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    private void setupBackPressListener() {
        // With no view yet, no key listener is installed and Back falls to the dialog's default
        // handling.
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // The key action is not checked, so both the down and the up event of Back
                    // reach this branch; returning true consumes the event.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismissAllowingStateLoss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Builds the grade chooser data on a background task: grades come from card.price in order,
     * and each count is looked up by grade in the user's collection map from CardInfo, with
     * missing grades set to 0. For example, grades ["A","B"] and a collection of {"B":2} give
     * counts [0,2].
     */
    public void editButtonHandler() {
        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    ArrayList<String> gradeList = new ArrayList<>();
                    PriceGroup[] prices = card.price;
                    for (PriceGroup price : prices) {
                        gradeList.add(price.grade);
                    }
                    // CardInfo.getCardInfo runs on this background thread; its collection map is
                    // keyed by grade string.
                    HashMap<String, Integer> collection = CardInfo.getCardInfo(card.card_id).collection;

                    bottomSheet.grades = gradeList;
                    bottomSheet.counts = new int[gradeList.size()];
                    for (int i = 0; i < bottomSheet.grades.size(); i++) {
                        Integer count = collection.get(bottomSheet.grades.get(i));
                        if (count != null) {
                            bottomSheet.counts[i] = count;
                        } else {
                            bottomSheet.counts[i] = 0;
                        }
                    }

                    // A generated id makes the tag different on every call.
                    final String tag = "grade chooser from shared watchlist detail " + UUIDGenerator.generateUUID();

                    if (getChildFragmentManager().findFragmentByTag(tag) == null) {
                        bottomSheet.isFromSharedWatchlist = true;
                        bottomSheet.card = card;
                        bottomSheet.show(getChildFragmentManager(), tag);
                    }
                    return;
                } catch (Exception e) {
                    // Any failure, such as a null price array or collection map, only prints a
                    // stack trace, and no chooser is shown.
                    e.printStackTrace();
                }


            }
        });
    }

    private void createRecyclerview() {
        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {

                try {
                    // Collection.getCollectors runs on the background thread; only its profiles
                    // list is kept.
                    final ArrayList collectors = Collection.getCollectors(card.card_id, 0).profiles;
                    // CardDetails.collectorsUI touches views, so it is posted to the main thread.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Uses the activity's fragment manager, not this fragment's child
                            // manager. A sheet dismissed or recreated before the reply has no
                            // activity, and nothing is shown.
                            if (getActivity() == null) return;
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            CardDetails.collectorsUI(collectors, fragmentManager);
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }
}
