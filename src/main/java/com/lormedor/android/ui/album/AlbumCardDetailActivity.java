/*
 * Card detail screen opened from an album; it reuses CardDetailActivity and relabels its floating
 * button "ALBUM". editButtonHandler fills the shared grade sheet with this card's single grade and
 * its album count, then shows it. addCardsToCollection reads the first sheet count, compares it
 * with card.count, and sends an add or remove for the difference to albumID. It then stores the
 * new count, restyles the button from the card's collection info, dismisses the sheet and sets
 * updateSearchList. onBackPressed uses the static flags to choose how ViewAlbumActivity is
 * reopened. card, numInCollection and albumID are inherited.
 */
package com.lormedor.android.ui.album;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.lormedor.android.R;
import com.lormedor.android.api.CardInfo;
import com.lormedor.android.api.album.Album;
import com.lormedor.android.api.deserialize.Album.AlbumCard;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.collection.CardDetailActivity;
import com.lormedor.android.ui.collection.ChooseGradeAdapter;
import com.lormedor.android.ui.search.ChooseGradeBottomSheetFragment;
import com.lormedor.android.util.UUIDGenerator;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;

public class AlbumCardDetailActivity extends CardDetailActivity {
    private static final Logger LOGGER = new Logger();
    /**
     * Static, so one sheet is shared across instances; editButtonHandler overwrites its grades and
     * counts before every show.
     */
    static ChooseGradeBottomSheetFragment bottomSheet = new ChooseGradeBottomSheetFragment();
    /**
     * The card's collection map, written on a background thread in changeCollectionButtonStyle and
     * read in the UI runnable it posts.
     */
    HashMap<String, Integer> gradeAndQuantity = null;
    /**
     * These static flags decide where back leads and stay set across screens until onBackPressed's
     * last branch or onCreate resets them.
     */
    public static boolean isFromSearching = false;
    public static boolean isFromFiltering = false;
    public static String searchKeyword = "";
    public static boolean updateSearchList = false;

