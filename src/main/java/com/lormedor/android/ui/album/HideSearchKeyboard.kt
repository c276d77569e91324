/*
 * Closes the on-screen keyboard attached to the search bar's window through the system input
 * method service.
 */
package com.lormedor.android.ui.album

import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard for search in ViewAlbumActivity.
 */
fun ViewAlbumActivity.hideSearchKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(searchbar.windowToken, 0)
}
