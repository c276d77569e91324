/*
 * Loads further pages of a shared album's cards when the user starts dragging near the end of the
 * card list. It uses the same drag-start threshold and loading-flag scheme as the follow list, but
 * appends to the card list handed in at construction and reads the album owner, album id, page
 * index and total card count from SharedAlbumDetailFragment's static fields. Each page is fetched
 * off the UI thread, the page index is advanced, and the page is then appended and the adapter
 * notified of the inserted range on the UI thread.
 */
package com.lormedor.android.ui.profile.sharedInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.lormedor.android.api.deserialize.Card;
import com.lormedor.android.api.deserialize.Cards;
import com.lormedor.android.api.sharedInfo.SharedInfo;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.collection.AlbumAdapterCard;

import java.util.ArrayList;

class OnScrollListener extends RecyclerView.OnScrollListener {

    private static final Logger LOGGER = new Logger();

    // The minimum amount of cards to have below your current scroll position
    // before loading more.
    int visibleThreshold = 10;
    // The total number of cards in the dataset after the last load
    int previousTotal = 0;
    int firstVisibleItem, visibleItemCount;
    int totalItemCount;
    // True if we are still waiting for the last set of data to load.
    boolean loading = true;
    /**
     * The list the fragment built from the first page; this listener appends every later page to
     * it in place.
     */
    ArrayList<Card> dataList;

    /**
     * Only dataList is stored; the layout manager used for counts is read from the RecyclerView on
     * every drag start.
     */
    public OnScrollListener(LinearLayoutManager mLayoutManager, AlbumAdapterCard mAdapter, ArrayList<Card> dataList) {
        this.firstVisibleItem = 0;
        this.visibleItemCount = 0;
        this.totalItemCount = 0;
        this.dataList = dataList;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            visibleItemCount = recyclerView.getChildCount();
            totalItemCount = mLayoutManager.getItemCount();

            if ((mLayoutManager) != null && (mLayoutManager instanceof LinearLayoutManager)) {
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
            }

            // loading starts true and is cleared once the adapter shows more items than
            // previousTotal, for example the first page's 20 cards against a previousTotal of 0.
            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }

            // Load when the off-screen items fit within the threshold: with 25 cards, 6 on screen
            // and the first visible at 9, 25 - 6 = 19 <= 9 + 10 = 19.
            if (!loading && (totalItemCount - visibleItemCount)
                    <= (firstVisibleItem + visibleThreshold)) {

                // logic if scrolled to bottom
                int initialSize = dataList.size();

                updateDataList(dataList, recyclerView, initialSize);
            }
        }
    }

    /**
     * Function that loads the next page of cards and updates the list view
     *
     * @param dataList      cached group of cards
     * @param recyclerView  main recyclerview
     * @param initialSize   current card view size
     */
    private void updateDataList(@NonNull ArrayList<Card> dataList, @NonNull RecyclerView recyclerView, int initialSize) {

        CSHApplication.runInBackground(new Runnable() {
            public void run() {
                // Fetching continues while the cached card count is at most the album total from
                // the first response: with totalCardCount 45, a list of 40 or 45 still fetches,
                // and 46 stops.
                if (dataList.size() <= SharedAlbumDetailFragment.totalCardCount) {
                    loading = true;
                    try {
                        // The fragment loads page 0 itself and resets pageIndex to 1, so the first
                        // load from scrolling asks for page 1.
                        Cards cardsList = SharedInfo.getSpecificSharedAlbumByPage(SharedAlbumDetailFragment.userId, SharedAlbumDetailFragment.albumId, SharedAlbumDetailFragment.pageIndex);
                        // Incremented only when the request returns without throwing, so a failed
                        // page is retried on a later drag.
                        SharedAlbumDetailFragment.pageIndex++;

                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                recyclerView.post(new Runnable() {
                                    public void run() {
                                        for (Card item : cardsList.cards) {
                                            dataList.add(item);
                                        }

                                        // Read after the append: with initialSize 20 and a 20-card page,
                                        // positions 20 to 39 are reported as inserted.
                                        int currentSize = dataList.size();

                                        // Notify the adapter of the newly appended items
                                        recyclerView.getAdapter().notifyItemRangeInserted(initialSize, currentSize - initialSize);
                                    }
                                });
                            }
                        });
                    } catch (Exception e) {
                        // On failure loading is cleared, so a later drag retries the same page.
                        loading = false;
                        e.printStackTrace();
                    }

                }
            }
        });
    }
}
