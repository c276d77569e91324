/*
 * Shows watchlist cards in a RecyclerView through a ListAdapter, which diffs each submitted list
 * with DATA_COMPARATOR. setOnItemClickListener must be called before any holder is created,
 * because onCreateViewHolder hands the listener to each holder with a non-null assertion. Each
 * holder sends clicks on the binding's item view to that listener along with the holder's current
 * position. onBindViewHolder passes the card's url, the holder's context and image view, and the
 * holder itself to ImageGetter.
 */
package com.lormedor.android.ui.watchlist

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
import com.lormedor.android.databinding.ItemCardWatchlistBinding
import com.lormedor.android.images.ImageGetter
import com.lormedor.android.ui.collection.OnCardItemClickListener

class WatchlistAdapterCard : ListAdapter<Card,
        WatchlistAdapterCard.WatchlistCardViewHolder>(DATA_COMPARATOR) {
    private var mListener: OnCardItemClickListener? = null
    fun setOnItemClickListener(listener: OnCardItemClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchlistCardViewHolder {

        val binding = DataBindingUtil.inflate<ItemCardWatchlistBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_card_watchlist, parent, false) as ItemCardWatchlistBinding

        // The holder looks up its image, grade and context in this view, which is also the
        // holder's root view, the binding root.
        val v = binding.root
        // Throws NullPointerException if no click listener has been set yet.
        return WatchlistCardViewHolder(v, binding, mListener!!)
    }

    override fun onBindViewHolder(holder: WatchlistCardViewHolder, position: Int) {
        val mCurrentItem = getItem(position)
        holder.bind(mCurrentItem)

        // Requests the size-225 form of the card's url and passes the card and holder along with
        // the target image view.
        ImageGetter.getImageAsyncAlbumCard(ImageGetter.getRequestUrlOfSize(mCurrentItem.url, 225),
                holder.mContext, mCurrentItem, holder.mImage, holder)

    }

    class WatchlistCardViewHolder(v: View, private val mBinding: ItemCardWatchlistBinding, listener: OnCardItemClickListener) :
            RecyclerView.ViewHolder(mBinding.root) {
        val mImage: ImageView = v.findViewById(R.id.collection_row_image)
        val mGrade: TextView = v.findViewById(R.id.collection_row_grade)
        val mContext: Context = v.context

        /**
         * Sets the card on the data binding so the layout's bound expressions can read it.
         */
        fun bind(mCurrentItem: Card) {
            mBinding.card = mCurrentItem
        }
        init {
            // adapterPosition is read when the click happens, so it reflects moves and inserts
            // since binding, and it is RecyclerView.NO_POSITION if the holder is no longer
            // attached to the adapter.
            mBinding.item.setOnClickListener { listener.onItemClick(adapterPosition) }
        }

    }

    companion object {
        /**
         * DiffUtil asks areContentsTheSame only for pairs that areItemsTheSame accepts, and a
         * false result there rebinds that row.
         */
        private val DATA_COMPARATOR: DiffUtil.ItemCallback<Card> = object : DiffUtil.ItemCallback<Card>() {
            override fun areItemsTheSame(oldItem: Card,
                                         newItem: Card): Boolean {
                // Item identity rests entirely on Card's equals.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean { //compare items only by title
                return oldItem.title == newItem.title
            }
        }
    }

}
