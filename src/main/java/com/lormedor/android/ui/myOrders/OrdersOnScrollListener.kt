/*
 * Loads further pages of orders as the user scrolls a list. onScrolled compares the layout
 * manager's item count with the last recorded total, and calls updateDataList once the visible
 * window is within visibleThreshold items of the end. updateDataList fetches the next page on the
 * IO dispatcher, appends it to the shared dataList, advances OrdersActivity.pageIndex, and posts
 * an insert notification to the adapter. The loading flag ties these together: it is set when a
 * fetch starts and cleared when a later scroll sees more items than previousTotal, or when a
 * fetch fails.
 */
package com.lormedor.android.ui.myOrders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lormedor.android.api.deserialize.OrderDetail

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OrdersOnScrollListener(
    val layoutManager: LinearLayoutManager,
    val adapter: RecyclerView.Adapter<OrderAdapterCard.OrderCardViewHolder>,
    val dataList: ArrayList<OrderDetail>
) : RecyclerView.OnScrollListener() {


    /**
     * Item count recorded when the last page arrived; only a larger count clears loading.
     */
    var previousTotal = 0
    var loading = true
    val visibleThreshold = 10
    var firstVisibleItem = 0
    var visibleItemCount = 0
    var totalItemCount = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        visibleItemCount = recyclerView.childCount
        totalItemCount = layoutManager.itemCount;
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false
                previousTotal = totalItemCount
            }
        }

        // For example, with 30 items, 8 visible and the first visible at 12, 30 - 8 = 22 is at
        // most 12 + 10 = 22, so the next page is requested.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            loading = true
            updateDataList(dataList,recyclerView,dataList.size)

        }
    }

    /**
     * Returns dataList at once, while the append happens later inside the coroutine.
     */
    fun updateDataList(dataList: ArrayList<OrderDetail>, recyclerView: RecyclerView, initialSize:Int): ArrayList<OrderDetail>{
        GlobalScope.launch(Dispatchers.IO){
            if(dataList.size<=OrdersActivity.totalCardCount){
                try {
                    loading = true
                    val response = com.lormedor.android.api.order.OrderDetail.getOrdersByPage(OrdersActivity.pageIndex)
                    OrdersActivity.pageIndex++

                    GlobalScope.launch(Dispatchers.Main) {
                        recyclerView.post {
                            for (index in response.orders){
                                dataList.add(index)
                            }
                            val bulkLoadingSize = dataList.size
                            // The range starts at the size from before this page was added, so
                            // with 20 old items and 10 new ones it inserts positions 20 to 29.
                            adapter.notifyItemRangeInserted(initialSize,bulkLoadingSize - initialSize)
                        }
                    }
                } catch (e: Exception){
                    // A failed page load clears loading so a later scroll can request it again
                    GlobalScope.launch(Dispatchers.Main) {
                        loading = false
                    }
                }
            }

        }
        return dataList

    }
}
