/*
 * Lists another user's shared watchlist in a bottom sheet that is 96% of the window height, and
 * opens a detail sheet for a tapped card. onViewCreated fetches the watchlist for the
 * "selectedUserId" argument on a background task and copies its cards into mList through
 * dataProvider. It then, on the UI thread, builds the list, shows the total count and shows the
 * summed value. mList is shared by the adapter and getTotalValue, and a tap passes the chosen card
 * as "currentCard" to one reused SharedWatchlistDetailFragment.
 */
package com.lormedor.android.ui.profile.sharedInfo;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.lormedor.android.R;
import com.lormedor.android.api.deserialize.Card;
import com.lormedor.android.api.deserialize.Cards;
import com.lormedor.android.api.sharedInfo.SharedInfo;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.collection.OnCardItemClickListener;
import com.lormedor.android.ui.watchlist.WatchlistAdapterCard;
import com.lormedor.android.util.UUIDGenerator;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class SharedWatchlistFragment extends BottomSheetDialogFragment {

    private static final Logger LOGGER = new Logger();
    /**
     * Assigned a new list by dataProvider; the same object is submitted to the adapter and summed
     * by getTotalValue.
     */
    ArrayList<Card> mList;
    String userId;
    /**
     * Set from the fetched total_count once the UI update runs; it stays 0 if the fetch fails.
     */
    int totalCardCount = 0;
    /**
     * A single detail sheet is reused; its arguments are replaced on every item tap.
     */
    BottomSheetDialogFragment sharedWatchlistDetailFragment = new SharedWatchlistDetailFragment();

    public View onCreateView(
            LayoutInflater inflater,
            final ViewGroup container,
            Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.fragment_shared_watchlist, container, false);
        // The arguments must carry the user id under "selectedUserId"; a missing bundle throws
        // here.
        userId = getArguments().getString("selectedUserId");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        setupBackPressListener();

        MaterialButton button = view.findViewById(R.id.close_shared_watchlist);
        final TextView totalCards = view.findViewById(R.id.collection_card_total);
        final TextView collectionValue = view.findViewById(R.id.collection_card_total_value);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    // The network fetch stays on the background thread; only view updates are
                    // posted to the UI thread below.
                    final Cards test = SharedInfo.getSharedWatchlist(userId);
                    dataProvider(test);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                createRecyclerView();
                                // The count comes from total_count, not the list size; for
                                // example, 12 shows "12 CARDS TOTAL".
                                totalCards.setText(Integer.toString(test.total_count)+ " CARDS TOTAL");
                                totalCardCount = test.total_count;
                                collectionValue.setText(getTotalValueDisplay());

                            } catch (Exception e) {
                                // An exception while building the list skips the count and value
                                // text; it is only printed.
                                e.printStackTrace();
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            totalCards.setText("Could not load watchlist");
                        }
                    });
                }

            }
        });


    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog1) {
                BottomSheetDialog d = (BottomSheetDialog) dialog1;
                // Both flags are set so that tapping outside or pressing Back can close the sheet.
                dialog.setCanceledOnTouchOutside(true);
                setCancelable(true);
                // Sizing happens on show, because design_bottom_sheet is found through the shown
                // dialog.
                setupRatio(d);
            }
        });

        return dialog;
    }

    private void setupRatio(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<?> behaviour = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        int windowHeight = getBottomSheetDialogDefaultHeight();
        layoutParams.height = windowHeight;
        bottomSheet.setLayoutParams(layoutParams);
        behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private int getBottomSheetDialogDefaultHeight() {
        // A 2000 px window gives 2000 * 96 / 100 = 1920 px; multiplying first avoids losing the
        // fraction.
        return getWindowHeight() * 96 / 100;
    }

    private int getWindowHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    private void setupBackPressListener() {
        // Must run after onCreateView has returned, or getView() is null and no listener is set.
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Any Back event, down or up, dismisses the sheet and is consumed.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismissAllowingStateLoss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    private String getTotalValueDisplay() {
        // The float total is widened to double and formatted with US grouping; ".00" is added only
        // when no decimal point appears. For example, 1234 becomes "$1,234" and then "$1,234.00",
        // while 1234.5 stays "$1,234.5".
        String collection_total_value_string = "$" + NumberFormat.getInstance(Locale.US).format(BigDecimal.valueOf(getTotalValue()));
        if (!collection_total_value_string.contains(".")) {
            collection_total_value_string += ".00";
        }
        return collection_total_value_string;
    }

    private float getTotalValue() {
        float value = 0;
        // Cards whose price for the grade is negative are skipped; otherwise price times count is
        // added. For example, price 2.5 with count 3 adds 7.5.
        for (Card card : mList) {
            if (card.findPriceForGrade() >= 0) {
                value += card.findPriceForGrade() * card.count;
            }
        }
        return value;
    }

    private ArrayList<Card> dataProvider(Cards cards) {
        // The new list is stored in mList before the copy starts, and that same object is
        // returned.
        mList = new ArrayList<>();

        // The copy from cards.cards into mList runs on the thread that called dataProvider,
        // before it returns.
        for (final Card card : cards.cards) {

            mList.add(card);

        }

        return mList;
    }

    private void createRecyclerView() throws Exception {

        final WatchlistAdapterCard adapter = new WatchlistAdapterCard();
        // getView() must be non-null, so this is only called from the UI-thread callback after the
        // view exists.
        RecyclerView recyclerView = getView().findViewById(R.id.recyclerview);
        recyclerView.setAdapter(adapter);
        // This one-column GridLayoutManager is replaced two lines below, so the list ends with a
        // LinearLayoutManager.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        // The adapter receives the same list object as mList.
        adapter.submitList(mList);

        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));

        // ignores repeated clicks for a second after opening the detail sheet
        final boolean[] clicked = {false};
        adapter.setOnItemClickListener(new OnCardItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (clicked[0]) {
                    return;
                }

                // The tapped card is taken from the adapter's current list.
                Card card = adapter.getCurrentList().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("currentCard", card);
                // Replacing the arguments on the reused fragment makes the next show display this
                // card.
                sharedWatchlistDetailFragment.setArguments(bundle);

                // A generated id makes each tag unique.
                final String tag = "shared watchlist detail " + UUIDGenerator.generateUUID();

                if (getChildFragmentManager().findFragmentByTag(tag) != null) {
                    return;
                }
                clicked[0] = true;
                // The clicked flag is set only when a sheet is actually shown; it is cleared 1000
                // ms later on the main looper.
                sharedWatchlistDetailFragment.show(getChildFragmentManager(), tag);
                Handler handler = new Handler();
                handler.postDelayed(() -> clicked[0] = false, 1000);
            }
        });
    }
}
