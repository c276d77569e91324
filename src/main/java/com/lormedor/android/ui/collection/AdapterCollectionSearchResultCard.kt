/*
 * Renders collection search results as card rows from the shared card layout, fetching thumbnails
 * through the search-specific image loader and restyling the album button for cards already in
 * albums. Lists submitted to the ListAdapter are diffed with DATA_COMPARATOR. The click listener
 * registered on the adapter is passed into every holder, which reports the clicked adapter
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

/**
 * List adapter for collection search result cards.
 */
class AdapterCollectionSearchResultCard :
    ListAdapter<Card, AdapterCollectionSearchResultCard.CollectionSearchCardViewHolder>(
        DATA_COMPARATOR
    ) {
    /**
     * Needs to be set before the first holder is created, because onCreateViewHolder asserts it is
     * non-null with !!.
     */
    private var mListener: OnCardItemClickListener? = null
    private val LOGGER = Logger()

    fun setOnItemClickListener(listener: OnCardItemClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CollectionSearchCardViewHolder {
        val binding = DataBindingUtil.inflate<ItemCardBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_card,
            parent,
            false
        )
        val itemView = binding.root
        // Every holder keeps the listener it was given here, so replacing the listener later does
        // not reach existing holders.
        return CollectionSearchCardViewHolder(itemView, binding, mListener!!)
    }

    override fun onBindViewHolder(holder: CollectionSearchCardViewHolder, position: Int) {
        val currentItem = getItem(position)
        val buttonView = holder.itemView.findViewById<MaterialButton>(R.id.add_album_button)
        // Builds the 225-size request URL and hands it to getImageAsyncForSearch together with the
        // holder and its image view.
        val asyncImageUrl =
            ImageGetter.getRequestUrlOfSize(currentItem.url, 225);
        ImageGetter.getImageAsyncForSearch(
            asyncImageUrl,
            holder.mContext,
            currentItem,
            holder.mImage,
            holder
        )
        // Zero or negative counts skip restyling; a count of 5 labels the button "5 ALBUM" with a
        // check icon and a fixed stroke and tint color.
        if(currentItem.album_count>0 ){
            buttonView.text=(currentItem?.album_count).toString()+" ALBUM"
            buttonView.icon= ContextCompat.getDrawable(holder.mContext, R.drawable.ic_check)
            buttonView.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#696868")));
            buttonView.setBackgroundTintList (ColorStateList.valueOf(Color.parseColor("#696868")));

        } else {
            buttonView.text = holder.mDefaultAlbumText
            buttonView.icon = holder.mDefaultAlbumIcon
            buttonView.strokeColor = holder.mDefaultAlbumStroke
            buttonView.backgroundTintList = holder.mDefaultAlbumTint
        }
        // The button is made visible on every bind, whether or not the count branch ran.
        buttonView.visibility = View.VISIBLE
    }

    companion object {
        private val DATA_COMPARATOR = object : DiffUtil.ItemCallback<Card>() {
            // A row's identity is full Card equality, while content sameness compares titles only.
            override fun areItemsTheSame(oldItem: Card, newItem: Card): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean {
                return oldItem.title == newItem.title
            }
        }
    }

    class CollectionSearchCardViewHolder(
        v: View,
        binding: ItemCardBinding,
        listener: OnCardItemClickListener
    ) :
        RecyclerView.ViewHolder(binding.root) {
        private val mBinding: ItemCardBinding = binding
        val mImage: ImageView
        val mGrade: TextView
        val mContext: Context
        private val mAlbumButton: MaterialButton = v.findViewById(R.id.add_album_button)
        val mDefaultAlbumText: CharSequence? = mAlbumButton.text
        val mDefaultAlbumIcon: Drawable? = mAlbumButton.icon
        val mDefaultAlbumStroke: ColorStateList? = mAlbumButton.strokeColor
        val mDefaultAlbumTint: ColorStateList? = mAlbumButton.backgroundTintList

        init {
            mImage = v.findViewById(R.id.collection_row_image)
            mGrade = v.findViewById(R.id.collection_row_grade)
            mContext = v.context
            // adapterPosition is looked up when the row is clicked, not when the holder is built.
            binding.item.setOnClickListener { listener.onItemClick(adapterPosition) }

        }

        /**
         * Assigns the card to the binding's data variable.
         */
        fun bind(mCurrentItem: Card) {

            mBinding.setCard(mCurrentItem);
        }


    }


}
