/*
 * Drives endless scrolling for the card list. onScrolled measures how near the end of the list the
 * visible window is. Near the end, with no load pending, it calls updateDataList, which fetches
 * the next page on the IO dispatcher into a copy of the list. On the main thread, calculateDiff
 * compares the old list with the merged copy, and the result is dispatched to the adapter. The
 * loading flag and previousTotal gate repeated triggers, and the page index and filters are shared
 * through CollectionActivity's companion fields.
 */
package com.lormedor.android.ui.collection

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lormedor.android.api.collection.Collection
import com.lormedor.android.api.deserialize.Card

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OnScrollListener(
    val layoutManager: LinearLayoutManager,
    val adapter: AdapterCard,
    var dataList: ArrayList<Card>,
    var invokedMethod: String
    ) : RecyclerView.OnScrollListener() {

        /**
         * Item count seen when loading last cleared; a new fetch is allowed only after the adapter
         * grows beyond it.
         */
        var previousTotal = 0
        /**
         * Starts true, so nothing is fetched until the adapter first reports more than zero items.
         */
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
                // Example: previousTotal 20, itemCount now 40 means the last page arrived, so
                // loading clears and previousTotal becomes 40.
                if (totalItemCount > previousTotal) {
                    loading = false
                    previousTotal = totalItemCount
                }
            }

            // Example: total 40, 8 visible, first visible 22 gives 32 <= 32, so the next page is
            // requested.
            if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                // initial size of the data list before update
                val initialSize = dataList.size

                // Update the data list in a background thread using a coroutine and DiffUtil
                loading = true
                updateDataList(dataList, recyclerView, initialSize)
            }
        }

    fun updateDataList(dataList: ArrayList<Card>, recyclerView: RecyclerView, initialSize: Int): ArrayList<Card> {
        // The background coroutine appends to this copy, leaving dataList, which the adapter
        // reads, untouched until the main-thread swap.
        val tempList = ArrayList(dataList)
        GlobalScope.launch(Dispatchers.IO) {
            // Only fetch more while the total card count has not been exceeded
            if (dataList.size <= CollectionActivity.totalCardCount) {
                // Fetch new data from the API
                try {
                    // The string selects the filtered query, built from the genre, grade and
                    // sorting filters, instead of the plain paged one.
                    val newCollection = if (invokedMethod == "refreshUIByFilter") {
                        Collection.getCollectionByFilter(
                            CollectionActivity.genreFilter,
                            CollectionActivity.gradeFilter,
                            CollectionActivity.sortingFilter,
                            CollectionActivity.pageIndex
                        )
                    } else {
                        Collection.getCollection(CollectionActivity.pageIndex)
                    }
                    // pageIndex advances only after the request returns, so a failed request
                    // leaves the same page to be asked for again.
                    CollectionActivity.pageIndex++

                    // Add new cards to the temp list
                    for (card in newCollection.cards) {
                        tempList.add(card)
                    }

                    // Update the data list on the main thread using coroutine
                    GlobalScope.launch(Dispatchers.Main) {
                        tempList.size
                        recyclerView.post {
                            // The diff must run before dataList is cleared, because it compares
                            // the old contents against tempList.
                            val result = calculateDiff(dataList, tempList)

                            // Update the data list and dispatch the updates
                            dataList.clear() // Clear existing data
                            dataList.addAll(tempList) // Add all items from the temp list
                            result.dispatchUpdatesTo(adapter)
                            loading = true
                        }
                        // This runs at once, before the posted block; loading is set true again
                        // when that block executes.
                        loading = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    recyclerView.post { loading = false }
                }
            }
        }
        // Returns the copy right away, before the background fetch has appended anything.
        return tempList
    }

    fun calculateDiff(
        oldList: List<Card>,
        newList: List<Card>
    ): DiffUtil.DiffResult {
        return DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldList.size

            override fun getNewListSize(): Int = newList.size

            // Same item means equal card_id; same contents uses Card's equals on the whole object.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldList[oldItemPosition].card_id == newList[newItemPosition].card_id

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldList[oldItemPosition] == newList[newItemPosition]
        })
    }
}
