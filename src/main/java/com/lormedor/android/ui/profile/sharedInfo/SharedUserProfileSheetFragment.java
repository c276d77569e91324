/*
 * Shows another user's profile in a bottom sheet sized to 96% of the window height. The user id
 * comes from the "selectedUserId" argument or from CSHApplication.sharedUserId. onViewCreated
 * starts background work that loads the follow state, the header fields, the avatar and the
 * watchlist grid, while createAlbumRecyclerView loads the albums; every result is posted back with
 * ThreadUtils.runOnUiThread before views are touched. Buttons open child sheets for the watchlist
 * and the follower and following lists, or follow and unfollow the user, each guarded by a
 * short-lived click flag. Every helper reads the root kept in view, so onCreateView must set it
 * first.
 */
package com.lormedor.android.ui.profile.sharedInfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.lormedor.android.R;
import com.lormedor.android.api.NonScrollableGridView;
import com.lormedor.android.api.deserialize.Album.Album;
import com.lormedor.android.api.deserialize.Card;
import com.lormedor.android.api.deserialize.Cards;
import com.lormedor.android.api.deserialize.Follow.FollowInfo;
import com.lormedor.android.api.deserialize.Shared.SharedProfile;
import com.lormedor.android.api.follow.Follow;
import com.lormedor.android.api.sharedInfo.SharedInfo;
import com.lormedor.android.api.user.User;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.images.ImageGetter;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.album.Albums;
import com.lormedor.android.ui.album.AlbumsAdapter;
import com.lormedor.android.ui.profile.BackgroundMapping;
import com.lormedor.android.ui.profile.ProfileActivity;
import com.lormedor.android.ui.profile.follow.FollowCountsFragment;
import com.lormedor.android.util.UUIDGenerator;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Arrays;

public class SharedUserProfileSheetFragment extends BottomSheetDialogFragment {
    private static final Logger LOGGER = new Logger();
    public int pageIndex = 1;
    /**
     * Static, so the value from the last sheet created with arguments carries over to later
     * instances; onCreateView only rewrites it when arguments are present.
     */
    public static boolean isFromFollowList = false;
    /**
     * Filled on a background thread in addDataToAlbumsList and handed to the AlbumsAdapter on the
     * UI thread once filling is done.
     */
    private ArrayList<Albums> albumsList;
    private RecyclerView albumRecyclerView;
    private AlbumsAdapter albumsAdapter;
    /**
     * Set only in onCreateView; stays null when arguments exist but isFromFollowList is false.
     */
    public String userId;
    private GridViewAdapter watchlistAdapter = null;
    /**
     * Replaced by a new list on a background thread once the watchlist arrives; getCount and
     * getView read whichever list is current, so the grid reports zero items before the load.
     */
    ArrayList<Card> watchlistCards;
    private NonScrollableGridView watchlistGridView = null;
    /**
     * One instance reused for every card tap; its arguments are overwritten before each show.
     */
    BottomSheetDialogFragment sharedWatchlistDetailFragment = new SharedWatchlistDetailFragment();
    Cards sharedWatchlist;
    /**
     * Starts false, becomes true when this user is found in the caller's following list, and is
     * flipped after each follow or unfollow call that returns 200.
     */
    private volatile boolean amIFollowingThisUser = false;

    BottomSheetDialogFragment sharedWatchlistFragment = new SharedWatchlistFragment();
    /**
     * Shared by the follower and following tabs; the "pageStatus" argument set before each show
     * tells the two apart.
     */
    BottomSheetDialogFragment followCountsSheet = new FollowCountsFragment();

    /**
     * True from a content touch-down until the touch ends, and reset when the sheet is dismissed.
     */
    private boolean isScrolling = false;

    View view;

