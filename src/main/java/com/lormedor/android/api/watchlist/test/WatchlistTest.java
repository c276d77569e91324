/*
 * Adds every card ID in CollectionTest.dan_cards to the watchlist with grade "raw" and count 1,
 * scheduling one separate background task per card through CSHApplication.runInBackground.
 */
package com.lormedor.android.api.watchlist.test;

import com.lormedor.android.api.collection.test.CollectionTest;
import com.lormedor.android.api.watchlist.Watchlist;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;

public class WatchlistTest {
    private static final Logger LOGGER = new Logger();

    public static void addDansFirstSet() {
        for (final String cardId: CollectionTest.dan_cards) {
            try {
                CSHApplication.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Each task catches its own failure and logs the message and the card
                            // ID, so one failed add does not stop the others; the outer catch only
                            // covers errors raised while scheduling the task.
                            Watchlist.add(cardId, "raw", 1);
                        }
                        catch(Exception ex) {
                            LOGGER.e(ex.getMessage());
                            LOGGER.e(cardId);
                            ex.printStackTrace();
                        }
                    }
                });
            }
            catch (Exception e) {
                LOGGER.e(e.getMessage());
            }
        }
    }

}
