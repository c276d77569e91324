/*
 * Drops the swiped card from the shared mList and tells the adapter that its row is gone. The card
 * is found through the adapter's current list.
 */
package com.lormedor.android.ui.collection

import androidx.recyclerview.widget.RecyclerView

internal suspend fun CollectionActivity.removeSwipedCard(
        viewHolder: RecyclerView.ViewHolder
    ) {
        // Get the swiped card from the adapter's current list
        val card = mAdapter.currentList[viewHolder.adapterPosition]

        // Get the index of the swiped card
        val index = viewHolder.adapterPosition

        // Remove the card from the mList
        CollectionActivity.mList.remove(card)

        // Remove the item from the adapter
        mAdapter.notifyItemRemoved(index)
    }
