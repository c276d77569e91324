/*
 * Holds the display data for one album.
 */
package com.lormedor.android.ui.album

import com.lormedor.android.api.deserialize.Card

data class Albums(
    val albumTitle: String,
    val albumImage: Int,
    val albumCardCount: Int? = null,
    val albumId: String,
    val firstCard: Card? = null,
    val albumPublic: Boolean
) {
    /**
     * Copies every field of another Albums, keeping the same firstCard reference.
     */
    constructor(albums: Albums) : this(
        albums.albumTitle,
        albums.albumImage,
        albums.albumCardCount,
        albums.albumId,
        albums.firstCard,
        albums.albumPublic
    )
}
