/*
 * Loads further pages of a vertical feed list as the user scrolls near its end, for whichever of
 * three feed activities created it. onScrolled reads the layout manager's item counts and, once
 * the user is within a fixed number of rows of the end and no page is in flight, hands off to
 * updateDataList. That method picks the feed by the activity's simple class name and fetches the
 * page named by that activity's static pageIndex on a background thread. Back on the UI thread it
 * appends the entries to the list shared with the adapter and posts a change notification.
 */
package com.lormedor.android.ui.homeFeed;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.lormedor.android.api.deserialize.Feed.Feed;
import com.lormedor.android.api.deserialize.Feed.Feeds;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;

import java.util.ArrayList;

@SuppressWarnings("AccessStaticViaInstance")
class OnScrollListener extends RecyclerView.OnScrollListener {
    private static final Logger LOGGER = new Logger();

    private FeedsAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ArrayList<Feed> dataList;
    private final FragmentActivity activity;

    /**
     * Item count seen when the last page finished loading; a count above this means new rows have
     * arrived.
     */
    int previousTotal = 0;
    /**
     * Starts true so the first scroll callback records the initial count before any page is
     * requested; set true again when a fetch begins and cleared once the item count grows.
     */
    boolean loading = true;
    /**
     * Number of rows from the end at which the next page is requested.
     */
    int visibleThreshold = 10;
    int firstVisibleItem = 0, visibleItemCount = 0, totalItemCount = 0;

    /**
    * OnScrollListener constructor
    */
    public OnScrollListener(
            FragmentActivity activity,
            LinearLayoutManager layoutManager,
            FeedsAdapter adapter,
            ArrayList<Feed> dataList
    ) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.adapter = adapter;
        this.dataList = dataList;
    }

    /**
     * Runs on every scroll step, so it must stay cheap: it only compares counts and hands the
     * network call to updateDataList.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // Clears the loading latch once the adapter reports more items than before, e.g.
        // previousTotal 20 and totalItemCount 30 records 30 and allows the next request.
        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // Make sure we only call load more items when the user reaches the
        // bottom of the list while not in the process of loading the next page
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            // Size before the fetch, used as the start position of the new rows in the
            // notification.
            int currentSize = dataList.size();
            loading = true;
            updateDataList(dataList, recyclerView, currentSize);
        }
    }

    /**
    * When user scroll in home feed, we have to add new data
    * to data list, recycler view and notify adapter
    *
    * @param dataList data list is list of data of news feeds
    * @param recyclerView RecyclerView for feeds
    * @param currentSize data list size
    */
    private void updateDataList(ArrayList<Feed> dataList, RecyclerView recyclerView, int currentSize) {
        try {
            // The fetch is a blocking network call, so it runs off the UI thread; the list append and
            // adapter notification return to the UI thread.
            CSHApplication.runInBackground(new Runnable() {
                @Override
                public void run() {
                    // Dispatch is by the simple class name string, so renaming one of these
                    // activities silently stops paging for it.
                    String className = activity.getClass().getSimpleName();

                    if(className.equals("HomeFeedActivity")) {
                        // Paging continues only while the list holds no more than the activity's
                        // recorded total; with a total of 10, a 10-entry list fetches, and once it
                        // holds 20 later scrolls fetch nothing.
                        if(dataList.size() <= HomeFeedActivity.totalHomeFeedCount) {
                            loading = true;
                            try {
                                Feeds feeds = com.lormedor.android.api.feed.Feed.getHomeFeed(HomeFeedActivity.pageIndex);
                                // Advanced only after a successful fetch, so a thrown exception,
                                // which clears loading, leaves the same page to be requested on
                                // the next scroll.
                                HomeFeedActivity.pageIndex++;

                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        recyclerView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                for (Feed feed: feeds.newsfeeds) {
                                                    dataList.add(feed);
                                                }
                                                // Read on the UI thread after all appends, so it includes
                                                // every entry from this page.
                                                final int finalSize = dataList.size();
                                                adapter.notifyItemRangeInserted(currentSize, finalSize - currentSize);
                                            }
                                        });
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                loading = false;
                            }
                        }
                    } else if(className.equals("ReleaseFeedActivity")) {
                        // Same flow as the home branch, using the release activity's page index,
                        // total and release_feeds array.
                        if(dataList.size() <= ReleaseFeedActivity.totalReleaseFeedCount) {
                            loading = true;
                            try {
                                Feeds feeds = com.lormedor.android.api.feed.Feed.getReleaseFeed(ReleaseFeedActivity.pageIndex);
                                ReleaseFeedActivity.pageIndex++;

                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        recyclerView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                for (Feed feed: feeds.release_feeds) {
                                                    dataList.add(feed);
                                                }
                                                final int finalSize = dataList.size();
                                                adapter.notifyItemRangeInserted(currentSize, finalSize - currentSize);
                                            }
                                        });
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                loading = false;
                            }
                        }
                    } else if(className.equals("Hobby101FeedActivity")) {
                        // Same flow again for the third activity, reading the education array.
                        if(dataList.size() <= Hobby101FeedActivity.totalHobby101FeedCount) {
                            loading = true;
                            try {
                                Feeds feeds = com.lormedor.android.api.feed.Feed.getHobby101Feed(Hobby101FeedActivity.pageIndex);
                                Hobby101FeedActivity.pageIndex++;

                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        recyclerView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                for (Feed feed: feeds.education) {
                                                    dataList.add(feed);
                                                }
                                                final int finalSize = dataList.size();
                                                adapter.notifyItemRangeInserted(currentSize, finalSize - currentSize);
                                            }
                                        });
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                loading = false;
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Catches only failures while scheduling the task; exceptions inside the task are
            // caught by the inner blocks.
            e.printStackTrace();
        }
    }

}
