/*
 * Scan and search: the camera stand-in pointed at a catalogue card's picture opens the
 * results with that card first, analysis paused until the results screen leaves; the camera
 * screen's text search lists matching cards with the copies held; the results show prices, recent
 * sales and collectors and track "card displayed" at the stand-in; from them a card is added to
 * the collection through the grade sheet (signed out: the login screen), watched and unwatched,
 * and reported, with the stand-in's refusal shown as a toast.
 */
package com.lormedor.android.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.Server;
import backend.State;

import com.lormedor.android.R;
import com.lormedor.android.TestSupport;
import com.lormedor.android.api.deserialize.Card;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.ui.CameraActivity;
import com.lormedor.android.ui.PredictionHandler;
import com.lormedor.android.ui.login.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanSearchTest {

    /**
     * Card id that the card03 picture should match. The tests compare it with the first result and
     * use it as the key in the user's collection, watchlist and reports.
     */
    static final String CARD03 = "10fa8d9d-961e-45e4-9526-c8fae40d0d44";

    /**
     * Resets static flags before each test, because they outlive a single test. show() waits for
     * currentCard to become non-null, so a card left over from an earlier test would end that wait
     * before the new results had loaded.
     */
    @Before
    public void clearScanState() {
        Server.start();
        CameraActivity.Companion.setPauseAnalysis(false);
        PredictionHandler.locked = false;
        SearchResultActivity.currentCard = null;
        SearchResultActivity.isInWatchlist = false;
    }

    /** Waits for the scan results screen to be started and returns its intent. */
    static Intent nextResults() {
        // Takes started intents off Robolectric's queue until one targets SearchResultActivity,
        // and drops the others. The one-element array lets the lambda store the match, since a
        // lambda cannot assign a local variable.
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        TestSupport.waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && SearchResultActivity.class.getName().equals(i.getComponent().getClassName())) started[0] = i;
            return started[0] != null;
        });
        return started[0];
    }

    static Intent scan(String picture) {
        // The property stays set after this call, so the camera keeps seeing the picture and keeps
        // producing matches. Callers clear it once they no longer want results.
        System.setProperty("camera.picture", "stubs/backend/resources/backend/images/" + picture);
        // setup() takes the camera screen through create, start and resume. The match arrives
        // later, which is why the results intent is waited for rather than read at once.
        Robolectric.buildActivity(CameraActivity.class).setup();
        return nextResults();
    }

    static ActivityController<SearchResultActivity> show(Intent results) {
        ActivityController<SearchResultActivity> shown = Robolectric.buildActivity(SearchResultActivity.class, results).setup();
        // The results screen loads its card asynchronously, and currentCard is set once that is
        // done. This is why clearScanState must null it first.
        TestSupport.waitFor(() -> SearchResultActivity.currentCard != null);
        return shown;
    }

    /** The results of scanning card03, with the camera pointed away afterwards. */
    static ActivityController<SearchResultActivity> scanCard03() {
        Intent results = scan("card03.png");
        // Cleared only after the results intent has been captured, so this scan still completes
        // but later frames match nothing.
        System.clearProperty("camera.picture");
        return show(results);
    }

    @Test
    public void scanningACardOpensItsResultsAndPausesAnalysisUntilTheyLeave() {
        Intent results = scan("card03.png");
        // The searchResults extra is a JSON array of Card objects, and the first entry is the best
        // match.
        assertEquals(CARD03, new Gson().fromJson(results.getStringExtra("searchResults"), Card[].class)[0].card_id);
        // Both flags are set as soon as a match starts the results screen, so the camera produces
        // no further results while that screen is open.
        assertTrue(CameraActivity.Companion.getPauseAnalysis() && PredictionHandler.locked);

        ActivityController<SearchResultActivity> shown = show(results);
        assertEquals("JALEN BROOKS", ((TextView) shown.get().findViewById(R.id.card_label)).getText().toString());
        // Pausing the results screen clears both flags, which lets a later scan run.
        shown.pause();
        assertFalse(CameraActivity.Companion.getPauseAnalysis() || PredictionHandler.locked);
        // The camera's next frame is analysed again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        nextResults();
        System.clearProperty("camera.picture");
    }

    @Test
    public void textSearchListsMatchingCardsWithCopiesHeldAndAnEmptyTermNothing() {
        State.User user = TestSupport.signIn();
        // The collection maps a card id to a map of grade to count. Two raw copies should be shown
        // as "2 in collection".
        user.collection.put(CARD03, new LinkedHashMap<>(Map.of("raw", 2)));
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        EditText box = camera.findViewById(R.id.search_by_text);
        RecyclerView list = camera.findViewById(R.id.recyclerview);
        box.setText("jalen brooks");
        // Sends the keyboard's search action, the same path a user's Search key takes.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The term is expected to match exactly one card, giving a single row.
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        TextView held = list.getChildAt(0).findViewById(R.id.collection_row_num_in_collection);
        assertEquals("2 in collection", held.getText().toString());

        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty term should leave the adapter with no items at all, so the adapter's count is
        // checked here rather than the laid-out children.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void resultsShowPricesRecentSalesAndCollectorsAndTrackTheCardDisplayed() {
        State.User user = TestSupport.signIn();
        // The PSA 10 copy makes this user one of the card's collectors.
        user.collection.put(CARD03, new LinkedHashMap<>(Map.of("psa 10", 1)));
        ActivityController<SearchResultActivity> shown = scanCard03();
        SearchResultActivity results = shown.get();
        assertEquals("$27.00", ((TextView) results.findViewById(R.id.card_price)).getText().toString());
        assertEquals("+$2.50 (10.20%)", ((TextView) results.findViewById(R.id.card_price_change)).getText().toString());
        // raw, psa 10 and sgc 10: a header and up to five sales each
        assertEquals(10, ((ListView) results.findViewById(R.id.expandableHeightlist1)).getAdapter().getCount());
        RecyclerView collectors = results.findViewById(R.id.collectors_recyclerview);
        // The expected count is taken from the server's state across all users, so it follows
        // whatever the seeded data holds plus this user.
        long holders = Server.state().users.values().stream().filter(u -> u.collection.containsKey(CARD03)).count();
        TestSupport.waitFor(() -> collectors.getAdapter() != null && collectors.getAdapter().getItemCount() == holders);
        assertEquals(View.VISIBLE, results.findViewById(R.id.collectors_box).getVisibility());

        // Flushing sends the queued analytics events now. The server records each event by name,
        // so the "card displayed" event can be waited for there.
        CameraActivity.Companion.getMixpanel().flush();
        TestSupport.waitFor(() -> Server.state().events.contains("Android.card displayed"));

        // Swiping to a match without price data leaves none of the priced card's values.
        JsonArray matches = JsonParser.parseString(results.getIntent().getStringExtra("searchResults")).getAsJsonArray();
        // deepCopy keeps the removal of "price" off the first match, which must stay priced. The
        // two-entry array is then shown as a fresh results screen.
        JsonObject unpriced = matches.get(0).getAsJsonObject().deepCopy();
        unpriced.remove("price");
        JsonArray two = new JsonArray();
        two.add(matches.get(0));
        two.add(unpriced);
        SearchResultActivity swiped = show(new Intent(results, SearchResultActivity.class).putExtra("searchResults", two.toString())).get();
        ViewPager pager = swiped.findViewById(R.id.vpPager);
        TestSupport.waitFor(() -> pager.getAdapter() != null);
        // The assertions run straight after the page change, so moving to page 1 must redraw the
        // price, grade, change, sales and year views at once.
        pager.setCurrentItem(1);
        assertEquals("No pricing data found.", ((TextView) swiped.findViewById(R.id.card_price)).getText().toString());
        assertEquals("", ((TextView) swiped.findViewById(R.id.card_grade)).getText().toString());
        assertEquals("---", ((TextView) swiped.findViewById(R.id.card_price_change)).getText().toString());
        assertEquals(0, ((ListView) swiped.findViewById(R.id.expandableHeightlist1)).getAdapter().getCount());
        assertEquals(View.GONE, swiped.findViewById(R.id.card_info_year_row).getVisibility());

        // Recreated, as after a process restore: each restored page gets its card, to draw it.
        SearchResultActivity again = shown.recreate().get();
        // Every fragment is cast to CardImageFragment. A restored page counts as ready only when
        // its card is set and that card's imageFragment points back at the same fragment.
        ViewPager pages = again.findViewById(R.id.vpPager);
        TestSupport.waitFor(() -> pages.getAdapter() != null && !again.getSupportFragmentManager().getFragments().isEmpty()
                && again.getSupportFragmentManager().getFragments().stream().allMatch(f -> ((CardImageFragment) f).card != null
                        && ((CardImageFragment) f).card.imageFragment == f));
    }

    @Test
    public void addingTheScannedCardStoresTheGradeCountsAndSignedOutGoesToLogin() {
        State.User user = TestSupport.signIn();
        ActivityController<SearchResultActivity> shown = scanCard03();
        SearchResultActivity results = shown.get();
        // The add button opens the grade sheet. Its list has one row per grade, and the wait holds
        // until three rows are laid out.
        results.findViewById(R.id.add_fab).performClick();
        ChooseGradeBottomSheetFragment sheet = results.bottomSheet;
        TestSupport.waitFor(() -> sheet.listView != null && sheet.listView.getChildCount() == 3);
        // Two taps on row 0 and one on row 1 must give {"raw": 2, "psa 10": 1}, so row 0 is raw
        // and row 1 is psa 10. The untouched third row is left out of the stored map.
        sheet.listView.getChildAt(0).findViewById(R.id.increase_quantity).performClick();
        sheet.listView.getChildAt(0).findViewById(R.id.increase_quantity).performClick();
        sheet.listView.getChildAt(1).findViewById(R.id.increase_quantity).performClick();
        sheet.getView().findViewById(R.id.submit_add_to_collection).performClick();
        // The wait also requires the edit button box to be visible, which is the screen's sign
        // that the card is now in the collection.
        TestSupport.waitFor(() -> Map.of("raw", 2, "psa 10", 1).equals(user.collection.get(CARD03))
                && results.findViewById(R.id.edit_fab_box).getVisibility() == View.VISIBLE);

        // Pausing clears the analysis flags that the first scan set, so the camera built by the
        // second scan can produce results again.
        shown.pause();
        // Only the app's static login flag is cleared here, so the server still knows the user.
        CSHApplication.isLoggedIn = false;
        SearchResultActivity signedOut = scanCard03().get();
        signedOut.findViewById(R.id.add_fab).performClick();
        // When signed out, the add button starts the login screen and finishes the results screen
        // instead of opening the grade sheet.
        assertEquals(LoginActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());
        assertTrue(signedOut.isFinishing());
    }

    @Test
    public void theWatchButtonRemovesAWatchedCardAndASecondTapAddsIt() {
        State.User user = TestSupport.signIn();
        // The watchlist maps a card id to its set of grades. Because the card starts out watched,
        // the first tap removes it and the second adds it back.
        user.watchlist.put(CARD03, new LinkedHashSet<>(List.of("raw")));
        SearchResultActivity results = scanCard03().get();
        results.findViewById(R.id.add_watchlist).performClick();
        TestSupport.waitFor(() -> !user.watchlist.containsKey(CARD03));
        results.findViewById(R.id.add_watchlist).performClick();
        TestSupport.waitFor(() -> user.watchlist.containsKey(CARD03));
    }

    @Test
    public void reportingAWrongMatchReachesTheStandInAndARefusalIsShown() {
        State.User user = TestSupport.signIn();
        SearchResultActivity results = scanCard03().get();
        View report = results.findViewById(R.id.report_button);
        // The report button becomes visible and gets its listener asynchronously, so both are
        // waited for before clicking.
        TestSupport.waitFor(() -> report.getVisibility() == View.VISIBLE && report.hasOnClickListeners());
        report.performClick();
        // The report is stored under the user on the server, and the button then stops being
        // clickable, which blocks a second report.
        TestSupport.waitFor(() -> user.reports.contains(CARD03) && !report.isClickable());

        // A match whose card the catalogue lacks: the stand-in refuses the report.
        String reply = results.getIntent().getStringExtra("searchResults").replace(CARD03, "00000000-0000-0000-0000-000000000000");
        SearchResultActivity unknown = show(new Intent(results, SearchResultActivity.class).putExtra("searchResults", reply)).get();
        View unknownReport = unknown.findViewById(R.id.report_button);
        TestSupport.waitFor(() -> unknownReport.getVisibility() == View.VISIBLE && unknownReport.hasOnClickListeners());
        unknownReport.performClick();
        TestSupport.waitFor(() -> "This card is not in our catalogue, so it can't be reported.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
