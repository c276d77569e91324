/*
 * Shows the signed-in user's own profile screen: avatar, background, username, join year, card and
 * follow counts, a horizontal album strip and a watchlist preview grid, plus buttons leading to
 * other screens. onCreate only decides on one-time sheets. onResume does the real work each time
 * the screen comes back: it sends signed-out users to login, then re-inflates the layout, rebinds
 * every view and listener, and starts the background loads. Each load reads the AsyncNetworkBatch
 * cache first and falls back to a direct API call when the cache is empty; the work runs through
 * CSHApplication.runInBackground, and the view changes are posted back with runOnUiThread. The
 * selected avatar and the subscription flag come from the private "pref" SharedPreferences file.
 */
package com.lormedor.android.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormedor.android.R;
import com.lormedor.android.analytics.AnalyticsManager;
import com.lormedor.android.api.NodeJSCredentials;
import com.lormedor.android.api.NonScrollableGridView;
import com.lormedor.android.api.deserialize.Album.Album;
import com.lormedor.android.api.deserialize.Card;
import com.lormedor.android.api.deserialize.Cards;
import com.lormedor.android.api.deserialize.Profile.Profile;
import com.lormedor.android.api.sharedInfo.SharedInfo;
import com.lormedor.android.api.user.User;
import com.lormedor.android.cacheManager.AsyncNetworkBatch;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.images.ImageGetter;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.CameraActivity;
import com.lormedor.android.ui.album.Albums;
import com.lormedor.android.ui.album.AlbumsAdapter;
import com.lormedor.android.ui.androidVersion.CheckingAndroidVersion;
import com.lormedor.android.ui.collection.CollectionActivity;
import com.lormedor.android.ui.homeFeed.HomeFeedActivity;
import com.lormedor.android.ui.login.LoginActivity;
import com.lormedor.android.ui.profile.avatar.AvatarActivity;
import com.lormedor.android.ui.profile.follow.FollowCountsFragment;
import com.lormedor.android.ui.profile.sharedInfo.SharedUserProfileSheetFragment;
import com.lormedor.android.ui.settings.SettingsActivity;
import com.lormedor.android.ui.settings.UsernameActivity;
import com.lormedor.android.ui.watchlist.WatchlistActivity;
import com.lormedor.android.ui.watchlist.WatchlistCardDetailActivity;
import com.lormedor.android.util.ImageScaleView;
import com.lormedor.android.util.UUIDGenerator;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Arrays;

public class ProfileActivity extends AppCompatActivity {

    private static final Logger LOGGER = new Logger();
    /**
     * Reassigned on every onResume after setContentView, so it refers to the grid in the current
     * layout.
     */
    private NonScrollableGridView watchlistGridView = null;
    /**
     * Replaced on every onResume and on refreshUI. Constructing it starts the watchlist fetch, and
     * the grid receives whatever this field holds once that fetch finishes.
     */
    private GridViewAdapter watchlistAdapter = null;
    /**
     * Recreated empty in createAlbumRecyclerView before each load, so albums from an earlier
     * resume are not appended a second time. It is filled on a background thread and then handed
     * to a new AlbumsAdapter.
     */
    private ArrayList<Albums> albumsList;

    private RecyclerView albumRecyclerView;
    private AlbumsAdapter albumsAdapter;
    /**
     * Taken from the launching intent's updatedUsername extra, so it is null when that extra is
     * absent. When it is non-empty it replaces the profile's username in the header.
     */
    String updatedUsername;

    /**
     * One sheet instance per activity, created together with the activity and reused for every
     * show.
     */
    BottomSheetDialogFragment sharedUserProfileSheet = new SharedUserProfileSheetFragment();
    /**
     * One sheet shared by the follower and following tabs. Each tap overwrites its arguments
     * before showing it, so pageStatus reflects the most recent tab tapped.
     */
    BottomSheetDialogFragment followCountsSheet = new FollowCountsFragment();

    /**
     * Read from the subscribeStatus preference in onResume. It decides whether any mapped
     * background may be shown or only the five csh_bg_ ones.
     */
    boolean isSubscribed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When sharedAlbumId is also set, the link points at an album, so this profile sheet is
        // not shown.
        if(CSHApplication.sharedUserId != null && CSHApplication.sharedAlbumId == null) {
            // If this activity is created from a shared link, show information about that user
            sharedUserProfileSheet.show(getSupportFragmentManager(), "shared user profile from my profile");
        }

