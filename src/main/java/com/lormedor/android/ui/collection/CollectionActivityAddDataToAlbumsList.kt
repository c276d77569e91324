/*
 * Loads albums from the given cache or, when it is null, from Album.getAlbumsByPage, then hands
 * the result to addDataToAlbumsListLaunch on the main thread.
 */
package com.lormedor.android.ui.collection

import com.lormedor.android.api.album.Album
import com.lormedor.android.api.deserialize.Album.Albums
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CollectionActivity.addDataToAlbumsList(cache: Albums?) {
    try {
        val res = cache ?: Album.getAlbumsByPage()
        // The UI work is posted to Dispatchers.Main because it touches views; a failure in loading
        // is only printed.
        CoroutineScope(Dispatchers.Main).launch {
            addDataToAlbumsListLaunch(res)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
