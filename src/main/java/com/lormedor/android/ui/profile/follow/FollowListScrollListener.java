/*
 * Loads further pages of a follower or following list when the user starts dragging near the end
 * of the list. On each drag start it reads item counts from the RecyclerView, clears the loading
 * flag once the count has grown past the last recorded total, and, when few items remain below the
 * first visible one, chooses the followers or following list from FollowCountsFragment's static
 * state according to pageStatus. updateDataList then fetches the page at
 * FollowCountsFragment.pageIndex on a background thread, advances pageIndex, and then appends the
 * page to that same list and tells the adapter about the new range together, on the UI thread. The
 * loading flag is set by the drag that starts a fetch, and holds back the next until it grows or the fetch fails.
 */
package com.lormedor.android.ui.profile.follow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.lormedor.android.api.deserialize.Follow.Follow;
import com.lormedor.android.api.deserialize.Follow.FollowInfo;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;

import java.util.ArrayList;

class FollowListScrollListener extends RecyclerView.OnScrollListener {

    private static final Logger LOGGER = new Logger();

    // The minimum amount of cards to have below your current scroll position
    // before loading more.
    int visibleThreshold = 10;
    // The total number of cards in the dataset after the last load
    int previousTotal = 0;
    /**
     * Both are refreshed on every drag start, so they reflect the list as it was when the drag
     * began.
     */
    int firstVisibleItem, visibleItemCount;
    public int totalItemCount;
    // True if we are still waiting for the last set of data to load.
    public boolean loading = true;

    public FollowListScrollListener() {
        this.firstVisibleItem = 0;
        this.visibleItemCount = 0;
        this.totalItemCount = 0;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Work happens only when a drag starts, not on every scroll frame, so a load is triggered
        // at most once per gesture.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            visibleItemCount = recyclerView.getChildCount();
            totalItemCount = mLayoutManager.getItemCount();

            if ((mLayoutManager) != null && (mLayoutManager instanceof LinearLayoutManager)) {
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
            }

            // loading starts true and is cleared only when the adapter count exceeds
            // previousTotal: at first, with previousTotal 0 and 20 items, loading becomes false
            // and previousTotal becomes 20; after a fetch sets it true again, it stays true until
            // more than 20 items are present.
            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }

            // Trigger when the items not on screen, counted from the top, fit within the threshold
            // past the first visible item: with 30 items, 8 on screen and the first visible at 12,
            // 30 - 8 = 22 <= 12 + 10 = 22, so a load starts.
            if (!loading && (totalItemCount - visibleItemCount)
                    <= (firstVisibleItem + visibleThreshold)) {

                // logic if scrolled to bottom
                int initialSize = 0;

                ArrayList<Follow> pageStatusList = new ArrayList<>();

                // If pageStatus is neither value, an empty new list and initialSize 0 are passed
                // on, so appended items go to a list no adapter shows.
                if (FollowCountsFragment.pageStatus.equals("followers")) {
                    pageStatusList = FollowCountsFragment.followList.followers;
                    initialSize = pageStatusList.size();
                } else if (FollowCountsFragment.pageStatus.equals("following")) {
                    pageStatusList = FollowCountsFragment.followList.following;
                    initialSize = pageStatusList.size();
                }

                updateDataList(pageStatusList, FollowCountsFragment.myFollowing.following, recyclerView, initialSize);
            }
        }
    }

    /**
     * Function that loads the next page of the current follow list and updates the list view
     *
     * @param dataList      cached follow list
     * @param myFollowing   accounts the current user follows
     * @param recyclerView  main recyclerview
     * @param initialSize   current list size
     */
    private void updateDataList(ArrayList<Follow> dataList, ArrayList<Follow> myFollowing, @NonNull RecyclerView recyclerView, int initialSize) {

        // Set on the drag's thread before the request starts, so later drags do not start another
        // load; if the request throws, it is cleared again on the UI thread so a later drag retries.
        loading = true;
        CSHApplication.runInBackground(new Runnable() {
            public void run() {
                // The fetch goes ahead only while the cached list is no larger than the adapter
                // count read at drag start.
                if (dataList.size() <= totalItemCount) {
                    try {
                        // The following page is requested in both modes, but its result is used
                        // only in following mode. A shared page pages the selected user's lists.
                        String userId = FollowCountsFragment.selectedUserId;
                        FollowInfo myFollowingInfo = FollowCountsFragment.isSharedPage
                                ? com.lormedor.android.api.follow.Follow.getSharedFollowingList(userId, FollowCountsFragment.pageIndex)
                                : com.lormedor.android.api.follow.Follow.getMyFollowingList(FollowCountsFragment.pageIndex);
                        ArrayList<Follow> followList = new ArrayList<>();
                        if (FollowCountsFragment.pageStatus.equals("followers")) {
                            followList = (FollowCountsFragment.isSharedPage
                                    ? com.lormedor.android.api.follow.Follow.getSharedFollowerList(userId, FollowCountsFragment.pageIndex)
                                    : com.lormedor.android.api.follow.Follow.getMyFollowerList(FollowCountsFragment.pageIndex)).followers;
                        } else if (FollowCountsFragment.pageStatus.equals("following")) {
                            followList = myFollowingInfo.following;
                        }

                        // The page index advances only after the requests above return without
                        // throwing, so a failed page is requested again next time.
                        FollowCountsFragment.pageIndex++;
                        final ArrayList<Follow> page = followList;

                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Posting to the view defers the append and its notification until
                                // the RecyclerView processes its message queue, outside any layout
                                // pass in progress, so the adapter never sees rows it was not told
                                // of: with initialSize 20 and 15 items added, items 20 to 34 are
                                // reported as inserted.
                                recyclerView.post(new Runnable() {
                                    public void run() {
                                        dataList.addAll(page);
                                        // Notify the adapter of the newly appended items
                                        recyclerView.getAdapter().notifyItemRangeInserted(initialSize, page.size());
                                    }
                                });
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loading = false;
                            }
                        });
                    }

                }
            }
        });
    }
}