        // Skipped once previouslyChecked is true. Otherwise the version notice is requested on a
        // background thread, using this activity's fragment manager.
        if(!CSHApplication.previouslyChecked) {
           CSHApplication.runInBackground(new Runnable() {
               @Override
               public void run() {
                   CheckingAndroidVersion.getNotificationModal(getSupportFragmentManager());
               }
           });
        }
    }

    /**
     * Rebuilds the whole screen every time the activity returns to the foreground, so changes made
     * in the avatar, username or settings screens appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The early return after finish keeps the layout, the listeners and every background load
        // from starting when there is no session.
        if(!CSHApplication.isLoggedIn()) {
            Intent login = new Intent(this, LoginActivity.class);
            startActivity(login);
            finish();
            return;
        }

        // The layout is set here instead of in onCreate, so each resume inflates fresh views.
        // Every findViewById lookup and every listener below must therefore be redone after this
        // call.
        setContentView(R.layout.activity_profile);

        watchlistGridView = findViewById(R.id.watchlist_grid);
        // Constructing the adapter starts the watchlist load immediately.
        watchlistAdapter = new GridViewAdapter();

        Intent intent = getIntent();
        updatedUsername = intent.getStringExtra("updatedUsername");

        createAlbumRecyclerView();

        SharedPreferences sharedpreferences = getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // An avatar passed in through the intent extras is saved first, so the value read back
        // below is either that new one or the last one saved.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String selectAvatar = extras.getString("selectedAvatar");
            if (selectAvatar != null) {
                editor.putString("selectedAvatar", selectAvatar);
                editor.apply();
            }

        }
        // The default "_" contains no dot, so split returns ["_"]. A saved value such as
        // "avatar1.png" gives "avatar1", and only that part before the first dot is looked up as a
        // drawable.
        String selectAvatar = sharedpreferences.getString("selectedAvatar", "_");
        String[] split = selectAvatar.split("\\.");
        // getIdentifier returns 0 when no drawable has that name, and in that case the avatar
        // image from the layout stays.
        int resId = getResources().getIdentifier(split[0], "drawable", getApplicationInfo().packageName);
        if (resId != 0) {
            ((ImageButton)findViewById(R.id.profile_avatar)).setImageResource(resId);
        }


        // Must be read before loadProfileInfo, because its UI step uses this flag to choose the
        // background.
        isSubscribed = sharedpreferences.getBoolean("subscribeStatus", false);

        loadProfileInfo();

        MaterialButton shareProfile = findViewById(R.id.share_profile);
        shareProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The share intent is built from NodeJSCredentials.UUID and the chooser is started
                // on a background thread. Any exception is only printed, and no chooser appears.
                CSHApplication.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Intent sendIntent = SharedInfo.shareURL(NodeJSCredentials.UUID);
                            startActivity(new Intent(Intent.createChooser(sendIntent, "share a link")));
                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


            }
        });

        ImageButton settingsButton = findViewById(R.id.profile_setting);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The NO_ANIMATION flag, also used for home, camera and collection, makes these
                // screen switches happen with no transition.
                Intent settings = new Intent(ProfileActivity.this, SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(settings);
            }
        });

        ImageButton selectAvatarButton = findViewById(R.id.profile_avatar);
        selectAvatarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent selectAvatar = new Intent(ProfileActivity.this, AvatarActivity.class);
                startActivity(selectAvatar);
                // Replaces the default transition, so the avatar picker slides up while this
                // screen stays still.
                overridePendingTransition(R.anim.slide_up, R.anim.none);
            }
        });

        Button updateUsernameButton = findViewById(R.id.profile_username);
        updateUsernameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent setUsername = new Intent(ProfileActivity.this, UsernameActivity.class);
                // The source extra tells UsernameActivity which screen opened it.
                setUsername.putExtra("source", "ProfileActivity");
                startActivity(setUsername);
            }
        });
        ImageButton goToHomeButton = findViewById(R.id.go_to_home_btn);
        goToHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goToHome = new Intent(ProfileActivity.this, HomeFeedActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(goToHome);
            }
        });
        ImageButton goToCameraButton = findViewById(R.id.go_to_camera_btn);
        goToCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goToCamera = new Intent(ProfileActivity.this, CameraActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(goToCamera);
            }
        });
        ImageButton goToCollectionsButton = findViewById(R.id.go_to_collection_btn);
        goToCollectionsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The analytics event is recorded on every tap, before the collection screen
                // starts.
                AnalyticsManager.recordCollectionView();
                Context context = view.getContext();
                Intent intent = new Intent(context, CollectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                context.startActivity(intent);
            }
        });

        Button viewWatchlist = findViewById(R.id.view_watchlist);
        viewWatchlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                Intent intent = new Intent(context, WatchlistActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        // Called last, after the album, watchlist and profile loads have already been started from
        // the values AsyncNetworkBatch currently holds.
        AsyncNetworkBatch.Companion.refreshProfileActivityAsync();
    }

    /**
     * Sets up the horizontal album strip, then fills it starting from whatever albums
     * AsyncNetworkBatch returns, which may be null.
     */
    private void createAlbumRecyclerView() {
        albumRecyclerView = findViewById(R.id.albums_recycler_view);
        // A fixed size lets RecyclerView skip remeasuring itself when the adapter contents change.
        albumRecyclerView.setHasFixedSize(true);
        LinearLayoutManager albumLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        albumRecyclerView.setLayoutManager(albumLayoutManager);
        albumsList = new ArrayList<>();
        addDataToAlbumsList(AsyncNetworkBatch.Companion.getAlbums());
    }

    /**
     * Converts the deserialized albums into Albums list items on a background thread, then
     * attaches a new adapter on the UI thread. A null argument triggers a direct getAlbumsByPage
     * request instead.
     */
    private void addDataToAlbumsList(com.lormedor.android.api.deserialize.Album.Albums albums2) {

        final ArrayList<Albums> targetList = albumsList;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    com.lormedor.android.api.deserialize.Album.Albums albums = albums2;

                    if(albums == null) {
                        albums = com.lormedor.android.api.album.Album.getAlbumsByPage();
                    }

                    Album[] albumsArray = (albums).albums;
                    // A response without an albums array still receives an adapter, but an empty
                    // one.
                    if(albumsArray != null) {
                        for (Album album : albumsArray) {
                            // Every item uses the same gradient_bg drawable as its background.
                            targetList.add(new Albums(album.name, R.drawable.gradient_bg, Integer.valueOf(album.total_count), album.album_id, album.first_card, album._public));
                        }
                    }

                    // The adapter is attached on the UI thread, because the RecyclerView may only
                    // be changed there. The list is already complete by that point.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            albumsAdapter = new AlbumsAdapter(targetList, getApplicationContext());
                            albumRecyclerView.setAdapter(albumsAdapter);
                        }
                    });
                } catch(Exception e) {
                    // Any failure, including a failed fallback request, is only printed, and the
                    // strip keeps whatever adapter it had, if any.
                    e.printStackTrace();
                }
            }
        };

        CSHApplication.runInBackground(runnable);
    }

    /**
     * Feeds the watchlist preview grid. Constructing it loads the watchlist in the background,
     * then on the UI thread it shows or hides the grid, the View watchlist button and the empty
     * caption, and attaches the activity's current watchlistAdapter to the grid.
     */
    private class GridViewAdapter extends BaseAdapter {

        /**
         * Starts empty, so getCount returns 0 until the background load replaces this list.
         */
        ArrayList<Card> cards = new ArrayList<>();

        public GridViewAdapter() {

            try {
                CSHApplication.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Cards cardsObjects = AsyncNetworkBatch.Companion.getWatchlist();

                            // When nothing is cached the task returns before changing any view, so
                            // the grid, button and caption keep the visibility the layout gives
                            // them.
                            if(cardsObjects == null) {
                                return;
                            }

                            // Copied into a new ArrayList, so addItem can append without hitting
                            // the fixed-size list that Arrays.asList returns.
                            cards = new ArrayList<>(Arrays.asList(cardsObjects.cards));
                            // The views are looked up here on the background thread but only
                            // changed inside the runOnUiThread block below.
                            NonScrollableGridView watchlistGridView = findViewById(R.id.watchlist_grid);
                            TextView emptyWatchlistCaption = findViewById(R.id.empty_watchlist_caption);
                            Button viewWatchlist = findViewById(R.id.view_watchlist);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // For example, zero cards hide the grid and the button and
                                    // show the caption; three cards do the reverse.
                                    if(cards.size() > 0) {
                                        viewWatchlist.setVisibility(View.VISIBLE);
                                        watchlistGridView.setVisibility(View.VISIBLE);
                                        emptyWatchlistCaption.setVisibility(View.GONE);
                                    } else {
                                        viewWatchlist.setVisibility(View.GONE);
                                        watchlistGridView.setVisibility(View.GONE);
                                        emptyWatchlistCaption.setVisibility(View.VISIBLE);
                                    }

                                    // Attaches the activity field, which onResume and refreshUI
                                    // set to the newest adapter, and not necessarily this
                                    // instance.
                                    watchlistGridView.setAdapter(watchlistAdapter);
                                }
                            });

                        } catch(Exception exception) {
                            LOGGER.e(exception.getMessage());
                            exception.printStackTrace();
                        }
                    }
                });
            } catch(Exception ex) {
                // Only catches failures while scheduling the task. Errors inside the task are
                // handled by the inner catch.
                LOGGER.e(ex.getMessage());
            }
        }

        @Override
        public int getCount() {
            return cards.size();
        }

        /**
         * Appends without calling notifyDataSetChanged, so the grid shows the new card only the
         * next time it redraws.
         */
        public void addItem(Card card) {
            cards.add(card);
        }

        @Override
        public Object getItem(int position) {
            return cards.get(position);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so ids do not stay attached to a card when the list
            // changes.
            return i;
        }

        /**
         * Inflates a new item view on every call instead of reusing convertView, then loads the
         * card image into it asynchronously, requested at size 225.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Context context = parent.getContext();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View gridView = inflater.inflate(R.layout.gridview_list_item, parent, false);

            ImageView imageView = gridView.findViewById(R.id.iv_icon);

            // Guards against positions past the end of the list; such items keep an empty image
            // and only log.
            if (cards != null && cards.size() > position) {
                String requestUrl = ImageGetter.getRequestUrlOfSize(cards.get(position).getUrl(), 225);
                ImageGetter.getImageAsyncCardDetail(requestUrl, getApplicationContext(), cards.get(position), imageView);
            } else {
                LOGGER.d("Watchlist can't process image");
            }
            gridView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked card is passed to the detail screen through the static
                    // WatchlistCardDetailActivity.card field instead of intent extras, so that
                    // field must be set before startActivity.
                    Card cardClicked = cards.get(position);
                    Intent intent = new Intent(context, WatchlistCardDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    WatchlistCardDetailActivity.card = cardClicked;
                    startActivity(intent);
                }
            });

            return gridView;
        }
    }

    /**
     * The body is empty and never calls super, so the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /*
     * Retrieve user profile info (cached, or with profile API), and reflect
     * it in the profile views
     */
    public void loadProfileInfo() {

        // The profile is fetched off the main thread: the cached copy first, then User.getProfile
        // when the cache has none.
        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    Profile profile = AsyncNetworkBatch.Companion.getProfile();

                    if (profile == null) {
                        profile = User.getProfile();
                    }

                    // Copied into an effectively final variable so the UI runnable below can
                    // capture it.
                    Profile profileInfo = profile;

                    ProfileActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ImageScaleView backgroundView = findViewById(R.id.profile_background_image);
                            // csh_bg_basketball is used whenever the profile has no background
                            // name, or the user may not use the chosen one.
                            int backgroundResId = R.drawable.csh_bg_basketball;
                            if(profileInfo.background_img != null) {
                                String backgroundName = new BackgroundMapping().transformNameForAndroid(profileInfo.background_img);

                                // Subscribers may use any mapped name; everyone else only the five
                                // csh_bg_ names. For example, CSH_PREM_BG_Gold maps to
                                // csh_prem_bg_gold and is shown only when isSubscribed is true;
                                // otherwise the basketball default stays.
                                if(isSubscribed) {
                                    int subscribedResId = getApplicationContext().getResources()
                                            .getIdentifier(backgroundName, "drawable", getApplicationContext().getPackageName());
                                    if(subscribedResId != 0) {
                                        backgroundResId = subscribedResId;
                                    }
                                } else if(backgroundName.equals("csh_bg_baseball") || backgroundName.equals("csh_bg_basketball")
                                        || backgroundName.equals("csh_bg_f1") || backgroundName.equals("csh_bg_football")
                                        || backgroundName.equals("csh_bg_pokemon")){

                                    backgroundResId = getApplicationContext().getResources()
                                            .getIdentifier(backgroundName, "drawable", getApplicationContext().getPackageName());
                                }
                            }

                            backgroundView.setImageResource(backgroundResId);

                            TextView usernameView = findViewById(R.id.profile_username);
                            // A non-empty username passed in the intent takes priority over the
                            // profile's value, and an empty string is treated as absent.
                            if (updatedUsername != null && updatedUsername.length() > 0) {
                                usernameView.setText(updatedUsername);
                            } else {
                                usernameView.setText(profileInfo.username != null ? profileInfo.username : "Add display name");
                            }

                            // Only the first four characters of date_joined are kept, as
                            // formatJoinedDate shows.
                            String userJoinedDate = formatJoinedDate(profileInfo.date_joined);
                            TextView userJoinedDateView = findViewById(R.id.profile_date);
                            userJoinedDateView.setText(userJoinedDate);

                            TextView cardCount = findViewById(R.id.profile_card_count);
                            cardCount.setText(Integer.toString(profileInfo.total_card_count));

                            TextView followerCount = findViewById(R.id.profile_follower_count);
                            followerCount.setText(Integer.toString(profileInfo.follower_count));

                            View followerTabSheet = findViewById(R.id.follower_tab);
                            // A one-element array lets both the click listener and the delayed
                            // reset lambda change the flag. It blocks repeat taps for 1000 ms
                            // after the sheet is shown.
                            boolean[] boolList = {false};
                            followerTabSheet.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(!boolList[0]) {
                                        Bundle args = new Bundle();
                                        args.putSerializable("pageStatus", "followers");
                                        args.putSerializable("isSharedPage", false);
                                        followCountsSheet.setArguments(args);

                                        // The tag ends with a generated UUID. Repeat taps are
                                        // throttled by boolList, not by reusing the tag.
                                        String sheetTag = "follower counts page from my profile " + UUIDGenerator.generateUUID();
                                        if (getSupportFragmentManager().findFragmentByTag(sheetTag) == null) {
                                            boolList[0] = true;
                                            followCountsSheet.show(getSupportFragmentManager(), sheetTag);

                                            // new Handler() is bound to this UI thread's looper,
                                            // so the flag is cleared on the main thread one second
                                            // later.
                                            new Handler().postDelayed(() -> boolList[0] = false, 1000);
                                        }
                                    }
                                }
                            });

                            TextView followingCount = findViewById(R.id.profile_following_count);
                            followingCount.setText(Integer.toString(profileInfo.following_count));

                            View followingTabSheet = findViewById(R.id.following_tab);

                            // Same throttling as the follower tab but with its own flag, so one
                            // tab does not block the other, even though both show
                            // followCountsSheet.
                            boolean[] followingBoolList = {false};
                            followingTabSheet.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(!followingBoolList[0]) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("pageStatus", "following");
                                        bundle.putSerializable("isSharedPage", false);
                                        followCountsSheet.setArguments(bundle);

                                        String sheetTag = "following counts page from my profile " + UUIDGenerator.generateUUID();
                                        if(getSupportFragmentManager().findFragmentByTag(sheetTag) == null) {
                                            followingBoolList[0] = true;
                                            followCountsSheet.show(getSupportFragmentManager(), sheetTag);

                                            new Handler().postDelayed(() -> followingBoolList[0] = false, 1000);
                                        }
                                    }
                                }
                            });
                        }
                    });

                } catch (Exception ex) {
                    // Catches only failures while fetching the profile. Anything thrown inside the
                    // UI runnable happens later on the main thread and does not reach this catch.
                    LOGGER.e(ex.getMessage());
                    ex.printStackTrace();
                }
            }
        });
    }
    /**
     * Builds "Joined in " followed by the first four characters of joinedDate, or followed by
     * "..." when joinedDate is null. joinedDate needs at least four characters, or substring
     * throws StringIndexOutOfBoundsException.
     */
    public String formatJoinedDate(String joinedDate) {

        String join = "Joined in ";
        if(joinedDate != null) {
            join += joinedDate.substring(0, 4);
        } else {
            join += "...";
        }
        return join;
    }

    /**
     * Reloads the profile info and builds a new watchlist adapter, whose constructor fetches the
     * watchlist again and reattaches to the grid. The albums, the avatar and the listeners set up
     * only in onResume are not rebuilt.
     */
    public void refreshUI() {
        loadProfileInfo();
        watchlistAdapter = new GridViewAdapter();
    }
}
