/*
 * Runs a manual pass over the album calls on a background thread. It creates an album named with a
 * random UUID and records two fixed cards in the collection before adding them to that album. It
 * then reads the album list and the album's first page, which also refills the caches. Any failure
 * is caught and logged, so nothing reaches the caller.
 */
package com.lormedor.android.api.album.test;

import com.lormedor.android.api.album.Album;
import com.lormedor.android.api.collection.Collection;
import com.lormedor.android.api.deserialize.Album.AddAlbumResponse;
import com.lormedor.android.api.deserialize.Album.AlbumCard;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;

import java.util.UUID;

public class AlbumTest {

    private static final Logger LOGGER = new Logger();

    public static void addRandomAlbum(){

        final String uuid = UUID.randomUUID().toString();

        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try{

                    AddAlbumResponse response = Album.add(uuid);
                    // The album id used below comes from this add response, so the add must
                    // succeed before any card calls.
                    AlbumCard[] cards = {new AlbumCard(), new AlbumCard()};

                    cards[0].card_id = "5a95986b-a3f5-40b4-859a-2959edc160eb";
                    cards[0].grade = "raw";
                    cards[0].count = 2;

                    cards[1].card_id = "c0b4c9a7-ddcd-4875-9b51-c465f79f1efe";
                    cards[1].grade = "raw";
                    cards[1].count = 2;

                    Collection.add(cards[0].card_id, cards[0].grade,cards[0].count);
                    Collection.add(cards[1].card_id, cards[1].grade,cards[1].count);
                    Album.addCardsToAlbums(response.album_id,cards);

                    // These reads repopulate the two caches that addCardsToAlbums just cleared.
                    Album.getAlbumsByPage();
                    Album.getSpecificAlbumByPage(response.album_id,0);
                    LOGGER.d("done...");
                }catch (Exception e){
                    e.printStackTrace();

                    LOGGER.e(e.getMessage());
                }
            }
        });
    }
}
