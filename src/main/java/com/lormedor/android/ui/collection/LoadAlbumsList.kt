/*
 * Replaces albumsList with a new list and fills it from the given cached albums, which may be
 * null.
 */
package com.lormedor.android.ui.collection

import com.lormedor.android.api.deserialize.Album.Albums

/**
 * Fetches and binds albums data.
 */
internal suspend fun CollectionActivity.loadAlbumsList(
        cachedAlbums: Albums?
    ) {
        albumsList = ArrayList()
        addDataToAlbumsList(cachedAlbums)
    }
