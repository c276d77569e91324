/*
 * Redraws the collection screen after a filtered result arrives. The filter button shows its
 * selected icon when a grade or genre filter or a non-default sort is active. It also rebuilds the
 * recycler view and shows the filtered card count and total value. The stored totalCardCount then
 * decides whether the empty-result text shows.
 */
package com.lormedor.android.ui.collection

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.lormedor.android.R
import com.lormedor.android.api.deserialize.Cards
import com.google.android.material.button.MaterialButton

@SuppressLint("SetTextI18n")
internal fun CollectionActivity.createCollectionListLaunch(invokedMethod: String, filteredCollection: Cards) {
    val button = findViewById<MaterialButton>(R.id.search_filter_button)
    // Plain filter icon only when no grade or genre filter is set and sorting is the default "date_added"
    if (CollectionActivity.gradeFilter.isEmpty()
        && CollectionActivity.genreFilter.isEmpty()
        && CollectionActivity.sortingFilter == "date_added"
    ) {
        button.icon = resources.getDrawable(R.drawable.ic_search_filter)
        button.iconTint = resources.getColorStateList(R.color.tfe_color_primary)
    } else {
        button.icon = resources.getDrawable(R.drawable.ic_search_filter_selected)
        // A null tint leaves the selected icon in its own colours.
        button.iconTint = null
    }
    
    createRecyclerView(invokedMethod)

    totalCards.text =
        "${filteredCollection.total_count} CARDS TOTAL"
    // The empty-result check below reads this stored count, so it must be set first.
    CollectionActivity.totalCardCount = filteredCollection.total_count
    collectionValue.text = getTotalValueDisplay(filteredCollection.total_price)

    // The list submitted is the shared CollectionActivity.mList rather than filteredCollection's
    // cards, so mList must already hold the matching rows.
    mAdapter.submitList(CollectionActivity.mList)
    // show the empty-result text only when no card matches
    val emptyTextBox = findViewById<TextView>(R.id.empty_filter_result)
    if (CollectionActivity.totalCardCount == 0) {
        emptyTextBox.visibility = View.VISIBLE
    } else {
        emptyTextBox.visibility = View.GONE
    }
}
