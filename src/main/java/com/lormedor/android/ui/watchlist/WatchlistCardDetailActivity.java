/*
 * Card detail screen in watchlist mode, built on CardDetailActivity and using its card. On create,
 * it loads the card's grade-to-quantity collection map in the background and restyles the add_fab
 * button on the UI thread from that map. The edit handler fills a grade chooser bottom sheet from
 * the card's price grades and the map. The add handler writes the sheet's chosen counts back to
 * the collection and refreshes the button. Background tasks share the map and the sheet fields, so
 * the edit handler depends on the map being loaded, and the add handler depends on the edit
 * handler having filled the sheet.
 */
package com.lormedor.android.ui.watchlist;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lormedor.android.R;
import com.lormedor.android.api.CardInfo;
import com.lormedor.android.api.collection.Collection;
import com.lormedor.android.api.deserialize.PriceGroup;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.collection.CardDetailActivity;
import com.lormedor.android.ui.collection.ChooseGradeAdapter;
import com.lormedor.android.ui.search.ChooseGradeBottomSheetFragment;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;

public class WatchlistCardDetailActivity extends CardDetailActivity {
    private static final Logger LOGGER = new Logger();
    /**
     * Maps each grade to the quantity held for this card; it stays null until
     * changeCollectionButtonStyle finishes its first load.
     */
    HashMap<String, Integer> gradeAndQuantity = null;
    /**
     * A single sheet instance is reused by every edit, and its grades and counts are overwritten
     * each time.
     */
    ChooseGradeBottomSheetFragment bottomSheet = new ChooseGradeBottomSheetFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the page as the watchlist variant; it is set after super.onCreate has run.
        pageStatus = "watchlist";
        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    changeCollectionButtonStyle();
                } catch (Exception e) {
                    e.printStackTrace();
                    LOGGER.e("error getting the grade and quantity of the current card: ", card.card_id);
                }
            }
        });
    }

    @Override
    public void editButtonHandler(View view) {
        // A static field read by the grade adapter, set before the sheet is shown.
        ChooseGradeAdapter.pageStatus = "watchlist";
        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    if (card == null) {
                        return;
                    }
                    ArrayList<String> grades = new ArrayList<>();
                    PriceGroup[] priceArray = card.price;
                    int i =0;
                    // Adds one grade per price group, in price-array order, which is also the
                    // order the counts follow.
                    for (PriceGroup price : priceArray) {
                        grades.add(price.grade);
                    }
                    bottomSheet.grades = grades;
                    bottomSheet.counts = new int[grades.size()];
                    // Grades missing from the collection map get 0; for example, grades A and B
                    // with the map {B: 2} give counts [0, 2].
                    for (i = 0; i < bottomSheet.grades.size(); i++) {
                        Integer quantity = gradeAndQuantity.get(bottomSheet.grades.get(i));
                        if (quantity != null) {
                            bottomSheet.counts[i] = quantity;
                        } else {
                            bottomSheet.counts[i] = 0;
                        }
                    }

                    int min = 0;
                    int max = 101;
                    // Math.random is below 1, so the floored value is 0 to 100 and the tag ends in
                    // one of 101 numbers.
                    double count = (Math.random() * (max - min)) + min;
                    String randomFragmentName = "grade chooser from watchlist card detail " + (int) Math.floor(count);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Fragment fragment = getSupportFragmentManager().findFragmentByTag(randomFragmentName);

                            // The sheet is shown only when no fragment is already registered under the
                            // chosen tag and the shared sheet is not already added.
                            if (fragment == null && !bottomSheet.isAdded()) {
                                bottomSheet.showNow(getSupportFragmentManager(), randomFragmentName);
                            }
                        }
                    });
                }catch (Exception e) {
                    e.printStackTrace();
                    LOGGER.e("error on the edit button of the current card: ", card.card_id);
                }
            }
        });
    }

    @Override
    public void addCardsToCollection(View view) {
        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    // For each grade, the card's entry is removed and then re-added with the
                    // sheet's count, so a grade set to 0 is still added with 0. This relies on
                    // editButtonHandler having filled bottomSheet.grades and counts.
                    for (int i = 0; i < bottomSheet.grades.size(); i++) {
                        Collection.removeCardWithGrade(card.card_id, bottomSheet.grades.get(i));
                        Collection.add(card.card_id, bottomSheet.grades.get(i), bottomSheet.counts[i]);
                    }
                    // Reloads the map so the button reflects the write, then closes the sheet.
                    changeCollectionButtonStyle();
                    bottomSheet.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    LOGGER.e("error on the collection button of the current card: " + card.card_id);
                }
            }
        });
    }

    private void changeCollectionButtonStyle() throws Exception {
        // Runs on the calling thread, which is always a background task here. The field is
        // assigned before posting, so the UI runnable reads the freshly loaded map.
        gradeAndQuantity = CardInfo.getCardInfo(card.card_id).collection;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ExtendedFloatingActionButton add_to_collection = findViewById(R.id.add_fab);
                // An empty map means the card is in the collection under no grade, so it gets the
                // add-icon style; otherwise it gets a check icon on a dark background. Both keep
                // the COLLECTION label.
                if (gradeAndQuantity.size() == 0) {
                    add_to_collection.setText("COLLECTION");
                    add_to_collection.setIconResource(R.drawable.ic_baseline_add);
                    add_to_collection.setIconTint(ColorStateList.valueOf(Color.parseColor("#000000")));
                    add_to_collection.setTextColor(Color.parseColor("#000000"));
                    add_to_collection.setBackgroundColor(Color.parseColor("#F6BE00"));
                } else {
                    add_to_collection.setText("COLLECTION");
                    add_to_collection.setIconResource(R.drawable.check);
                    add_to_collection.setIconTint(ColorStateList.valueOf(Color.parseColor("#ffffff")));
                    add_to_collection.setTextColor(Color.parseColor("#ffffff"));
                    add_to_collection.setBackgroundColor(Color.parseColor("#333333"));
                }
            }
        });
    }
}
