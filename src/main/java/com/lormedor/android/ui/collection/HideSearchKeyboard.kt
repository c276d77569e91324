/*
 * Closes the soft keyboard through the search bar's window token; flags 0 adds no extra conditions
 * on hiding.
 */
package com.lormedor.android.ui.collection

import android.app.Activity
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard opened for the search bar.
 */
internal suspend fun CollectionActivity.hideSearchKeyboard() {
        val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(searchbar.windowToken, 0)
}
