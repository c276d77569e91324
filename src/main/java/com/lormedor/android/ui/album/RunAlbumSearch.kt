/*
 * Reads the search bar text, marks the activity's invoked method as "search", shows results for
 * that query, then closes the keyboard.
 */
package com.lormedor.android.ui.album

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs user-entered search query in ViewAlbumActivity.
 */
fun ViewAlbumActivity.runAlbumSearch() {
    val query = searchbar.text.toString()
    ViewAlbumActivity.invokedMethod = "search"
    showAlbumSearchResult(query, false)

    // Hide keyboard on main thread
    CoroutineScope(Dispatchers.Main).launch { hideSearchKeyboard() }
}
