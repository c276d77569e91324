/*
 * Turns a fetched album response into display rows in albumsList, then sets a new adapter on the
 * recycler view and gives AlbumPickerActivity the same list. If there is no subscription and no
 * billing flag, albums after the fifth become locked rows.
 */
package com.lormedor.android.ui.collection

import com.lormedor.android.R
import com.lormedor.android.api.deserialize.Album.Albums
import com.lormedor.android.ui.album.AlbumPickerActivity
import com.lormedor.android.ui.album.AlbumsAdapter

internal fun CollectionActivity.addDataToAlbumsListLaunch(res: Albums) {
    res.albums?.let {
        // Without a subscription only the first five albums are usable
        val end = if (CollectionActivity.subscribeStatus || CollectionActivity.fromBillManager) it.size else 5

        // minOf handles responses shorter than five, so three albums give indices 0 to 2.
        for (idx in 0 until minOf(end, it.size)) {
            val item = it[idx]
            albumsList.add(
                com.lormedor.android.ui.album.Albums(
                    item.name,
                    R.drawable.gradient_bg,
                    item.total_count,
                    item.album_id,
                    item.first_card,
                    item._public
                )
            )
        }

        // Locked rows carry "UNLOCK" in place of the album id and are marked not public, so eight
        // albums give three locked rows at indices 5 to 7.
        if (!CollectionActivity.fromBillManager && !CollectionActivity.subscribeStatus && it.size > 5) {
            for (idx in 5 until it.size) {
                val item = it[idx]
                albumsList.add(
                    com.lormedor.android.ui.album.Albums(
                        item.name,
                        R.drawable.gradient_bg,
                        item.total_count,
                        "UNLOCK",
                        item.first_card,
                        false
                    )
                )
            }
        }
    }

    // This runs even when albums is null, so the adapter is rebuilt over whatever albumsList
    // already holds.
    albumsAdapter = AlbumsAdapter(albumsList, applicationContext)
    recyclerView.adapter = albumsAdapter

    // Both activities now refer to the same list object.
    AlbumPickerActivity.albumsList = albumsList
}
