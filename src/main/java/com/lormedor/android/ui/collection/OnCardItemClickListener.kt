/*
 * Callback that receives the position of a clicked card item.
 */
package com.lormedor.android.ui.collection

interface OnCardItemClickListener {
    fun onItemClick(position: Int)
}
