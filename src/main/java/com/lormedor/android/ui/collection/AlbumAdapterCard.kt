/*
 * Shows a list of Card items as album tiles in a RecyclerView, with DiffUtil deciding which rows
 * change when a new list is submitted. A click listener must be set through setOnItemClickListener
 * before the first view holder is created, because onCreateViewHolder hands it over with a
 * non-null assertion. Each holder reports taps as its adapter position, and onBindViewHolder
 * passes the card, image view and holder to ImageGetter for an asynchronous image load.
 */
package com.lormedor.android.ui.collection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lormedor.android.R
import com.lormedor.android.api.deserialize.Card
import com.lormedor.android.databinding.ItemCardAlbumBinding
import com.lormedor.android.images.ImageGetter

class AlbumAdapterCard :
    ListAdapter<Card, AlbumAdapterCard.AlbumCardViewHolder>(DATA_COMPARATOR) {
    private var mListener: OnCardItemClickListener? = null

    /**
     * Only the listener set before a holder is created reaches that holder; holders already built
     * keep the old one.
     */
    fun setOnItemClickListener(listener: OnCardItemClickListener) {
        mListener = listener
    }

    class AlbumCardViewHolder(
        v: View,
        private val mBinding: ItemCardAlbumBinding,
        listener: OnCardItemClickListener
    ) :
        RecyclerView.ViewHolder(mBinding.root) {
        val mImage: ImageView
        val mGrade: TextView
        val mContext: Context

        init {
            mImage = v.findViewById(R.id.collection_row_image)
            mGrade = v.findViewById(R.id.collection_row_grade)
            mContext = v.context

            mBinding.item.setOnClickListener {
                // The position is read at tap time, so it can be RecyclerView.NO_POSITION (-1) if
                // the row is no longer bound.
                listener.onItemClick(adapterPosition)
            }
        }

        fun bind(mCurrentItem: Card) {
            mBinding.card = mCurrentItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumCardViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_card_album, parent, false
        ) as ItemCardAlbumBinding
        val v = binding.root
        // Throws NullPointerException if no listener has been set yet.
        return AlbumCardViewHolder(v, binding, mListener!!)
    }

    override fun onBindViewHolder(holder: AlbumCardViewHolder, position: Int) {
        // Get Image from url
        val currentObject = getItem(position)
        // The card URL is first turned into a request URL for size 225.
        ImageGetter.getImageAsyncAlbumCard(
            ImageGetter.getRequestUrlOfSize(currentObject.url, 225),
            holder.mContext, currentObject, holder.mImage, holder
        )
    }

    companion object {
        private val DATA_COMPARATOR: DiffUtil.ItemCallback<Card> =
            object : DiffUtil.ItemCallback<Card>() {
                override fun areItemsTheSame(oldItem: Card, newItem: Card): Boolean {
                    // Identity relies on Card's own equals.
                    return oldItem == newItem;
                }

                override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean {
                    // Only the title is compared, so a card whose other fields change but keeps
                    // its title is not rebound.
                    return oldItem.title == newItem.title
                }
            }
    }
}