    /**
     * Clears the static shared id, so a later sheet opened without arguments does not pick up this
     * user, then asks a hosting ProfileActivity to refresh its own UI.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        CSHApplication.sharedUserId = null;
        if (getActivity() instanceof ProfileActivity) {
            ProfileActivity profileActivity = (ProfileActivity) getActivity();
            profileActivity.refreshUI();
        }
    }

    /**
     * With arguments, the id is taken from "selectedUserId" only when "isFromFollowList" is true;
     * with no arguments it falls back to CSHApplication.sharedUserId.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = getLayoutInflater().inflate(R.layout.shared_user_profile_sheet, container, false);
        if (getArguments() != null) {
            isFromFollowList = getArguments().getBoolean("isFromFollowList");
            if (isFromFollowList) {
                userId = getArguments().getString("selectedUserId");
            }
        } else {
            userId = CSHApplication.sharedUserId;
        }
        return view;
    }

    /**
     * Called from the background task in onViewCreated, it queues one more background task that
     * fetches the bitmap and posts it to the avatar button on the UI thread. On any failure the
     * error is logged and the avatar keeps the image from the layout.
     */
    public void updateProfileImage() {
        final ImageButton profile = view.findViewById(R.id.profile_avatar);
        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap bitmap = User.getProfileImage(userId);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            profile.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    LOGGER.e("SharedUserProfile:Error getting shared profile:" + e.toString(), e);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs the setup in a fixed order: the back-key listener, the album list (which starts its own
     * load), the touch lock, and then the profile load. requireDialog in the helpers works here
     * because a DialogFragment creates its dialog before its view.
     */
    @Override
    public void onViewCreated(
            View view, Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        setupBackPressListener();
        MaterialButton closeButton = view.findViewById(R.id.close_profile);
        final MaterialButton share_profile = view.findViewById(R.id.share_profile);
        final MaterialButton follow_button = view.findViewById(R.id.follow_button);
        watchlistGridView = view.findViewById(R.id.watchlist_grid);
        Button viewWatchlistButton = view.findViewById(R.id.view_shared_watchlist);
        createAlbumRecyclerView();

        preventDraggingWhileScrolling();

        // The following list (page 0), the profile header and the avatar are fetched on this
        // background thread. Creating the GridViewAdapter also starts its own watchlist fetch,
        // which attaches the adapter to the grid when it finishes.
        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    final FollowInfo myFollowingList = Follow.getMyFollowingList(0);
                    watchlistAdapter = new GridViewAdapter();
                    getSharedProfileInfo();
                    updateProfileImage();
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // following_count is a string parsed here. A count of "0" skips the
                            // scan and the button shows Follow; otherwise the first entry whose
                            // user_id equals userId marks the user as followed.
                            if (Integer.parseInt(myFollowingList.following_count) > 0) {
                                for (com.lormedor.android.api.deserialize.Follow.Follow follow : myFollowingList.following) {
                                    if (userId.equals(follow.user_id)) {
                                        amIFollowingThisUser = true;
                                        break;
                                    }
                                }
                            }
                            changeButtonUI(amIFollowingThisUser);
                        }
                    });
                } catch (Exception e) {
                    LOGGER.e("SharedUserProfile:Error getting shared profile:" + e.toString(), e);
                    e.printStackTrace();
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissTheFragment();
            }
        });

        // A one-element array so the listener can change it; after a show it blocks further taps
        // for 5000 ms until the delayed post clears it.
        final boolean[] watchlistClicked = {false};
        viewWatchlistButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!watchlistClicked[0]) {

                    Bundle bdl = new Bundle();
                    bdl.putString("selectedUserId", userId);
                    sharedWatchlistFragment.setArguments(bdl);

                    // Each tag carries a freshly generated UUID, so this lookup finds no existing
                    // sheet. The click flag, cleared by the delayed post, is what stops repeat
                    // taps from opening the sheet again within the five seconds.
                    final String TAG = "shared watchlist " + UUIDGenerator.generateUUID();
                    if (getChildFragmentManager().findFragmentByTag(TAG) == null) {
                        watchlistClicked[0] = true;
                        sharedWatchlistFragment.show(getChildFragmentManager(), TAG);
                        new Handler().postDelayed(() -> watchlistClicked[0] = false, 5000);
                    }
                }
            }
        });

        // Builds the share intent from SharedInfo.shareURL on a background thread and starts a
        // chooser titled "share a link"; failures are only printed.
        share_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CSHApplication.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Intent shareIntent = SharedInfo.shareURL(userId);
                            startActivity(new Intent(Intent.createChooser(shareIntent, "share a link")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        // Branches on the current follow state. When the call returns 200 it refetches the header
        // so the follower counts change, flips the flag and posts a button restyle; any other
        // response code leaves both the flag and the button as they were.
        follow_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CSHApplication.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (amIFollowingThisUser) {
                                //unfollow
                                int responseCode = Follow.unfollowUser(userId).getResponseCode();
                                if (responseCode == 200) {
                                    getSharedProfileInfo();
                                    amIFollowingThisUser = false;
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            changeButtonUI(false);
                                        }
                                    });
                                }

                            } else {
                                //Follow
                                int responseCode = Follow.followUser(userId).getResponseCode();
                                if (responseCode == 200) {
                                    getSharedProfileInfo();
                                    amIFollowingThisUser = true;
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            changeButtonUI(true);
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        // Opens followCountsSheet on its "followers" page for this user, marked with
        // "isSharedPage", and ignores further taps for 1000 ms after each show.
        final View followerButton = view.findViewById(R.id.follower_tab);
        final boolean[] followerButtonClicked = {false};
        followerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!followerButtonClicked[0]) {
                    Bundle bdl = new Bundle();
                    bdl.putSerializable("pageStatus", "followers");
                    bdl.putSerializable("isSharedPage", true);
                    bdl.putSerializable("selectedUserId", userId);
                    followCountsSheet.setArguments(bdl);

                    final String TAG = "follower counts page " + UUIDGenerator.generateUUID();
                    if (getChildFragmentManager().findFragmentByTag(TAG) == null) {
                        followerButtonClicked[0] = true;
                        followCountsSheet.show(getChildFragmentManager(), TAG);
                        new Handler().postDelayed(() -> followerButtonClicked[0] = false, 1000);
                    }
                }
            }
        });

        // Same flow as the follower tab but with "following" as the page status; it uses its own
        // click flag, so each tab has its own one-second guard.
        final View followingButton = view.findViewById(R.id.following_tab);
        final boolean[] followingButtonClicked = {false};
        followingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!followingButtonClicked[0]) {
                    Bundle bdl = new Bundle();
                    bdl.putSerializable("pageStatus", "following");
                    bdl.putSerializable("isSharedPage", true);
                    bdl.putSerializable("selectedUserId", userId);
                    followCountsSheet.setArguments(bdl);

                    final String TAG = "following counts page " + UUIDGenerator.generateUUID();
                    if (getChildFragmentManager().findFragmentByTag(TAG) == null) {
                        followingButtonClicked[0] = true;
                        followCountsSheet.show(getChildFragmentManager(), TAG);
                        new Handler().postDelayed(() -> followingButtonClicked[0] = false, 1000);
                    }
                }
            }
        });
    }

    /**
     * Clears isScrolling and makes the sheet draggable again before dismissing, so a touch still
     * in progress cannot leave the behavior locked. dismissAllowingStateLoss avoids the exception
     * a plain dismiss throws once the host state has been saved.
     */
    private void dismissTheFragment() {
        isScrolling = false;
        FrameLayout bottomSheet = requireDialog().findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setDraggable(true);
        dismissAllowingStateLoss();
    }

    /**
     * Looks up the sheet container through the dialog and the scroll area through the inflated
     * root, so it needs both the dialog and view to exist.
     */
    private void preventDraggingWhileScrolling() {
        FrameLayout bottomSheet = requireDialog().findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        View nestedScrollView = view.findViewById(R.id.content_scroll_view);

        // Lock sheet dragging while the content is being touched so scrolling doesn't drag the sheet
        nestedScrollView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isScrolling = true;
                    behavior.setDraggable(false);
                    break;
                // ACTION_MOVE and other actions fall through unchanged, so dragging stays off for
                // the whole gesture until the finger lifts or the gesture is cancelled.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    isScrolling = false;
                    behavior.setDraggable(true);
                    break;
            }
            // Returning false leaves the event unconsumed, so the scroll view still receives it
            // and scrolls.
            return false;
        });
    }

    /**
     * Fetches the profile synchronously and posts the view updates, so it must be called off the
     * main thread; both callers run it inside background tasks. The view lookups run on the
     * caller's thread, before the fetch. On failure the exception is printed and the header keeps
     * its previous values.
     */
    private void getSharedProfileInfo() {
        View wideMainView = view;
        final SharedProfile sharedProfile;
        final Button[] usernameButton = {wideMainView.findViewById(R.id.profile_username)};
        TextView joinDate = wideMainView.findViewById(R.id.profile_date);
        TextView cardCount = wideMainView.findViewById(R.id.profile_card_count);
        TextView followerCount = wideMainView.findViewById(R.id.profile_follower_count);
        TextView followingCount = wideMainView.findViewById(R.id.profile_following_count);

        try {
            sharedProfile = SharedInfo.getSharedProfile(userId);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ImageView backgroundImage = view.findViewById(R.id.profile_background_image);
                    int sharedBackground;
                    // A server background name is converted by BackgroundMapping and resolved to a
                    // drawable id by name at runtime. getIdentifier returns 0 when no drawable has
                    // that name, and a null name falls back to csh_bg_basketball.
                    if (sharedProfile.background_img != null) {
                        BackgroundMapping backgroundMapping = new BackgroundMapping();
                        String transformedBackgroundName = backgroundMapping.transformNameForAndroid(sharedProfile.background_img);

                        sharedBackground = getContext().getResources().getIdentifier(transformedBackgroundName, "drawable",
                                getContext().getPackageName());
                    } else {
                        sharedBackground = R.drawable.csh_bg_basketball;
                    }

                    backgroundImage.setImageResource(sharedBackground);
                    usernameButton[0].setText(sharedProfile.username);
                    // Shows only the first four characters of date_joined, so the value must have
                    // at least four characters or substring throws.
                    joinDate.setText("Join in " + sharedProfile.date_joined.substring(0, 4));
                    cardCount.setText(sharedProfile.total_card_count);
                    followerCount.setText(sharedProfile.follower_count);
                    followingCount.setText(sharedProfile.following_count);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restyles the follow button from the flag passed in: true gives the "Unfollow" outline look,
     * false the filled "Follow" look. It touches views, so callers post it to the UI thread.
     */
    private void changeButtonUI(boolean amIFollowingThisUser) {
        MaterialButton btn = view.findViewById(R.id.follow_button);
        if (amIFollowingThisUser) {
            btn.setText("Unfollow");
            btn.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            btn.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#ffffff")));
            btn.setTextColor(ColorStateList.valueOf(Color.parseColor("#ffffff")));
            btn.setRippleColor(ColorStateList.valueOf(Color.parseColor("#F6BE00")));
        } else {
            btn.setText("Follow");
            btn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F6BE00")));
            btn.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#F6BE00")));
            btn.setTextColor(ColorStateList.valueOf(Color.parseColor("#000000")));
            btn.setRippleColor(ColorStateList.valueOf(Color.parseColor("#ffffff")));
        }
    }

    /**
     * Sets up a horizontal album list and starts the load with a fresh empty albumsList. The
     * adapter is attached only after the load returns.
     */
    private void createAlbumRecyclerView() {
        albumRecyclerView = view.findViewById(R.id.albums_recycler_view);
        albumRecyclerView.setHasFixedSize(true);

        albumRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        albumsList = new ArrayList<>();
        addDataToAlbumsList();
    }

    /**
     * Each Album becomes an Albums entry with the gradient_bg background and its total_count
     * parsed by Integer.valueOf. A non-numeric count throws and abandons the whole load. A null
     * album array still attaches an adapter over an empty list.
     */
    private void addDataToAlbumsList() {
        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    Album[] albums = SharedInfo.getSharedAlbumsByPage(userId).albums;
                    if (albums != null) {
                        for (Album item : albums) {
                            int backgroundImage = R.drawable.gradient_bg;
                            albumsList.add(new Albums(item.name, backgroundImage, Integer.valueOf(item.total_count), item.album_id,
                                    item.first_card, item._public));
                        }
                    }

                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // getContext is null once the fragment is detached, which can happen
                            // before a slow fetch returns; in that case no adapter is created.
                            if (albumsList != null && getContext() != null) {
                                albumsAdapter = new AlbumsAdapter(albumsList, getContext());
                                albumsAdapter.setSharedAlbum(true);
                                albumsAdapter.setUserId(userId);
                                albumRecyclerView.setAdapter(albumsAdapter);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Wraps the default sheet dialog with a show listener, because the design_bottom_sheet
     * container can be looked up and resized once the dialog is shown. The listener also makes the
     * sheet cancelable and dismissible by touching outside it.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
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
     * Gives the sheet container a fixed height from getBottomSheetDialogDefaultHeight and forces
     * the expanded state, so the full height shows at once instead of a peek height.
     */
    private void setupRatio(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        layoutParams.height = getBottomSheetDialogDefaultHeight();

        bottomSheet.setLayoutParams(layoutParams);

        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private int getBottomSheetDialogDefaultHeight() {
        // Multiplying before dividing keeps integer precision: a 2399-pixel window gives 2399*96 =
        // 230304, then /100 = 2303 pixels.
        return getWindowHeight() * 96 / 100;
    }

    /**
     * Casts the context to Activity, so the fragment must be hosted directly by an Activity. The
     * result is the default display's height in pixels as reported by DisplayMetrics.
     */
    private int getWindowHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Listens for key events on the fragment's root view, which must hold focus to receive them,
     * hence the focusable-in-touch-mode and requestFocus calls. The listener checks only the key
     * code, not the action, and consumes the back key so it does not reach other handlers.
     */
    private void setupBackPressListener() {
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(
                        View v, int keyCode, KeyEvent event
                ) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismissTheFragment();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Constructing the adapter starts the watchlist fetch. The grid gets the adapter only after
     * the cards arrive, so it stays empty until then, and a null watchlist means it never gets
     * one.
     */
    private class GridViewAdapter extends BaseAdapter {
        public GridViewAdapter() {
            try {
                watchlistCards = new ArrayList<>();
                CSHApplication.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            sharedWatchlist = SharedInfo.getSharedWatchlist(userId);
                            if (sharedWatchlist == null) return;
                            // Arrays.asList gives a fixed-size list, so the copy into a new
                            // ArrayList keeps addItem working on the result.
                            watchlistCards = new ArrayList<>(Arrays.asList(sharedWatchlist.cards));
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    watchlistGridView.setAdapter(watchlistAdapter);
                                }
                            });
                        } catch (Exception e) {
                            LOGGER.e(e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                LOGGER.e(e.getMessage());
            }
        }

        @Override
        public int getCount() {
            return watchlistCards.size();
        }

        public void addItem(Card item) {
            watchlistCards.add(item);
        }

        @Override
        public Object getItem(int position) {
            return watchlistCards.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a fresh item view on every call, without reusing convertView. It requests the
         * card image at size 225, and the size check skips the image load for a position past the
         * current list.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View gridItemView = inflater.inflate(R.layout.gridview_list_item, parent, false);

            ImageView iconImg = (ImageView) gridItemView.findViewById(R.id.iv_icon);

            if (watchlistCards != null && watchlistCards.size() > position) {
                String sizedImageUrl = ImageGetter.getRequestUrlOfSize(watchlistCards.get(position).getUrl(), 225);
                ImageGetter.getImageAsyncCardDetail(sizedImageUrl, getContext(), watchlistCards.get(position), iconImg);
            } else {
                LOGGER.d("Shared watchlist can't process image");
            }

            // Each item view has its own flag, which blocks repeat taps for 1000 ms. All items
            // share the single detail sheet instance, whose "currentCard" argument is replaced
            // before each show.
            final boolean[] eachWatchlistCardClicked = {false};
            gridItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!eachWatchlistCardClicked[0]) {
                        Card currentCard = watchlistCards.get(position);
                        Bundle bdl = new Bundle();
                        bdl.putSerializable("currentCard", currentCard);
                        sharedWatchlistDetailFragment.setArguments(bdl);

                        final String TAG = "shared watchlist detail " + UUIDGenerator.generateUUID();
                        if (getChildFragmentManager().findFragmentByTag(TAG) == null) {
                            eachWatchlistCardClicked[0] = true;
                            sharedWatchlistDetailFragment.show(getChildFragmentManager(), TAG);
                            new Handler().postDelayed(() -> eachWatchlistCardClicked[0] = false, 1000);
                        }
                    }
                }
            });
            return gridItemView;
        }
    }
}
