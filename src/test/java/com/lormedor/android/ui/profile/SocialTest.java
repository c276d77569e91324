/*
 * Other users: a collectors row opens another user's profile sheet with their name, counts, public
 * albums and watchlist; from a shared profile link, their album and watchlist sheets list
 * their cards and one of them can be added to my collection; the follow button follows and
 * unfollows at the backend stand-in; the follower and following sheets list mine and another
 * user's, page by page, and a row opens that user's profile.
 */
package com.lormedor.android.ui.profile;

import static com.lormedor.android.ui.profile.ProfileTest.sheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Server;
import backend.State;

import com.lormedor.android.R;
import com.lormedor.android.TestSupport;
import com.lormedor.android.api.sharedInfo.SharedInfo;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.ui.onboarding.FirstFragmentActivity;
import com.lormedor.android.ui.profile.follow.FollowCountsFragment;
import com.lormedor.android.ui.profile.sharedInfo.SharedAlbumDetailFragment;
import com.lormedor.android.ui.profile.sharedInfo.SharedUserProfileSheetFragment;
import com.lormedor.android.ui.profile.sharedInfo.SharedWatchlistDetailFragment;
import com.lormedor.android.ui.profile.sharedInfo.SharedWatchlistFragment;
import com.lormedor.android.ui.search.ChooseGradeBottomSheetFragment;
import com.lormedor.android.ui.watchlist.WatchlistActivity;
import com.lormedor.android.ui.watchlist.WatchlistCardDetailActivity;
import com.lormedor.android.ui.watchlist.WatchlistTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {

    /**
     * JUnit creates a new instance for each test, so these fields are read fresh each time; the
     * tests index up to position 150, so the catalogue needs at least 151 cards.
     */
    private final State state = Server.state();
    private final List<String> ids = new ArrayList<>(state.catalogue.cards.keySet());

    @After
    public void forgetTheSharedLink() {
        // The field is static and so outlives the test instance; it is nulled after every test so
        // a link opened in one test does not carry into the next.
        CSHApplication.sharedUserId = null;
    }

    @Test
    public void aCollectorsRowOpensTheirProfileWithNameCountsPublicAlbumsAndWatchlist() {
        State.User them = collector(), me = TestSupport.newUser();
        me.watchlist.put(ids.get(150), new LinkedHashSet<>(List.of("raw")));
        ProfileTest.signInAs(me);
        WatchlistActivity watchlist = WatchlistTest.openWatchlist();
        RecyclerView cards = watchlist.findViewById(R.id.recyclerview);
        TestSupport.waitFor(() -> cards.getChildCount() == 1);
        cards.getChildAt(0).performClick();
        WatchlistCardDetailActivity detail = ProfileTest.next(watchlist, WatchlistCardDetailActivity.class);
        RecyclerView collectors = detail.findViewById(R.id.collectors_recyclerview);
        // row() searches only the attached rows and returns null until the collector's row is
        // bound, which is what the wait polls.
        TestSupport.waitFor(() -> row(collectors, R.id.collector_username, them.username) != null);
        row(collectors, R.id.collector_username, them.username).performClick();

        View profile = sheet(detail.getSupportFragmentManager(), SharedUserProfileSheetFragment.class).getView();
        TestSupport.waitFor(() -> text(profile, R.id.profile_username).equals(them.username));
        // These figures come from collector(): 2 raw copies of card 150, one follower, and no one
        // followed.
        assertEquals("2", text(profile, R.id.profile_card_count));
        assertEquals("1", text(profile, R.id.profile_follower_count));
        assertEquals("0", text(profile, R.id.profile_following_count));
        RecyclerView albums = profile.findViewById(R.id.albums_recycler_view);
        // Only the public album is listed, so one row; the private vault is left out. The grid
        // shows the collector's two watched cards.
        TestSupport.waitFor(() -> albums.getChildCount() == 1 && ((GridView) profile.findViewById(R.id.watchlist_grid)).getCount() == 2);
        assertEquals("Showcase", text(albums.getChildAt(0), R.id.album_title));
    }

    @Test
    public void theirAlbumAndWatchlistListTheirCardsAndOneGoesIntoMyCollection() throws Exception {
        State.User them = collector(), me = TestSupport.newUser();
        ProfileTest.signInAs(me);
        ProfileActivity profile = openLink(them);
        SharedUserProfileSheetFragment sheet = sheet(profile.getSupportFragmentManager(), SharedUserProfileSheetFragment.class);
        RecyclerView albums = sheet.getView().findViewById(R.id.albums_recycler_view);
        // The shared profile sheet is reached through the link, and again only the public album
        // shows.
        TestSupport.waitFor(() -> albums.getChildCount() == 1);
        albums.getChildAt(0).performClick();
        View album = sheet(profile.getSupportFragmentManager(), SharedAlbumDetailFragment.class).getView();
        // The showcase holds one raw copy of card 150, hence "1 CARDS TOTAL" and one row.
        TestSupport.waitFor(() -> text(album, R.id.collection_card_total).equals("1 CARDS TOTAL")
                && ((RecyclerView) album.findViewById(R.id.recyclerview)).getChildCount() == 1);

        sheet.getView().findViewById(R.id.view_shared_watchlist).performClick();
        // The watchlist sheet is looked up in the profile sheet's child fragment manager, not the
        // activity's.
        SharedWatchlistFragment watchlist = sheet(sheet.getChildFragmentManager(), SharedWatchlistFragment.class);
        RecyclerView watched = watchlist.getView().findViewById(R.id.recyclerview);
        TestSupport.waitFor(() -> text(watchlist.getView(), R.id.collection_card_total).equals("2 CARDS TOTAL") && watched.getChildCount() == 2);
        watched.getChildAt(0).performClick();   // newest first: the second card they watch
        SharedWatchlistDetailFragment detail = sheet(watchlist.getChildFragmentManager(), SharedWatchlistDetailFragment.class);
        detail.getView().findViewById(R.id.add_fab).performClick();
        View chooser = sheet(detail.getChildFragmentManager(), ChooseGradeBottomSheetFragment.class).getView();
        ListView grades = chooser.findViewById(R.id.listview);
        // The grade chooser shows three grade rows.
        TestSupport.waitFor(() -> grades.getChildCount() == 3);
        // One tap raises the first row's quantity to 1; the check below shows that this row is the
        // raw grade of ids.get(2).
        grades.getChildAt(0).findViewById(R.id.increase_quantity).performClick();
        chooser.findViewById(R.id.submit_add_to_collection).performClick();
        // The card added is the second one the collector watches, as the newest-first order puts
        // it in row 0.
        TestSupport.waitFor(() -> me.count(ids.get(2), "raw") == 1);

        // A detail closed before its collectors arrive: the late reply is dropped.
        TestSupport.waitFor(() -> detail.getChildFragmentManager().getFragments().isEmpty());   // the grade sheet is gone
        detail.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the rows take taps again
        // The background task blocks on this latch until the end of the test, which holds it open
        // while the detail below is reopened and closed.
        CountDownLatch reply = new CountDownLatch(1);
        CSHApplication.runInBackground(() -> {
            try {
                reply.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        // Row 1 is the first card the collector watches; tapping it shows the same detail fragment
        // instance again, so the earlier reference reports isAdded.
        watched.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isAdded());
        // The detail is dismissed while the latch is still held, so any reply that arrives
        // afterwards finds it closed.
        detail.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        reply.countDown();
        // Releasing the latch and draining lets the held work finish before the test ends.
        TestSupport.drainBackground();
    }

    @Test
    public void theFollowButtonFollowsAndASecondTapUnfollows() throws Exception {
        State.User them = TestSupport.newUser(), me = TestSupport.newUser();
        ProfileTest.signInAs(me);
        View sheet = sheet(openLink(them).getSupportFragmentManager(), SharedUserProfileSheetFragment.class).getView();
        TextView follow = sheet.findViewById(R.id.follow_button);
        // A new user starts with no followers, so the sheet opens on "Follow" with a count of 0.
        TestSupport.waitFor(() -> follow.getText().toString().equals("Follow") && text(sheet, R.id.profile_follower_count).equals("0"));

        follow.performClick();
        // The wait covers both the backend list and the button and count shown on the sheet.
        TestSupport.waitFor(() -> me.following.contains(them.id)
                && follow.getText().toString().equals("Unfollow") && text(sheet, R.id.profile_follower_count).equals("1"));
        follow.performClick();
        // After the second tap, following is empty again, because them was my only follow.
        TestSupport.waitFor(() -> me.following.isEmpty()
                && follow.getText().toString().equals("Follow") && text(sheet, R.id.profile_follower_count).equals("0"));
    }

    @Test
    public void followListsShowMineAndTheirsPageByPageAndARowOpensThatProfile() {
        State.User me = TestSupport.newUser();
        List<State.User> fans = new ArrayList<>();
        // 21 fans: all of them follow me, and fan 0 also follows the other 20.
        for (int i = 0; i < 21; i++) fans.add(TestSupport.newUser());
        synchronized (state) {
            // Fan 0 adds me before the other 20, which makes me the first row of fan 0's following
            // list.
            fans.forEach(fan -> fan.following.add(me.id));
            fans.subList(1, 21).forEach(fan -> fans.get(0).following.add(fan.id));
        }
        ProfileTest.signInAs(me);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The count is read within the card_profile view, giving 21 followers.
        TestSupport.waitFor(() -> text(profile.findViewById(R.id.card_profile), R.id.profile_follower_count).equals("21"));
        profile.findViewById(R.id.follower_tab).performClick();
        View followers = sheet(profile.getSupportFragmentManager(), FollowCountsFragment.class).getView();
        RecyclerView rows = followers.findViewById(R.id.follow_recyclerview);
        // The first page holds 20 of the 21 rows.
        TestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 20);
        assertEquals("Followers", text(followers, R.id.follow_header_text));
        // The test scrolls to the end and then adds a touch drag before the last row loads; the
        // count then reaches 20 + 1 = 21.
        rows.scrollBy(0, 100_000);
        drag(rows);
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 21);

        rows.scrollToPosition(0);
        TestSupport.waitFor(() -> rows.getChildCount() > 0);
        // Row 0 is fan 0, as the username check on the opened sheet confirms.
        rows.getChildAt(0).performClick();
        SharedUserProfileSheetFragment fan = sheet(profile.getSupportFragmentManager(), SharedUserProfileSheetFragment.class);
        TestSupport.waitFor(() -> text(fan.getView(), R.id.profile_username).equals(fans.get(0).username));
        fan.getView().findViewById(R.id.following_tab).performClick();
        // Fan 0's follow list is a child of their profile sheet, so it is looked up in that
        // sheet's manager.
        View theirs = sheet(fan.getChildFragmentManager(), FollowCountsFragment.class).getView();
        RecyclerView theirRows = theirs.findViewById(R.id.follow_recyclerview);
        // Fan 0 follows 21 users: me plus the other 20. The first page shows 20, with me first.
        TestSupport.waitFor(() -> theirRows.getAdapter() != null && theirRows.getAdapter().getItemCount() == 20
                && theirRows.getChildCount() > 0 && text(theirRows.getChildAt(0), R.id.item_username).equals(me.username));
        assertEquals("Following", text(theirs, R.id.follow_header_text));
        theirRows.scrollBy(0, 100_000);
        drag(theirRows);
        TestSupport.waitFor(() -> theirRows.getAdapter().getItemCount() == 21);
    }

    /** A user with two cards, a public and a private album, two watched cards and one follower. */
    private State.User collector() {
        // A second new user is created only to follow this one, giving the single follower.
        State.User u = TestSupport.newUser(), fan = TestSupport.newUser();
        State.Album shown = new State.Album("showcase", "Showcase"), hidden = new State.Album("vault", "Vault");
        shown.isPublic = true;
        // The public album holds one of the two raw copies of card 150 that the collection holds.
        shown.cards.put(ids.get(150), new LinkedHashMap<>(Map.of("raw", 1)));
        synchronized (state) {
            u.collection.put(ids.get(150), new LinkedHashMap<>(Map.of("raw", 2)));
            u.albums.put(shown.id, shown);
            u.albums.put(hidden.id, hidden);
            u.watchlist.put(ids.get(1), new LinkedHashSet<>(List.of("raw")));
            u.watchlist.put(ids.get(2), new LinkedHashSet<>(List.of("raw")));
            fan.following.add(u.id);
        }
        return u;
    }

    /** The user's shared profile link, opened on this device: the launcher hands it to my profile. */
    private static ProfileActivity openLink(State.User user) throws Exception {
        // The link text comes from SharedInfo and is sent as a VIEW intent to the launcher
        // activity, which must then start ProfileActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(SharedInfo.getSharedLink(user.id).link));
        return ProfileTest.next(Robolectric.buildActivity(FirstFragmentActivity.class, link).setup().get(), ProfileActivity.class);
    }

    private static View row(RecyclerView list, int textId, String text) {
        // Only attached children are scanned, so rows scrolled out of view are not found.
        for (int i = 0; i < list.getChildCount(); i++) if (text(list.getChildAt(i), textId).equals(text)) return list.getChildAt(i);
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A finger dragging the list upwards. */
    private static void drag(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        // The drag starts at the horizontal centre, 80% of the way down the list.
        float x = list.getWidth() / 2f, y = list.getHeight() * 0.8f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves, 20 ms apart, each 40 px higher; the lift at 120 ms ends 200 px above the
        // start, so the content is pushed upward toward its end.
        for (int i = 1; i <= 5; i++) list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 200, 0));
    }
}
