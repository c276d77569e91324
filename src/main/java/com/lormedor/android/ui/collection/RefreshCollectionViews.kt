/*
 * Updates the collection screen from a Cards result. A positive total_count shows the card layout,
 * rebuilds albumsList, and writes the count and value texts. A zero or lower count shows the empty
 * layout and hides the cart button. The grading check at the end runs in both cases.
 */
package com.lormedor.android.ui.collection

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lormedor.android.R
import com.lormedor.android.api.deserialize.Cards
import com.lormedor.android.cacheManager.AsyncNetworkBatch
import com.lormedor.android.core.CSHApplication

internal suspend fun CollectionActivity.refreshCollectionViews(apiResult: Cards,
                                                              emptyCollectionLayout: LinearLayout,
                                                              cardCollectionLayout: LinearLayout,
                                                              shoppingCartButton: View
) {
    val collectionCardTotal = findViewById<TextView>(R.id.collection_card_total)
    val collectionCardTotalValue = findViewById<TextView>(R.id.collection_card_total_value)

    // For example, total_count 12 shows "12 CARDS TOTAL" and stores 12 in totalCardCount.
    if (apiResult.total_count > 0) {
        emptyCollectionLayout.visibility = View.INVISIBLE
        cardCollectionLayout.visibility = View.VISIBLE
        shoppingCartButton.visibility = View.VISIBLE
        val albums = AsyncNetworkBatch.albums
        // albumsList gets a new list before it is filled, so entries from an earlier refresh don't
        // remain.
        albumsList = ArrayList()
        addDataToAlbumsList(albums)
        collectionCardTotal.text = apiResult.total_count.toString() + " CARDS TOTAL"
        CollectionActivity.totalCardCount = apiResult.total_count
        // getTotalValueDisplay turns total_price into the displayed value text.
        collectionCardTotalValue.text = getTotalValueDisplay(apiResult.total_price)
    } else {
        emptyCollectionLayout.visibility = View.VISIBLE
        cardCollectionLayout.visibility = View.INVISIBLE
        // An empty collection always hides the cart button, whatever the grading settings are.
        shoppingCartButton.visibility = View.INVISIBLE
    }
    //if they don't have permission to grade cards
    // or have switched grading off
    if (!CSHApplication.canGradeCards || !CSHApplication.switchForGradeCards) shoppingCartButton.visibility = View.INVISIBLE
}
