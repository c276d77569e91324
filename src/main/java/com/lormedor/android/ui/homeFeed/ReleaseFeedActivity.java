/*
 * Shows the release feed: a vertical list filled from a cached batch when one exists, otherwise
 * from the server, with the network work done on a background thread. The first batch sets the
 * static total that OnScrollListener compares against, and the static page index it reads and
 * advances. After the first batch, the adapter and a scroll listener sharing the same list are
 * attached on the UI thread, so later pages append to that list. The bottom buttons open the
 * camera, collection and profile screens without a transition animation.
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

@SuppressWarnings({"AccessStaticViaInstance"})
public class ReleaseFeedActivity extends AppCompatActivity {
    private static final Logger LOGGER = new Logger();

    // Shared with OnScrollListener, which fetches this page and increments it; reset to 1 whenever
    // this screen resumes.
    public static int pageIndex = 1;
    // Set to the length of the first batch and read by OnScrollListener to decide whether more
    // pages may be fetched.
    public static int totalReleaseFeedCount = 0;

    private ArrayList <Feed> releaseFeedList;
    private RecyclerView releaseFeedRecyclerView;
    private FeedsAdapter releaseFeedAdapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_feed);

        // Also starts the background load, so the list fills asynchronously after onCreate
        // returns.
        createReleaseFeedRecyclerView(); // create release feed recycler view

        // go back to previous activity
        ImageButton backArrowButton = findViewById(R.id.back_arrow);
        backArrowButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });

        // go to camera activity
        ImageButton goToCameraButton = findViewById(R.id.go_to_camera);
        goToCameraButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ReleaseFeedActivity.this.startActivity(
                        new Intent(ReleaseFeedActivity.this, CameraActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                );
            }
        });

        // go to collection activity
        ImageButton goToCollectionButton = findViewById(R.id.go_to_collection);
        goToCollectionButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The view is recorded before the collection screen starts, for this button only.
                AnalyticsManager.recordCollectionView();
                ReleaseFeedActivity.this.startActivity(
                        new Intent(ReleaseFeedActivity.this, CollectionActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                );
            }
        });

        // go to profile activity
        ImageButton goToProfileButton = findViewById(R.id.go_to_profile);
        goToProfileButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ReleaseFeedActivity.this.startActivity(
                        new Intent(ReleaseFeedActivity.this, ProfileActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                );
            }
        });

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on first show and on every return to this screen, so paging restarts from page 1
        // each time.
        pageIndex = 1;
    }

    /**
     * Create the release feed recycler view and fill it with data
     */
    private void createReleaseFeedRecyclerView()
    {
        releaseFeedRecyclerView = findViewById(R.id.releasefeed_recyclerview);
        // Tells the RecyclerView that item changes will not alter its own size, letting it skip a
        // full relayout when items change.
        releaseFeedRecyclerView.setHasFixedSize(true);
        releaseFeedRecyclerView.setLayoutManager(
                new LinearLayoutManager(this,
                        LinearLayoutManager.VERTICAL,
                        false
                )
        );

        releaseFeedList = new ArrayList<>();
        // May be null, in which case addDataToReleaseFeedList falls back to a server request.
        Feeds cache = AsyncNetworkBatch.Companion.getReleaseFeeds();
        addDataToReleaseFeedList(cache);
    }

    /**
    * We add data to data list which is used by news feed adapter
    *
    * @param cache Cached feed data
    */
    private void addDataToReleaseFeedList(Feeds cache) {
        // Both the cache read and the server call are done off the UI thread; every view change is
        // sent back through runOnUiThread.
        CSHApplication.runInBackground(new Runnable()
        {
            @Override
            public void run()
            {
                try {
                    Feeds release_feeds;

                    if (cache != null) {
                        release_feeds = cache;
                    } else {
                        // now get articles from the server
                        release_feeds = com.lormedor.android.api.feed.Feed.getReleaseFeed();
                    }
                    Feed[] entries = release_feeds.release_feeds;
                    // A missing array counts as 0, which later lets OnScrollListener fetch only
                    // while the list is empty.
                    totalReleaseFeedCount = entries == null ? 0 : entries.length;

                    if (entries != null) {
                        for (Feed f : entries) {
                            // Each entry is rebuilt from six of its fields, so anything else
                            // carried by the source entry is not kept in the list.
                            releaseFeedList.add(new Feed(f.title, f.kind, f.context, f.image ,f.description, f.link));
                        }
                    }


                    ReleaseFeedActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // RecyclerView Adapter
                            releaseFeedAdapter = new FeedsAdapter(releaseFeedList, getApplicationContext());
                            releaseFeedAdapter.fragmentManager = getSupportFragmentManager();
                            releaseFeedRecyclerView.setAdapter(releaseFeedAdapter);
                            // A pool size of 0 for view type 0 means rows of that type are never
                            // reused from the pool.
                            releaseFeedRecyclerView.getRecycledViewPool().setMaxRecycledViews(0,0); // Disable recycling of view type 0

                            // Replaces the manager set earlier so the scroll listener gets the
                            // very instance whose counts it reads; passing another instance would
                            // give it wrong positions.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(ReleaseFeedActivity.this);
                            releaseFeedRecyclerView.setLayoutManager(layoutManager);

                            // Paginate release feed using scroll listener
                            releaseFeedRecyclerView.addOnScrollListener(new OnScrollListener(ReleaseFeedActivity.this, layoutManager, releaseFeedAdapter, releaseFeedList));
                        }
                    });
                } catch (Exception e) {
                    // Any failure, including a null batch from the server, is printed and shown to
                    // the user, leaving the list without an adapter.
                    e.printStackTrace();
                    ReleaseFeedActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "Could not load the release feed.", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });

    }

}
