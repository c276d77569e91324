/*
 * My profile: it shows my name, counts, watchlist grid, albums and background from the backend
 * stand-in; the avatar picker's tile shows on the profile and stays there; the
 * background picker, reached from the settings, saves a free background and shows it, while a
 * premium one for a non-subscriber opens the subscription sheet, a subscriber may pick one, and the
 * profile shows it only while subscribed; sharing sends the link the stand-in gives.
 */
package com.lormedor.android.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.Server;
import backend.State;

import com.lormedor.android.R;
import com.lormedor.android.TestSupport;
import com.lormedor.android.cacheManager.AsyncNetworkBatch;
import com.lormedor.android.ui.background.BackgroundActivity;
import com.lormedor.android.ui.profile.avatar.AvatarActivity;
import com.lormedor.android.ui.settings.SettingsActivity;
import com.lormedor.android.ui.subs.BackgroundSubscriptionFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void myProfileShowsMyNameCountsWatchlistAlbumsAndBackground() {
        // Server.state() returns the shared backend state; the writes below hold its lock so they
        // cannot interleave with other code that synchronizes on the same State.
        State state = Server.state();
        State.User me = TestSupport.newUser(), fan = TestSupport.newUser();
        List<String> ids = new ArrayList<>(state.catalogue.cards.keySet());
        synchronized (state) {
            // Three raw copies of one card give the card count of 3 asserted below.
            me.collection.put(ids.get(0), new LinkedHashMap<>(Map.of("raw", 3)));
            me.watchlist.put(ids.get(1), new LinkedHashSet<>(List.of("raw")));
            me.watchlist.put(ids.get(2), new LinkedHashSet<>(List.of("psa 10")));
            me.albums.put("a1", new State.Album("a1", "Rookies"));
            me.albums.put("a2", new State.Album("a2", "Vault"));
            me.background_img = "CSH_BG_F1";
            // Only the follower side is set, so the profile should read 1 follower and 0
            // following.
            fan.following.add(me.id);
        }
        // Signing in before the activity is built lets the profile read caches that already hold
        // this user's data.
        signInAs(me);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The username is awaited as the sign that the profile has been bound; the counts after it
        // are read without waiting.
        TestSupport.waitFor(() -> text(profile, R.id.profile_username).equals(me.username));
        assertEquals("3", text(profile, R.id.profile_card_count));
        assertEquals("1", text(profile, R.id.profile_follower_count));
        assertEquals("0", text(profile, R.id.profile_following_count));
        assertEquals(R.drawable.csh_bg_f1, resId(profile.findViewById(R.id.profile_background_image)));
        // The two watchlist entries set above make the grid count of 2; the grid fills separately
        // from the header, so it has its own wait.
        TestSupport.waitFor(() -> ((GridView) profile.findViewById(R.id.watchlist_grid)).getCount() == 2);
        RecyclerView albums = profile.findViewById(R.id.albums_recycler_view);
        TestSupport.waitFor(() -> albums.getAdapter() != null && albums.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theChosenAvatarShowsOnTheProfileAndStays() {
        signInAs(TestSupport.newUser());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.profile_avatar).performClick();
        Activity avatars = next(profile, AvatarActivity.class);
        // Picking a tile sends the picker back to a new ProfileActivity rather than just
        // finishing, which next() checks.
        tile(avatars.findViewById(R.id.avatar_grid), 2).performClick();
        Activity back = next(avatars, ProfileActivity.class);
        assertEquals(R.drawable.baseball_alex_bregman, resId(back.findViewById(R.id.profile_avatar)));

        // it stays when the profile opens again, here from the username screen with its own extra
        Intent renamed = new Intent(back, ProfileActivity.class).putExtra("updatedUsername", "Anyone");
        Activity again = Robolectric.buildActivity(ProfileActivity.class, renamed).setup().get();
        // The drawable is checked by resource id, so it must be the same avatar resource on the
        // profile opened with the new intent.
        assertEquals(R.drawable.baseball_alex_bregman, resId(again.findViewById(R.id.profile_avatar)));
    }

    @Test
    public void aFreeBackgroundIsSavedAndShownWhilePremiumOnesNeedTheSubscription() {
        State.User me = TestSupport.newUser();
        signInAs(me);
        // The controller is kept so the same profile can later be paused and resumed to make it
        // reload.
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity profile = controller.get();
        BackgroundActivity backgrounds = openBackgrounds(profile);
        // For a non-subscriber, tile 5 opens the subscription sheet and saves nothing, as the null
        // check then shows.
        tile(backgrounds.findViewById(R.id.background_grid), 5).performClick();
        sheet(backgrounds.getSupportFragmentManager(), BackgroundSubscriptionFragment.class);
        assertNull(me.background_img);
        tile(backgrounds.findViewById(R.id.background_grid), 2).performClick();
        // The upload button appears only once a selectable tile is chosen.
        TestSupport.waitFor(() -> backgrounds.findViewById(R.id.upload_selected_background).getVisibility() == View.VISIBLE);
        backgrounds.findViewById(R.id.upload_selected_background).performClick();
        // The save is awaited both at the backend and through the picker finishing.
        TestSupport.waitFor(() -> "CSH_BG_F1".equals(me.background_img) && backgrounds.isFinishing());
        // Pausing and resuming makes the profile show the newly saved background.
        controller.pause().resume();
        TestSupport.waitFor(() -> resId(profile.findViewById(R.id.profile_background_image)) == R.drawable.csh_bg_f1);

        // a subscriber may pick a premium one; the profile shows it only while subscribed
        profile.getSharedPreferences("pref", Activity.MODE_PRIVATE).edit().putBoolean("subscribeStatus", true).commit();
        BackgroundActivity premium = openBackgrounds(profile);
        // As a subscriber, the premium tile 19 is selected instead of opening the sheet.
        tile(premium.findViewById(R.id.background_grid), 19).performClick();
        premium.findViewById(R.id.upload_selected_background).performClick();
        TestSupport.waitFor(premium::isFinishing);
        controller.pause().resume();
        TestSupport.waitFor(() -> resId(profile.findViewById(R.id.profile_background_image)) == R.drawable.csh_prem_bg_pinkrefractor);
        profile.getSharedPreferences("pref", Activity.MODE_PRIVATE).edit().putBoolean("subscribeStatus", false).commit();
        // After the flag is cleared, resuming makes the profile show the basketball background in
        // place of the premium one.
        controller.pause().resume();
        // The username is awaited as the sign that the resumed profile has finished its reload
        // before the image is checked.
        TestSupport.waitFor(() -> text(profile, R.id.profile_username).equals(me.username));
        assertEquals(R.drawable.csh_bg_basketball, resId(profile.findViewById(R.id.profile_background_image)));
    }

    @Test
    public void sharingMyProfileSendsTheLinkFromTheBackend() {
        State.User me = TestSupport.newUser();
        signInAs(me);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.share_profile).performClick();
        // peekNextStartedActivity leaves the intent queued, so the following get call still
        // receives it.
        TestSupport.waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must carry the user's id between "S.id=" and ";".
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("S.id=" + me.id + ";"));
    }

    /** Signs the user in through the app and waits until the app's caches hold this user's data. */
    public static void signInAs(State.User user) {
        // The three caches are cleared first so that the non-null wait below proves they were
        // refilled for this user and not left over from an earlier sign-in.
        AsyncNetworkBatch.Companion.setWatchlist(null);
        AsyncNetworkBatch.Companion.setProfile(null);
        AsyncNetworkBatch.Companion.setAlbums(null);
        TestSupport.signIn(user.email);
        // the camera screen that the sign-in opens is not part of these jobs
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        TestSupport.waitFor(() -> AsyncNetworkBatch.Companion.getWatchlist() != null
                && AsyncNetworkBatch.Companion.getProfile() != null && AsyncNetworkBatch.Companion.getAlbums() != null);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int resId(View image) {
        // getCreatedFromResId reports the drawable resource the image was loaded from; the cast
        // requires an ImageView.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** The activity that the last one started, checked and brought up. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Like the helper in the orders test, this takes the intent off the recorded queue, checks
        // its target class and brings the activity up with that intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The background picker, reached from the profile's settings button. */
    static BackgroundActivity openBackgrounds(ProfileActivity profile) {
        // The background picker is reached in two hops, profile to settings to picker, each
        // checked by next().
        profile.findViewById(R.id.profile_setting).performClick();
        Activity settings = next(profile, SettingsActivity.class);
        settings.findViewById(R.id.go_to_background).performClick();
        return next(settings, BackgroundActivity.class);
    }

    /** The grid's tile at this position, scrolled into view. */
    static View tile(GridView grid, int position) {
        // getChildAt indexes only the attached children, so the position is offset by the first
        // visible one; for example, position 19 with row 12 first visible gives child 7.
        grid.setSelection(position);
        TestSupport.waitFor(() -> grid.getChildAt(position - grid.getFirstVisiblePosition()) != null);
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    /** The sheet of this type that the fragment manager shows, once its view is made. */
    public static <T extends Fragment> T sheet(FragmentManager fm, Class<T> type) {
        // A one-slot array lets the lambda record a value, since captured locals must be
        // effectively final.
        Fragment[] found = {null};
        // The assignment runs for every fragment examined, and anyMatch stops at the first match,
        // so found[0] ends as that match; with no match the wait polls again.
        TestSupport.waitFor(() -> fm.getFragments().stream().anyMatch(f -> type.isInstance(found[0] = f) && f.getView() != null));
        // The cast cannot fail, because the match has already passed isInstance.
        return type.cast(found[0]);
    }
}
