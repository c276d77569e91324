/*
 * The watchlist: the profile's "view watchlist" button opens the list with its total, the next
 * page loads as it scrolls, a left swipe removes a card at the backend stand-in; a row opens
 * the card screen, whose grade sheet adds the chosen copies to the collection.
 */
package com.lormedor.android.ui.watchlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Server;
import backend.State;

import com.lormedor.android.R;
import com.lormedor.android.TestSupport;
import com.lormedor.android.ui.profile.ProfileActivity;
import com.lormedor.android.ui.profile.ProfileTest;
import com.lormedor.android.ui.search.ChooseGradeBottomSheetFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WatchlistTest {

    @Test
    public void theWatchlistListsPagesAndASwipeRemovesACard() {
        State.User me = userWatching(42);
        WatchlistActivity watchlist = openWatchlist();
        RecyclerView list = watchlist.findViewById(R.id.recyclerview);
        TextView total = watchlist.findViewById(R.id.collection_card_total);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        assertEquals("42 CARDS TOTAL", total.getText().toString());

        list.scrollBy(0, 100_000);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 40);

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        swipeLeft(list, list.getChildAt(0));
        TestSupport.waitFor(() -> me.watchlist.size() == 41 && total.getText().toString().equals("41 CARDS TOTAL"));
        // the reloaded list pages again from its second page to its end
        TestSupport.waitFor(() -> {
            list.scrollBy(0, 100_000);
            return list.getAdapter().getItemCount() == 41;
        });
    }

    @Test
    public void aWatchedCardIsAddedToTheCollectionWithTheChosenGrades() {
        State.User me = userWatching(1);
        String cardId = me.watchlist.keySet().iterator().next();
        WatchlistActivity watchlist = openWatchlist();
        RecyclerView list = watchlist.findViewById(R.id.recyclerview);
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        WatchlistCardDetailActivity detail = ProfileTest.next(watchlist, WatchlistCardDetailActivity.class);
        TestSupport.waitFor(() -> ((TextView) detail.findViewById(R.id.add_fab)).getText().toString().equals("COLLECTION"));
        detail.findViewById(R.id.add_fab).performClick();
        ChooseGradeBottomSheetFragment sheet = ProfileTest.sheet(detail.getSupportFragmentManager(), ChooseGradeBottomSheetFragment.class);
        ListView grades = sheet.getView().findViewById(R.id.listview);
        TestSupport.waitFor(() -> grades.getChildCount() == 3);
        // rows in the card's price order: raw, psa 10, bgs 9.5
        grades.getChildAt(1).findViewById(R.id.increase_quantity).performClick();
        grades.getChildAt(1).findViewById(R.id.increase_quantity).performClick();
        sheet.getView().findViewById(R.id.submit_add_to_collection).performClick();
        TestSupport.waitFor(() -> me.count(cardId, "psa 10") == 2 && me.collection.get(cardId).size() == 1);
    }

    /** A new user watching the first n catalogue cards (raw), signed in with the app's caches filled. */
    static State.User userWatching(int n) {
        State state = Server.state();
        State.User me = TestSupport.newUser();
        synchronized (state) {
            for (String id : new ArrayList<>(state.catalogue.cards.keySet()).subList(0, n)) me.watchlist.put(id, new LinkedHashSet<>(List.of("raw")));
        }
        ProfileTest.signInAs(me);
        return me;
    }

    /** The profile screen's "view watchlist" button, once the preview grid shows it. */
    public static WatchlistActivity openWatchlist() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TestSupport.waitFor(() -> profile.findViewById(R.id.view_watchlist).getVisibility() == View.VISIBLE);
        profile.findViewById(R.id.view_watchlist).performClick();
        return ProfileTest.next(profile, WatchlistActivity.class);
    }

    /** A finger dragging the row most of the way to the left, then the swipe animation. */
    static void swipeLeft(RecyclerView list, View row) {
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f, x = row.getWidth() * 0.9f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 8; i++) list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x - i * x / 9, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x / 9, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
