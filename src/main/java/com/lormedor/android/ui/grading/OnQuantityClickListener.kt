package com.lormedor.android.ui.grading

/**
 * Callbacks receiving the adapter position whose quantity should rise or fall.
 */
interface OnQuantityClickListener {
    fun onClickForIncreaseQuantity(position: Int)
    fun onClickForDecreaseQuantity(position: Int)

}
