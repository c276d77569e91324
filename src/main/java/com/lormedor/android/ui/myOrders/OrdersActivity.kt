/*
 * Lists the user's orders. onCreate fetches one page on an IO coroutine, copies its orders into
 * the shared companion list and then builds the RecyclerView on the main thread. The companion
 * object holds that list, a page index and a total count as static state, and pageIndex is reset
 * to 1 each time the activity is created. createRecyclerView attaches the adapter, a linear layout
 * manager and an OrdersOnScrollListener that shares the same list. It routes taps to
 * MyOrdersDetailActivity by storing the tapped OrderDetail in that activity's companion field
 * before starting it.
 */
package com.lormedor.android.ui.myOrders

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormedor.android.R
import com.lormedor.android.api.deserialize.OrderDetail
import com.lormedor.android.api.deserialize.Orders.OrderDetails
import com.lormedor.android.databinding.ActivityOrdersBinding
import com.lormedor.android.tools.Logger
import com.lormedor.android.ui.collection.OnCardItemClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OrdersActivity : AppCompatActivity() {
    companion object {
        lateinit var mList: ArrayList<OrderDetail>
        var totalCardCount = 0
        var pageIndex = 1

        val list: ArrayList<OrderDetail>
            get() = mList


        private val LOGGER = Logger()
    }


    private lateinit var binding: ActivityOrdersBinding
    private lateinit var mAdapter: OrderAdapterCard


    private val paint = Paint()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_orders)

        lateinit var apiResult: OrderDetails
        pageIndex = 1

        findViewById<ImageButton>(R.id.back_arrow).setOnClickListener { view -> onBackPressed() }

        // Load the first page of orders off the main thread, then build the list on the main thread
        GlobalScope.launch(Dispatchers.IO) {
            // Any exception from the fetch or the list building is caught and reported with a
            // message, so on failure no recycler view is created.
            try {
                // The first request asks for page index 0.
                apiResult = com.lormedor.android.api.order.OrderDetail.getOrdersByPage(0)
                mList = dataProvider(apiResult)
                totalCardCount = apiResult.pagination_count
                // View setup has to run on the main thread, so it is launched on Dispatchers.Main
                // after the fetch.
                CoroutineScope(Dispatchers.Main).launch {
                    createRecyclerView()
                }
            } catch (e: Exception) {
                CoroutineScope(Dispatchers.Main).launch {
                    Toast.makeText(this@OrdersActivity, "Could not load orders", Toast.LENGTH_LONG).show()
                }
            }
        } //global scope
    } //OnCreate

    fun createRecyclerView() {
        mAdapter = OrderAdapterCard()
        binding.recyclerview.adapter = mAdapter
        // Can be GridLayoutManager or StaggeredGridLayoutManager
        binding.recyclerview.layoutManager = GridLayoutManager(this, 1)
        // The adapter receives mList itself, the same object later given to the scroll listener.
        mAdapter.submitList(mList)

        // Add scroll listener here
        val layoutManager = LinearLayoutManager(this)
        // This LinearLayoutManager replaces the single-span GridLayoutManager set above, and it is
        // the one the scroll listener reads.
        binding.recyclerview.layoutManager = layoutManager
        val scrollListener = mAdapter.let {
            OrdersOnScrollListener(
                layoutManager = layoutManager,
                adapter = it, dataList = mList
            )
        }
        binding.recyclerview.addOnScrollListener(scrollListener)


        mAdapter.setOnItemClickListener(object : OnCardItemClickListener{
            override fun onItemClick(position: Int) {
                // The position indexes the adapter's current list, and that element becomes the
                // detail screen's order.
                MyOrdersDetailActivity.orderDetail = mAdapter.currentList[position]
                val intent = Intent(
                    this@OrdersActivity,
                    MyOrdersDetailActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        })
    }

    /**
     * Assigns a fresh empty list to mList, adds each order to it on the calling thread and then
     * returns it, so the list is complete when the caller continues, and it stays empty when
     * orders is null.
     */
    fun dataProvider(apiResult: OrderDetails): ArrayList<OrderDetail> {
        mList = arrayListOf<OrderDetail>()

        if (apiResult.orders != null){
            for (data in apiResult.orders!!) {
                    mList.add(data)
            }
        }
        return mList
    }

}
