/*
 * Starts adding a card to an album: it stores the card id and grade in AlbumPickerActivity's
 * static fields, then starts that activity from the given view's context. The fields must be set
 * first, because the picker reads them.
 */
package com.lormedor.android.ui.album;

import android.content.Intent;
import android.view.View;

import com.lormedor.android.tools.Logger;

public class CardAddAlbumHandler {
    private static final Logger LOGGER = new Logger();

    public static void addCardToAlbum(View currentView, String card_id, String grade) {
        LOGGER.d("handler " + card_id);
        AlbumPickerActivity.card_id = card_id;
        AlbumPickerActivity.grade = grade;
        Intent i = new Intent(currentView.getContext(), AlbumPickerActivity.class);
        currentView.getContext().startActivity(i);
    }
}
