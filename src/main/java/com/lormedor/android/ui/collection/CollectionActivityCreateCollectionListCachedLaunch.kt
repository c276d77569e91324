/*
 * Rebuilds the recycler view for a cached collection and shows its card count and total value,
 * storing the count in totalCardCount.
 */
package com.lormedor.android.ui.collection

import com.lormedor.android.api.deserialize.Cards

internal fun CollectionActivity.createCollectionListCachedLaunch(invokedMethod: String, cache: Cards) {
    createRecyclerView(invokedMethod)

    totalCards.text = "${cache.total_count} CARDS TOTAL"
    CollectionActivity.totalCardCount = cache.total_count
    collectionValue.text = getTotalValueDisplay(cache.total_price)
}
