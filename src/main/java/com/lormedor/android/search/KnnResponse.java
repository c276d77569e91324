/*
 * Filters a parsed KNN search reply down to the cards the results screen can show: a card needs
 * an id and an image location, because the carousel loads each card's picture from that location
 * and every later call (card info, report, collection) is keyed by the id. A missing reply gives
 * an empty list.
 */
package com.lormedor.android.search;

import com.lormedor.android.api.deserialize.Card;

import java.util.ArrayList;

public class KnnResponse {

    public static ArrayList<Card> getValidCards(ArrayList<Card> cards) {
        ArrayList<Card> valid = new ArrayList<>();
        if (cards == null) {
            return valid;
        }
        for (Card card : cards) {
            if (card != null && card.card_id != null && card.image != null && card.image.location != null) {
                valid.add(card);
            }
        }
        return valid;
    }
}
