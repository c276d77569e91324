/*
 * Shows cart items in a RecyclerView list, binding each row's quantity, per-item cost and total
 * cost, and loading a card image asynchronously at size 225. ListAdapter compares each submitted
 * list with the one before it through DATA_COMPARATOR. Both listener setters must be called before
 * the first row is created, because onCreateViewHolder passes them to every holder with a non-null
 * assertion. Row clicks report the adapter position to the item listener, and the increase and
 * decrease buttons report the absolute adapter position to the quantity listener.
 */
package com.lormedor.android.ui.grading

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lormedor.android.R
import com.lormedor.android.api.deserialize.Card
import com.lormedor.android.api.deserialize.CartItem
import com.lormedor.android.databinding.ItemCardCartBinding
import com.lormedor.android.images.ImageGetter
import com.lormedor.android.tools.Logger
import com.lormedor.android.ui.collection.OnCardItemClickListener

class CartAdapterCard : ListAdapter<CartItem, CartAdapterCard.CartCardViewHolder>(DATA_COMPARATOR) {
    /**
     * Both listeners stay null until their setters run, and they are read only when a holder is
     * created.
     */
    private var mListener: OnCardItemClickListener? = null
    private var mQuantityListener: OnQuantityClickListener? = null
    private val LOGGER = Logger()

    fun setOnItemClickListener(listener: OnCardItemClickListener) {
        mListener = listener
    }

    fun setOnQuantityClickListener(listener: OnQuantityClickListener) {
        mQuantityListener = listener
    }

    /**
     * Listeners are wired once in init rather than on each bind. The image view and context come
     * from v, while the text fields are written through mBinding.
     */
    class CartCardViewHolder(
        v: View,
        binding: ItemCardCartBinding,
        listener: OnCardItemClickListener,
        quantityListener: OnQuantityClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        val mBinding: ItemCardCartBinding = binding
        val mImage: ImageView = v.findViewById(R.id.collection_row_image)
        val quantity: TextView = v.findViewById(R.id.quantity)
        val servicePrice: TextView = v.findViewById(R.id.service_price)
        val totalPrice: TextView = v.findViewById(R.id.total_price)
        val mContext: Context = v.getContext()
        val mDecreaseDrawables = binding.item.findViewById<Button>(R.id.decrease_quantity).compoundDrawables

        init
        {
            // The positions are read when the click happens, so they match the row's current place
            // after the list changes.
            binding.item.setOnClickListener(View.OnClickListener { listener.onItemClick(adapterPosition) })
            binding.item.findViewById<Button>(R.id.increase_quantity).setOnClickListener(
                View.OnClickListener { quantityListener.onClickForIncreaseQuantity(absoluteAdapterPosition) })
            binding.item.findViewById<Button>(R.id.decrease_quantity).setOnClickListener(
                View.OnClickListener { quantityListener.onClickForDecreaseQuantity(absoluteAdapterPosition) })
        }

        fun bind(mCurrentItem: Card) {
            mBinding.setCard(mCurrentItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartCardViewHolder {
        val binding: ItemCardCartBinding = DataBindingUtil.inflate<ItemCardCartBinding>(
            LayoutInflater.from(parent.getContext()),
            R.layout.item_card_cart, parent, false
        )
        val v: View = binding.root
        // Throws NullPointerException if either setter has not been called yet.
        return CartCardViewHolder(v, binding, mListener!!, mQuantityListener!!)
    }

    override fun onBindViewHolder(holder: CartCardViewHolder, position: Int) {
        val item: CartItem = getItem(position)
        holder.mBinding.quantity.setText(item.quantity.toString())
        // A cost of 3 shows as "$3 ea". The total shown is whatever getTotalCost returns, with a
        // "$" in front.
        holder.mBinding.servicePrice.setText("$" + item.cost + " ea")
        holder.mBinding.totalPrice.setText("$" + item.getTotalCost())

        if (item.card == null) {
            LOGGER.d("found null card:" + item.card_id)
        } else {
            // load the card image at size 225
            ImageGetter.getImageAsyncCartCard(
                ImageGetter.getRequestUrlOfSize(item.card.getUrl(), 225),
                holder.mContext, item.card, holder.mImage, holder
            )
        }

        // update trash can if qty is 1
        if (item.quantity == 1) {
            // The zeros leave the left, right and bottom drawable slots empty, so the trash icon
            // goes in the top slot only.
            holder.mBinding
                .item
                .findViewById<Button>(R.id.decrease_quantity)
                .setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.ic_baseline_remove_trash, 0, 0
                )
        } else {
            val d = holder.mDecreaseDrawables
            holder.mBinding
                .item
                .findViewById<Button>(R.id.decrease_quantity)
                .setCompoundDrawablesWithIntrinsicBounds(d[0], d[1], d[2], d[3])
        }
    }

    companion object {
        private val DATA_COMPARATOR: DiffUtil.ItemCallback<CartItem> =
            object : DiffUtil.ItemCallback<CartItem>() {
                // Items match only when the whole CartItem is equal by equals.
                override fun areItemsTheSame(oldItem: CartItem, newItem: CartItem): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: CartItem, newItem: CartItem): Boolean {
                    // Contents count as unchanged whenever card_id matches, whatever the quantity
                    // or cost.
                    if (oldItem.card_id == newItem.card_id) return true
                    return false
                }
            }
    }
}
