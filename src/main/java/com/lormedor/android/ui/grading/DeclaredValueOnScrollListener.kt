/*
 * Loads further cart pages as the user scrolls a list laid out by a LinearLayoutManager.
 * onScrolled watches the item count to tell when a pending load has arrived, and calls
 * updateDataList once the end of the list comes within visibleThreshold items. updateDataList
 * fetches the next page on the IO dispatcher, appends it to the shared dataList, and reports the
 * inserted range to the adapter on the main thread. The page index and total count come from
 * DeclaredValueActivity.
 */
package com.lormedor.android.ui.grading

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lormedor.android.api.deserialize.CartItem
import com.lormedor.android.api.shoppingcart.ShoppingCart

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class DeclaredValueOnScrollListener(
    val layoutManager: LinearLayoutManager,
    val adapter: RecyclerView.Adapter<DeclaredValueAdapterCard.DeclaredValueViewHolder>,
    val dataList: ArrayList<CartItem>
) : RecyclerView.OnScrollListener(){

    var previousTotal = 0
    /**
     * Starts true, so no load is requested until the item count first grows past previousTotal.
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

        // if tracking if we are loading more
        if (loading){
            // A larger count than last time means the pending page has landed, so another load may
            // be requested.
            if (totalItemCount > previousTotal){
                loading = false
                previousTotal = totalItemCount
            }
        }
        // Example: with 40 items, 8 visible and the first visible at 25, 40 - 8 = 32 is at most 25
        // + 10 = 35, so a load starts.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            // every time we hit the end - update data list
            loading = true
            updateDataList(dataList, recyclerView, dataList.size)
        }

    }

    fun updateDataList(
        dataList: ArrayList<CartItem>,
        recyclerView: RecyclerView,
        initialSize: Int
    ): ArrayList<CartItem> {

        GlobalScope.launch(Dispatchers.IO) {
            try{
                // Fetching continues only while the list holds fewer than totalCardCount items.
                if (dataList.size < DeclaredValueActivity!!.totalCardCount) {
                    loading = true
                    val page = ShoppingCart.getPage(DeclaredValueActivity!!.pageIndex)
                    DeclaredValueActivity!!.pageIndex = DeclaredValueActivity!!.pageIndex + 1
                    page.cart_items.forEach { cartItem ->
                        dataList.add(cartItem)
                    }
                    GlobalScope.launch(Dispatchers.Main) {
                        // initialSize was taken before the append, so the inserted range covers
                        // just the new page's items.
                        val afterSize = dataList.size
                        recyclerView.post(java.lang.Runnable {
                            adapter.notifyItemRangeInserted(
                                initialSize,
                                afterSize - initialSize
                            )
                        })
                    }
                }
            } catch(e: Exception) {
                loading = false
            }
        }

        return dataList
    }
}
