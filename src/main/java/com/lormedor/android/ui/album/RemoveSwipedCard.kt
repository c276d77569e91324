/*
 * Deletes a swiped card from the current album on the server and refetches the first album page
 * for AddCardsToAlbumActivity.cardsInAlbum and the totals. It then, on the main thread, drops the
 * row from mList and the adapter and sets isRefreshing.
 */
package com.lormedor.android.ui.album

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lormedor.android.R
import com.lormedor.android.api.album.Album
import com.lormedor.android.api.deserialize.Album.AlbumCard
import com.lormedor.android.api.deserialize.Card
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun ViewAlbumActivity.removeSwipedCard(card: Card, viewHolder: RecyclerView.ViewHolder) {
    // The removal entry carries card_id, grade and count from the swiped card.
    val albumCard = AlbumCard()
    albumCard.card_id = card.card_id
    albumCard.grade = card.grade
    albumCard.count = card.count
    val cardToRemove: Array<AlbumCard> = arrayOf(albumCard)

    try {
        Album.removeCardsFromAlbums(ViewAlbumActivity.albumID, cardToRemove)

        val cardsInAlbum = Album.getSpecificAlbumByPage(ViewAlbumActivity.albumID, 0)
        AddCardsToAlbumActivity.cardsInAlbum = cardsInAlbum

        CoroutineScope(Dispatchers.Main).launch {
            // The item is looked up in the adapter's currentList by the holder's position, and
            // notifyItemRemoved then signals that position.
            ViewAlbumActivity.mList.remove(mAdapter.currentList[viewHolder.adapterPosition])
            mAdapter.notifyItemRemoved(viewHolder.adapterPosition)

            findViewById<TextView>(R.id.collection_card_total).text =
                "${cardsInAlbum.total_count} CARDS TOTAL"

            findViewById<TextView>(R.id.collection_card_total_value).text = getTotalValueDisplay(cardsInAlbum.total_value)

            isRefreshing = true
        }
    } catch (e: Exception) {
        // Errors are only logged, so the row stays in the list.
        e.printStackTrace()
    }
}