    @Override
    public void onBackPressed() {
        // The search return is used only when the keyword is non-empty. A search flag with an
        // empty keyword falls through to the filter check.
        if (isFromSearching && searchKeyword.length() > 0) {
            ViewAlbumActivity.Companion.setInvokedMethod("search");
            ViewAlbumActivity.Companion.setSearchKeyword(searchKeyword);
            ViewAlbumActivity.Companion.setUpdateSearchList(updateSearchList);
            Intent intent = new Intent(this, ViewAlbumActivity.class);
            // Both branches add the same two intent flags, pass their state through
            // ViewAlbumActivity's companion, and finish this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else if (isFromFiltering) {
            ViewAlbumActivity.Companion.setInvokedMethod("refreshUIByFilter");
            Intent intent = new Intent(this, ViewAlbumActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            // The normal back path. It then marks the album view for "resume" and clears the
            // search state so later opens of this screen do not reuse it.
            super.onBackPressed();

            ViewAlbumActivity.Companion.setInvokedMethod("resume");
            isFromSearching = false;
            searchKeyword = "";
            ViewAlbumActivity.Companion.setUpdateSearchList(false);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExtendedFloatingActionButton fab = findViewById(R.id.add_fab);
        fab.setText("ALBUM");
        // Reset on every open, so the search list is refreshed only when an album change happens
        // during this visit.
        updateSearchList = false;
    }

    public void editButtonHandler(View v) {
        // Captured on the UI thread before the background work. The sheet opens with the current
        // album count for this card's grade.
        final int countInAlbum = card.count;
        final String cardGrade = card.grade;
        // Sets the sheet adapter's total to the number in the collection, which bounds the
        // quantity choice.
        ChooseGradeAdapter.totalCount = numInCollection;
        CSHApplication.runInBackground(new Runnable() {
            public void run() {
                try {
                    HashMap<String, Integer> map = new HashMap<>();
                    ArrayList<String> gradesToShow = new ArrayList<>();
                    gradesToShow.add(card.grade);
                    map.put(cardGrade, Integer.valueOf(countInAlbum));
                    bottomSheet.grades = gradesToShow;
                    // grades has exactly one entry, so counts has length 1 and counts[0] is the
                    // album count. Any grade missing from the map would get 0.
                    bottomSheet.counts = new int[gradesToShow.size()];
                    int i = 0;
                    while (i < bottomSheet.grades.size()) {
                        Integer count = map.get(bottomSheet.grades.get(i));
                        if (count != null) {
                            bottomSheet.counts[i] = count.intValue();
                        } else {
                            bottomSheet.counts[i] = 0;
                        }
                        i++;
                    }
                    String tag = "grade chooser from album card detail " + UUIDGenerator.generateUUID();
                    if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
                        bottomSheet.show(getSupportFragmentManager(), tag);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void addCardsToCollection(View view) {
        CSHApplication.runInBackground(new Runnable() {
            public void run() {
                try {
                    // The difference between the sheet's count and the album count decides the
                    // request, and its absolute value is sent. For example, album 2 and sheet 5
                    // gives +3: add 3, and card.count becomes 5. Sheet 1 gives -1: remove 1. Equal
                    // counts send nothing, but the button is still restyled and the sheet
                    // dismissed.
                    int modifyAmount = ChooseGradeBottomSheetFragment.counts[0] - card.count;
                    String actionType = null;
                    if (modifyAmount > 0) {
                        actionType = "addToAlbum";
                    } else if (modifyAmount < 0) {
                        actionType = "removeFromAlbum";
                    }
                    ArrayList<AlbumCard> arrayList = new ArrayList<>();
                    AlbumCard ac = new AlbumCard();
                    ac.card_id = card.card_id;
                    ac.grade = card.grade;
                    ac.count = Math.abs(modifyAmount);
                    arrayList.add(ac);
                    // actionType stays null when the quantity is unchanged
                    if ("addToAlbum".equals(actionType)) {
                        Album.addCardsToAlbums(albumID, arrayList.toArray(new AlbumCard[0]));
                    } else if ("removeFromAlbum".equals(actionType)) {
                        Album.removeCardsFromAlbums(albumID, arrayList.toArray(new AlbumCard[0]));
                    }
                    // Updated only after the request succeeds, because an exception skips this
                    // line and everything after it.
                    card.count += modifyAmount;
                    changeCollectionButtonStyle();
                    bottomSheet.dismissAllowingStateLoss();
                    updateSearchList = true;
                } catch (Exception e) {
                    LOGGER.e(e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the card's collection info synchronously, so it must run off the UI thread, and it
     * posts the styling back to the UI thread. An empty collection map gives the add icon on gold;
     * otherwise the check icon on dark gray. Exceptions propagate to the caller, which logs them.
     */
    private void changeCollectionButtonStyle() throws Exception {
        gradeAndQuantity = CardInfo.getCardInfo(card.card_id).collection;
        runOnUiThread(new Runnable() {
            public void run() {
                ExtendedFloatingActionButton fab = AlbumCardDetailActivity.this.findViewById(R.id.add_fab);
                if (gradeAndQuantity.size() == 0) {
                    fab.setIconResource(R.drawable.ic_baseline_add);
                    fab.setIconTint(ColorStateList.valueOf(Color.parseColor("#000000")));
                    fab.setTextColor(Color.parseColor("#000000"));
                    fab.setBackgroundColor(Color.parseColor("#F6BE00"));
                    return;
                }
                fab.setIconResource(R.drawable.check);
                fab.setIconTint(ColorStateList.valueOf(Color.parseColor("#ffffff")));
                fab.setTextColor(Color.parseColor("#ffffff"));
                fab.setBackgroundColor(Color.parseColor("#333333"));
            }
        });
    }
}
