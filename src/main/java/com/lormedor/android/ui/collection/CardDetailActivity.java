/*
 * Shows one card's detail screen, configured through static fields that the caller sets before
 * starting it: card, pageStatus, and the search-return pair isFromSearching/searchKeyword.
 * onCreate first passes pageStatus to ChooseGradeAdapter and starts the collectors fetch, then
 * sets the layout, hands the card, root view and fragment manager to CardDetails' static fields,
 * and calls its setup methods. The edit button fills a grade bottom sheet with the user's
 * per-grade counts. addCardsToCollection compares the edited counts with the snapshot that
 * ChooseGradeAdapter saved in shared preferences, and adds or removes the difference. Every user
 * action first passes through the login redirect.
 */
package com.lormedor.android.ui.collection;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.lormedor.android.R;
import com.lormedor.android.api.CardInfo;
import com.lormedor.android.api.collection.Collection;
import com.lormedor.android.api.deserialize.Card;
import com.lormedor.android.api.deserialize.Follow.Followers;
import com.lormedor.android.api.deserialize.PriceGroup;
import com.lormedor.android.cardDetails.CardDetails;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.login.LoginActivity;
import com.lormedor.android.ui.search.ChooseGradeBottomSheetFragment;
import com.lormedor.android.ui.search.TextSearchAdapterCard;
import com.lormedor.android.util.UUIDGenerator;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CardDetailActivity extends AppCompatActivity{

    private static final Logger LOGGER = new Logger();
    public static String CARD = "CARD";
    /**
     * Shared with CollectorsListScrollListener and addCardsToCollection; it must be set before the
     * activity starts, because onCreate reads card_id from it and hands it to CardDetails.
     */
    public static Card card;
    /**
     * The value "search" enables the report button; the value is also copied to
     * ChooseGradeAdapter, where "album" caps quantities.
     */
    public static String pageStatus;
    /**
     * Holds the most recently created instance; endActivity and the collectors UI callback reach
     * the activity through it.
     */
    static CardDetailActivity activity;
    public static int numInCollection;
    public static String albumID;
    /**
     * When set together with a non-empty searchKeyword, back navigation returns to the collection
     * search instead of the default behaviour.
     */
    public static boolean isFromSearching = false;
    public static String searchKeyword = "";

    /**
     * A single sheet per activity: editButtonHandler writes its grades and counts, and
     * addCardsToCollection reads them back after the user edits them by index.
     */
    ChooseGradeBottomSheetFragment bottomSheet = new ChooseGradeBottomSheetFragment();
    boolean subscribeStatus = false;

    @Override
    public void onBackPressed() {
        // Both static fields are cleared before navigating, so a later card opened without search
        // goes back normally; CLEAR_TOP with SINGLE_TOP brings back an existing CollectionActivity
        // rather than stacking a new one.
        if (isFromSearching && searchKeyword.length() > 0) {
            CollectionActivity.Companion.setSearchCollection(true);
            CollectionActivity.Companion.setSearchKeyword(searchKeyword);

            isFromSearching = false;
            searchKeyword = "";

            Intent intent = new Intent(this, CollectionActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Copied here so any grade adapter built for this screen sees this page's mode.
        ChooseGradeAdapter.pageStatus = pageStatus;
        activity = this;
        SharedPreferences prefs = this.getSharedPreferences("pref", MODE_PRIVATE);
        subscribeStatus = prefs.getBoolean("subscribeStatus", false);

        // The collectors fetch reports back through runOnUiThread, which queues behind the rest of
        // onCreate, so setContentView has already run by the time collectorsUI executes.
        createRecyclerview();

        // The background hop only queues UI work. Because it runs after onCreate, the layout
        // exists by then; when the layout has open_collection, that button and its divider are
        // hidden and the edit box gets side padding.
        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ExtendedFloatingActionButton addFab = findViewById(R.id.add_fab);
                            View openCollection = findViewById(R.id.open_collection);
                            if (openCollection != null) {
                                openCollection.setVisibility(View.GONE);
                                View btnDivider = findViewById(R.id.button_divider);
                                btnDivider.setVisibility(View.GONE);
                                View fb = findViewById(R.id.edit_fab_box);
                                fb.setPadding(100,0,100,0);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    LOGGER.e("error getting grading count in card detail: card_id: "+card.card_id);
                }
            }
        });

        // The layout must contain every view id that is looked up below and in the CardDetails
        // calls.
        setContentViewOverride();

        // These static fields are assigned before the setup calls that follow.
        CardDetails.view = findViewById(R.id.bottom_sheet_layout);
        CardDetails.card = card;
        CardDetails.fragmentManager = activity.getSupportFragmentManager();

        CardDetails.setImage(this);
        CardDetails.setCardHeader(this, subscribeStatus);
        CardDetails.setTransactions();
        CardDetails.setCardDetails();
        CardDetails.setWatchlistAndCollectionState();

        // The null check keeps a missing pageStatus from throwing; only the search page gets a
        // report button.
        if(pageStatus != null && pageStatus.equals("search")) {
            CardDetails.setReportButton();
        }

        ExtendedFloatingActionButton addFab = findViewById(R.id.add_watchlist);
        addFab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(redirectNonLoggedInUsersToLogin()) {
                    return;
                }
                CardDetails.addWatchlistHandler();
                return;
            }
        });

        // The layout may lack this button, so a listener is attached only when it is found.
        ExtendedFloatingActionButton openCollectionButton = findViewById(R.id.open_collection);
        if(openCollectionButton != null){
            openCollectionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if(redirectNonLoggedInUsersToLogin()) {
                            return;
                        }
                        CardDetails.gradeCardHandler();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }

    }
    /**
     * Loads page 0 of the card's collectors in the background and hands them to
     * CardDetails.collectorsUI on the UI thread. Later pages come from
     * CollectorsListScrollListener, starting at followersPageIndex, which is set back to 1 here for
     * this card. A failure is only printed, so no list is shown.
     */
    private void createRecyclerview(){
        if(redirectNonLoggedInUsersToLogin()) {
            return;
        }
        followersPageIndex = 1;
        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    final ArrayList<Followers> collectors = Collection.getCollectors(card.card_id,0).profiles;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FragmentManager fragmentManager = CardDetailActivity.activity.getSupportFragmentManager();
                            CardDetails.collectorsUI(collectors, fragmentManager);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Next collectors page for the scroll listener; createRecyclerview loads page 0 and sets it
     * to 1, and the listener increments it after each successful fetch.
     */
    public static  int followersPageIndex = 1;

    /**
     * Acts on the last created instance; the slide_down exit animation is requested before
     * finishing.
     */
    public static void endActivity(){
        activity.overridePendingTransition(R.anim.none, R.anim.slide_down);
        activity.finish();
    }

    /**
     * Public and overridable, so a subclass can supply another layout, provided it has the same
     * view ids.
     */
    public void setContentViewOverride(){
        setContentView(R.layout.activity_card_detail);
    }

    /** Handler for the Edit button click event. */
    public void editButtonHandler(View view) {
        if(redirectNonLoggedInUsersToLogin()) {
            return;
        }
        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    //Get array list of grade options using the card.price groups
                    ArrayList<String> cardList = new ArrayList<>();
                    // Grade order follows card.price; counts and the saved snapshot are matched to
                    // it by index.
                    PriceGroup[] pgs = card.price;
                    for(PriceGroup pg : pgs){
                        cardList.add(pg.grade);
                    }

                    //Get My Collection info of this Card
                    CardInfo ci = CardInfo.getCardInfo(card.card_id);
                    // The map is keyed by grade name; grades the user doesn't own have no entry.
                    HashMap<String, Integer> myCollection = ci.collection;

                    //Render bottom sheet with the grade options and quantities indicated by CardInfo
                    bottomSheet.grades = cardList;
                    bottomSheet.counts = new int[cardList.size()];
                    // A missing grade counts as 0; for example, grades [PSA 10, Raw] with
                    // collection {Raw=2} give counts [0, 2].
                    for (int i = 0; i < bottomSheet.grades.size(); i++) {
                        Integer count = myCollection.get(bottomSheet.grades.get(i));
                        if (count != null) {
                            bottomSheet.counts[i] = count;
                        } else {
                            bottomSheet.counts[i] = 0;
                        }
                    }

                    String tag = "grade chooser from card detail";
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
                                bottomSheet.showNow(getSupportFragmentManager(), tag);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns true after starting LoginActivity and finishing this screen; callers must return at
     * once when it is true.
     */
    public boolean redirectNonLoggedInUsersToLogin(){
        if (!CSHApplication.isLoggedIn() ) {
            final Intent intent = new Intent(CardDetailActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        return false;
    }



    // ------------------ Grade Picker -----------------

    public void addCardsToCollection(View view) {
        if(redirectNonLoggedInUsersToLogin()) {
            return;
        }
        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    Gson gson = new Gson();
                    // A raw ArrayList type makes Gson return each row as a map with numeric values
                    // as doubles, hence getDouble and the rounding below.
                    Type type = new TypeToken<ArrayList>(){}.getType();

                    String json = getSharedPreferences("original_card_quantity", MODE_PRIVATE).getString("current_list", null);
                    List gradeQuantityArrList = gson.fromJson(json, type);


                    LOGGER.d("addCardsToCollection: run() ");


                    // Assumes that snapshot row i and grade i describe the same grade, which holds
                    // when the adapter was built from the same grade order.
                    for (int i = 0; i < bottomSheet.grades.size(); i++) {
                        JSONObject selector = new JSONObject((Map)gradeQuantityArrList.get(i));
                        double currentAmount = Math.round(selector.getDouble("quantity"));
                        int difference = (int)(bottomSheet.counts[i] - currentAmount);
                        if (difference > 0) {
                            //Add to database
                            Collection.add(card.card_id, bottomSheet.grades.get(i), difference);
                        } else if (difference < 0) {
                            Collection.remove(card.card_id, bottomSheet.grades.get(i), Math.abs(difference));
                        }
                    }
                    // After the writes, the button style is refreshed, the sheet is closed and the
                    // search adapter's cached collection is reloaded.
                    CardDetails.changeCollectionButtonStyle(CardDetailActivity.card);
                    bottomSheet.dismissAllowingStateLoss();
                    TextSearchAdapterCard.myCollection =  Collection.getCollection();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Changes already sent before the failure are kept; only the error is logged.
                    LOGGER.e("error editing card in card detail: card_id: "+card.card_id);
                }
            }
        });
    }

}
