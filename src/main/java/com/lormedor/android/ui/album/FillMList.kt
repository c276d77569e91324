/*
 * Appends every card of the result to the given list; a null result or card list adds nothing.
 */
package com.lormedor.android.ui.album

import com.lormedor.android.api.deserialize.Card
import com.lormedor.android.api.deserialize.Cards

internal fun ViewAlbumActivity.fillMList(apiResult: Cards?, list: ArrayList<Card>) {
    if (apiResult != null && apiResult.cards != null) for (card in apiResult.cards!!) {
        list.add(card)
    }
}
