/*
 * Shows text-search result cards in a RecyclerView, each row with a card image, the number of
 * copies held in the companion myCollection, and a summary of the card's sales. ListAdapter diffs
 * submitted lists with DATA_COMPARATOR. onCreateViewHolder builds a holder that sends row clicks
 * to the listener, and onBindViewHolder fills the holder's text views and starts an async image
 * load through ImageGetter. Both the click listener and myCollection must be set before rows are
 * created and bound.
 */
package com.lormedor.android.ui.search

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
import com.lormedor.android.api.deserialize.Cards
import com.lormedor.android.api.deserialize.PriceGroup
import com.lormedor.android.databinding.ItemCardTextsearchBinding
import com.lormedor.android.images.ImageGetter
import com.lormedor.android.tools.Logger
import com.lormedor.android.ui.collection.OnCardItemClickListener

class TextSearchAdapterCard : ListAdapter<Card, com.lormedor.android.ui.search.TextSearchAdapterCard.TextSearchCardViewHolder>(
    DATA_COMPARATOR
) {
    /**
     * Set through setOnItemClickListener. onCreateViewHolder asserts it is non-null, so it must be
     * set before the first row is created.
     */
    private var mListener: OnCardItemClickListener? = null

    class TextSearchCardViewHolder(v: View, binding: ItemCardTextsearchBinding, listener: OnCardItemClickListener) : RecyclerView.ViewHolder(binding.root) {
        private val mBinding: ItemCardTextsearchBinding
        val mImage: ImageView
        val mGrade: TextView
        var mTextNumInCollection: TextView
        var mTextTransactionCount: TextView
        var mTextPriceInLastTransaction: TextView
        var mTextDateInLastTransaction: TextView
        val mContext: Context

        init {
            mBinding = binding
            mImage = binding.item.findViewById(R.id.collection_row_image)
            mGrade = v.findViewById(R.id.collection_row_grade)
            mTextNumInCollection = binding.item.findViewById(R.id.collection_row_num_in_collection)
            mTextTransactionCount = binding.item.findViewById(R.id.collection_row_transaction_count)
            mTextPriceInLastTransaction = binding.item.findViewById(R.id.collection_row_last_transaction)
            mTextDateInLastTransaction = binding.item.findViewById(R.id.collection_row_last_transaction_date)

            mContext = v.context
            // The four text views live in the shown row (binding.item), not in v, which is inflated
            // from item_card and never shown; mImage also comes from binding.item, and only mGrade,
            // which the shown row lacks, from v.
            mTextNumInCollection =
                binding.item.findViewById(R.id.collection_row_num_in_collection)
            mTextTransactionCount =
                binding.item.findViewById(R.id.collection_row_transaction_count)
            mTextPriceInLastTransaction =
                binding.item.findViewById(R.id.collection_row_last_transaction)
            mTextDateInLastTransaction =
                binding.item.findViewById(R.id.collection_row_last_transaction_date)
            // adapterPosition is read when the click happens, so the callback gets the row's
            // current position, not the position it had when it was bound.
            binding.item.setOnClickListener(View.OnClickListener { listener.onItemClick(adapterPosition) })

        }

        fun bind(mCurrentItem: Card) {
            // Hands the card to the data-binding layout variable.
            mBinding.card = mCurrentItem
        }
    }

    fun setOnItemClickListener(listener: OnCardItemClickListener) {
        mListener = listener
    }

    // Create new views. This is invoked by the layout manager
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): com.lormedor.android.ui.search.TextSearchAdapterCard.TextSearchCardViewHolder {
        // Create a new view, which defines the UI of the list item
        val binding: ViewDataBinding = DataBindingUtil
            .inflate(
                LayoutInflater.from(
                    parent.context
                ), R.layout.item_card_textsearch, parent,
                false
            )
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card, parent, false)
        return com.lormedor.android.ui.search.TextSearchAdapterCard.TextSearchCardViewHolder(
            view,
            binding as ItemCardTextsearchBinding,
            mListener!!
        )
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: com.lormedor.android.ui.search.TextSearchAdapterCard.TextSearchCardViewHolder, position: Int) {
        // Get element from  dataset at this position and replace the
        // contents of the view with that element
        val currentCollectionItem = getItem(position)
        // Sums count over every entry in myCollection with the same card_id, so repeated entries
        // add up: counts of 2 and 1 give 3. The sum stays 0 when cards is null.
        var numInCollection = 0

        val myCollection = com.lormedor.android.ui.search.TextSearchAdapterCard.myCollection

        if (myCollection.cards == null) {

        } else {
            for (itemInMyCollection: Card in myCollection.cards!!) {
                if (currentCollectionItem != null) {
                    if (currentCollectionItem.card_id == itemInMyCollection.card_id) {

                        numInCollection += itemInMyCollection.count
                    }

                }
            }
        }

        // A row whose price array is null or empty skips this block, and its sales text views
        // are cleared in the else branch.
        if(currentCollectionItem.price!=null&&currentCollectionItem.price.isNotEmpty()) {
            var lastValueTs: Float = 0f
            val price: Array<PriceGroup> = currentCollectionItem.price
            var totalTransactionCount = 0
            var lastGrade: String = ""
            var lastPrice: String = ""
            var lastDate: String = ""

            // Each group adds its data size to the total, and each group needs at least one data
            // entry because data[0] is read. The group whose first entry has the largest ts
            // supplies the grade, price and date; with ts values of 5 and then 9, the second group
            // wins. Because lastValueTs starts at 0f, only a ts above 0 sets these values.
            for (value in price) {
                totalTransactionCount += value.data.size
                if (lastValueTs < value.data[0].ts) {
                    lastGrade = value.grade
                    lastPrice = value.data[0].price.toString()
                    lastDate = value.data[0].date
                    lastValueTs = value.data[0].ts
                }
            }

            holder.mTextNumInCollection.text =
                numInCollection.toString() + " in collection"
            holder.mTextTransactionCount.text =
                "Transaction count: " + totalTransactionCount.toString()
            holder.mTextPriceInLastTransaction.text =
                "Last transaction: US $" + lastPrice + " (" + lastGrade + ")"
            holder.mTextDateInLastTransaction.text =
                "Last transaction date: " + lastDate

        } else {
            holder.mTextNumInCollection.text =
                numInCollection.toString() + " in collection"
            holder.mTextTransactionCount.text = ""
            holder.mTextPriceInLastTransaction.text = ""
            holder.mTextDateInLastTransaction.text = ""
        }


        // Requests the image at size 150 through getRequestUrlOfSize, passing the holder together
        // with its context and image view.
        ImageGetter.getImageAsyncTextSearch(
            ImageGetter.getRequestUrlOfSize(currentCollectionItem.url, 150),
            holder.mContext,
            currentCollectionItem,
            holder.mImage,
            holder
        )
    }

    companion object {
        /**
         * Must be assigned before any row binds, because reading a lateinit property earlier
         * throws UninitializedPropertyAccessException.
         */
        lateinit var myCollection: Cards
        private val DATA_COMPARATOR =
            object : DiffUtil.ItemCallback<Card>() {
                // Two items count as the same only when they are equal as Card values. Their
                // contents are then compared by title alone, so changes in other fields do not
                // count as content changes.
                override fun areItemsTheSame(
                    oldItem: Card,
                    newItem: Card
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: Card,
                    newItem: Card
                ): Boolean {
                    return oldItem.title == newItem.title
                }
            }
        private val LOGGER = Logger()
    }
}
