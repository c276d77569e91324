/*
 * Shows ordered items as cards in a RecyclerView, filling each card's title, product uuid,
 * quantity and date from an OrderItem and starting an image load when the item has a card. The
 * adapter keeps one click listener, which must be set through setOnItemClickListener before any
 * view holder is created, because onCreateViewHolder passes it on with a non-null assertion. Each
 * view holder reports the tapped adapter position to that listener. Lists given to submitList are
 * diffed through DATA_COMPARATOR.
 */
package com.lormedor.android.ui.myOrders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lormedor.android.R
import com.lormedor.android.api.deserialize.OrderItem
import com.lormedor.android.databinding.OrderedItemCardBinding
import com.lormedor.android.images.ImageGetter
import com.lormedor.android.ui.collection.OnCardItemClickListener

class OrderItemAdapterCard() :
    ListAdapter<OrderItem, OrderItemAdapterCard.OrderItemCardViewHolder>(DATA_COMPARATOR) {

    private var mListener: OnCardItemClickListener? = null

    fun setOnItemClickListener(listener: OnCardItemClickListener) {
        mListener = listener
    }

    companion object {
        /**
         * Item identity compares whole OrderItem values with ==, while content sameness compares
         * only uuid; DiffUtil asks about contents only for pairs it already judged to be the same
         * item.
         */
        private val DATA_COMPARATOR = object : DiffUtil.ItemCallback<OrderItem>() {
            override fun areItemsTheSame(oldItem: OrderItem, newItem: OrderItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: OrderItem, newItem: OrderItem): Boolean {
                return oldItem.uuid == newItem.uuid
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemCardViewHolder {
        val binding = DataBindingUtil.inflate<OrderedItemCardBinding>(
            LayoutInflater.from(parent.context),
            R.layout.ordered_item_card,
            parent,
            false
        )
        // v is the binding root, so the holder's itemView, mImage and mContext all come from the
        // same view.
        val v = binding.root
        return OrderItemCardViewHolder(v, binding, mListener!!)

    }

    override fun onBindViewHolder(holder: OrderItemCardViewHolder, position: Int) {
        val mCurrentItem = getItem(position)

        holder.mBinding.orderCardTitle.setText(mCurrentItem.card?.title)
        holder.mBinding.orderService.setText(mCurrentItem.product_uuid)
        holder.mBinding.orderQuantity.setText((mCurrentItem.quantity).toString())
        // The date is inserted by string interpolation, so its toString form follows the fixed
        // prefix.
        var date = mCurrentItem.date
        holder.mBinding.orderDate.text = "Order placed on $date"

        // Tapping the title toggles between the collapsed and expanded line count
        var isCardTitleClicked: Boolean = false
        holder.mBinding.orderCardTitle.setMaxLines(2)
        // The flag is a local of this bind call, so every rebind gives the listener a fresh flag
        // set to false. The first tap sets 7 lines and the next one sets 2 again.
        holder.mBinding.orderCardTitle.setOnClickListener{
            if (!isCardTitleClicked) {
                holder.mBinding.orderCardTitle.setMaxLines(7)
                isCardTitleClicked = true
            } else {
                holder.mBinding.orderCardTitle.setMaxLines(2)
                isCardTitleClicked = false
            }
        }
        // Items without a card start no image request.
        if (mCurrentItem.card != null){
            // The card url is turned into a request url with a size argument of 225 before the
            // asynchronous load, which gets both the holder and the item.
            var reqUrl = ImageGetter.getRequestUrlOfSize(mCurrentItem.card?.url, 225)
            System.out.println("NODEJS OrderItemAdapterCard reqUrl for image = " + reqUrl)
            ImageGetter.getImageAsyncOrderHistoryItem(reqUrl, holder.mContext, mCurrentItem.card, holder.mImage, holder, mCurrentItem)

        }
    }

    class OrderItemCardViewHolder(v: View, val mBinding: OrderedItemCardBinding, listener: OnCardItemClickListener) :
        RecyclerView.ViewHolder(mBinding.root) {

        /**
         * The image view is looked up in v, the binding root.
         */
        val mImage: ImageView = v.findViewById<View>(R.id.order_cardImage) as ImageView
        val mContext: Context = v.context

        fun bind(mCurrentItem: OrderItem) {
            mBinding.order = mCurrentItem
        }

        init {
            // adapterPosition is read when the tap happens, so the listener gets the holder's
            // position at that moment.
            mBinding.item.setOnClickListener {
                listener.onItemClick(adapterPosition)
            }
        }
    }
}
