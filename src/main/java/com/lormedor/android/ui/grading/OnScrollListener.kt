/*
 * Loads cart items one page at a time into a RecyclerView as the user scrolls near the end. On
 * each scroll, onScrolled reads the layout manager. Once the last page has arrived and few items
 * remain below the view, it calls updateDataList. That method fetches the next page on the IO
 * dispatcher using the shared CartActivity page counter, adds the items to the same dataList the
 * adapter shows, and then notifies the adapter on the main thread.
 */
package com.lormedor.android.ui.grading

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lormedor.android.api.deserialize.CartItem
import com.lormedor.android.api.shoppingcart.ShoppingCart

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OnScrollListener
constructor(
        val layoutManager: LinearLayoutManager,
        val adapter: RecyclerView.Adapter<CartAdapterCard.CartCardViewHolder>,
        val dataList: ArrayList<CartItem>
) : RecyclerView.OnScrollListener() {

    var visibleItemCount: Int = 0
    var totalItemCount: Int = 0
    var firstVisibleItem = 0
    val visibleThreshold = 10 // The minimum amount of items to have below your current scroll position before loading more.
    var loading = true // True if we are still waiting for the last set of data to load.
    // Item count recorded when loading was last cleared; a fetch counts as done only once
    // itemCount grows past it.
    var previousTotal = 0


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        visibleItemCount = recyclerView.childCount
        totalItemCount = layoutManager.itemCount
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        // Because loading starts true, the first scroll with items (for example 20 > 0) only
        // records 20 and clears the flag.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false
                previousTotal = totalItemCount
            }
        }
        // Example: with 30 items, 8 attached children and the first visible item at 12, 30 - 8 =
        // 22 <= 12 + 10, so the next page is requested.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            updateDataList(dataList, recyclerView, dataList.size)
        }
    }

    fun updateDataList(dataList: ArrayList<CartItem>, recyclerView: RecyclerView, initialSize: Int): ArrayList<CartItem> {

        try {
            // Set before the request so that later scrolls skip fetching; only onScrolled
            // clears it again, once the count has grown.
            if (dataList.size <= CartActivity.totalCardCount) loading = true
            GlobalScope.launch(Dispatchers.IO) {
                if (dataList.size <= CartActivity.totalCardCount) {
                    val data = try {
                        ShoppingCart.getPage(CartActivity.pageIndex)
                    } catch (e: Exception) {
                        GlobalScope.launch(Dispatchers.Main) { loading = false }
                        return@launch
                    }
                    CartActivity.pageIndex += 1

                    // Append the items and notify the adapter on the main thread
                    GlobalScope.launch(Dispatchers.Main) {
                        recyclerView.post {
                            for (i in data.cart_items) {
                                dataList.add(i)
                            }
                            val size = dataList.size
                            // initialSize was read before the append, so 20 old items plus a 10-item
                            // page give an insert starting at 20 with a count of 10.
                            adapter.notifyItemRangeInserted(initialSize, size - initialSize)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

        // Returns right away with the same list; the coroutine appends the page later.
        return dataList
    }

}
