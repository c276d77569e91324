/*
 * Switches the album screen into search mode by revealing the cancel control and removing the
 * album filter button.
 */
package com.lormedor.android.ui.album

import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton

/**
 * Shows the cancel button and hides the album filter button in ViewAlbumActivity.
 */
fun ViewAlbumActivity.showSearchButtons(cancelButton: TextView, albumFilterButton: MaterialButton) {
    cancelButton.visibility = View.VISIBLE
    // GONE also frees the button's layout space, unlike INVISIBLE.
    albumFilterButton.visibility = View.GONE
}
