/*
 * Binds a list of Card items into RecyclerView rows inflated from the card layout, loading each
 * thumbnail asynchronously and restyling the album button when the card already belongs to albums.
 * The ListAdapter diffs submitted lists with DATA_COMPARATOR. The click listener set on the
 * adapter is handed to each holder at creation, and the holder reports the clicked adapter
 * position.
 */
package com.lormedor.android.ui.collection

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lormedor.android.R
import com.lormedor.android.api.deserialize.Card
import com.lormedor.android.databinding.ItemCardBinding
import com.lormedor.android.images.ImageGetter
import com.lormedor.android.tools.Logger
import com.google.android.material.button.MaterialButton

class AdapterCard : ListAdapter<Card, AdapterCard.CardViewHolder>(DATA_COMPARATOR) {
    /**
     * Must be set through setOnItemClickListener before the RecyclerView creates any holder.
     */
    private var mListener: OnCardItemClickListener? = null
    private val LOGGER = Logger()

    fun setOnItemClickListener(listener: OnCardItemClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterCard.CardViewHolder {

        val binding = DataBindingUtil.inflate<ItemCardBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_card,
            parent,
            false
        )
        val itemView = binding.root
        // Throws a NullPointerException here if no listener was registered.
        return CardViewHolder(itemView, binding, mListener!!)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val currentItem = getItem(position)
        val buttonView = holder.itemView.findViewById<MaterialButton>(R.id.add_album_button)
        // Requests a 225-size variant of the card's image URL; the holder itself is passed along
        // with the target image view.
        val asyncImageUrl =
            ImageGetter.getRequestUrlOfSize(currentItem.url, 225);
        ImageGetter.getImageAsync(
            asyncImageUrl,
            holder.mContext,
            currentItem,
            holder.mImage,
            holder
        )
        // Cards in one or more albums get a count label, a check icon and a fixed stroke and tint
        // color; for example, album_count 2 shows "2 ALBUM".
        if(currentItem.album_count>0 ){
            buttonView.text=(currentItem?.album_count).toString()+" ALBUM"
            buttonView.icon= ContextCompat.getDrawable(holder.mContext, R.drawable.ic_check)
            buttonView.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#696868")));
            buttonView.setBackgroundTintList (ColorStateList.valueOf(Color.parseColor("#696868")));

        } else {
            buttonView.text = holder.mButtonText
            buttonView.icon = holder.mButtonIcon
            buttonView.setStrokeColor(holder.mButtonStroke)
            buttonView.setBackgroundTintList(holder.mButtonTint)
        }
        buttonView.visibility = View.VISIBLE
    }

    companion object {
        /**
         * An item is matched only by Card equality, and its contents are judged by title alone.
         */
        private val DATA_COMPARATOR = object : DiffUtil.ItemCallback<Card>() {
            override fun areItemsTheSame(oldItem: Card, newItem: Card): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean {
                return oldItem.title == newItem.title
            }
        }
    }

    class CardViewHolder(v: View, binding: ItemCardBinding, listener: OnCardItemClickListener) :
        RecyclerView.ViewHolder(binding.root) {
        private val mBinding: ItemCardBinding = binding
        val mImage: ImageView
        val mGrade: TextView
        val mContext: Context
        private val mButton: MaterialButton = v.findViewById(R.id.add_album_button)
        val mButtonText: CharSequence = mButton.text
        val mButtonIcon: Drawable? = mButton.icon
        val mButtonStroke: ColorStateList? = mButton.strokeColor
        val mButtonTint: ColorStateList? = mButton.backgroundTintList

        init {
            mImage = v.findViewById(R.id.collection_row_image)
            mGrade = v.findViewById(R.id.collection_row_grade)
            mContext = v.context
            // adapterPosition is read at click time, so the reported index follows later moves of
            // the row.
            binding.item.setOnClickListener { listener.onItemClick(adapterPosition) }

        }

        /**
         * Sets the card as the binding's data variable.
         */
        fun bind(mCurrentItem: Card) {

            mBinding.setCard(mCurrentItem);
        }


    }


}
