/*
 * Shows a list of orders as cards, one per OrderDetail, in a ListAdapter that diffs updates with
 * DATA_COMPARATOR. Each card shows a shortened order id, the order date and a payment status
 * coloured by its value, and can load a card image through ImageGetter. setOnItemClickListener
 * must be called before the first view holder is created, because onCreateViewHolder hands the
 * stored listener to each holder with a non-null assertion. Each holder then reports taps by their
 * adapter position.
 */
package com.lormedor.android.ui.myOrders

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lormedor.android.R
import com.lormedor.android.api.deserialize.OrderDetail
import com.lormedor.android.databinding.OrderCardBinding
import com.lormedor.android.images.ImageGetter
import com.lormedor.android.ui.collection.OnCardItemClickListener

class OrderAdapterCard : ListAdapter<OrderDetail, OrderAdapterCard.OrderCardViewHolder>(DATA_COMPARATOR) {

    private var mListener: OnCardItemClickListener? = null


    fun setOnItemClickListener(listener: OnCardItemClickListener) {

        mListener = listener
    }

    companion object {
        /**
         * Two orders count as the same item only when they are equal as whole objects. Their
         * contents count as unchanged when their payment_token values match.
         */
        private val DATA_COMPARATOR = object : DiffUtil.ItemCallback<OrderDetail>() {

            override fun areItemsTheSame(oldItem: OrderDetail, newItem: OrderDetail): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: OrderDetail, newItem: OrderDetail): Boolean {
                return oldItem.payment_token == newItem.payment_token
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderAdapterCard.OrderCardViewHolder {

        val binding: OrderCardBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.order_card, parent, false
        )
        // The holder's itemView is the binding root, which also supplies the views that the holder
        // finds by id.
        val cardView: View = binding.root

        return OrderCardViewHolder(cardView, binding, mListener!!)
    }

    override fun onBindViewHolder(holder: OrderCardViewHolder, position: Int) {

        val mCurrentItem = getItem(position)

        // uuid must have at least 16 characters, or subSequence throws. For example, a
        // 36-character uuid shows only its first 16 characters followed by "...".
        holder.mBinding.orderId.text = "Order: " + mCurrentItem.uuid.subSequence(0,16) + "..."

        holder.mBinding.orderDate.text = "Order placed on " + mCurrentItem.date

        holder.mBinding.orderStatus.text = mCurrentItem.payment_status
        // The match is exact and case-sensitive, so only "Success" gets green and every other
        // status is red.
        if(mCurrentItem.payment_status == "Success") {
            holder.mBinding.orderStatus.setTextColor(Color.parseColor("#39FF14"))
        }
        else {

            holder.mBinding.orderStatus.setTextColor(Color.parseColor("#ff0040"))
        }
        // No image request is made when the ordered card or its image is null.
        if (mCurrentItem.ordered_card?.image != null){

            val imageUrl = ImageGetter.getRequestUrlOfSize(mCurrentItem.ordered_card!!.url, 150)

            println("NodeJS: debug: fetching image = $imageUrl")
            ImageGetter.getImageAsyncOrderHistory(imageUrl, holder.mContext, mCurrentItem.ordered_card!!, holder.mImage, holder, mCurrentItem)
            println("NodeJS: debug: done processing image = $imageUrl")
        }


    }



    class OrderCardViewHolder(v: View, binding: OrderCardBinding, listener: OnCardItemClickListener) : RecyclerView.ViewHolder(binding.root) {


        val mBinding: OrderCardBinding = binding

       val order_id: TextView = v.findViewById(R.id.order_id)

        val order_date: TextView = v.findViewById(R.id.order_date)

        val order_status: TextView = v.findViewById(R.id.order_status)


        val mImage: ImageView = v.findViewById(R.id.order_cardImage)
        val mContext: Context = v.context

        init {

            // Clicks go to the listener passed in at creation, which receives the holder's current
            // adapter position.
            binding.item.setOnClickListener {
                listener.onItemClick(adapterPosition)
            }
        }


        fun bind(mCurrentItem: OrderDetail) {
            mBinding.order = mCurrentItem
        }
    }
}
