/*
 * Reloads the card list of the album being viewed, either through the genre, grade and sort
 * filters kept in ViewAlbumActivity's static fields or as the unfiltered first page. The Album
 * fetches run on the calling thread, and only the view updates are posted to Dispatchers.Main.
 * Unfiltered data goes to AddCardsToAlbumActivity.cardsInAlbum, and mList is replaced before
 * createRecyclerView rebuilds the list.
 */
package com.lormedor.android.ui.album

import android.view.View
import android.widget.TextView
import com.lormedor.android.R
import com.lormedor.android.api.album.Album
import com.lormedor.android.cacheManager.AsyncNetworkBatch
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Only the exact value "refreshUIByFilter" selects the filtered path; any other string reloads the
 * unfiltered first page and shows the totals.
 */
internal fun ViewAlbumActivity.refreshAlbumCards(
    invokedMethod: String,
    totalCards: TextView,
    collectionValue: TextView,
    albumFilterButton: MaterialButton
) {
    if (invokedMethod == "refreshUIByFilter") {
        try {
            // Send out filtered data to fetch in the API
            val liveCardGenresList = ArrayList<String>()
            val liveCardGradesList = ArrayList<String>()
            // A false "all" entry means specific genres were picked; if it is true or absent the
            // list stays empty and no genre limit is sent. For {all=false, rock=true, jazz=false}
            // the list is ["Rock"], and "all" is never added because its value is false.
            if (ViewAlbumActivity.genreFilter["all"] == false) {
                for ((key, value) in ViewAlbumActivity.genreFilter) {
                    if (value) {
                        liveCardGenresList.add(key.capitalize())
                    }
                }
            }
            if (ViewAlbumActivity.gradeFilter["all"] == false) {
                for ((key, value) in ViewAlbumActivity.gradeFilter) {
                    if (value) {
                        // Grade keys go through unchanged, without the capitalisation that genres
                        // get.
                        liveCardGradesList.add(key)
                    }
                }
            }

            val albumByFilter = Album.getAlbumByFilter(
                ViewAlbumActivity.albumID,
                liveCardGenresList,
                liveCardGradesList,
                ViewAlbumActivity.sortingFilter,
                0
            )

            // Only while the same album is still shown is cardsInAlbum refreshed, with the
            // unfiltered first page, so it holds the whole album rather than the filtered subset.
            if (ViewAlbumActivity.currentAlbumID == ViewAlbumActivity.albumID) {
                // Prefer the page already fetched in the background batch
                apiResult = AsyncNetworkBatch.specificAlbumByPage
                    ?: Album.getSpecificAlbumByPage(
                        ViewAlbumActivity.albumID,
                        0
                    ) // First page of data, no filter
                AddCardsToAlbumActivity.cardsInAlbum =
                    apiResult // Set a static object for all cards added for the search our purposes
            }

            ViewAlbumActivity.mList = dataProvider(albumByFilter)
            CoroutineScope(Dispatchers.Main).launch {
                createRecyclerView()
                // Totals are hidden while a filter is active, and clearing the tint lets the
                // selected icon show its own colours.
                totalCards.visibility = View.GONE
                collectionValue.visibility = View.GONE
                albumFilterButton.icon = resources.getDrawable(
                    R.drawable.ic_search_filter_selected,
                )
                albumFilterButton.iconTint = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        try {
            // The batch page is used only for the album already loaded; for a different album the
            // page is fetched directly and currentAlbumID is updated so later calls treat it as
            // loaded.
            if (ViewAlbumActivity.currentAlbumID == ViewAlbumActivity.albumID) {
                // Prefer the page already fetched in the background batch
                apiResult = AsyncNetworkBatch.specificAlbumByPage
                    ?: Album.getSpecificAlbumByPage(
                        ViewAlbumActivity.albumID,
                        0
                    ) // First page of data, no filter
            } else {
                apiResult =
                    Album.getSpecificAlbumByPage(ViewAlbumActivity.albumID, 0) // First page of data, no filter
                ViewAlbumActivity.currentAlbumID = ViewAlbumActivity.albumID
            }
            AddCardsToAlbumActivity.cardsInAlbum =
                apiResult // Set a static object for all cards added for the search our purposes

            ViewAlbumActivity.mList = dataProvider(apiResult)
            CoroutineScope(Dispatchers.Main).launch {
                createRecyclerView()
                totalCards.visibility = View.VISIBLE
                collectionValue.visibility = View.VISIBLE
                // A total_count of 12 shows "12 CARDS TOTAL"; the same count is kept in
                // totalCardCount.
                totalCards.text = "${apiResult.total_count} CARDS TOTAL"
                ViewAlbumActivity.totalCardCount = apiResult.total_count
                collectionValue.text = getTotalValueDisplay(apiResult.total_value)
                albumFilterButton.icon = resources.getDrawable(
                    R.drawable.ic_search_filter,
                )
                albumFilterButton.iconTint = resources.getColorStateList(R.color.tfe_color_primary)
            }
        } catch (e: Exception) {
            // Failures are only logged, leaving the list and views as they were.
            e.printStackTrace()
        }
    }
}
