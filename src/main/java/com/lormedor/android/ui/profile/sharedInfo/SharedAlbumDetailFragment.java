/*
 * Shows another user's shared card album in a bottom sheet that fills most of the screen. The
 * album owner, album id and name arrive as fragment arguments and the ids are copied into static
 * fields that OnScrollListener reads while paging. After the view is created, the first page is
 * fetched on a background thread and the UI thread then shows either the empty-album view or the
 * card list, with the album's total card count and the summed value of the loaded cards. Tapping a
 * card opens a detail sheet, and dismissing this sheet refreshes whichever host activity opened
 * it.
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
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.lormedor.android.ui.androidVersion.CheckingAndroidVersion;
import com.lormedor.android.ui.collection.AlbumAdapterCard;
import com.lormedor.android.ui.collection.CollectionActivity;
import com.lormedor.android.ui.collection.OnCardItemClickListener;
import com.lormedor.android.ui.profile.ProfileActivity;
import com.lormedor.android.util.UUIDGenerator;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class SharedAlbumDetailFragment extends BottomSheetDialogFragment {

    private static final Logger LOGGER = new Logger();

    private RecyclerView recyclerview;
    private Cards apiResult;
    private ArrayList<Card> mList;
    private AlbumAdapterCard mAdapter;
    /**
     * Static so OnScrollListener can read it; one copy serves every instance and is overwritten
     * each time a sheet creates its view.
     */
    public static String userId = "";
    /**
     * Next page for OnScrollListener to fetch; onViewCreated resets it to 1 because it loads page
     * 0 itself.
     */
    public static int pageIndex = 1; // going to page index 1 starts at 1
    /**
     * Set from the first response's total_count; OnScrollListener stops fetching once the cached
     * cards exceed it.
     */
    public static int totalCardCount = 0;
    public static String albumId = "";
    private String albumName = "Album Name Loading..";
    /**
     * One detail sheet instance serves every tap; its arguments are replaced before each show.
     */
    BottomSheetDialogFragment sharedWatchlistDetailFragment = new SharedWatchlistDetailFragment();
    View view;

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() instanceof ProfileActivity) {
            ((ProfileActivity) getActivity()).refreshUI();
        }

        // For a collection host, the shared album and user ids held in CSHApplication are cleared
        // before the collection list is rebuilt.
        if (getActivity() instanceof CollectionActivity) {
            CSHApplication.sharedAlbumId = null;
            CSHApplication.sharedUserId = null;

            ((CollectionActivity) getActivity()).createCollectionList("refreshUI");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The version-notification check runs on a background thread and only while
        // CSHApplication.previouslyChecked is false.
        if (!CSHApplication.previouslyChecked) {
            CSHApplication.runInBackground(new Runnable() {
                public void run() {
                    CheckingAndroidVersion.getNotificationModal(getParentFragmentManager());
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = getLayoutInflater().inflate(R.layout.fragment_shared_album_detail, container, false);

        // The caller must supply arguments holding these keys.
        userId = getArguments().getString("userId");
        albumId = getArguments().getString("albumId");
        albumName = getArguments().getString("albumName");

        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the root view focus and a key listener so the back key dismisses this sheet.
        setupBackPressListener();

        TextView totalCards = view.findViewById(R.id.collection_card_total);
        TextView albumNameView = view.findViewById(R.id.album_name);
        TextView collectionValue = view.findViewById(R.id.collection_card_total_value);
        MaterialButton closeAlbum = view.findViewById(R.id.close_album);
        albumNameView.setText(albumName);

        pageIndex = 1; // going to page index 1
        CSHApplication.runInBackground(new Runnable() {
            public void run() {
                try {

                    // The first page is requested with index 0; later pages come from
                    // OnScrollListener starting at pageIndex 1.
                    apiResult = SharedInfo.getSpecificSharedAlbumByPage(userId, albumId, 0);

                    // A response without cards shows the empty-album layout and never builds the
                    // list or the totals.
                    if (apiResult.cards == null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LinearLayout emptyAlbumContents = view.findViewById(R.id.empty_album_contents);
                                emptyAlbumContents.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        // Built off the UI thread; dataProvider also assigns mList, which the
                        // UI-thread block below depends on.
                        mList = dataProvider(apiResult);

                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LinearLayout albumContents = view.findViewById(R.id.shared_album_contents);
                                albumContents.setVisibility(View.VISIBLE);
                                createRecyclerView();

                                // total_count covers the whole album, not just this page, and is
                                // also stored for the scroll listener's stop condition.
                                totalCards.setText(Integer.toString(apiResult.total_count) + " CARDS TOTAL");
                                totalCardCount = apiResult.total_count;

                                // Called once here, so the value covers only the cards in mList at
                                // this moment, which is the first page.
                                String totalValue = getTotalValueDisplay();
                                collectionValue.setText(totalValue);
                            }
                        });
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        closeAlbum.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // dismissAllowingStateLoss lets the sheet close even after the host's state has
                // been saved.
                dismissAllowingStateLoss();
            }
        });

    }

    private void createRecyclerView() {
        recyclerview = view.findViewById(R.id.recyclerview);

        mAdapter = new AlbumAdapterCard();
        recyclerview.setAdapter(mAdapter);
        // The grid manager is replaced just below; the final manager is a LinearLayoutManager,
        // which OnScrollListener casts to on every drag.
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mAdapter.submitList(mList);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(mLayoutManager);
        // The listener shares mList, so the pages it fetches are appended to the list built here.
        recyclerview.addOnScrollListener(new OnScrollListener(mLayoutManager, mAdapter, mList));

        // A one-element array lets the anonymous listener change the flag; taps are ignored until
        // 1000 ms after a sheet is shown.
        final boolean[] clicked = {false};
        mAdapter.setOnItemClickListener(new OnCardItemClickListener() {
            public void onItemClick(int position) {

                if (!clicked[0]) {
                    // The card is taken from the adapter's current list at the tapped position and
                    // passed to the detail sheet as a Serializable.
                    Card currentCard = mAdapter.getCurrentList().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("currentCard", currentCard);

                    sharedWatchlistDetailFragment.setArguments(bundle);

                    String fragmentTag = "shared album detail " + UUIDGenerator.generateUUID();
                    // show card details fragment over the collection images
                    if (getChildFragmentManager().findFragmentByTag(fragmentTag) == null) {
                        clicked[0] = true;
                        sharedWatchlistDetailFragment.show(getChildFragmentManager(), fragmentTag);
                        // reset clicked
                        final Handler handler = new Handler();
                        // Handler() binds to the current thread's looper, the main thread for
                        // click callbacks, so the flag is reset there.
                        handler.postDelayed(() -> clicked[0] = false, 1000);
                    }
                }
            }
        });
    }

    /**
     * @return total collection value as text display
     */
    private String getTotalValueDisplay() {
        // Formats with US grouping and exactly two fraction digits: 1234.0 becomes "$1,234.00"
        // and 1234.5 becomes "$1,234.50".
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        String currencyValue = numberFormat.format(new BigDecimal(getTotalValue().toString()));
        String formattedValue = "$" + currencyValue;

        if (!formattedValue.contains("."))
            formattedValue += ".00";

        return formattedValue;
    }

    /**
     * @return total card collection value
     */
    private Float getTotalValue() {
        // The sum is kept in a float and boxed on return so getTotalValueDisplay can pass its
        // string form to BigDecimal.
        float totalCollectionValue = 0;

        for (Card currentCard : mList) {
            // Cards whose price is negative add nothing; the rest add price times count, so a
            // price of 2.5 with count 3 adds 7.5.
            if (currentCard.findPriceForGrade() >= 0) {
                totalCollectionValue += currentCard.findPriceForGrade() * currentCard.count;
            }
        }
        return totalCollectionValue;
    }

    /**
     * @param apiResult cards from the current api result
     * @return ArrayList of card items
     */
    private ArrayList<Card> dataProvider(final Cards apiResult) {
        // Copies every card of the response into a new list and stores it in mList as well as
        // returning it.
        mList = new ArrayList<>();

        for (Card item : apiResult.cards) {
            mList.add(item);
        }

        return mList;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

                // Both tapping outside the sheet and the system back action will cancel it.
                dialog.setCanceledOnTouchOutside(true);
                setCancelable(true);
                // Run in the show listener because the bottom sheet container is found only once
                // the dialog is showing.
                setupRatio(d);
            }
        });

        return dialog;
    }

    private void setupRatio(BottomSheetDialog bottomSheetDialog) {
        // design_bottom_sheet is the Material library's container view for the sheet's content.
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog
                .findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        int windowHeight = getBottomSheetDialogDefaultHeight();
        layoutParams.height = windowHeight;
        bottomSheet.setLayoutParams(layoutParams);
        // Expanding after setting the height makes the sheet open at full size rather than
        // peeking.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private int getBottomSheetDialogDefaultHeight() {
        // Integer math truncates: a 2000-pixel window gives 2000 * 96 / 100 = 1920.
        return getWindowHeight() * 96 / 100;
    }

    private int getWindowHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        // The context is cast to Activity, so this sheet must be hosted by an Activity.
        WindowManager windowManager = ((Activity) getContext()).getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    private void setupBackPressListener() {
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the back key is consumed; every other key returns false and continues
                    // through normal handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismissAllowingStateLoss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

}
