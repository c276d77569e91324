/*
 * Albums, reached from the collection screen's album strip: the strip with its "New Album" tile
 * and, for non-subscribers, locked tiles past five (also the profile's strip); creating an album;
 * viewing one with paging; search (subscribers); filter; rename, delete, share and the profile
 * flag from the album menu; adding a card from a collection row through the album picker; adding
 * several cards; changing a card's count in card detail and swiping a card out.
 */
package com.lormedor.android.ui.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import backend.Server;
import backend.State;

import com.lormedor.android.R;
import com.lormedor.android.TestSupport;
import com.lormedor.android.api.album.Album;
import com.lormedor.android.api.collection.Collection;
import com.lormedor.android.api.deserialize.Album.AlbumCard;
import com.lormedor.android.api.deserialize.Card;
import com.lormedor.android.cacheManager.AsyncNetworkBatch;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.ui.collection.CollectionActivity;
import com.lormedor.android.ui.profile.ProfileActivity;
import com.lormedor.android.ui.search.ChooseGradeBottomSheetFragment;
import com.lormedor.android.ui.subs.HalfSizedSubscriptionFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {

    @Test
    public void stripShowsNewAlbumTileAndLocksAlbumsPastFiveForNonSubscribers() throws Exception {
        // Seven albums plus the "New Album" tile make eight tiles, with Album 0 to Album 6 at
        // positions 1 to 7.
        String[] ids = albums(signIn(), 7);
        String card = catalogue(1).get(0);
        Collection.add(card, "raw", 2);
        // Album 0 gets two raw copies, so its tile reads "2 cards".
        addToAlbum(ids[0], card, "raw", 2);

        CollectionActivity collection = collection();
        RecyclerView strip = strip(collection, 8);
        assertEquals("New Album", text(tile(strip, 0), R.id.album_title));
        assertEquals("Album 0", text(tile(strip, 1), R.id.album_title));
        assertEquals("2 cards", text(tile(strip, 1), R.id.album_card_count));
        // Tile 5 is Album 4, the fifth album, and is still open. Tile 6 is Album 5, the first one
        // past five, and must show the premium badge.
        assertEquals(View.GONE, tile(strip, 5).findViewById(R.id.premium_only).getVisibility());
        View locked = tile(strip, 6);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.premium_only).getVisibility());
        // A locked tile shows the subscription sheet instead of opening the album, so no activity
        // is started.
        locked.performClick();
        TestSupport.waitFor(() -> shown(collection, HalfSizedSubscriptionFragment.class) != null);
        assertNull(shadowOf(collection).getNextStartedActivity());
        // The profile's strip has no "New Album" tile: seven tiles, with Album 0 at position 0.
        RecyclerView profile = strip(Robolectric.buildActivity(ProfileActivity.class).setup().get(), 7);
        assertEquals("2 cards", text(tile(profile, 0), R.id.album_card_count));

        // Subscribing only writes the preference. A new collection screen is built so the strip
        // binds again with the flag set.
        subscribe();
        strip = strip(collection(), 8);
        assertEquals(View.GONE, tile(strip, 6).findViewById(R.id.premium_only).getVisibility());
        tile(strip, 6).performClick();
        // The album name lives in the album screen's static companion state and is set by the tap
        // itself, before any album activity is built.
        assertEquals("Album 5", ViewAlbumActivity.Companion.getAlbumName());
    }

    @Test
    public void newAlbumTileCreatesTheAlbumAndAnEmptyNameSendsNothing() {
        State.User user = signIn();
        CollectionActivity collection = collection();
        // With no albums, the strip's only tile is "New Album" at position 0.
        tile(strip(collection, 1), 0).performClick();
        ActivityController<AddAblumActivity> adding = following(collection, AddAblumActivity.class);
        AddAblumActivity add = adding.get();
        // Saving with an empty name must send nothing and start nothing. The always-true wait
        // idles the main looper once, so any queued work runs before the checks.
        add.findViewById(R.id.save_info).performClick();
        TestSupport.waitFor(() -> true);
        assertTrue(user.albums.isEmpty());
        assertNull(shadowOf(add).getNextStartedActivity());

        ((EditText) add.findViewById(R.id.albumName)).setText("Rookies");
        // Pause and resume stand in for the screen going to the background, and the typed name
        // must still be there afterwards.
        adding.pause().resume();   // the typed name outlasts a pause
        add.findViewById(R.id.save_info).performClick();
        // peekNextStartedActivity leaves the intent in place, so follow can still take it below.
        TestSupport.waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        assertEquals("Rookies", user.albums.values().iterator().next().name);
        // Back on the collection screen, the strip holds two tiles and the new album sits at
        // position 1.
        assertEquals("Rookies", text(tile(strip(follow(add, CollectionActivity.class), 2), 1), R.id.album_title));
    }

    @Test
    public void albumTileOpensItsCardsWithTotalAndLoadsMoreOnScroll() throws Exception {
        // With 25 cards of one raw copy each, the first page shows 20 rows while the total label
        // counts all 25.
        fill(albums(signIn(), 1)[0], 25);
        ViewAlbumActivity album = openAlbum(collection());
        RecyclerView list = cards(album, 20);
        assertEquals("25 CARDS TOTAL", text(album, R.id.collection_card_total));
        // Only the currency sign is checked, since the amount depends on catalogue prices.
        assertTrue(text(album, R.id.collection_card_total_value).startsWith("$"));
        // Scrolling to the last loaded row makes the screen fetch the next page, which brings the
        // row count to 25.
        list.scrollToPosition(19);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 25);
    }

    @Test
    public void subscribersSearchInsideAnAlbumAndOpenAResult() throws Exception {
        List<String> cards = fill(albums(signIn(), 1)[0], 12);
        // The expected result count is the number of album cards whose catalogue title contains
        // "Summit". The search is typed in lower case, so the app's match must ignore case for the
        // counts to agree.
        long summit = cards.stream().filter(c -> Server.state().catalogue.cards.get(c).title.contains("Summit")).count();
        CollectionActivity collection = collection();
        // For non-subscribers the in-album search block is hidden.
        assertEquals(View.GONE, openAlbum(collection).findViewById(R.id.text_search_block).getVisibility());

        subscribe();
        // The same collection screen is reused, and a new album screen is built that reads the
        // subscription flag afresh.
        ViewAlbumActivity album = openAlbum(collection);
        assertEquals(View.VISIBLE, album.findViewById(R.id.text_search_block).getVisibility());
        EditText search = album.findViewById(R.id.search_by_text);
        search.setText("summit");
        // The search runs on the Enter key's key-up event.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView results = album.findViewById(R.id.search_results);
        TestSupport.waitFor(() -> results.getVisibility() == View.VISIBLE && results.getAdapter() != null
                && results.getAdapter().getItemCount() == summit);
        assertEquals(12, ViewAlbumActivity.Companion.getList().size());   // the album's own list stays
        row(results, 0).performClick();
        follow(album, AlbumCardDetailActivity.class);
        // isFromSearching is a static flag telling the detail screen that it was opened from
        // search results.
        assertTrue(AlbumCardDetailActivity.isFromSearching);
    }

    @Test
    public void filterChoicesReloadTheAlbumThroughGetAlbumByFilter() throws Exception {
        List<String> cards = fill(albums(signIn(), 1)[0], 12);
        // the football cards' prices, highest first
        List<Double> football = new ArrayList<>();
        for (String c : cards) {
            // Collects the raw price of each football card in the album, which gives the expected
            // filtered contents.
            if (Server.state().catalogue.cards.get(c).sport.equals("Football")) football.add(Server.state().catalogue.cards.get(c).price("raw"));
        }
        // The expected order is highest price first, matching the sorting choice tapped on the
        // sheet.
        football.sort(Collections.reverseOrder());
        ViewAlbumActivity album = openAlbum(collection());
        RecyclerView list = cards(album, 12);
        album.findViewById(R.id.album_filter_button).performClick();
        View sheet = sheet(album, AlbumFilterFragment.class);
        sheet.findViewById(R.id.category_football).performClick();
        sheet.findViewById(R.id.sorting_highest_price_first).performClick();
        // the app's background thread is busy with other work while the sheet closes
        CountDownLatch busy = new CountDownLatch(1);
        // The check below passes while this task still blocks, so the filtered reload must not
        // queue behind it. The 20 second cap keeps a failing run from hanging forever.
        CSHApplication.runInBackground(() -> {
            try {
                busy.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        sheet.findViewById(R.id.close_search_filter).performClick();
        // The filtered list holds only the football cards and hides the total label.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == football.size()
                && album.findViewById(R.id.collection_card_total).getVisibility() == View.GONE);
        // Releases the blocking task once the filtered list has been seen.
        busy.countDown();
        List<Double> shown = new ArrayList<>();
        // mList holds the cards as shown, and their raw prices must equal the expected descending
        // list.
        for (Card c : ViewAlbumActivity.Companion.getMList()) shown.add(Server.state().catalogue.cards.get(c.card_id).price("raw"));
        assertEquals(football, shown);
        album.onBackPressed(); // resets the screen's static filters
    }

    @Test
    public void menuEditRenamesTheAlbum() throws Exception {
        State.User user = signIn();
        String id = albums(user, 1)[0];
        ViewAlbumActivity album = openAlbum(collection());
        menu(album, R.id.edit_album);
        // The edit item starts ChangeAlbumActivity. Its controller is kept so the screen can be
        // paused and resumed.
        ActivityController<ChangeAlbumActivity> changing = following(album, ChangeAlbumActivity.class);
        ChangeAlbumActivity change = changing.get();
        ((EditText) change.findViewById(R.id.albumName)).setText("Keepers");
        changing.pause().resume();   // the typed name outlasts a pause
        change.findViewById(R.id.save_info).performClick();
        // Saving starts the album screen again; peek leaves the intent for follow.
        TestSupport.waitFor(() -> shadowOf(change).peekNextStartedActivity() != null);
        assertEquals("Keepers", user.albums.get(id).name);
        // The rebuilt album screen shows the new name.
        assertEquals("Keepers", text(follow(change, ViewAlbumActivity.class), R.id.album_name));
    }

    @Test
    public void menuDeleteAsksFirstThenRemovesTheAlbumAndReturnsToTheCollection() throws Exception {
        State.User user = signIn();
        // Two albums, so the strip still holds an album tile after the first is deleted.
        String[] ids = albums(user, 2);
        ViewAlbumActivity album = openAlbum(collection());
        // The delete item only shows the confirmation dialog and starts nothing.
        menu(album, R.id.delete_album);
        assertNull(shadowOf(album).getNextStartedActivity());
        confirmation(album).findViewById(R.id.cancel_button).performClick();
        TestSupport.waitFor(() -> shown(album, DeleteAccountDialogFragment.class) == null);
        assertEquals(2, user.albums.size());

        menu(album, R.id.delete_album);
        // Confirming deletes Album 0 (ids[0]), the album that openAlbum opened through tile 1.
        confirmation(album).findViewById(R.id.delete_button).performClick();
        TestSupport.waitFor(() -> shadowOf(album).peekNextStartedActivity() != null);
        assertFalse(user.albums.containsKey(ids[0]));
        // The refreshStatus extra tells the collection screen to refresh its albums.
        assertEquals("refreshUIByAlbum", shadowOf(album).peekNextStartedActivity().getStringExtra("refreshStatus"));
        // The strip now holds "New Album" and Album 1.
        assertEquals("Album 1", text(tile(strip(follow(album, CollectionActivity.class), 2), 1), R.id.album_title));
    }

    @Test
    public void menuShareSendsTheAlbumLink() throws Exception {
        State.User user = signIn();
        String id = albums(user, 1)[0];
        ViewAlbumActivity album = openAlbum(collection());
        menu(album, R.id.share_album);
        // The share intent may be started after background work, hence the wait.
        TestSupport.waitFor(() -> shadowOf(album).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent whose text is the link, and the link must contain both
        // the user id and the album id.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String link = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.contains(user.id) && link.contains(id));
    }

    @Test
    public void menuShowInProfileSwitchesThePublicFlag() throws Exception {
        State.User user = signIn();
        String id = albums(user, 1)[0];
        ViewAlbumActivity album = openAlbum(collection());
        menu(album, R.id.show_in_profile);
        TestSupport.waitFor(() -> user.albums.get(id).isPublic && ViewAlbumActivity.Companion.isPublic());
        menu(album, R.id.show_in_profile);
        TestSupport.waitFor(() -> !user.albums.get(id).isPublic && !ViewAlbumActivity.Companion.isPublic());
    }

    @Test
    public void collectionRowAddsItsCardToAPickedAlbumUpToTheCopiesOwned() throws Exception {
        State.User user = signIn();
        // Two albums, so the strip has three tiles and the picker grid has three cells.
        String[] ids = albums(user, 2);
        String card = catalogue(1).get(0);
        // Three raw copies are owned, and ids[1] already holds one of them.
        Collection.add(card, "raw", 3);
        addToAlbum(ids[1], card, "raw", 1);
        Collection.add(card, "psa 10", 1);   // listed first, but not the grade added below
        CollectionActivity collection = collection();
        strip(collection, 3);
        RecyclerView rows = collection.findViewById(R.id.recyclerview);
        // the row's button acts once the row shows its card
        TestSupport.waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null
                && text(rows.findViewHolderForAdapterPosition(1).itemView, R.id.collection_row_grade).equals("RAW"));
        // The row at position 1 is the raw row, since the psa 10 row is listed first.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.add_album_button).performClick();
        // The picker's launching intent is kept to build a second picker further down.
        Intent started = shadowOf(collection).peekNextStartedActivity();
        AlbumPickerActivity picker = follow(collection, AlbumPickerActivity.class);
        GridView grid = grid(picker, R.id.album_grid, 3);
        // Cell 2 is the second album, ids[1], as the later check on its contents shows.
        grid.getAdapter().getView(2, null, grid).performClick();
        View sheet = sheet(picker, ChooseQuantityBottomSheetFragment.class);
        assertEquals("You have 3 in your collection. This album currently has 1.", text(sheet, R.id.caption_edit_quantity));
        // Three taps stop at 2, which is the 3 owned minus the 1 already in the album.
        for (int i = 0; i < 3; i++) sheet.findViewById(R.id.increase_card_quantity).performClick();
        assertEquals("2", text(sheet, R.id.card_quantity));
        sheet.findViewById(R.id.done_edit_quantity).performClick();
        TestSupport.waitFor(() -> shadowOf(picker).peekNextStartedActivity() != null);
        // The album now holds 1 + 2 = 3 raw copies.
        assertEquals(Map.of("raw", 3), user.albums.get(ids[1]).cards.get(card));
        assertEquals("refreshUIByAlbum", shadowOf(picker).getNextStartedActivity().getStringExtra("refreshStatus"));

        // Three more albums bring the user to five. The names restart at "Album 0", so they
        // repeat.
        albums(user, 3);
        AlbumPickerActivity full = Robolectric.buildActivity(AlbumPickerActivity.class, started).setup().get();
        GridView fullGrid = grid(full, R.id.album_grid, 6);
        // With five albums held, tapping cell 0 starts nothing and shows the five-album limit
        // toast.
        fullGrid.getAdapter().getView(0, null, fullGrid).performClick();
        assertNull(shadowOf(full).getNextStartedActivity());
        assertEquals("You have reached your five Album limit.", text(ShadowToast.getLatestToast().getView(), R.id.text));
    }

    @Test
    public void addCardsScreenPutsThePickedCardsIntoTheAlbum() throws Exception {
        State.User user = signIn();
        String id = albums(user, 1)[0];
        // One raw copy of the first card and three psa 10 copies of the second.
        List<String> cards = catalogue(2);
        Collection.add(cards.get(0), "raw", 1);
        Collection.add(cards.get(1), "psa 10", 3);
        ViewAlbumActivity album = openAlbum(collection());
        // Waits until the empty album has loaded before the add screen is opened.
        TestSupport.waitFor(() -> text(album, R.id.collection_card_total).equals("0 CARDS TOTAL"));
        album.findViewById(R.id.add_cards_to_album).performClick();
        AddCardsToAlbumActivity add = follow(album, AddCardsToAlbumActivity.class);
        GridView grid = grid(add, R.id.profile_grid, 2);
        for (int i = 0; i < 2; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            cell.performClick();
            // Only the card with 3 copies opens the quantity sheet. Its two taps lead to 2 copies,
            // as checked below.
            if (text(cell, R.id.count_in_collection).equals("3")) {
                View sheet = sheet(add, ChooseQuantityBottomSheetFragment.class);
                sheet.findViewById(R.id.increase_card_quantity).performClick();
                sheet.findViewById(R.id.increase_card_quantity).performClick();
                sheet.findViewById(R.id.done_edit_quantity).performClick();
            }
            // The check mark must show on the tapped cell and also on a cell drawn afresh for the
            // same position.
            assertEquals(View.VISIBLE, cell.findViewById(R.id.add_card_to_album_check).getVisibility());
            // drawn again, as when it scrolls back into view, the cell is still checked
            assertEquals(View.VISIBLE, grid.getAdapter().getView(i, null, grid).findViewById(R.id.add_card_to_album_check).getVisibility());
        }
        // Adds all checked cards at once, then starts the album screen again with isRefreshing
        // set.
        add.findViewById(R.id.addCardToAlbumAdd).performClick();
        TestSupport.waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        assertEquals(Map.of("raw", 1), user.albums.get(id).cards.get(cards.get(0)));
        assertEquals(Map.of("psa 10", 2), user.albums.get(id).cards.get(cards.get(1)));
        assertTrue(shadowOf(add).getNextStartedActivity().getBooleanExtra("isRefreshing", false));
    }

    @Test
    public void cardDetailChangesTheAlbumCountUpToTheCopiesOwnedAndASwipeRemovesACard() throws Exception {
        State.User user = signIn();
        String id = albums(user, 1)[0];
        List<String> cards = catalogue(2);
        Collection.add(cards.get(0), "raw", 3);
        // The first card has 3 owned copies but only 1 in the album, which leaves room to raise
        // its album count.
        addToAlbum(id, cards.get(0), "raw", 1);
        Collection.add(cards.get(1), "raw", 1);
        addToAlbum(id, cards.get(1), "raw", 1);
        CollectionActivity collection = collection();
        // Waits until the album screen's static collection list, filled while the collection
        // screen loads, holds both collected cards.
        TestSupport.waitFor(() -> ViewAlbumActivity.Companion.getCollections().size() == 2);
        ViewAlbumActivity album = openAlbum(collection);
        RecyclerView list = cards(album, 2);

        // Row 1 shows the first added card, as the check on the detail screen's static card
        // confirms.
        row(list, 1).performClick();
        AlbumCardDetailActivity detail = follow(album, AlbumCardDetailActivity.class);
        assertEquals(cards.get(0), AlbumCardDetailActivity.card.card_id);
        detail.findViewById(R.id.add_fab).performClick();
        View sheet = sheet(detail, ChooseGradeBottomSheetFragment.class);
        ListView grades = sheet.findViewById(R.id.listview);
        View grade = grades.getAdapter().getView(0, null, grades);
        // Three taps on the first grade row end at 3, the number of copies owned.
        for (int i = 0; i < 3; i++) grade.findViewById(R.id.increase_quantity).performClick();
        assertEquals("3", text(grade, R.id.quantity));
        sheet.findViewById(R.id.submit_add_to_collection).performClick();
        // Submitting sets the album's raw count for the first card to 3.
        TestSupport.waitFor(() -> Map.of("raw", 3).equals(user.albums.get(id).cards.get(cards.get(0))));

        // Waits until row 0 has a view holder so it can be swiped.
        row(list, 0);
        // Swiping row 0 removes the second card, which leaves 3 copies of the first card as the
        // total.
        swipe(list, list.findViewHolderForAdapterPosition(0));
        TestSupport.waitFor(() -> !user.albums.get(id).cards.containsKey(cards.get(1))
                && text(album, R.id.collection_card_total).equals("3 CARDS TOTAL"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    // ---- helpers ------------------------------------------------------------------------------

    /**
     * A new user, once the sign-in has checked the subscription and its background fetch has got
     * past caching the album list (canGradeCard is set after it), so no stale list lands later.
     */
    private static State.User signIn() {
        // Cleared so that the wait below sees the flag set by this sign-in's fetch, not by an
        // earlier test's.
        AsyncNetworkBatch.Companion.setCanGradeCard(false);
        State.User user = TestSupport.signIn();
        // The wait ends only when both the grading flag and the stored subscription status are
        // set. The loop that follows discards every activity started on the way.
        TestSupport.waitFor(() -> AsyncNetworkBatch.Companion.getCanGradeCard() && prefs().contains("subscribeStatus"));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return user;
    }

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, and "pref" is the file the app's subscription flag is read from.
        return RuntimeEnvironment.getApplication().getSharedPreferences("pref", 0);
    }

    private static void subscribe() {
        // commit writes at once, so the next screen built reads the flag.
        prefs().edit().putBoolean("subscribeStatus", true).commit();
    }

    /** Makes albums "Album 0".. through the app's API; returns all the user's album ids in order. */
    private static String[] albums(State.User user, int n) throws Exception {
        // Album.add goes through the app's own API.
        for (int i = 0; i < n; i++) Album.add("Album " + i);
        // Returns every album id the user holds, not only the new ones, in the order of the
        // backend map; callers index into it.
        return user.albums.keySet().toArray(new String[0]);
    }

    private static List<String> catalogue(int n) {
        // The first n cards in the catalogue map's key order.
        return new ArrayList<>(Server.state().catalogue.cards.keySet()).subList(0, n);
    }

    /** Collects n catalogue cards (raw, one copy each) and puts them in the album. */
    private static List<String> fill(String albumId, int n) throws Exception {
        List<String> cards = catalogue(n);
        for (String card : cards) {
            // Each card is collected first and then put in the album, one raw copy each.
            Collection.add(card, "raw", 1);
            addToAlbum(albumId, card, "raw", 1);
        }
        return cards;
    }

    private static void addToAlbum(String albumId, String cardId, String grade, int count) throws Exception {
        AlbumCard card = new AlbumCard();
        card.card_id = cardId;
        card.grade = grade;
        card.count = count;
        Album.addCardsToAlbums(albumId, new AlbumCard[]{card});
    }

    /** The collection screen, fetching the albums afresh (a late sign-in refresh may cache a stale list). */
    private static CollectionActivity collection() {
        // Clears the cached album list so the new screen fetches it afresh.
        AsyncNetworkBatch.Companion.setAlbums(null);
        return Robolectric.buildActivity(CollectionActivity.class).setup().get();
    }

    /** Builds the screen that the activity started last, checking it is of this type. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        return following(from, type).get();
    }

    private static <T extends Activity> ActivityController<T> following(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent, so each started screen can be followed only
        // once.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        // setup runs the new screen through create, start and resume.
        return Robolectric.buildActivity(type, started).setup();
    }

    private static RecyclerView strip(Activity activity, int tiles) {
        RecyclerView strip = activity.findViewById(R.id.albums_recycler_view);
        // Waits for the adapter and exactly this many tiles, failing after twenty seconds
        // otherwise.
        TestSupport.waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == tiles);
        return strip;
    }

    /** A strip tile, bound as the strip binds it (only the first few are on screen). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View tile(RecyclerView strip, int position) {
        RecyclerView.Adapter adapter = strip.getAdapter();
        // A fresh holder is created and bound, so tiles off screen work too. Clicks reach the
        // listeners the adapter sets while binding.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(strip, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Taps the first album's tile in the strip and opens the album screen it starts. */
    private static ViewAlbumActivity openAlbum(CollectionActivity collection) {
        RecyclerView strip = collection.findViewById(R.id.albums_recycler_view);
        // More than one tile means at least one album after "New Album", and tile 1 is the first
        // album.
        TestSupport.waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() > 1);
        tile(strip, 1).performClick();
        return follow(collection, ViewAlbumActivity.class);
    }

    private static RecyclerView cards(ViewAlbumActivity album, int rows) {
        RecyclerView list = album.findViewById(R.id.recyclerview);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** The row on screen at this position of a vertical list. */
    private static View row(RecyclerView list, int position) {
        // Only rows laid out on screen have a view holder, so this waits for layout to reach the
        // position.
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static GridView grid(Activity activity, int id, int cells) {
        GridView grid = activity.findViewById(id);
        // Waits until the grid's adapter exists and reports exactly this many cells.
        TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == cells);
        return grid;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Looks the view up from the window's decor view, so any view in the activity can be
        // found.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Opens the album menu and taps the item. */
    private static void menu(ViewAlbumActivity album, int item) {
        album.findViewById(R.id.more_options).performClick();
        // The item is performed straight through the shadow of the popup menu shown last.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
        // Idles the main looper once so the work the item posted runs.
        TestSupport.waitFor(() -> true);
    }

    private static Dialog confirmation(ViewAlbumActivity album) {
        // The delete confirmation is a DeleteAccountDialogFragment. This waits until both the
        // fragment and its dialog exist.
        TestSupport.waitFor(() -> shown(album, DeleteAccountDialogFragment.class) != null
                && shown(album, DeleteAccountDialogFragment.class).getDialog() != null);
        return shown(album, DeleteAccountDialogFragment.class).getDialog();
    }

    /** A left swipe of the row, handed to the list's swipe callback as ItemTouchHelper does. */
    private static void swipe(RecyclerView list, RecyclerView.ViewHolder row) throws Exception {
        // ItemTouchHelper keeps its callback in the private field mCallback, and the helper is the
        // list's first item decoration.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0))).onSwiped(row, ItemTouchHelper.LEFT);
    }

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of this type in the support fragment manager, or null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The view of the sheet of this type, once the activity shows it. */
    private static View sheet(FragmentActivity activity, Class<? extends Fragment> type) {
        // Waits until the fragment is shown and its view has been created.
        TestSupport.waitFor(() -> shown(activity, type) != null && shown(activity, type).getView() != null);
        return shown(activity, type).getView();
    }
}
