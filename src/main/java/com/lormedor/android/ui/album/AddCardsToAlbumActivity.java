/*
 * Lets the user pick cards from their collection to add to an album. onResume clears the selection
 * and creates a GridViewAdapter. Its constructor fetches the collection on a background thread,
 * replaces the cards list, and then attaches itself to the grid. Each cell shows a card's grade,
 * its count in the collection and its count in the album, taken from the static cardsInAlbum. A
 * tap either toggles the card in cardsToAdd, keyed by card_id and grade, or opens
 * ChooseQuantityBottomSheetFragment. addCardsToAlbum sends everything in cardsToAdd to albumID,
 * then reopens ViewAlbumActivity with isRefreshing set.
 */
package com.lormedor.android.ui.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lormedor.android.R;
import com.lormedor.android.api.album.Album;
import com.lormedor.android.api.collection.Collection;
import com.lormedor.android.api.deserialize.Album.AlbumCard;
import com.lormedor.android.api.deserialize.Card;
import com.lormedor.android.api.deserialize.Cards;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.images.ImageGetter;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AddCardsToAlbumActivity extends AppCompatActivity {
    private static final Logger LOGGER = new Logger();
    private GridView gridview = null;
    private GridViewAdapter adapter = null;
    /**
     * A single sheet instance reused for every card. editQuantityButtonHandler overwrites its
     * cardId, counts and currentView before each show.
     */
    ChooseQuantityBottomSheetFragment bottomSheet = new ChooseQuantityBottomSheetFragment();
    /**
     * Album that addCardsToAlbum sends the selection to. It is static, so the value is shared by
     * every instance of this screen.
     */
    public static String albumID = "";
    /**
     * Cards already in the album. getView and editQuantityButtonHandler read cards.length on it
     * directly, so it must be set before the grid draws or a quantity sheet opens.
     */
    public static Cards cardsInAlbum;
    static Card currentCardInCollection;
    static Card selectedCard;
    /**
     * Joins card_id and grade into a selection key. For example, card_id "abc" with grade "9"
     * gives "abc@9".
     */
    public static final String separator = "@";
    /**
     * Selected cards keyed by card_id@grade. The same card in two grades gives two entries, and
     * selecting a key again replaces its Card.
     */
    public static HashMap<String, Card> cardsToAdd = new HashMap<>();
    /**
     * The collection shown in the grid. It is empty from onResume until the adapter's background
     * fetch replaces it.
     */
    ArrayList<Card> cards;

    @Override
    public void onBackPressed() {
        // Sets ViewAlbumActivity's invoked method to "resume" before starting it, so the value is
        // already in place when that screen opens.
        ViewAlbumActivity.Companion.setInvokedMethod("resume");
        Intent intent = new Intent(this, ViewAlbumActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.none, R.anim.slide_down);
    }

    protected void onResume() {
        super.onResume();
        // The selection is reset on every resume, so cards picked earlier are dropped when the
        // user comes back to this screen.
        cardsToAdd = new HashMap<>();
        setContentView(R.layout.activity_add_cards_albums);
        this.gridview = findViewById(R.id.profile_grid);
        this.cards = new ArrayList<>();
        this.adapter = new GridViewAdapter();
    }

    public void cancelAddCardsToAlbum(View view) {
        ViewAlbumActivity.Companion.setInvokedMethod("resume");
        Intent intent = new Intent(this, ViewAlbumActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.none, R.anim.slide_down);
    }

    public void addCardsToAlbum(final View view) {
        // Copies card_id, grade and count from each selected Card into an AlbumCard. The order
        // follows HashMap iteration, so it is unspecified.
        final ArrayList<AlbumCard> addCardsToAlbum = new ArrayList<>();
        for (Card value : cardsToAdd.values()) {
            AlbumCard albumCard = new AlbumCard();
            albumCard.card_id = value.card_id;
            albumCard.grade = value.grade;
            albumCard.count = value.count;
            addCardsToAlbum.add(albumCard);
        }
        CSHApplication.runInBackground(new Runnable() {
            public void run() {
                try {
                    // If the request throws, the error is logged and the user stays on this screen
                    // with the selection kept. On success, the invoked method is set before the
                    // UI-thread navigation runs.
                    Album.addCardsToAlbums(AddCardsToAlbumActivity.albumID, (AlbumCard[]) addCardsToAlbum.toArray(new AlbumCard[0]));
                    ViewAlbumActivity.Companion.setInvokedMethod("resume");
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Intent intent = new Intent(AddCardsToAlbumActivity.this, ViewAlbumActivity.class);
                            Bundle bundles = new Bundle();
                            // Tells ViewAlbumActivity through an extra that it is opened after a
                            // change.
                            bundles.putBoolean("isRefreshing", true);
                            intent.putExtras(bundles);
                            view.getContext().startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.none, R.anim.slide_down);
                        }
                    });
                } catch (Exception e) {
                    LOGGER.e(e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    public void editQuantityButtonHandler(final View view, final Card selectedCard) {
        CSHApplication.runInBackground(new Runnable() {
            public void run() {
                try {
                    // switchIndex ends as the album count of the entry whose card_id and grade
                    // both match; if several match, the last one wins. It is 0 when the album is
                    // empty or nothing matches. For example, an album entry for card X at grade
                    // "9" with count 2 gives 2 when card X grade "9" is tapped.
                    int switchIndex;
                    String cardID = "";
                    HashMap<String, Object> cardInfo = new HashMap<>();
                    int numInCollection = selectedCard.count;
                    if (AddCardsToAlbumActivity.cardsInAlbum.cards.length > 0) {
                        int switchIndex2 = 0;
                        for (int i = 0; i < AddCardsToAlbumActivity.cardsInAlbum.cards.length; i++) {
                            Card album = AddCardsToAlbumActivity.cardsInAlbum.cards[i];
                            if (album.card_id.equals(selectedCard.card_id) && album.grade.equals(selectedCard.grade)) {
                                switchIndex2 = album.count;
                            }
                        }
                        switchIndex = switchIndex2;
                    } else {
                        switchIndex = 0;
                    }
                    // The three values go into the map and are read back by key. The net result is
                    // cardID equal to selectedCard.card_id, numInAlbum equal to switchIndex, and
                    // numInCollection2 equal to selectedCard.count.
                    cardInfo.put("card_id", selectedCard.card_id);
                    cardInfo.put("num_in_collection", numInCollection);
                    cardInfo.put("num_in_album", switchIndex);
                    int numInCollection2 = 0;
                    int numInAlbum = 0;
                    Iterator<Map.Entry<String, Object>> it = cardInfo.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, Object> pair = it.next();
                        if (((String) pair.getKey()).equals("card_id")) {
                            cardID = (String) pair.getValue();
                        } else if (((String) pair.getKey()).equals("num_in_album")) {
                            numInAlbum = (Integer) pair.getValue();
                        } else if (((String) pair.getKey()).equals("num_in_collection")) {
                            numInCollection2 = (Integer) pair.getValue();
                        }
                    }
                    AddCardsToAlbumActivity.this.bottomSheet.cardId = cardID;
                    AddCardsToAlbumActivity.this.bottomSheet.countInAlbum = numInAlbum;
                    AddCardsToAlbumActivity.this.bottomSheet.countInCollection = numInCollection2;
                    AddCardsToAlbumActivity.this.bottomSheet.currentView = view;
                    // The tag has a generated suffix. The lookup only stops the show when a
                    // fragment with exactly this tag is already registered.
                    String tag = "quantity chooser from adding cards to album " + UUIDGenerator.generateUUID();
                    if (AddCardsToAlbumActivity.this.getSupportFragmentManager().findFragmentByTag(tag) == null) {
                        AddCardsToAlbumActivity.this.bottomSheet.show(AddCardsToAlbumActivity.this.getSupportFragmentManager(), tag);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Feeds collection cards to the grid. The posted runnable reads the activity's adapter field,
     * which onResume assigns once this constructor returns. Until the fetch finishes, getCount
     * reports the empty list created in onResume.
     */
    private class GridViewAdapter extends BaseAdapter {
        public GridViewAdapter() {
            try {
                CSHApplication.runInBackground(new Runnable() {
                    public void run() {
                        try {
                            AddCardsToAlbumActivity.this.cards = new ArrayList<>(Arrays.asList(Collection.getCollection().cards));
                            AddCardsToAlbumActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    AddCardsToAlbumActivity.this.gridview.setAdapter(AddCardsToAlbumActivity.this.adapter);
                                }
                            });
                        } catch (Exception e) {
                            AddCardsToAlbumActivity.LOGGER.e(e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                AddCardsToAlbumActivity.LOGGER.e(e.getMessage());
            }
        }

        public int getCount() {
            return AddCardsToAlbumActivity.this.cards.size();
        }

        /**
         * Appends to the shared cards list without notifying the grid, so the new item appears
         * only when the grid next asks the adapter.
         */
        public void addItem(Card item) {
            AddCardsToAlbumActivity.this.cards.add(item);
        }

        public Object getItem(int position) {
            return AddCardsToAlbumActivity.this.cards.get(position);
        }

        public long getItemId(int position) {
            return (long) position;
        }

        /**
         * Inflates a new cell on every call and ignores the recycled view. Because of this,
         * per-cell state such as the check mark is rebuilt each time, from cardsToAdd.
         */
        public View getView(final int position, View view, ViewGroup parent) {
            int numInAlbum = 0;
            final Context context = parent.getContext();
            View convertView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.gridview_add_cards_albums, parent, false);
            ImageView imageView = convertView.findViewById(R.id.iv_icon);
            final Button addButton = findViewById(R.id.addCardToAlbumAdd);
            if (AddCardsToAlbumActivity.this.cards == null || AddCardsToAlbumActivity.this.cards.size() <= position) {
                AddCardsToAlbumActivity.LOGGER.d("can't process image");
            } else {
                // Requests the size-225 variant of the card's image URL and loads it into the cell
                // asynchronously.
                ImageGetter.getImageAsyncCardDetail(ImageGetter.getRequestUrlOfSize(AddCardsToAlbumActivity.this.cards.get(position).getUrl(), 225), AddCardsToAlbumActivity.this.getApplicationContext(), AddCardsToAlbumActivity.this.cards.get(position), imageView);
            }
            // The Add button is enabled exactly when cardsToAdd is non-empty. The state is
            // recomputed whenever any cell is drawn, not at the moment of a tap.
            runOnUiThread(new Runnable() {
                public void run() {
                    if (AddCardsToAlbumActivity.cardsToAdd.size() > 0) {
                        addButton.setEnabled(true);
                        addButton.setTextColor(AddCardsToAlbumActivity.this.getResources().getColor(R.color.csh_color_secondary));
                        return;
                    }
                    addButton.setEnabled(false);
                    addButton.setTextColor(AddCardsToAlbumActivity.this.getResources().getColor(R.color.csh_medium_gray));
                }
            });
            // A static field overwritten by each call, so after drawing it holds the most recently
            // drawn cell's card.
            AddCardsToAlbumActivity.currentCardInCollection = AddCardsToAlbumActivity.this.cards.get(position);
            TextView gradeTextView = convertView.findViewById(R.id.grade_in_album);
            gradeTextView.setText(AddCardsToAlbumActivity.currentCardInCollection.grade);
            TextView countInCollectionTextView = convertView.findViewById(R.id.count_in_collection);
            countInCollectionTextView.setText(Integer.toString(AddCardsToAlbumActivity.currentCardInCollection.count));
            // A card already picked is drawn checked again, so it can be seen and unpicked after it
            // scrolls back into view.
            if (AddCardsToAlbumActivity.cardsToAdd.containsKey(AddCardsToAlbumActivity.currentCardInCollection.card_id + AddCardsToAlbumActivity.separator + AddCardsToAlbumActivity.currentCardInCollection.grade)) {
                convertView.findViewById(R.id.add_card_to_album_check).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.add_card_to_album).setBackground(ContextCompat.getDrawable(context, R.drawable.add_card_to_album_border));
            }
            // Uses the same card_id and grade match as editQuantityButtonHandler, and the last
            // match wins here too.
            if (AddCardsToAlbumActivity.cardsInAlbum.cards.length > 0) {
                int i = 0;
                while (i < AddCardsToAlbumActivity.cardsInAlbum.cards.length) {
                    Card album = AddCardsToAlbumActivity.cardsInAlbum.cards[i];
                    numInAlbum = (album.card_id.equals(AddCardsToAlbumActivity.currentCardInCollection.card_id) && album.grade.equals(AddCardsToAlbumActivity.currentCardInCollection.grade)) ? album.count : numInAlbum;
                    i++;
                }
            }
            // A final copy so the click listener can compare against this cell's album count.
            final int finalNumInAlbum = numInAlbum;
            ((TextView) convertView.findViewById(R.id.count_in_album)).setText(Integer.toString(finalNumInAlbum));
            convertView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AddCardsToAlbumActivity.selectedCard = AddCardsToAlbumActivity.this.cards.get(position);
                    ImageView check = view.findViewById(R.id.add_card_to_album_check);
                    FrameLayout grid_box = view.findViewById(R.id.add_card_to_album);
                    // View.VISIBLE on the check is treated as selected, and the tap unselects it
                    // by removing the key. Otherwise a card with collection count other than 1
                    // opens the quantity sheet. A count-1 card already in the album once also
                    // opens the sheet. A count-1 card not in the album is marked and stored
                    // directly. For example, count 1 with album count 0 selects the card at once,
                    // while count 3 always opens the sheet.
                    if (check.getVisibility() == View.VISIBLE) {
                        check.setVisibility(View.INVISIBLE);
                        grid_box.setBackground(null);
                        AddCardsToAlbumActivity.cardsToAdd.remove(new StringBuilder().append(AddCardsToAlbumActivity.selectedCard.card_id).append(AddCardsToAlbumActivity.separator).append(AddCardsToAlbumActivity.selectedCard.grade).toString());
                    } else if (AddCardsToAlbumActivity.selectedCard.count != 1) {
                        AddCardsToAlbumActivity.this.editQuantityButtonHandler(view, AddCardsToAlbumActivity.selectedCard);
                    } else if (finalNumInAlbum == 1) {
                        AddCardsToAlbumActivity.this.editQuantityButtonHandler(view, AddCardsToAlbumActivity.selectedCard);
                    } else {
                        check.setVisibility(View.VISIBLE);
                        grid_box.setBackground(ContextCompat.getDrawable(context, R.drawable.add_card_to_album_border));
                        AddCardsToAlbumActivity.cardsToAdd.put(new StringBuilder().append(AddCardsToAlbumActivity.selectedCard.card_id).append(AddCardsToAlbumActivity.separator).append(AddCardsToAlbumActivity.selectedCard.grade).toString(), AddCardsToAlbumActivity.selectedCard);
                    }
                }
            });
            return convertView;
        }
    }
}
