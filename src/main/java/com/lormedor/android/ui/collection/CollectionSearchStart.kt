/*
 * Reads the search bar text and shows results for it, passing false, then launches a main-thread
 * coroutine that hides the keyboard.
 */
package com.lormedor.android.ui.collection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CollectionActivity.startCollectionSearch() {
    val searchTerm: String = searchbar.text.toString()
    showCollectionSearchResult(searchTerm, false)
    CoroutineScope(Dispatchers.Main).launch {
        hideSearchKeyboard()
    }
}
