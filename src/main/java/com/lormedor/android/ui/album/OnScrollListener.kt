/*
 * Loads more album cards as the user scrolls near the end of a linear list. onScrolled uses
 * loading and previousTotal to track whether a load is outstanding. loading starts true and clears
 * only when the layout manager reports more items than last recorded. When no load is outstanding
 * and the end is near, updateDataList fetches the next page on the IO dispatcher using
 * ViewAlbumActivity's albumID and pageIndex. It appends the cards to the shared dataList and
 * notifies the adapter of the inserted range on the main thread.
 */
package com.lormedor.android.ui.album

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lormedor.android.api.album.Album
import com.lormedor.android.api.deserialize.Card
import com.lormedor.android.ui.collection.AlbumAdapterCard

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OnScrollListener(val layoutManager: LinearLayoutManager,
                       val adapter: RecyclerView.Adapter<AlbumAdapterCard.AlbumCardViewHolder>,
                       val dataList: ArrayList<Card>
    )
    : RecyclerView.OnScrollListener() {
    var previousTotal = 0
    var loading = true
    val visibleThreshold = 10
    var firstVisibleItem = 0
    var visibleItemCount = 0
    var totalItemCount = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        visibleItemCount = recyclerView.childCount
        totalItemCount = layoutManager.itemCount
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        if (loading) {
            // A grown item count means the previous page has arrived, so loading is cleared and
            // the new count becomes the baseline for the next comparison.
            if (totalItemCount > previousTotal) {
                loading = false
                previousTotal = totalItemCount
            }
        }
        // Example: 40 items, 8 children on screen, first visible position 22 gives 32 <= 32, so
        // the next page is requested.
        if (!loading &&
            totalItemCount - visibleItemCount
            <= firstVisibleItem + visibleThreshold
        ) {
            // End has been reached
            updateDataList(dataList, recyclerView, dataList.size)
        }
    }

    fun updateDataList(
        dataList: ArrayList<Card>,
        recyclerView: RecyclerView,
        initialSize: Int
    ): ArrayList<Card> {
        // add items from the next page of the album
        loading = true
        GlobalScope.launch(Dispatchers.IO) {
            // Paging continues while the list holds no more than ViewAlbumActivity.totalCardCount
            // cards.
            if (dataList.size <= ViewAlbumActivity.totalCardCount) {
                loading = true
                try {
                    val responseAlbum = Album.getSpecificAlbumByPage(ViewAlbumActivity.albumID, ViewAlbumActivity.pageIndex)
                    // pageIndex advances only after a fetch succeeds; if the fetch throws, the
                    // same page is requested on a later scroll.
                    ViewAlbumActivity.pageIndex += 1

                    // switch to UI thread
                    GlobalScope.launch(Dispatchers.Main) {
                        for(card: Card in responseAlbum.cards) {
                            dataList.add(card)
                        }
                        val size = dataList.size
                        // update UI thread
                        recyclerView.post {
                            // Example: initialSize 20 plus a 10-card page gives
                            // notifyItemRangeInserted(20, 10).
                            adapter.notifyItemRangeInserted(initialSize, size - initialSize)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    recyclerView.post { loading = false }
                }
            }
        }
        // The same list is returned at once, before the background fetch has added anything to it.
        return dataList
    }
}
