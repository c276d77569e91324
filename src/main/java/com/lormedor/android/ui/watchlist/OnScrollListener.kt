/*
 * Loads further watchlist pages as the user scrolls near the end of a linear list. Each scroll
 * event, onScrolled reads counts from the layout manager, and the loading flag with previousTotal
 * allows one request at a time: a request sets loading, which clears only once the item count has
 * grown past the last recorded total. updateDataList fetches the next page on an IO coroutine and
 * advances WatchlistActivity.pageIndex, then on the main thread appends its cards to the shared
 * dataList and tells the adapter which range was added.
 */
package com.lormedor.android.ui.watchlist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lormedor.android.api.deserialize.Card
import com.lormedor.android.api.watchlist.Watchlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OnScrollListener(val layoutManager: LinearLayoutManager,
                       val adapter: RecyclerView.Adapter<WatchlistAdapterCard.WatchlistCardViewHolder>,
                       val dataList: ArrayList<Card>) : RecyclerView.OnScrollListener() {

    /**
     * Item count seen when the last load finished, used to detect that new items have arrived.
     */
    var previousTotal: Int = 0
    var loading: Boolean = true
    /**
     * How many items before the end a new page is requested.
     */
    val visibleThreshold = 10
    var firstVisibleItem: Int = 0
    var visibleItemCount: Int = 0
    var totalItemCount: Int = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        visibleItemCount = recyclerView.childCount
        totalItemCount = layoutManager.itemCount
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false
                previousTotal = totalItemCount

            }
        }
        // Example: total 50, visible 8, first visible 32 gives 42 <= 42, so a load starts.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            updateDataList(dataList, recyclerView, dataList.size)
        }
    }

    fun updateDataList(dataList: ArrayList<Card>, recyclerView: RecyclerView, initialSize: Int): ArrayList<Card> {
        try {
            // Set on the scrolling thread before the fetch starts, so the next scroll event waits.
            loading = true
            GlobalScope.launch(Dispatchers.IO) {
                try {
                // Fetches only while the list holds no more than WatchlistActivity.totalCardCount
                // cards.
                if (dataList.size <= WatchlistActivity.totalCardCount) {
                    val newData = Watchlist.getWatchlist(WatchlistActivity.pageIndex)
                    WatchlistActivity.pageIndex += 1

                    GlobalScope.launch(Dispatchers.Main) {
                        // Example: initialSize 20 and a page of 10 cards gives size 30, so items
                        // 20 to 29 are appended and announced together.
                        recyclerView.post {
                            for (card in newData.cards) {
                                dataList.add(card)
                            }
                            // notify only the items appended after initialSize
                            adapter.notifyItemRangeInserted(initialSize, newData.cards.size)
                        }
                    }
                }
                } catch (e: Exception) {
                    // A failed page clears loading, so a later scroll asks for it again.
                    recyclerView.post { loading = false }
                }
            }
        } catch (e: Exception) {

        }
        // Returns at once, before the launched coroutine has appended anything.
        return dataList
    }
}
