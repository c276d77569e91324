/*
 * Developer screen whose buttons seed or delete test data on the backend. Each public method takes
 * a View, the signature Android requires for android:onClick handlers named in a layout. The
 * simple handlers delegate straight to CollectionTest and WatchlistTest. The ones that call the
 * API directly wrap the work in CSHApplication.runInBackground and log any exception instead of
 * crashing.
 */
package com.lormedor.android.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lormedor.android.R;
import com.lormedor.android.api.collection.Collection;
import com.lormedor.android.api.collection.test.CollectionTest;
import com.lormedor.android.api.deserialize.Album.AlbumCard;
import com.lormedor.android.api.deserialize.Card;
import com.lormedor.android.api.shoppingcart.ShoppingCart;
import com.lormedor.android.api.user.User;
import com.lormedor.android.api.watchlist.test.WatchlistTest;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.album.AlbumPickerActivity;

import java.util.ArrayList;

public class DevToolsActivity extends AppCompatActivity {
    private final static Logger LOGGER = new Logger();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_tools);
    }

    public void add59CardsOnClick(View view) {
        CollectionTest.add59Cards();
    }


    public void deleteCardFromCart(View view) {
        try{
            CSHApplication.runInBackground(new Runnable() {
                @Override
                public void run() {
                    try{
                        // Removes the whole entry that addCardToCart adds: the same card and
                        // service.
                        ShoppingCart.removeAll("fcbd9954-8867-4cfe-b72e-2116ce76f4f2", "CSG_ECON");
                    } catch (Exception e) {
                        LOGGER.e(e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e) {
            LOGGER.e(e.getMessage());
        }
    }
    public void addDanFirstSetToWatchlist(View view) {
        WatchlistTest.addDansFirstSet();
    }
    public void addDanCardsOnClick(View view) {
        CollectionTest.addDanCards();
    }
    public void addDansSecondSetOnclick(View view) {
        CollectionTest.addDanSecondSet();
    }
    public void goToAddAlbumPickerActivity(View view) {
        startActivity(new Intent(this, AlbumPickerActivity.class));
    }

    public void addCardsToFirstAlbum(View view) {
        try{
            CSHApplication.runInBackground(new Runnable() {
                @Override
                public void run() {
                    try{
                        // Takes the first album on the first page returned; if the albums array is
                        // empty this throws ArrayIndexOutOfBoundsException, which the inner catch
                        // logs.
                        com.lormedor.android.api.deserialize.Album.Album album = com.lormedor.android.api.album.Album.getAlbumsByPage().albums[0];

                        Card[] cards = Collection.getCollection().cards;
                        ArrayList<AlbumCard> albumCardArrayList = new ArrayList<>();
                        // Copies id, grade and count from every collection card into AlbumCard
                        // objects, so a collection of 3 cards yields 3 AlbumCards, all sent in one
                        // addCardsToAlbums call.
                        for (int i=0; i<cards.length; i++) {
                            Card card = cards[i];
                            AlbumCard albumCard = new AlbumCard();
                            albumCard.card_id = card.card_id;
                            albumCard.grade = card.grade;
                            albumCard.count = card.count;
                            albumCardArrayList.add(albumCard);
                        }
                        // Passing a zero-length array makes toArray allocate an AlbumCard[] of
                        // exactly the list's size.
                        AlbumCard[] albumCards = albumCardArrayList.toArray(new AlbumCard[0]);
                        com.lormedor.android.api.album.Album.addCardsToAlbums(album.album_id, albumCards);
                    } catch (Exception e) {
                        LOGGER.e(e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e) {
            // This outer catch sees only failures in scheduling the task; errors inside run() go
            // to the inner catch.
            LOGGER.e(e.getMessage());
        }
    }

    public void addCardToCart(View view) {
        try{
            CSHApplication.runInBackground(new Runnable() {
                @Override
                public void run() {
                    try{
                        // Sends one fixed test entry; new Double parses the string literal, giving
                        // 1.5.
                        ShoppingCart.add("fcbd9954-8867-4cfe-b72e-2116ce76f4f2", "CSG_ECON",3, new Double("1.50"));
                    } catch (Exception e) {
                        LOGGER.e(e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e) {
            LOGGER.e(e.getMessage());
        }
    }

    
     public void nuke(View view) {
        try{
            CSHApplication.runInBackground(new Runnable() {
                @Override
                public void run() {
                    try{
                        // Deletes the account on the server without the logout and navigation that
                        // ConfirmDeleteAccountActivity performs; the returned status code is
                        // discarded.
                        User.nuke();
                    } catch (Exception e) {
                        LOGGER.e(e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e) {
            LOGGER.e(e.getMessage());
        }
    }

}
