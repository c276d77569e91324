/*
 * Shows cart items in a RecyclerView, each row giving the item's quantity, its declared value per
 * card and a card image loaded in the background. ListAdapter holds the list and uses
 * DATA_COMPARATOR to work out row changes when a new list is submitted. onCreateViewHolder builds
 * a holder wired to the listener given to setOnItemClickListener, so that setter must run before
 * the first row is created. onBindViewHolder then fills the holder's views for the item at each
 * position.
 */
package com.lormedor.android.ui.grading

import android.content.Context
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
import com.lormedor.android.api.deserialize.Card
import com.lormedor.android.api.deserialize.CartItem
import com.lormedor.android.databinding.ItemCardDeclaredValueBinding
import com.lormedor.android.images.ImageGetter
import com.lormedor.android.tools.Logger
import com.lormedor.android.ui.collection.OnCardItemClickListener

/*
 * The Declared Value Adapter serves values from model CartItem to Recycler.
 */
class DeclaredValueAdapterCard : ListAdapter<CartItem, DeclaredValueAdapterCard.DeclaredValueViewHolder>(DATA_COMPARATOR) {

    /**
     * Null until setOnItemClickListener is called, and onCreateViewHolder forces it non-null, so
     * creating a row before then throws.
     */
    private var mListener: OnCardItemClickListener? = null

    private val LOGGER = Logger()

    fun setOnItemClickListener(listener: OnCardItemClickListener){
        mListener = listener
    }

    /**
     * Holds the row binding plus views looked up in v, and reports taps on the binding's item view
     * to the listener.
     */
    class DeclaredValueViewHolder(
        v: View,
        binding: ItemCardDeclaredValueBinding,
        listener: OnCardItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        val mContext: Context

        val mImage: ImageView

        val servicePrice: TextView

        val quantity: TextView

        val mBinding: ItemCardDeclaredValueBinding

        init {
            mBinding = binding
            mImage = v.findViewById(R.id.collection_row_image)
            quantity = v.findViewById(R.id.quantity)
            servicePrice = v.findViewById(R.id.service_price)
            mContext = v.context
            mBinding.item.setOnClickListener {
                // adapterPosition is read at tap time, so the listener gets the row's current
                // position rather than the one it had when created.
                listener.onItemClick(adapterPosition)
            }
        }

        fun bind(mCurrentItem: Card) {
            // Hands the card to the data binding. The quantity and price views are instead set
            // directly in onBindViewHolder.
            mBinding.card = mCurrentItem
        }
    }
    /*
     * Here onCreateViewHolder tells the adapter which layout to use when creating new ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeclaredValueViewHolder {
        // The declared type holds because DataBindingUtil returns the generated binding class
        // for this layout.
        val binding: ItemCardDeclaredValueBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_card_declared_value,
            parent,
            false
        )
        // The holder looks up its image and text views in the binding's root, which is also its
        // itemView.
        val view = binding.root
        return DeclaredValueViewHolder(view, binding, mListener!!)
    }

    /*
     * onBindViewHolder 1. Set values to layout views i.e. quantity and price 2.Call helper
     * function getImageAsyncDeclaredValueCard to fetch image
     */
    override fun onBindViewHolder(holder: DeclaredValueViewHolder, position: Int) {

        val currentItem = getItem(position)

        val quantity: String?
        quantity = if (currentItem.quantity < 2)
            currentItem.quantity.toString() + " card"
        else
            currentItem.quantity.toString() + " cards"

        holder.mBinding.quantity.text = quantity
        // The declared value's string form is followed by " ea", so a value of 25 shows as "25
        // ea".
        holder.mBinding.servicePrice.text = currentItem.declared_value.toString() + " ea"
        // Builds the image URL from the card's url with size 225, then hands the card, holder and
        // image view to ImageGetter to load the picture asynchronously.
        ImageGetter.getImageAsyncDeclaredValueCard(ImageGetter.getRequestUrlOfSize(currentItem.card.url,225), holder.mContext, currentItem.card, holder.mImage, holder)
    }

    companion object {
        /**
         * Row identity compares whole CartItem values with ==, while content sameness compares
         * card_id alone.
         */
        private val DATA_COMPARATOR: DiffUtil.ItemCallback<CartItem> =
            object : DiffUtil.ItemCallback<CartItem>() {
                override fun areItemsTheSame(
                    oldItem: CartItem,
                    newItem: CartItem
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: CartItem,
                    newItem: CartItem
                ): Boolean {
                    return oldItem.card_id == newItem.card_id
                }
            }
    }
}
