/*
 * Removes a card on the server using its id, grade and count. It then fetches the whole collection
 * again and redraws the collection views on the main thread. If either call throws, the redraw is
 * skipped and the remove timeout toast is shown instead.
 */
package com.lormedor.android.ui.collection

import android.view.View
import android.widget.LinearLayout

import com.lormedor.android.api.collection.Collection
import com.lormedor.android.api.deserialize.Card

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Provides the user the ability to invoke Collection.remove API method to remove a card from their collection.
 *
 * @param card to be removed from the data set.
 */
internal suspend fun CollectionActivity.removeCardFromCollection(
        card: Card,
        emptyCollectionLayout: LinearLayout,
        cardCollectionLayout: LinearLayout,
        shoppingCartButton: View
) {
    try {
        Collection.remove(card.card_id, card.grade, card.count)
        // Fetching again gives refreshCollectionViews totals that reflect the removal on the
        // server.
        val cards = Collection.getCollection()
        CoroutineScope(Dispatchers.Main).launch {
            refreshCollectionViews(cards, emptyCollectionLayout, cardCollectionLayout, shoppingCartButton)
        }
    } catch (e: Exception) {
        CoroutineScope(Dispatchers.Main).launch { showRemoveTimeoutToast() }
    }
}
