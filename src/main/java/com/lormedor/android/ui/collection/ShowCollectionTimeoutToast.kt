/*
 * Shows a short toast, centered on the screen, telling the user the server timed out while
 * loading.
 */
package com.lormedor.android.ui.collection

import android.view.Gravity
import android.widget.Toast

/**
 * Called on server error when loading collection data.
 */
internal suspend fun CollectionActivity.showCollectionTimeoutToast() {

    val toast = Toast.makeText(
        applicationContext,
        "Server Timeout.  Please try again.",
        Toast.LENGTH_SHORT
    )
    // Zero x and y offsets keep the toast exactly at the center.
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}
