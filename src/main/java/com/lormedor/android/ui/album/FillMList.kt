/*
 * Appends every card of the result to mList; a null result or card list adds nothing.
 */
package com.lormedor.android.ui.album

import com.lormedor.android.api.deserialize.Cards

internal fun ViewAlbumActivity.fillMList(apiResult: Cards?) {
    if (apiResult != null && apiResult.cards != null) for (card in apiResult.cards!!) {
        ViewAlbumActivity.mList.add(card)
    }
}
