/*
 * Shows the items of one order. The order comes from the companion's orderDetail, which must be
 * assigned before the activity is created. onCreate shows the order's uuid and fetches page 0 of
 * its items on an IO coroutine, then builds the recycler view on the main thread. The item list,
 * page index and order live in the companion, so they are shared by every instance.
 */
package com.lormedor.android.ui.myOrders

import android.graphics.Paint
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.lormedor.android.R
import com.lormedor.android.api.deserialize.OrderDetail
import com.lormedor.android.api.deserialize.OrderItem
import com.lormedor.android.api.deserialize.Orders.OrderItems
import com.lormedor.android.databinding.ActivityOrderItemsBinding
import com.lormedor.android.ui.collection.OnCardItemClickListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OrderItemActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOrderItemsBinding
    private lateinit var mAdapter: OrderItemAdapterCard
    private val paint = Paint()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_items)
        // Each new screen starts paging again from 1.
        pageIndex = 1

        val back_arrow: ImageButton = findViewById(R.id.back_arrow)
        back_arrow.setOnClickListener {

            onBackPressedDispatcher.onBackPressed()
        }

        val orderId: TextView = findViewById(R.id.order_id)
        var isOrderIdClicked = false
        // Reading orderDetail throws if nothing assigned it before this screen opened.
        orderId.text = "# " + orderDetail.uuid
        // Toggles between the collapsed and expanded order id
        orderId.setOnClickListener {
            // A tap toggles between one line and up to two lines, so a long uuid can be expanded
            // and collapsed again.
            if (!isOrderIdClicked) {
                orderId.setMaxLines(2)
                orderId.setSingleLine(false)
                isOrderIdClicked = true
            } else {
                orderId.setMaxLines(1)
                orderId.setSingleLine(true)
                isOrderIdClicked = false
            }
        }

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val result: OrderItems = com.lormedor.android.api.order.OrderItem.getByPage(orderDetail.uuid, 0)
                mList = dataProvider(result)
                CoroutineScope(Dispatchers.Main).launch {
                    createRecyclerView()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun createRecyclerView() {

        mAdapter = OrderItemAdapterCard()
        binding.recyclerview.adapter = mAdapter
        binding.recyclerview.layoutManager = GridLayoutManager(this, 1)

        mAdapter.submitList(mList)

        // This LinearLayoutManager replaces the grid manager set above. It is the one that stays
        // in effect and the one the scroll listener reads.
        val manager = LinearLayoutManager(this)
        binding.recyclerview.layoutManager = manager

        val scrollListener = OnScrollListener(manager, mAdapter, mList)
        binding.recyclerview.addOnScrollListener(scrollListener)

        mAdapter.setOnItemClickListener(object : OnCardItemClickListener {

            override fun onItemClick(position: Int) {
            }
        })
    }

    /**
     * mList is replaced with a new list that holds the order items. The items are added before
     * this returns, so the list is complete when it is handed on.
     */
    private fun dataProvider(result: OrderItems): ArrayList<OrderItem> {

        mList = ArrayList<OrderItem>()

        for (i in result.order_items) {
            mList.add(i)
        }
        return mList
    }

    companion object {

        lateinit var mList: ArrayList<OrderItem>

        /**
         * Gives read access to the current shared item list.
         */
        val list: ArrayList<OrderItem>
            get() = mList

        var totalCardCount: Int = 0
        lateinit var orderDetail: OrderDetail
        var pageIndex: Int = 1
    }
}
