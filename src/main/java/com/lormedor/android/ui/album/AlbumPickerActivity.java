/*
 * Lets the user choose which album gets a card. A grid shows a leading "New Album" tile, then one
 * tile per album with that album's first card image and its card count. The card id and grade come
 * in through static fields that are set before launch, and the user's cards come in through
 * cardsInCollection. Tapping an album finds the matching card, reads how many copies of that grade
 * the album already holds, and opens a quantity bottom sheet. When the sheet finishes,
 * finishActivity returns to the collection with a refresh flag. Albums are fetched on a background
 * thread and attached to the grid on the UI thread.
 */
package com.lormedor.android.ui.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lormedor.android.R;
import com.lormedor.android.api.CardInfo;
import com.lormedor.android.api.deserialize.Album.Album;
import com.lormedor.android.api.deserialize.Card;
import com.lormedor.android.api.deserialize.Cards;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.images.ImageGetter;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.collection.CollectionActivity;
import com.lormedor.android.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AlbumPickerActivity extends AppCompatActivity {
    /**
     * The card to add. CardAddAlbumHandler writes it before this activity starts; it is read here
     * to find the card and by the quantity sheet when posting it.
     */
    public static String card_id;
    /**
     * The grade of that card, kept beside card_id so that the card of this grade is found and the
     * quantity sheet can post the card id and grade together.
     */
    public static String grade;
    /**
     * The grid's data source. Index 0 is an empty placeholder Album for the "New Album" tile, and
     * index i lines up with index i of the adapter's cards list.
     */
    public static ArrayList<com.lormedor.android.api.deserialize.Album.Album> albums;
    /**
     * Looked up by grid position when an album tile is tapped, to get the album id, so its order
     * must match albums.
     */
    public static ArrayList<Albums> albumsList;
    // The user's cards, searched for the card being added to an album
    public static Cards cardsInCollection;
    private static final Logger LOGGER = new Logger();
    private GridView gridview = null;
    private GridViewAdapter adapter = null;
    /**
     * One sheet instance is reused for every tap; its public fields are overwritten before each
     * show.
     */
    ChooseQuantityBottomSheetFragment bottomSheet = new ChooseQuantityBottomSheetFragment();

    /**
     * Rebuilds the layout and a new adapter on every resume. Returning from AddAblumActivity
     * therefore fetches the albums again and shows a newly created one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setContentView(R.layout.gridview_album_picker);

        gridview = findViewById(R.id.album_grid);
        // The constructor starts the background album load; the adapter is attached to the grid
        // only when that load finishes.
        adapter = new GridViewAdapter();

        Button cancelBtn = findViewById(R.id.addCardToAlbumCancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancel returns to the collection without the refresh flag.
                Intent intent = new Intent(AlbumPickerActivity.this,
                        CollectionActivity.class);
                AlbumPickerActivity.this.startActivity(intent);
                finishActivity("cancel");

            }

        });
    }

    /**
     * "refreshUIByAlbum" also restarts CollectionActivity with refreshStatus set so it reloads
     * album data. Any other value, such as "cancel", only closes this screen.
     */
    public void finishActivity(String fromFragment) {
        if (fromFragment.equals("refreshUIByAlbum")) {
            Intent backToCollection = new Intent(AlbumPickerActivity.this,
                    CollectionActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("refreshStatus", "refreshUIByAlbum");
            backToCollection.putExtras(bundle);
            AlbumPickerActivity.this.startActivity(backToCollection);
        }
        finish();
    }

    /**
     * Every exit path passes through here, so every close slides the screen down.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.none, R.anim.slide_down);
    }

    /**
     * Runs on a background thread: builds the counts for the quantity sheet, fills the sheet's
     * fields and shows it. num_in_collection comes from the card's count, and num_in_album comes
     * from CardInfo for this album and grade. Any exception is printed and no sheet appears,
     * including a null selectedCard when no collection card matched.
     */
    public void editQuantityButtonHandler(View currentView, Card selectedCard, String selectedAlbumId) {
        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, Object> cardDetail = new HashMap<>();
                    cardDetail.put("num_in_collection", selectedCard.count);

                    // This selectedCard doesn't have count_in_album, use card_info.
                    CardInfo cardInfo = CardInfo.getCardInfo(selectedCard.card_id);
                    // CardInfo.albums maps album id to a grade-to-count map. For example, {"a1":
                    // {"9": 2}} with album "a1" and grade "9" gives num_in_album 2. With no match
                    // the key stays absent and the count below stays 0.
                    for (Map.Entry<String, HashMap<String, Integer>> each : cardInfo.albums.entrySet()) {
                        if (each.getKey().equals(selectedAlbumId)) {
                            for (Map.Entry<String, Integer> eachMap : each.getValue().entrySet()) {
                                if (eachMap.getKey().equals(selectedCard.grade)) {
                                    // Set quantity of card in album to show initially for this card.
                                    cardDetail.put("num_in_album", eachMap.getValue());
                                }
                            }
                        }
                    }
                    cardDetail.put("card_id", selectedCard.card_id);
                    String card_id = "";
                    int num_in_collection = 0;
                    int num_in_album = 0;
                    // Reads the map back into typed locals; keys that were never put keep their
                    // defaults of an empty string or 0.
                    for (Iterator it = cardDetail.entrySet().iterator(); it.hasNext(); ) {
                        Map.Entry pair = (Map.Entry) it.next();
                        if (((String) pair.getKey()).equals("card_id")) {
                            card_id = (String) pair.getValue();
                        } else if (((String) pair.getKey()).equals("num_in_album")) {
                            num_in_album = (int) pair.getValue();
                        } else if (((String) pair.getKey()).equals("num_in_collection")) {
                            num_in_collection = (int) pair.getValue();
                        }
                    }

                    // All fields must be set before show, because onViewCreated reads them to
                    // build the caption and the button limits.
                    bottomSheet.cardId = card_id;
                    bottomSheet.countInAlbum = num_in_album;
                    bottomSheet.countInCollection = num_in_collection;
                    bottomSheet.currentView = currentView;
                    bottomSheet.isFromAlbumPicker = true;
                    bottomSheet.selectedAlbumId = selectedAlbumId;
                    // The random suffix makes each tag distinct.
                    String uuid = UUIDGenerator.generateUUID();
                    String tag = "quantity chooser from album picker " + uuid;
                    if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
                        bottomSheet.show(getSupportFragmentManager(), tag);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Serves one tile per entry of albums, using the parallel cards list for each tile's image.
     */
    private class GridViewAdapter extends BaseAdapter {

        ArrayList<Card> cards = new ArrayList<>();

        @Override
        public int getCount() {
            return cards.size();
        }

        public void addItem(Card item) {
            cards.add(item);
        }

        @Override
        public Object getItem(int position) {
            return cards.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Loads albums off the UI thread. The placeholder goes in first, then the fetched page,
         * then each album's first_card into cards in the same order, so one position indexes both
         * lists. A failure is logged and leaves the grid without an adapter.
         */
        public GridViewAdapter() {
            try {
                CSHApplication.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            albums = new ArrayList<>();
                            Album add_new = new Album();
                            albums.add(add_new);

                            albums.addAll(Arrays.asList(com.lormedor.android.api.album.Album.getAlbumsByPage().albums));
                            // add each album's first card to the carousel
                            for (Album each : albums) {
                                cards.add((each.first_card));
                            }
                            // setAdapter must run on the UI thread, and only after cards is
                            // complete so getCount sees the full size.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    gridview.setAdapter(adapter);
                                }
                            });
                        }
                        catch (Exception e) {
                            LOGGER.e(e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                LOGGER.e(e.getMessage());
            }
        }

        /**
         * Inflates a new tile on every call without reusing convertView. The image loads
         * asynchronously at size 225 from the card at this position; a null first card skips the
         * image.
         */
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final Context context = parent.getContext();

            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = layoutInflater.inflate(R.layout.gridview_album_picker_item, parent, false);
            ImageView imageView = v.findViewById(R.id.iv_icon);

            if (cards != null && cards.size() > position) {
                if (cards.get(position) != null) {
                    ImageGetter.getImageAsyncCardDetail(ImageGetter.getRequestUrlOfSize(cards.get(position).getUrl(), 225), getApplicationContext(), cards.get(position), imageView);
                }else{
                    LOGGER.d("skipping image for albums with no cards");
                }
            }else {
                LOGGER.d("AlbumPickerActivity can't process image");
            }

            // set name
            TextView name = v.findViewById(R.id.album_name);
            ImageView img = v.findViewById(R.id.iv_icon);
            ImageView cameraIcon = v.findViewById(R.id.album_plus);
            name.setText((albums.get(position)).name);
            // Position 0 is the placeholder that the constructor added first.
            if (position == 0) { // add new album
                name.setText("New Album");
                img.setBackgroundResource(R.drawable.gradient_bg);
                cameraIcon.setBackgroundResource(R.drawable.ic_plus);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // albums includes the placeholder, so a size below 6 means at most four
                        // real albums and a fifth may be created. At six, meaning five real
                        // albums, the toast shows instead.
                        if (albums.size() < 6) {
                            Intent i = new Intent(AlbumPickerActivity.this, AddAblumActivity.class);
                            AlbumPickerActivity.this.startActivity(i);
                        } else {
                            LayoutInflater inflater = LayoutInflater.from(context);
                            View layout = inflater.inflate(R.layout.custom_toast, null);
                            TextView text = layout.findViewById(R.id.text);
                            text.setTextSize(18);
                            text.setText("You have reached your five Album limit.");

                            Toast toast = new Toast(context);
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }
                    }
                });
            } else { // regular albums
                TextView number = v.findViewById(R.id.album_count);
                // Counts of 0 or 1 use the singular: 1 gives "1 card" and 3 gives "3 cards".
                if ((albums.get(position)).total_count <= 1 ) {
                    number.setText(new Integer(albums.get(position).total_count).toString() + " card");

                }else{

                    number.setText(new Integer(albums.get(position).total_count).toString() + " cards");
                }
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // albumsList supplies the id at the same position as the tapped tile.
                        String albumId = albumsList.get(position).getAlbumId();
                        Card[] cardsArray = cardsInCollection.cards;
                        Card selectedCard = null;
                        // Matches on card_id and grade, so a card owned in several grades gives
                        // the counts of the grade being added.
                        for (Card each: cardsArray) {
                            if (each.card_id.equals(card_id) && each.grade.equals(grade)) {
                                selectedCard = each;
                                break;
                            }
                        }
                        editQuantityButtonHandler(view, selectedCard, albumId);

                    }
                });
            }
            return v;
        }
    }
}
