/*
 * Main feed screen: it lists news feed entries in a vertical RecyclerView and provides camera,
 * collection and profile buttons. onCreate shows the version notice once per app run, then loads
 * the entries from the cached Feeds held by AsyncNetworkBatch, or fetches them when the cache is
 * null, on a background thread. After the entries are copied into homeFeedList, the UI thread
 * attaches a FeedsAdapter and an OnScrollListener over the same list. Each resume either resets
 * pageIndex or, when no user is logged in, replaces this screen with the login screen.
 */
package com.lormedor.android.ui.homeFeed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormedor.android.R;
import com.lormedor.android.analytics.AnalyticsManager;
import com.lormedor.android.api.deserialize.Feed.Feed;
import com.lormedor.android.api.deserialize.Feed.Feeds;
import com.lormedor.android.cacheManager.AsyncNetworkBatch;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.CameraActivity;
import com.lormedor.android.ui.androidVersion.CheckingAndroidVersion;
import com.lormedor.android.ui.collection.CollectionActivity;
import com.lormedor.android.ui.login.LoginActivity;
import com.lormedor.android.ui.profile.ProfileActivity;

import java.util.ArrayList;

public class HomeFeedActivity extends AppCompatActivity {

    // Variables
    private static final Logger LOGGER = new Logger();

    /**
     * Public and static, so it outlives this instance; onResume puts it back to 1 only while a
     * user is logged in.
     */
    public static int pageIndex = 1; // Page index
    /**
     * Set to the length of the loaded newsfeeds array, or 0 when that array is null.
     */
    public static int totalHomeFeedCount = 0;

    // fields
    private RecyclerView homeFeedRecyclerView;
    /**
     * Filled on a background thread before the adapter exists, then shared by the adapter and the
     * scroll listener.
     */
    private ArrayList<Feed> homeFeedList;
    private FeedsAdapter homeFeedAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_feed);

        // The notification check is skipped once CSHApplication.previouslyChecked is true, and
        // otherwise runs in the background with this activity's fragment manager.
        if(!CSHApplication.previouslyChecked){
            CSHApplication.runInBackground(new Runnable() {
                @Override
                public void run() {
                    CheckingAndroidVersion.getNotificationModal(getSupportFragmentManager());
                }
            });
        }

        //createRecyclerView
        createHomeFeedRecyclerView();

        final ImageButton goToCamera = findViewById(R.id.go_to_camera);
        goToCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeFeedActivity.this, CameraActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            }
        });

        final ImageButton goToCollection = findViewById(R.id.go_to_collection);
        goToCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.recordCollectionView();
                startActivity(new Intent(HomeFeedActivity.this, CollectionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            }
        });

        final ImageButton goToProfile = findViewById(R.id.go_to_profile);
        goToProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeFeedActivity.this, ProfileActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The login check runs on every resume, so returning to this screen after logging out also
        // sends the user to login.
        if (CSHApplication.isLoggedIn()) {
            pageIndex = 1;

        } else {
            startActivity(new Intent(this, LoginActivity.class));
            // Finishing removes this screen from the back stack, so back from login does not
            // return to the feed.
            finish();
        }
    }

    private void createHomeFeedRecyclerView() {

        // find ID
        homeFeedRecyclerView = findViewById(R.id.homefeed_recyclerview);

        // fixed size to true will make it more efficient for recyclerview to do its work
        homeFeedRecyclerView.setHasFixedSize(true);

        // create a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // A placeholder manager; the UI-thread step in addDataToHomeFeedList replaces it once the
        // data is ready.
        homeFeedRecyclerView.setLayoutManager(layoutManager);

        // initiate and add to the list
        homeFeedList = new ArrayList<>();

        // A non-null cache skips the network fetch, and a null one makes the background task call
        // getHomeFeed.
        addDataToHomeFeedList(AsyncNetworkBatch.Companion.getHomeFeeds());
    }

    private void addDataToHomeFeedList(final Feeds cache) {

        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {

                    // Only the newsfeeds array of the response is used; a null array leaves the
                    // list empty and the count at 0.
                    Feed[] rawFeed = (cache != null ? cache : com.lormedor.android.api.feed.Feed.getHomeFeed()).newsfeeds;
                    totalHomeFeedCount = rawFeed != null ? rawFeed.length : 0;

                    if (rawFeed != null) {

                        Feed[] homeFeeds = rawFeed;
                        // copy each feed from the response into homeFeedList
                        for (Feed eachFeed : homeFeeds) {
                            // Each entry is copied into a new Feed, so the list holds its own
                            // objects rather than the cached ones.
                            homeFeedList.add(new Feed(eachFeed.title, eachFeed.kind, eachFeed.context,
                                    eachFeed.image, eachFeed.description, eachFeed.link));
                        }
                    }

                    // The adapter is created only after the list is filled, and on the UI thread,
                    // where RecyclerView must be changed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // specify the adapter
                            homeFeedAdapter = new FeedsAdapter(homeFeedList, getApplicationContext());
                            // Needed by FeedsAdapter to show the browser sheet for "cardShows" and
                            // "affiliate" rows.
                            homeFeedAdapter.fragmentManager = getSupportFragmentManager();

                            homeFeedRecyclerView.setAdapter(homeFeedAdapter);

                            // Remove any recycled view
                            homeFeedRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);

                            // Set layout manager and on scroll listener
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HomeFeedActivity.this);
                            // Replaces the manager set in createHomeFeedRecyclerView; the scroll
                            // listener receives this same instance.
                            homeFeedRecyclerView.setLayoutManager(linearLayoutManager);
                            homeFeedRecyclerView.addOnScrollListener(new OnScrollListener(HomeFeedActivity.this,
                                    linearLayoutManager, homeFeedAdapter, homeFeedList));
                        }
                    });

                } catch (Exception e) {
                    // An exception from the fetch or the copy means no adapter is set, and the
                    // feed stays empty; a short message tells the user it could not be loaded.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "Unable to load the feed.", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }
}
