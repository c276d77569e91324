/*
 * Shows the cards matched by a camera search and lets the user add the displayed card to their
 * collection or watchlist. onCreate takes a JSON card list from the launching intent and parses,
 * filters and resizes it on a background thread. It then fills the carousel on the UI thread. The
 * collection and watchlist handlers all act on the static currentCard, run their network-backed
 * work through CSHApplication.runInBackground, and post view changes back with runOnUiThread.
 * sendToCollection fills the shared bottomSheet with grades and current counts, and
 * addCardsToCollection later writes the edited counts back.
 */
package com.lormedor.android.ui.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lormedor.android.R;
import com.lormedor.android.api.CardInfo;
import com.lormedor.android.api.collection.Collection;
import com.lormedor.android.api.deserialize.Card;
import com.lormedor.android.api.deserialize.PriceGroup;
import com.lormedor.android.api.watchlist.Watchlist;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.images.ImageStretcher;
import com.lormedor.android.search.KnnResponse;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.CameraActivity;
import com.lormedor.android.ui.PredictionHandler;
import com.lormedor.android.ui.collection.CollectionActivity;
import com.lormedor.android.ui.login.LoginActivity;
import com.lormedor.android.util.UUIDGenerator;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchResultActivity extends AppCompatActivity {

    /**
     * Static handle to the most recently created instance; onCreate assigns it, and the background
     * work passes it to ImageStretcher and Carousel.
     */
    public static SearchResultActivity activity;
    private static final Logger LOGGER = new Logger();

    /**
     * Card that the collection and watchlist handlers act on; nothing in this class assigns it,
     * and sendToCollection returns early while it is null.
     */
    public static Card currentCard = null;
    /**
     * Toggle state for addWatchlistHandler: true makes the next tap remove the card, false makes
     * it add the card.
     */
    public static boolean isInWatchlist = false;

    /**
     * Looked up in addCardsToCollection, where exactly one of the two boxes is made visible
     * depending on whether any grade count is above zero.
     */
    LinearLayout addFabBox;
    LinearLayout editFabBox;

    /**
     * One grade chooser shared by sendToCollection, which fills its grades and counts, and
     * addCardsToCollection, which reads the counts back; counts is indexed in the same order as
     * grades.
     */
    ChooseGradeBottomSheetFragment bottomSheet = new ChooseGradeBottomSheetFragment();

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing this screen re-enables camera analysis and clears the PredictionHandler lock.
        CameraActivity.Companion.setPauseAnalysis(false);
        PredictionHandler.locked = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, because getString is called on them without a
        // null check.
        final String knnSearchResults = extras.getString("searchResults");
        SearchResultActivity.activity = this;
        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {

                // Parsing and filtering run off the UI thread; getValidCards narrows the parsed
                // list, and an empty result returns before anything is resized or shown.
                ArrayList<Card> searchResults = new Gson().fromJson(knnSearchResults, new TypeToken<List<Card>>(){}.getType());
                ArrayList<Card> validResults = KnnResponse.getValidCards(searchResults);

                if(validResults.size() < 1) return; // no search results

                // Resizing completes before the UI runnable is posted, so the carousel is only
                // built from the resized list.
                ImageStretcher.resizeSearchResults(validResults, activity);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Image from camera set when PredictionHandler is in DEBUG mode
                        if(PredictionHandler.currentMode == PredictionHandler.mode.DEBUG){
                            // Debug mode also shows the captured frame from the "image" extra, the
                            // stretched prediction input from "stretchImage", and the current
                            // accuracy threshold.
                            ImageView imageFromCamera = (ImageView) SearchResultActivity.this.findViewById(R.id.image_from_camera);
                            byte[] capturedImageRGBA = getIntent().getByteArrayExtra("image");
                            imageFromCamera.setImageBitmap(BitmapFactory.decodeByteArray(capturedImageRGBA, 0, capturedImageRGBA.length));

                            ImageView imageToPredictFrom = (ImageView) SearchResultActivity.this.findViewById(R.id.image_stretch_prediction);
                            byte[] upsampledImage = getIntent().getByteArrayExtra("stretchImage");
                            imageToPredictFrom.setImageBitmap(BitmapFactory.decodeByteArray(upsampledImage, 0, upsampledImage.length));

                            TextView currentAccuracy = (TextView) SearchResultActivity.this.findViewById(R.id.current_accuracy);
                            currentAccuracy.setText(String.valueOf(CameraActivity.Companion.getACCURACY_THRESHOLD()));
                        }

                        // add cards to carousel
                        if(validResults.size() > 0){
                            ViewPager vpPager = (ViewPager) findViewById(R.id.vpPager);
                            // The same validResults list is passed for both list arguments of
                            // Carousel.init.
                            Carousel.init(vpPager, getSupportFragmentManager(), activity, validResults, validResults, getApplicationContext());
                        }
                    }
                });


            }
        });
        setContentView(R.layout.activity_search_result);
    }

    /**
     * Flattens (x, y) pairs into all x values followed by all y values: [(1,2),(3,4)] becomes
     * [1.0, 3.0, 2.0, 4.0]. Each array needs at least two elements, and an empty input gives an
     * empty list.
     */
    public List<Double> formatImageCoordinates(ArrayList<float[]> coords){
        List<Double> formatted = new ArrayList<Double>();

        for(float[] coordinate : coords){
            formatted.add(new Double(coordinate[0]));
        }

        for(float[] coordinate : coords){
            formatted.add(new Double(coordinate[1]));
        }

        return formatted;
    }

    /**
     * Click handler: for logged-in users it prepares and shows the grade chooser in the
     * background; other users are sent to LoginActivity, and this screen is finished.
     */
    public void sendToCollection(View view){

        if(CSHApplication.isLoggedIn()){

            CSHApplication.runInBackground(new Runnable(){

                @Override
                public void run() {
                    try{
                        if(SearchResultActivity.currentCard == null) return;

                        ArrayList<String> grades = new ArrayList<String>();

                        // get grades for the current card
                        for(PriceGroup price : SearchResultActivity.currentCard.price){
                            grades.add(price.grade);
                        }

                        // Existing collection counts for this card, keyed by grade name.
                        HashMap<String, Integer> collection = CardInfo.getCardInfo(SearchResultActivity.currentCard.card_id).collection;

                        // set the grades
                        bottomSheet.grades = grades;

                        // initialize the counts array
                        bottomSheet.counts = new int[grades.size()];
                        for(int i = 0; i < bottomSheet.grades.size(); i++){

                            // A grade missing from the collection map gets a count of 0, so counts
                            // holds one value per grade. For example, grades [A, B] with
                            // collection {A: 2} give counts [2, 0].
                            Integer count = collection.get(bottomSheet.grades.get(i));

                            if(count != null){
                                bottomSheet.counts[i] = count.intValue();
                            }else{
                                bottomSheet.counts[i] = 0;
                            }
                        }

                        // use a fresh UUID as the tag
                        final String TAG = "grade chooser from watchlist search result detail " + UUIDGenerator.generateUUID();

                        // check if the bottom sheet dialog is already open
                        Fragment bottomSheetFragment = getSupportFragmentManager().findFragmentByTag(TAG);
                        if(bottomSheetFragment == null){
                            bottomSheet.show(getSupportFragmentManager(), TAG);
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                        // Any failure, including one in the CardInfo fetch, is logged with the
                        // card id, and no chooser is shown.
                        LOGGER.e("error sending card to collection: card_id: " + SearchResultActivity.currentCard.card_id);
                    }
                }
            });
        }else{
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Writes the chooser's counts back to the collection. For each grade it removes the card's
     * entries for that grade and then adds the chosen count. It then closes the sheet and switches
     * between the add and edit boxes.
     */
    public void  addCardsToCollection(View view){
        // this might be an update operation

        CSHApplication.runInBackground(new Runnable(){

            @Override
            public void run(){
                try{
                    // Becomes true if any grade count is above zero; it decides which box is shown
                    // afterwards.
                    boolean hasEntries = false;

                    // grades is static on ChooseGradeBottomSheetFragment, so this bound and
                    // bottomSheet.grades refer to the same list; counts must have an entry for
                    // each grade.
                    for(int i = 0; i < ChooseGradeBottomSheetFragment.grades.size(); i++){

                        if(bottomSheet.counts[i] > 0) hasEntries = true;

                        // remove first if is edit op
                        Collection.removeCardWithGrade(SearchResultActivity.currentCard.card_id, bottomSheet.grades.get(i));

                        // The add call runs for every grade, including grades whose count is 0.
                        Collection.add(SearchResultActivity.currentCard.card_id,
                                bottomSheet.grades.get(i), bottomSheet.counts[i]);
                    }

                    bottomSheet.dismissAllowingStateLoss();

                    // update nav bar box
                    addFabBox = findViewById(R.id.add_fab_box);
                    editFabBox = findViewById(R.id.edit_fab_box);

                    // Counts [0, 0] show the add box and hide the edit box; counts [1, 0] show the
                    // edit box instead.
                    if(hasEntries){
                        runOnUiThread(new Runnable(){

                            @Override
                            public void run(){
                                addFabBox.setVisibility(View.INVISIBLE);
                                editFabBox.setVisibility(View.VISIBLE);
                            }
                        });

                    }else{
                        SearchResultActivity.this.runOnUiThread(new Runnable(){

                            @Override
                            public void run(){
                                addFabBox.setVisibility(View.VISIBLE);
                                editFabBox.setVisibility(View.INVISIBLE);
                            }
                        });
                    }

                }catch(Exception e){
                    e.printStackTrace();
                    LOGGER.e("error adding card to collection: card_id: " + SearchResultActivity.currentCard.card_id);
                }
            }
        });
    }

    /**
     * Opens CollectionActivity from the clicked view's context; the new-task flag lets the start
     * work from a non-activity context.
     */
    public void openCollection(View view){
        try{
            Context context  = view.getContext();
            Intent intent = new Intent(context, CollectionActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch(Exception e){
            e.printStackTrace();
            LOGGER.e("error opening collection: card_id: " + SearchResultActivity.currentCard.card_id);
        }
    }

    /**
     * Toggles the current card's watchlist membership based on isInWatchlist and swaps the button
     * icon on the UI thread; users who are not logged in are sent to LoginActivity without
     * finishing this screen.
     */
    public void addWatchlistHandler(View view){

        if(CSHApplication.isLoggedIn()){

            CSHApplication.runInBackground(new Runnable(){

                @Override
                public void run() {
                    try{
                        if(SearchResultActivity.isInWatchlist){
                            Watchlist.remove(SearchResultActivity.currentCard.card_id, "raw", 100);

                            SearchResultActivity.this.runOnUiThread(new Runnable() {

                                @Override
                                public void run(){
                                    ((ExtendedFloatingActionButton) SearchResultActivity.this.findViewById(R.id.add_watchlist)).setIcon(
                                            SearchResultActivity.this.getResources().getDrawable(R.drawable.watchlist));
                                }
                            });

                            // The flag flips only after Watchlist.remove returns; if it throws,
                            // isInWatchlist stays unchanged.
                            SearchResultActivity.isInWatchlist = false;

                        }else{
                            Watchlist.add(SearchResultActivity.currentCard.card_id, "raw", 1);

                            SearchResultActivity.this.runOnUiThread(new Runnable() {

                                @Override
                                public void run(){
                                    ((ExtendedFloatingActionButton) SearchResultActivity.this.findViewById(R.id.add_watchlist)).setIcon(
                                            SearchResultActivity.this.getResources().getDrawable(R.drawable.watchlistcheck));
                                }
                            });

                            // As with removal, the flag is set only after Watchlist.add returns.
                            SearchResultActivity.isInWatchlist = true;
                        }

                    }catch(Exception e){
                        e.printStackTrace();
                        LOGGER.e("error adding card to watchlist: card_id: " + SearchResultActivity.currentCard.card_id);
                    }
                }
            });
        }else{
            Context context = view.getContext();
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
