/*
 * Refreshes the collection screen from the latest apiResult. It first decides whether to rebuild
 * the card list, resubmit it or leave it, then sets the cart badge and switches between the empty
 * and filled layouts. Search calls also hide the list and totals. For the cart count, the
 * companion's updatedCartNum wins over the passed response.
 */
package com.lormedor.android.ui.collection

import android.annotation.SuppressLint
import android.view.View
import androidx.core.widget.NestedScrollView
import com.lormedor.android.R
import com.lormedor.android.api.deserialize.Cards
import com.lormedor.android.api.deserialize.Commerce.CartItemCountResponse
import com.lormedor.android.core.CSHApplication

@SuppressLint("SetTextI18n")
internal fun CollectionActivity.createCollectionListRefresh(invokedMethod: String, cache: Cards?, cartNum: CartItemCountResponse) {
    // With no cache the recycler view is always rebuilt, and album refreshes always resubmit
    // mList, even when the totals match.
    if (cache == null) {
        createRecyclerView(invokedMethod)
    } else if (invokedMethod == "refreshUIByAlbum") {
        mAdapter.submitList(CollectionActivity.mList)
    } else if (cache != null &&
        cache.total_count == CollectionActivity.apiResult.total_count &&
        cache.total_price == CollectionActivity.apiResult.total_price
    ) {
        // Matching count and price between the cache and apiResult are treated as unchanged data,
        // so mList is not resubmitted; a change in either one resubmits it.
        LOGGER.d("collection cache same, skip UI refresh")
    } else {
        mAdapter.submitList(CollectionActivity.mList)
    }

    if (CollectionActivity.updatedCartNum != null) {
        shoppingCartButton.text = "${CollectionActivity.updatedCartNum}"
        // Only a count of zero or less turns the button gray; a positive count leaves the current
        // background as it is.
        if (CollectionActivity.updatedCartNum!! <= 0) {
            shoppingCartButton.setBackgroundColor(resources.getColor(R.color.csh_medium_gray))
        }
    } else {
        shoppingCartButton.text = "${cartNum.count}"
        if (cartNum.count <= 0) {
            shoppingCartButton.setBackgroundColor(resources.getColor(R.color.csh_medium_gray))
        }
    }

    // The totals shown come from apiResult, not the cache, and an empty collection shows the empty
    // layout and hides the cart button.
    if (CollectionActivity.apiResult.total_count > 0) {
        emptyCollectionLayout.visibility = View.INVISIBLE
        cardCollectionLayout.visibility = View.VISIBLE
        totalCards.text = "${CollectionActivity.apiResult.total_count} CARDS TOTAL"
        CollectionActivity.totalCardCount = CollectionActivity.apiResult.total_count
        collectionValue.text = getTotalValueDisplay(CollectionActivity.apiResult.total_price)
    } else {
        emptyCollectionLayout.visibility = View.VISIBLE
        cardCollectionLayout.visibility = View.INVISIBLE
        shoppingCartButton.visibility = View.INVISIBLE
    }

    // hide the cart button whenever card grading is unavailable or switched off
    if (CSHApplication.canGradeCards == false || CSHApplication.switchForGradeCards == false) {
        shoppingCartButton.visibility = View.INVISIBLE
    }

    // For search, the card list and both total labels are hidden.
    if (invokedMethod == "search") {
        findViewById<NestedScrollView>(R.id.collection_list).apply {
            visibility = View.INVISIBLE
        }
        totalCards.visibility = View.INVISIBLE
        collectionValue.visibility = View.INVISIBLE
    }
}
