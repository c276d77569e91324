/*
 * Loads the order items of one order page by page into a RecyclerView as the user scrolls. On each
 * scroll, onScrolled reads the layout manager and compares the remaining items against
 * visibleThreshold. When the last load has finished, it calls updateDataList. That method runs the
 * page request for OrderItemActivity.orderDetail.uuid on the IO dispatcher and adds the results to
 * the list the adapter displays. It then reports the inserted range on the main thread. The
 * loading and previousTotal fields prevent overlapping fetches.
 */
package com.lormedor.android.ui.myOrders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lormedor.android.api.deserialize.OrderItem

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OnScrollListener
constructor(
        val layoutManager: LinearLayoutManager,
        val adapter: RecyclerView.Adapter<OrderItemAdapterCard.OrderItemCardViewHolder>,
        val dataList: ArrayList<OrderItem>
) : RecyclerView.OnScrollListener() {

    var visibleItemCount: Int = 0
    var totalItemCount: Int = 0
    var firstVisibleItem = 0
    val visibleThreshold = 10 // The minimum amount of items to have below your current scroll position before loading more.
    var loading = true // True if we are still waiting for the last set of data to load.
    // Item count recorded when the last fetch was seen to finish.
    var previousTotal = 0


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        visibleItemCount = recyclerView.childCount
        totalItemCount = layoutManager.itemCount
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition()


        // A fetch counts as finished only when itemCount rises above previousTotal; until then,
        // every scroll skips loading.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false
                previousTotal = totalItemCount
            }
        }
        // Example: with 40 items, 6 children and the first visible item at 25, 40 - 6 = 34 <= 35,
        // so a fetch starts.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            updateDataList(dataList, recyclerView, dataList.size)
        }
    }

    fun updateDataList(dataList: ArrayList<OrderItem>, recyclerView: RecyclerView, initialSize: Int): ArrayList<OrderItem> {

        // Set before the network call so that scrolls during the request do not start
        // another one.
        loading = true
        GlobalScope.launch(Dispatchers.IO) {
            // Fetches only while the list holds no more than OrderItemActivity.totalCardCount
            // items.
            if (dataList.size <= OrderItemActivity.totalCardCount) {
                try {
                    val data = com.lormedor.android.api.order.OrderItem.getByPage(OrderItemActivity.orderDetail.uuid, OrderItemActivity.pageIndex)
                    OrderItemActivity.pageIndex = OrderItemActivity.pageIndex + 1

                    // Append and notify the adapter about the appended items on the main thread
                    GlobalScope.launch(Dispatchers.Main) {
                        for (i in data.order_items) {
                            dataList.add(i)
                        }
                        // Read on the main thread after the append; the difference from
                        // initialSize is the size of the new page.
                        val size = dataList.size
                        recyclerView.post { adapter.notifyItemRangeInserted(initialSize, size - initialSize) }
                    }
                } catch (e: Exception) {
                    GlobalScope.launch(Dispatchers.Main) {
                        loading = false
                    }
                }
            }
        }
        // The list is returned before the coroutine has added anything.
        return dataList
    }

}
