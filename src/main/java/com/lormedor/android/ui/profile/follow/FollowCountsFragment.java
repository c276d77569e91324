/*
 * Bottom sheet that lists the followers or followings of either the signed-in user or another
 * user, with a follow button on each row. onCreateView copies pageStatus, isSharedPage and
 * selectedUserId from the arguments into static fields. onViewCreated then calls
 * createRecyclerView, which fetches lists in a background task and builds a FollowListAdapter on
 * the UI thread. createRecyclerView copies those static fields and the inflated view when called,
 * so the background task uses the values of the sheet that started it. Dismissing the sheet refreshes a hosting
 * ProfileActivity, and tapping a row opens a nested shared-profile sheet through
 * openSharedProfilePage.
 */
package com.lormedor.android.ui.profile.follow;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.lormedor.android.R;
import com.lormedor.android.api.deserialize.Follow.FollowInfo;
import com.lormedor.android.api.follow.Follow;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.profile.ProfileActivity;
import com.lormedor.android.ui.profile.sharedInfo.SharedUserProfileSheetFragment;
import com.lormedor.android.util.UUIDGenerator;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public class FollowCountsFragment extends BottomSheetDialogFragment {
    private static final Logger LOGGER = new Logger();
    /**
     * createRecyclerView copies this static reference when called, and its UI runnable finds its
     * views through that copy, not through a fragment instance.
     */
    static View view;
    /**
     * The next page for FollowListScrollListener; createRecyclerView loads page 0 and sets it back
     * to 1 for each list.
     */
    public static int pageIndex = 1;
    /**
     * Holds the list from the latest fetch; it keeps its previous value when pageStatus is neither
     * "followers" nor "following".
     */
    public static FollowInfo followList;
    static Boolean isSharedPage;
    public static String pageStatus;
    public static String selectedUserId;
    /**
     * The signed-in user's following list. It is fetched on every load, serves as the list itself
     * on the user's own following page, and is handed to the adapter for each row's follow check.
     */
    public static FollowInfo myFollowing;

    public FollowCountsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = this.getLayoutInflater().inflate(R.layout.fragment_follow_counts, container, false);

        // pageStatus and isSharedPage must be present, because createRecyclerView calls equals on
        // the first and unboxes the second.
        pageStatus = (String) getArguments().getSerializable("pageStatus");
        isSharedPage = (Boolean) getArguments().getSerializable("isSharedPage");
        selectedUserId = (String) getArguments().getSerializable("selectedUserId");

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs here rather than in onCreateView because it needs getView(), which is set only
        // after onCreateView returns.
        setupBackPressListener();
        // Passes the activity's FragmentManager, so shared-profile sheets opened from rows are
        // shown by the activity and not nested under this fragment.
        createRecyclerView(getActivity().getSupportFragmentManager());

        MaterialButton closeButton = view.findViewById(R.id.close_follow_counts);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismissAllowingStateLoss avoids an IllegalStateException when the tap arrives
                // after the activity has saved its state.
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Fetches inside the runnable given to CSHApplication.runInBackground and posts all view work
     * through ThreadUtils.runOnUiThread. The list is chosen by two flags: for example,
     * isSharedPage true with "followers" calls getSharedFollowerList(selectedUserId, 0), while
     * isSharedPage false with "following" reuses myFollowing with no second request.
     */
    static void createRecyclerView(FragmentManager fm){
        pageIndex = 1;
        final View sheetView = view;
        final String sheetStatus = pageStatus;
        final Boolean sheetShared = isSharedPage;
        final String sheetUserId = selectedUserId;
        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                // A failed fetch is only printed, and the list is then never built. The UI
                // runnable runs later, outside this try, so exceptions thrown inside it are not
                // caught here.
                try {
                    LOGGER.i("pageIndex >>>", pageIndex);
                    myFollowing = Follow.getMyFollowingList(0);
                    if(sheetShared){
                        if(sheetStatus.equals("followers")){
                            followList = Follow.getSharedFollowerList(sheetUserId, 0);
                        } else if (sheetStatus.equals("following")){
                            followList = Follow.getSharedFollowingList(sheetUserId, 0);
                        }
                    } else {
                        if(sheetStatus.equals("followers")){
                            followList = Follow.getMyFollowerList(0);
                        } else if (sheetStatus.equals("following")){
                            followList = myFollowing;
                        }
                    }
                    // Copies the static into a final local so the UI runnable uses the result of
                    // this fetch even if another call replaces the field first.
                    final FollowInfo finalFollowList = followList;
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RecyclerView rvItem = sheetView.findViewById(R.id.follow_recyclerview);
                            TextView followListMessage = sheetView.findViewById(R.id.follow_header_text);
                            TextView notFoundText = sheetView.findViewById(R.id.not_found_text);
                            // This local layout shadows the static followList field inside the
                            // runnable.
                            ConstraintLayout followList = sheetView.findViewById(R.id.follow_list);

                            // Starts empty, so an unexpected pageStatus gives the adapter an empty
                            // list.
                            ArrayList<com.lormedor.android.api.deserialize.Follow.Follow> selectedFollowList = new ArrayList<>();

                            if(sheetStatus.equals("followers")){
                                selectedFollowList = finalFollowList.followers;
                                followListMessage.setText("Followers");

                                // An empty list shows the not-found text and hides the list. A
                                // null list matches neither branch, so visibility stays as the
                                // layout sets it.
                                if (finalFollowList.followers != null && finalFollowList.followers.size() == 0) {
                                    notFoundText.setText("Follower not found.");
                                    notFoundText.setVisibility(View.VISIBLE);
                                    followList.setVisibility(View.GONE);
                                } else if (finalFollowList.followers != null && finalFollowList.followers.size() > 0) {
                                    notFoundText.setVisibility(View.GONE);
                                    followList.setVisibility(View.VISIBLE);
                                }

                            } else if (sheetStatus.equals("following")){
                                selectedFollowList = finalFollowList.following;
                                followListMessage.setText("Following");

                                if (finalFollowList.following != null && finalFollowList.following.size() == 0) {
                                    notFoundText.setText("Following not found.");
                                    notFoundText.setVisibility(View.VISIBLE);
                                    followList.setVisibility(View.GONE);
                                } else if (finalFollowList.following != null && finalFollowList.following.size() > 0) {
                                    notFoundText.setVisibility(View.GONE);
                                    followList.setVisibility(View.VISIBLE);
                                }
                            }

                            // myFollowing and isSharedPage are set before setAdapter, because
                            // onBindViewHolder iterates the first and unboxes the second as soon
                            // as rows bind.
                            final FollowListAdapter listItemAdapter = new FollowListAdapter(selectedFollowList, fm);
                            listItemAdapter.myFollowing = myFollowing.following;
                            listItemAdapter.isSharedPage = sheetShared;
                            // Tells RecyclerView that its own size does not depend on adapter
                            // content, which saves a relayout whenever items change.
                            rvItem.setHasFixedSize(true);
                            rvItem.setLayoutManager(new LinearLayoutManager(rvItem.getContext()));
                            rvItem.setAdapter(listItemAdapter);

                            rvItem.addOnScrollListener(new FollowListScrollListener());
                        }
                    });
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (view == getView()) {
            view = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Only a ProfileActivity host is refreshed; any other host gets no callback.
        if(getActivity() instanceof ProfileActivity){
            ((ProfileActivity) getActivity()).refreshUI();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Sizing waits for onShow, because the design_bottom_sheet container is looked up only
        // once the dialog is showing.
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

    /**
     * Fixes the sheet height to 96% of the window and forces the expanded state, so the sheet
     * opens at full height instead of its peek height.
     */
    private void setupRatio(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(com.lormedor.android.R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        int windowHeight = getBottomSheetDialogDefaultHeight();
        layoutParams.height = windowHeight;
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private int getBottomSheetDialogDefaultHeight() {
        // Multiplies before dividing so integer math keeps the percentage: a 2000 px window gives
        // 2000*96 = 192000, and 192000/100 = 1920 px. Dividing 96/100 first would yield 0.
        return getWindowHeight() * 96 / 100;
    }

    private int getWindowHeight() {
        // Calculate window height in pixels
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Focusing the root view in touch mode makes back-key events reach this listener, and
     * returning true consumes them. The key action is not checked, so both the down and up events
     * call dismissAllowingStateLoss.
     */
    private void setupBackPressListener() {
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismissAllowingStateLoss();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }

    /**
     * Opens another user's profile sheet, flagged as launched from a follow list. Each tag gets a
     * fresh UUID, so the lookup matches no earlier sheet; repeat taps are held back instead by the
     * one-second guard in FollowListAdapter.
     */
    public static void openSharedProfilePage(String userId, FragmentManager fm){
        BottomSheetDialogFragment sharedUserProfileSheet = new SharedUserProfileSheetFragment();

        Bundle args = new Bundle();
        args.putBoolean("isFromFollowList", true);
        args.putString("selectedUserId", userId);
        sharedUserProfileSheet.setArguments(args);

        String tag = "shared user profile " + UUIDGenerator.generateUUID();
        if(fm.findFragmentByTag(tag) == null){
            sharedUserProfileSheet.show(fm, tag);
        }
    }
}
