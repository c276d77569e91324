/*
 * The collection screen and the card detail it opens: the list with its totals, paging and cart
 * button, search, filter and sort, swipe to remove, the card's detail, editing copies per grade,
 * copying the title, the eBay search for subscribers and the card's collectors; and the grading
 * cart gate that decides whether the cart button shows.
 */
package com.lormedor.android.ui.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Server;
import backend.State;

import com.lormedor.android.R;
import com.lormedor.android.TestSupport;
import com.lormedor.android.api.collection.Collection;
import com.lormedor.android.api.deserialize.Card;
import com.lormedor.android.api.deserialize.Commerce.CartItemCountResponse;
import com.lormedor.android.api.shoppingcart.ShoppingCart;
import com.lormedor.android.cacheManager.AsyncNetworkBatch;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.ui.profile.sharedInfo.SharedUserProfileSheetFragment;
import com.lormedor.android.ui.search.ChooseGradeBottomSheetFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The tests share one backend state through Server.state() and also share static fields on
 * CSHApplication, CollectionActivity.Companion, CardDetailActivity and
 * AsyncNetworkBatch.Companion, so a test that changes a global puts it back in a finally block.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    /** Signs a new user in and waits until the sign-in's cache batch has landed. */
    private static State.User signIn() {
        // A fresh, distinct response object serves as a marker, so the wait below can tell whether
        // the sign-in batch has replaced the cached cart count.
        CartItemCountResponse marker = new CartItemCountResponse();
        AsyncNetworkBatch.Companion.setCartItemCount(marker);
        State.User user = TestSupport.signIn();
        // The comparison is by identity, so it passes once the batch stores any new object, even
        // one that equals the marker in value; screens opened after this read a filled cache.
        TestSupport.waitFor(() -> AsyncNetworkBatch.Companion.getCartItemCount() != marker);
        return user;
    }

    /** Adds one raw copy of each of the first n catalogue cards through the app's own api. */
    private static List<String> addCards(int n) throws Exception {
        // The key set is copied before subList, so the result is a view of that copy and not of
        // the catalogue; the cards taken follow the map's iteration order, and subList throws if n
        // is larger than the catalogue.
        List<String> ids = new ArrayList<>(Server.state().catalogue.cards.keySet()).subList(0, n);
        // The cards go in through the app's api rather than straight into State, so the backend
        // sees the same requests the app would send.
        for (String id : ids) Collection.add(id, "raw", 1);
        return ids;
    }

    private static CollectionActivity open() {
        // setup() drives the activity through create, start and resume, so its first load is
        // already in flight when this returns.
        return Robolectric.buildActivity(CollectionActivity.class).setup().get();
    }

    private static int rows(CollectionActivity a) {
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // -1 stands for "no adapter yet", which keeps it apart from an empty list, so a wait for a
        // given count cannot pass before the adapter exists.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void collectionShowsTotalsPagesToTheEndAndTheCartButton() throws Exception {
        signIn();
        List<String> ids = addCards(25);
        double value = 0;
        // The expected total is the sum of the raw price of every added card, read from the same
        // catalogue the backend prices from.
        for (String id : ids) value += Server.state().catalogue.cards.get(id).price("raw");

        CollectionActivity a = open();
        // Waiting for all 25 rows shows the list paged through to its last card before the totals
        // are checked.
        TestSupport.waitFor(() -> rows(a) == 25);
        assertEquals("25 CARDS TOTAL", text(a, R.id.collection_card_total));
        // The sum is rounded to cents before formatting, for example 123.456 becomes 12345.6,
        // rounds to 12346 and gives 123.46, so floating-point noise in the sum cannot change the
        // displayed string.
        assertEquals(a.getTotalValueDisplay(Math.round(value * 100) / 100.0),
                text(a, R.id.collection_card_total_value));
        assertEquals(View.VISIBLE, a.findViewById(R.id.go_to_my_cart).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.card_collection).getVisibility());
    }

    @Test
    public void emptyCollectionShowsTheEmptyView() {
        signIn();
        CollectionActivity a = open();
        TestSupport.waitFor(() -> a.findViewById(R.id.empty_collection).getVisibility() == View.VISIBLE);
        // The empty state uses INVISIBLE rather than GONE for the list and the cart button.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.card_collection).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.go_to_my_cart).getVisibility());
    }

    @Test
    public void searchShowsMatchesOpensADetailAndBackReturnsToTheResults() throws Exception {
        signIn();
        List<String> ids = addCards(25);
        int matches = 0;
        for (String id : ids) if (Server.state().catalogue.cards.get(id).title.contains("Gridiron")) matches++;
        // Some but not all of the added cards must match, otherwise a search that ignored the
        // term, or one that matched nothing, would look the same as a working one.
        assertTrue(matches > 0 && matches < 25);
        // The count is copied into an effectively final local so the lambdas below can use it.
        int expected = matches;

        CollectionActivity a = open();
        TestSupport.waitFor(() -> rows(a) == 25);
        EditText bar = a.findViewById(R.id.search_by_text);
        bar.requestFocus();
        bar.setText("Gridiron");
        // An ENTER key-up on the focused bar submits the search; the text alone only fills the
        // field.
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView results = a.findViewById(R.id.search_results);
        TestSupport.waitFor(() -> results.getVisibility() == View.VISIBLE && results.getAdapter() != null
                && results.getAdapter().getItemCount() == expected);

        // The results may not be laid out yet when the count is right, so the test waits for a
        // view holder before clicking it.
        TestSupport.waitFor(() -> results.findViewHolderForAdapterPosition(0) != null);
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(CardDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is built from the recorded intent, so whatever extras the row put on it reach
        // the detail screen.
        CardDetailActivity d = Robolectric.buildActivity(CardDetailActivity.class, detail).setup().get();
        d.onBackPressed();
        // Back from this detail starts CollectionActivity with a new intent instead of only
        // finishing, and the test follows that intent.
        Intent back = shadowOf(d).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), back.getComponent().getClassName());

        CollectionActivity again = Robolectric.buildActivity(CollectionActivity.class, back).setup().get();
        RecyclerView restored = again.findViewById(R.id.search_results);
        // The rebuilt screen must show the same search results and the same search text again,
        // which shows the search survives the trip through the detail.
        TestSupport.waitFor(() -> restored.getVisibility() == View.VISIBLE && restored.getAdapter() != null
                && restored.getAdapter().getItemCount() == expected);
        assertEquals("Gridiron", ((EditText) again.findViewById(R.id.search_by_text)).getText().toString());

        again.findViewById(R.id.cancel_button).performClick();
        // Cancel hides the results with GONE, shows the full list again and clears the search
        // text.
        assertEquals(View.GONE, restored.getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.collection_list).getVisibility());
        assertEquals("", ((EditText) again.findViewById(R.id.search_by_text)).getText().toString());
    }

    @Test
    public void swipingCardsAwayRemovesThemUntilTheEmptyViewShows() throws Exception {
        State.User user = signIn();
        addCards(2);
        CollectionActivity a = open();
        TestSupport.waitFor(() -> rows(a) == 2);

        swipeLeft(a, 0);
        // Each swipe is checked both in the backend, where the user's card count drops, and on
        // screen, where the row count and the total label drop.
        TestSupport.waitFor(() -> user.totalCards() == 1 && rows(a) == 1
                && "1 CARDS TOTAL".equals(text(a, R.id.collection_card_total)));
        swipeLeft(a, 0);
        // The second swipe removes the last card, which must empty the backend collection and
        // bring up the empty view.
        TestSupport.waitFor(() -> user.collection.isEmpty()
                && a.findViewById(R.id.empty_collection).getVisibility() == View.VISIBLE);
    }

    @Test
    public void filterAndSortReloadTheListInTheChosenOrder() throws Exception {
        signIn();
        addCards(12);
        CollectionActivity a = open();
        TestSupport.waitFor(() -> rows(a) == 12);
        try {
            a.findViewById(R.id.search_filter_button).performClick();
            TestSupport.waitFor(() -> sheet(a, SearchFilterFragment.class) != null);
            SearchFilterFragment filter = sheet(a, SearchFilterFragment.class);
            // The filter choices are basketball, raw and highest price first, and closing the
            // sheet applies them.
            filter.requireView().findViewById(R.id.category_basketball).performClick();
            filter.requireView().findViewById(R.id.grade_raw).performClick();
            filter.requireView().findViewById(R.id.sorting_highest_price_first).performClick();
            filter.requireView().findViewById(R.id.close_search_filter).performClick();

            // The Basketball cards of the seed (set summit21), raw, highest price first.
            List<Double> prices = new ArrayList<>();
            TestSupport.waitFor(() -> {
                // The wait re-runs this lambda, so the list is cleared on each try and rebuilt
                // from whatever the adapter currently holds.
                prices.clear();
                for (Card c : a.mAdapter.getCurrentList()) {
                    prices.add(Server.state().catalogue.cards.get(c.card_id).price("raw"));
                }
                // The list must match this exact price order, which shows both that the filter
                // keeps only these cards and that the sort is by raw price, descending.
                return prices.equals(List.of(450.0, 27.0, 12.5, 4.25));
            });
            assertEquals("4 CARDS TOTAL", text(a, R.id.collection_card_total));
        } finally {
            // The filter and sort live in static companion fields that would leak into later
            // tests, so they are reset to an empty genre list, an empty grade list and
            // "date_added" even if the test fails.
            CollectionActivity.Companion.setGenreFilter(new ArrayList<>());
            CollectionActivity.Companion.setGradeFilter(new ArrayList<>());
            CollectionActivity.Companion.setSortingFilter("date_added");
        }
    }

    @Test
    public void collectionRowOpensTheCardDetailWithPricesSalesDetailsAndCollectors() throws Exception {
        signIn();
        String id = addCards(1).get(0);
        CollectionActivity a = open();
        TestSupport.waitFor(() -> rows(a) == 1);
        RecyclerView list = a.findViewById(R.id.recyclerview);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        CardDetailActivity d = Robolectric.buildActivity(CardDetailActivity.class, started).setup().get();

        assertEquals(Server.state().catalogue.cards.get(id).title.toUpperCase(Locale.ROOT),
                text(d, R.id.card_label));
        // The displayed price is the raw price of the first catalogue card, formatted in dollars
        // with two decimals.
        assertEquals("$12.50", text(d, R.id.card_price));
        assertEquals("RAW", text(d, R.id.card_grade));
        // raw, psa 10 and bgs 9.5: a header each and their 3 + 3 + 2 sales
        assertEquals(11, ((ListView) d.findViewById(R.id.expandableHeightlist1)).getAdapter().getCount());
        assertEquals("2021", text(d, R.id.card_info_year));
        assertEquals("Summit Series", text(d, R.id.card_info_set));
        assertEquals("Marcus Vale", text(d, R.id.card_info_players));
        List<State.User> holders = holders(id);
        RecyclerView collectors = d.findViewById(R.id.collectors_recyclerview);
        // The signed-in user holds the card as well, so it is among the holders; only the first
        // page of up to 20 collectors is expected here.
        TestSupport.waitFor(() -> collectors.getAdapter() != null
                && collectors.getAdapter().getItemCount() == Math.min(20, holders.size()));
        assertEquals(View.VISIBLE, d.findViewById(R.id.collectors_box).getVisibility());
        TestSupport.waitFor(() -> collectors.findViewHolderForAdapterPosition(0) != null);
        // The first row must be the first holder in the backend's user order, which ties the list
        // order to the server's.
        assertEquals(holders.get(0).username, ((TextView) collectors.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.collector_username)).getText().toString());
    }

    @Test
    public void gradeSheetMakesTheBackendHoldTheChosenCopiesPerGrade() throws Exception {
        State.User user = signIn();
        String id = addCards(1).get(0);
        CardDetailActivity d = detail(id);
        d.findViewById(R.id.add_fab).performClick();
        TestSupport.waitFor(() -> sheet(d, ChooseGradeBottomSheetFragment.class) != null);
        ListView grades = sheet(d, ChooseGradeBottomSheetFragment.class).requireView().findViewById(R.id.listview);
        // The sheet lists three grades, raw, psa 10 and bgs 9.5, so the test waits for all three
        // rows before it taps them.
        TestSupport.waitFor(() -> grades.getChildCount() == 3);
        // raw 1 -> 0, psa 10 0 -> 2, bgs 9.5 0 -> 1
        grades.getChildAt(0).findViewById(R.id.decrease_quantity).performClick();
        grades.getChildAt(1).findViewById(R.id.increase_quantity).performClick();
        grades.getChildAt(1).findViewById(R.id.increase_quantity).performClick();
        grades.getChildAt(2).findViewById(R.id.increase_quantity).performClick();
        // The quantity shown updates locally before submit; the backend is checked only after
        // submit.
        assertEquals("2", ((TextView) grades.getChildAt(1).findViewById(R.id.quantity)).getText().toString());
        sheet(d, ChooseGradeBottomSheetFragment.class).requireView()
                .findViewById(R.id.submit_add_to_collection).performClick();

        // Submit sets each grade's count to the chosen number rather than adding to it, and the
        // sheet closes once the change is saved.
        TestSupport.waitFor(() -> user.count(id, "raw") == 0 && user.count(id, "psa 10") == 2
                && user.count(id, "bgs 9.5") == 1 && sheet(d, ChooseGradeBottomSheetFragment.class) == null);
        // The total is 0 + 2 + 1 = 3 copies across the three grades.
        assertEquals(3, user.totalCards());
    }

    @Test
    public void longPressOnTheTitleThenCopyPutsItOnTheClipboard() throws Exception {
        signIn();
        String id = addCards(1).get(0);
        CardDetailActivity d = detail(id);
        d.findViewById(R.id.card_label).performLongClick();
        TestSupport.waitFor(() -> sheet(d, CopyAlertDialogFragment.class) != null);
        // The copy button sits in the fragment's dialog, not in its view, so it is reached through
        // requireDialog().
        sheet(d, CopyAlertDialogFragment.class).requireDialog().findViewById(R.id.copy_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Server.state().catalogue.cards.get(id).title,
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void titleTapOpensTheEbaySearchForSubscribersOnly() throws Exception {
        signIn();
        String id = addCards(1).get(0);
        String title = Server.state().catalogue.cards.get(id).title;
        CardDetailActivity plain = detail(id);
        plain.findViewById(R.id.card_label).performClick();
        // The main looper is idled so any sheet the tap would have posted is already added before
        // asserting that none is.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(sheet(plain, EbaySearchFragment.class));

        // commit() writes the flag at once, so the detail built next already reads the user as a
        // subscriber.
        plain.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putBoolean("subscribeStatus", true).commit();
        CardDetailActivity d = detail(id);
        d.findViewById(R.id.card_label).performClick();
        TestSupport.waitFor(() -> sheet(d, EbaySearchFragment.class) != null);
        WebView web = sheet(d, EbaySearchFragment.class).requireView().findViewById(R.id.web_view);
        // The search URL carries the card title, URL-encoded with Uri.encode.
        assertEquals("https://www.ebay.com/sch/i.html?_nkw=" + Uri.encode(title), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void collectorsListPagesAndARowOpensThatUsersProfile() throws Exception {
        // Catalogue cards at indexes 20 and 21 are used, so these two cards are separate from the
        // ones other tests add first.
        List<String> ids = new ArrayList<>(Server.state().catalogue.cards.keySet()).subList(20, 22);
        // 21 other collectors of both cards
        for (int i = 0; i < 21; i++) {
            State.User other = TestSupport.newUser();
            // The backend state is locked while it is changed so that concurrent server handling
            // never sees a half-written collection; Map.of is immutable, so it is copied into a
            // LinkedHashMap that can be changed later.
            synchronized (Server.state()) {
                for (String id : ids) other.collection.put(id, new LinkedHashMap<>(Map.of("raw", 1)));
            }
        }
        signIn();
        // With the signed-in user added, each card has 22 holders: 20 on the first page and 2 on
        // the second.
        for (String id : ids) Collection.add(id, "raw", 1);
        // the second card opened in the run pages its own list from its second page too
        pageCollectors(ids.get(0));
        CardDetailActivity d = pageCollectors(ids.get(1));
        RecyclerView collectors = d.findViewById(R.id.collectors_recyclerview);

        // Position 20 is the 21st row, which exists only after the second page has loaded.
        collectors.scrollToPosition(20);
        TestSupport.waitFor(() -> collectors.findViewHolderForAdapterPosition(20) != null);
        View row = collectors.findViewHolderForAdapterPosition(20).itemView;
        String username = ((TextView) row.findViewById(R.id.collector_username)).getText().toString();
        row.findViewById(R.id.collectors_row).performClick();
        TestSupport.waitFor(() -> sheet(d, SharedUserProfileSheetFragment.class) != null);
        SharedUserProfileSheetFragment profile = sheet(d, SharedUserProfileSheetFragment.class);
        TextView shown = profile.requireView().findViewById(R.id.profile_username);
        // The profile loads its user in the background, so the test waits for the username instead
        // of reading it at once.
        TestSupport.waitFor(() -> username.equals(shown.getText().toString()));
    }

    @Test
    public void gradingCartGateFollowsTheMonthlyLimitAndTheServerFlag() throws Exception {
        // The system properties are copied first, and the copied entries are written back in
        // finally over the values this test changes.
        Map<String, Object> properties = new HashMap<>(Server.state().systemProperties);
        try {
            State.User user = signIn();
            String id = addCards(1).get(0);
            ShoppingCart.add(id, "ARENA_CLUB_GRADE_VAULT", 1, 20.0);
            Server.state().placeOrder(user.id);   // one paid order this month
            CollectionActivity a = open();
            TestSupport.waitFor(() -> rows(a) == 1);

            // With one paid order this month, a limit of 2 leaves room, so grading is allowed and
            // the switch is on.
            gate(a, "2", true);
            assertTrue(CSHApplication.canGradeCards && CSHApplication.switchForGradeCards);
            // "no limit" also allows grading.
            gate(a, "no limit", true);
            assertTrue(CSHApplication.canGradeCards && CSHApplication.switchForGradeCards);
            // A false server flag turns the switch off even though the limit still allows grading.
            gate(a, "2", false);
            assertTrue(CSHApplication.canGradeCards && !CSHApplication.switchForGradeCards);
            // A limit of 1, already used by the one order, closes the gate while the flag stays
            // on.
            gate(a, "1", true);
            assertTrue(!CSHApplication.canGradeCards && CSHApplication.switchForGradeCards);

            // the screen hides the cart button once the gate is closed
            a.refreshUI("resume");
            TestSupport.waitFor(() -> a.findViewById(R.id.go_to_my_cart).getVisibility() == View.INVISIBLE);
        } finally {
            Server.state().systemProperties.putAll(properties);
        }
    }

    /** Sets the server's monthly limit and flag, lets the app fetch them, and runs the gate. */
    private static void gate(CollectionActivity a, String limit, boolean flag) {
        Server.state().systemProperties.put("Arena Club", limit);
        Server.state().systemProperties.put("can_grade_card_in_android", flag);
        // The refresh makes the app fetch the changed properties; the wait checks that both the
        // limit and the flag have landed before the gate runs on them.
        AsyncNetworkBatch.Companion.refreshCollectionActivityAsync();
        TestSupport.waitFor(() -> limit.equals(AsyncNetworkBatch.Companion.getGradingAvailabilityCount().value)
                && AsyncNetworkBatch.Companion.getCanGradeCard() == flag);
        a.setStatusForGradeSwitch("Arena Club", 0);
    }

    /** Opens the card's detail as a collection row does, with the user's copy of the card. */
    private static CardDetailActivity detail(String cardId) throws Exception {
        for (Card c : Collection.getCollection().cards) {
            // The statics are set before the build because setup() creates the activity, and when
            // no card matches, card keeps whatever value it had from an earlier test.
            if (c.card_id.equals(cardId)) CardDetailActivity.card = c;
        }
        CardDetailActivity.pageStatus = "collection";
        return Robolectric.buildActivity(CardDetailActivity.class).setup().get();
    }

    /**
     * Opens the card's detail and, scrolled to the end of its first page, drags twice: the first
     * drag loads the next page and the second, while it loads, waits for it.
     */
    private static CardDetailActivity pageCollectors(String cardId) throws Exception {
        CardDetailActivity d = detail(cardId);
        // At most two pages of 20 load, so the expected count is capped at 40; with 22 holders it
        // is 22.
        int total = Math.min(40, holders(cardId).size());
        RecyclerView collectors = d.findViewById(R.id.collectors_recyclerview);
        TestSupport.waitFor(() -> collectors.getAdapter() != null && collectors.getAdapter().getItemCount() == 20);
        // The list is scrolled to row 19, the last row of the first page, so a drag reaches the
        // end of the list.
        collectors.scrollToPosition(19);
        TestSupport.waitFor(() -> collectors.findViewHolderForAdapterPosition(19) != null);
        for (int i = 0; i < 2; i++) {
            long t = SystemClock.uptimeMillis();
            // Each drag moves the finger up from y 150 to y 40 within 50 ms, which scrolls the
            // list further down at its end.
            collectors.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 150, 0));
            collectors.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 40, 0));
            collectors.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 40, 0));
        }
        TestSupport.waitFor(() -> collectors.getAdapter().getItemCount() == total);
        // After the count is reached, background work and the main looper are drained, and the
        // assert below repeats the check, so any extra page load that arrived late would make it
        // fail.
        TestSupport.drainBackground();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(total, collectors.getAdapter().getItemCount());
        return d;
    }

    /** The users the backend says hold the card, in its order. */
    private static List<State.User> holders(String cardId) {
        List<State.User> out = new ArrayList<>();
        synchronized (Server.state()) {
            // The backend's users are read under its lock, in the order of users.values().
            for (State.User u : Server.state().users.values()) if (u.collection.containsKey(cardId)) out.add(u);
        }
        return out;
    }

    private static String text(Activity a, int id) {
        // It assumes the view with this id is a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shown fragment of this type, or null. */
    private static <T extends Fragment> T sheet(AppCompatActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // isAdded() skips fragments that have already been removed, so a dismissed sheet reads
            // as null.
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
        }
        return null;
    }

    /** Drags a row of the collection list to the left, as a finger swiping it away. */
    private static void swipeLeft(CollectionActivity a, int position) {
        RecyclerView list = a.findViewById(R.id.recyclerview);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The touch runs along the row's vertical middle.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 10;
        // The finger starts 10 px from the right edge and moves left a twelfth of the width each
        // step, ten times in all; with a width of 1200, x goes from 1190 to 190.
        float step = list.getWidth() / 12f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * step, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - 10 * step, y, 0));
        // One second of idle lets the swipe animation and the removal callbacks run before the
        // caller checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
