/*
 * Shows the cancel button and sets the filter button to GONE, so it gives up its layout space
 * rather than merely hiding.
 */
package com.lormedor.android.ui.collection

import android.view.View
import android.widget.TextView

import com.google.android.material.button.MaterialButton

internal fun CollectionActivity.showCancelAndHideFilter(cancelButton: TextView, searchFilterButton: MaterialButton) {
    cancelButton.visibility = View.VISIBLE
    searchFilterButton.visibility = View.GONE
}
