/*
 * Asks the user to confirm album deletion by showing a dialog fragment under a fixed tag.
 */
package com.lormedor.android.ui.album

/**
 * Confirms deletion of the current album in ViewAlbumActivity.
 */
fun ViewAlbumActivity.confirmDeleteAlbum() {
    DeleteAccountDialogFragment().show(
        supportFragmentManager,
        "delete album confirmation"
    )
}
