/*
 * Shows a short centered toast reporting a server timeout when removing a card fails.
 */
package com.lormedor.android.ui.collection

import android.view.Gravity
import android.widget.Toast

/**
 * Called on server error when removing data.
 */
internal suspend fun CollectionActivity.showRemoveTimeoutToast() {

    val toast = Toast.makeText(
        applicationContext,
        "Server Timeout.  Please try again.",
        Toast.LENGTH_SHORT
    )
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}
