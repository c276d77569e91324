/*
 * Lists the educational feed entries in a vertical RecyclerView and provides back, camera,
 * collection and profile buttons. onCreate builds the list from the cached Feeds held by
 * AsyncNetworkBatch, or fetches them when the cache is null, on a background thread. After the
 * entries are copied into hobby101FeedList, the UI thread creates a FeedsAdapter over that list,
 * gives it the fragment manager, and attaches an OnScrollListener that shares the same list and
 * adapter. The public static pageIndex is reset to 1 on every resume.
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
import com.lormedor.android.ui.collection.CollectionActivity;
import com.lormedor.android.ui.profile.ProfileActivity;

import java.util.ArrayList;

public class Hobby101FeedActivity extends AppCompatActivity {

    // Variables
    private static final Logger LOGGER = new Logger();

    /**
     * Public and static, so it outlives this instance; onResume puts it back to 1.
     */
    public static int pageIndex = 1; // Page index
    /**
     * Set to the length of the loaded education array, or 0 when that array is null.
     */
    public static int totalHobby101FeedCount = 0;

    // fields
    private RecyclerView hobby101FeedRecyclerView;
    /**
     * Filled on a background thread before the adapter exists, then shared by the adapter and the
     * scroll listener.
     */
    private ArrayList<Feed> hobby101FeedList;
    private FeedsAdapter hobby101FeedAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hobby101_feed);

        //createRecyclerView
        createHobby101FeedRecyclerView();

        final ImageButton goToPreviousScreen = findViewById(R.id.back_arrow);
        goToPreviousScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final ImageButton goToCamera = findViewById(R.id.go_to_camera);
        goToCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Hobby101FeedActivity.this, CameraActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            }
        });

        final ImageButton goToCollection = findViewById(R.id.go_to_collection);
        goToCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.recordCollectionView();
                startActivity(new Intent(Hobby101FeedActivity.this, CollectionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            }
        });

        final ImageButton goToProfile = findViewById(R.id.go_to_profile);
        goToProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Hobby101FeedActivity.this, ProfileActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only on first creation.
        pageIndex = 1;
    }

    private void createHobby101FeedRecyclerView() {

        // find ID
        hobby101FeedRecyclerView = findViewById(R.id.hobby101feed_recyclerview);

        // fixed size to true will make it more efficient for recyclerview to do its work
        hobby101FeedRecyclerView.setHasFixedSize(true);

        // create a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // A placeholder manager; the UI-thread step in addDataToHobby101FeedList replaces it once
        // the data is ready.
        hobby101FeedRecyclerView.setLayoutManager(layoutManager);

        // initiate and add to the list
        hobby101FeedList = new ArrayList<>();

        // A non-null cache skips the network fetch, and a null one makes the background task call
        // getHobby101Feed.
        addDataToHobby101FeedList(AsyncNetworkBatch.Companion.getHobby101Feeds());
    }

    private void addDataToHobby101FeedList(final Feeds cache) {

        // The fetch may do network work, so it runs off the main thread.
        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {

                    // Only the education array of the response is used.
                    Feed[] rawFeed = (cache != null ? cache : com.lormedor.android.api.feed.Feed.getHobby101Feed()).education;
                    totalHobby101FeedCount = rawFeed != null ? rawFeed.length : 0;

                    if (rawFeed != null) {

                        Feed[] hobby101Feeds = rawFeed;
                        // copy each feed from the response into hobby101FeedList
                        for (Feed eachFeed : hobby101Feeds) {
                            // Each entry is copied into a new Feed, so the list holds its own
                            // objects rather than the cached ones.
                            hobby101FeedList.add(new Feed(eachFeed.title, eachFeed.kind, eachFeed.context,
                                    eachFeed.image, eachFeed.description, eachFeed.link));
                        }
                    }

                    // The adapter is created only after the list is filled, and on the UI thread,
                    // because RecyclerView must be changed there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // specify the adapter
                            hobby101FeedAdapter = new FeedsAdapter(hobby101FeedList, getApplicationContext());
                            // Without this, tapping a "cardShows" or "affiliate" row would have no
                            // manager to show the browser sheet.
                            hobby101FeedAdapter.fragmentManager = getSupportFragmentManager();

                            hobby101FeedRecyclerView.setAdapter(hobby101FeedAdapter);

                            // Remove any recycled view
                            hobby101FeedRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);

                            // Set layout manager and on scroll listener
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Hobby101FeedActivity.this);
                            // Replaces the manager set in createHobby101FeedRecyclerView; the
                            // scroll listener is given this same instance.
                            hobby101FeedRecyclerView.setLayoutManager(linearLayoutManager);
                            hobby101FeedRecyclerView.addOnScrollListener(new OnScrollListener(Hobby101FeedActivity.this,
                                    linearLayoutManager, hobby101FeedAdapter, hobby101FeedList));
                        }
                    });

                } catch (Exception e) {
                    // An exception before runOnUiThread leaves the screen without an adapter, so
                    // the list stays empty; a short message tells the user it could not be loaded.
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
