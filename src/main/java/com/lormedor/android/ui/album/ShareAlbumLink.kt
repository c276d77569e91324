/*
 * Fetches the shared link for the current album and offers it to other apps through a plain-text
 * share chooser.
 */
package com.lormedor.android.ui.album

import android.content.Intent
import com.lormedor.android.api.NodeJSCredentials
import com.lormedor.android.api.album.Album

/**
 * Shares album link in ViewAlbumActivity.
 */
fun ViewAlbumActivity.shareAlbumLink() {
    // Called directly, so the chooser can only open after this returns its response.
    val sharedLinkResponse = Album.getSharedAlbumLink(
        NodeJSCredentials.UUID,
        ViewAlbumActivity.albumID
    )
    val appLink = sharedLinkResponse.link

    val sharingIntent = Intent(Intent.ACTION_SEND).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, "Sharing a Lumora album link")
        // The link string becomes the shared body text; the subject line is fixed.
        putExtra(Intent.EXTRA_TEXT, appLink)
    }
    startActivity(Intent(Intent.createChooser(sharingIntent, "share a link")))
}
