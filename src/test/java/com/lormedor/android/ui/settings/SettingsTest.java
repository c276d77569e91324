/*
 * Settings and account: the profile's settings button opens the settings hub and each entry its
 * screen; sign out; the username (saved and shown on the profile, too short, held by another user);
 * the email; the account screen; deleting the account; the help email; and the developer tools,
 * whose buttons seed the collection, watchlist, first album and cart at the backend stand-in.
 */
package com.lormedor.android.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import backend.Server;
import backend.State;

import com.lormedor.android.R;
import com.lormedor.android.TestSupport;
import com.lormedor.android.api.collection.test.CollectionTest;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.ui.CameraActivity;
import com.lormedor.android.ui.background.BackgroundActivity;
import com.lormedor.android.ui.myOrders.OrdersActivity;
import com.lormedor.android.ui.onboarding.FirstFragmentActivity;
import com.lormedor.android.ui.profile.ProfileActivity;
import com.lormedor.android.ui.subs.PurchaseInformationActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Signs a user in and takes the camera screen that sign-in opens off the list of started screens. */
    static State.User signIn(String email) {
        // TestSupport.signIn ends by starting the camera screen. Robolectric keeps started intents
        // in one queue shared by the application and its activities, so that intent is taken here;
        // otherwise the test's first next() call would find it and fail the class check.
        State.User user = TestSupport.signIn(email);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        TestSupport.waitFor(() -> app.peekNextStartedActivity() != null);
        assertEquals(CameraActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        return user;
    }

    static State.User signIn() {
        // Each call uses a fresh email, so each test gets its own user on the server.
        return signIn(TestSupport.newEmail());
    }

    /** Waits for the screen that the activity starts, checks its class and runs it. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // peek waits without consuming the intent. The screen is then built from the started
        // intent itself, so any extras it carries reach the new screen.
        TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    @Test
    public void theProfileOpensSettingsAndEachEntryOpensItsScreen() {
        signIn();
        Activity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.profile_setting).performClick();
        Activity settings = next(profile, SettingsActivity.class);
        // entries and screens are paired by index, and each click's intent is consumed before the
        // next entry, so every entry must start exactly the screen at its own position.
        int[] entries = {R.id.go_to_account, R.id.go_to_background, R.id.go_to_subs, R.id.go_to_my_orders_live,
                R.id.go_to_help, R.id.go_to_dev_tools};
        Class<?>[] screens = {AccountActivity.class, BackgroundActivity.class, PurchaseInformationActivity.class,
                OrdersActivity.class, GetHelpActivity.class, DevToolsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            settings.findViewById(entries[i]).performClick();
            next(settings, screens[i].asSubclass(Activity.class));
        }
        settings.findViewById(R.id.privacyPolicy).performClick();
        Intent policy = shadowOf(settings).getNextStartedActivity();
        // The privacy entry opens its page through a view intent rather than a screen of the app.
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://company.example/privacy/", policy.getDataString());
    }

    @Test
    public void signingOutForgetsTheAccountAndTheNextLaunchStaysSignedOut() {
        signIn();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The flag is committed before sign-out, so the start screen treats the app as launched
        // before and goes straight on to CameraActivity, which is checked below.
        PreferenceManager.getDefaultSharedPreferences(settings).edit()
                .putBoolean(FirstFragmentActivity.APP_PREVIOUSLY_STARTED, true).commit();
        settings.findViewById(R.id.go_to_logout).performClick();
        Activity start = next(settings, FirstFragmentActivity.class);
        assertFalse(CSHApplication.isLoggedIn());
        // Sign-out must clear both the app's login flag and the Google account.
        assertNull(GoogleSignIn.getLastSignedInAccount(settings));
        next(start, CameraActivity.class);
    }

    @Test
    public void theUsernameIsSavedAndShownOnTheProfile() {
        State.User user = signIn();
        Activity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.profile_username).performClick();
        Activity edit = next(profile, UsernameActivity.class);
        // The username field's hint shows the current name once it has loaded, so the wait
        // compares it with the server's value.
        TestSupport.waitFor(() -> user.username.equals(((EditText) edit.findViewById(R.id.username)).getHint().toString()));
        // "Slab" plus the first six characters of the user id gives each test's user a distinct
        // name longer than the three-letter minimum. This needs an id at least six characters
        // long.
        String name = "Slab" + user.id.substring(0, 6);
        type(edit, R.id.username, name);
        edit.findViewById(R.id.save_info).performClick();
        // The server's username is checked immediately once the profile screen is started, so
        // saving must finish on the server before it returns to the profile.
        Activity shown = next(edit, ProfileActivity.class);
        assertEquals(name, user.username);
        TestSupport.waitFor(() -> name.equals(((TextView) shown.findViewById(R.id.profile_username)).getText().toString()));
    }

    @Test
    public void aShortNameOrOneAnotherUserHoldsIsRefusedWithItsMessage() {
        State.User user = signIn();
        String before = user.username;
        Activity edit = Robolectric.buildActivity(UsernameActivity.class).setup().get();
        // Two letters fall below the minimum. This toast uses a custom view, so its message is
        // read from the view's text field.
        type(edit, R.id.username, "ab");
        edit.findViewById(R.id.save_info).performClick();
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals("Usernames must be at least three letters long.", message.getText().toString());

        type(edit, R.id.username, "HarborCardShop");
        edit.findViewById(R.id.save_info).performClick();
        // The rejection here is a plain text toast. The user's name is left unchanged, and no
        // screen is started.
        TestSupport.waitFor(() -> "The username HarborCardShop is already taken.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, user.username);
        assertNull(shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void theAccountShowsTheProfileAndTheEmailIsSaved() {
        State.User user = signIn();
        Activity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // The username and email are filled in asynchronously, and the wait holds until both match
        // the server.
        TestSupport.waitFor(() -> user.username.equals(((TextView) account.findViewById(R.id.username)).getText().toString())
                && user.email.equals(((TextView) account.findViewById(R.id.user_email)).getText().toString()));
        account.findViewById(R.id.email_setting).performClick();
        Activity edit = next(account, EmailActivity.class);
        TestSupport.waitFor(() -> user.email.equals(((TextView) edit.findViewById(R.id.user_email)).getText().toString()));
        String email = TestSupport.newEmail();
        type(edit, R.id.user_email, email);
        edit.findViewById(R.id.save_info).performClick();
        // Saving the email finishes the screen, and the server's value is checked after that.
        TestSupport.waitFor(edit::isFinishing);
        assertEquals(email, user.email);
    }

    @Test
    public void deletingTheAccountRemovesTheUserSignsOutAndReturnsToTheStart() {
        State.User user = signIn();
        Activity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.findViewById(R.id.delete_account_button).performClick();
        Activity confirm = next(account, ConfirmDeleteAccountActivity.class);
        confirm.findViewById(R.id.delete_account).performClick();
        Activity start = next(confirm, FirstFragmentActivity.class);
        // the start opens a fresh task, so back leads to no screen of the deleted account
        int fresh = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with the two flags checks that both are set, whatever other flags the intent
        // carries.
        assertEquals(fresh, start.getIntent().getFlags() & fresh);
        State state = Server.state();
        // The user is removed from the server, and no session still maps to its id.
        assertNull(state.user(user.id));
        assertFalse(state.sessions.containsValue(user.id));
        assertFalse(CSHApplication.isLoggedIn());
        assertNull(GoogleSignIn.getLastSignedInAccount(confirm));
    }

    @Test
    public void helpSendsTheFeedbackEmailWithTheUserId() {
        State.User user = signIn();
        Activity help = Robolectric.buildActivity(GetHelpActivity.class).setup().get();
        help.findViewById(R.id.send_feedback).performClick();
        Intent mail = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The subject must end with the user's id.
        assertEquals("feedback@app-support.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("uid: " + user.id));
    }

    @Test
    public void devToolsSeedTheCollectionWatchlistFirstAlbumAndCartThenNuke() throws Exception {
        State.User user = signIn();
        Activity tools = Robolectric.buildActivity(DevToolsActivity.class).setup().get();
        click(tools, "Add 59 cards");
        click(tools, "Add Dan cards");
        click(tools, "Add Dan second set");
        click(tools, "Add Dan first set to watchlist");
        // The expected ids are a set union of the three seeded card lists, so an id found in more
        // than one list counts once. The collection's key set must equal it exactly.
        Set<String> all = new LinkedHashSet<>(Arrays.asList(CollectionTest.node_test_cards));
        all.addAll(Arrays.asList(CollectionTest.dan_cards));
        all.addAll(Arrays.asList(CollectionTest.dan_cards_set2));
        TestSupport.waitFor(() -> user.collection.keySet().equals(all));
        TestSupport.waitFor(() -> user.watchlist.size() == CollectionTest.dan_cards.length);
        // After the three seeds, this card is expected to hold exactly two raw copies.
        assertEquals(2, user.count("a40c0e12-9ce2-4234-838a-39f42844f6a9", "raw"));
        assertTrue(user.watchlist.keySet().containsAll(Arrays.asList(CollectionTest.dan_cards)));

        // An album is created first because the next button adds the collection to the first
        // album. The check below reads the first album from the user's album map.
        com.lormedor.android.api.album.Album.add("First");
        click(tools, "Add collection to first album");
        click(tools, "Add card to cart");
        TestSupport.waitFor(() -> !user.albums.values().iterator().next().cards.isEmpty() && !user.cart.isEmpty());
        assertEquals("fcbd9954-8867-4cfe-b72e-2116ce76f4f2", user.cart.get(0).card_id);
        // The seeded cart holds this card with a quantity of three.
        assertEquals(3, user.cart.get(0).quantity);
        click(tools, "Delete card from cart");
        TestSupport.waitFor(() -> user.cart.isEmpty());

        click(tools, "Nuke account");
        TestSupport.waitFor(() -> Server.state().user(user.id) == null);
    }

    static void click(Activity screen, String label) {
        // Only the direct children of the settings view are searched. A label must match a
        // button's text exactly; otherwise the AssertionError names the missing label.
        ViewGroup buttons = screen.findViewById(R.id.settings);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View child = buttons.getChildAt(i);
            if (child instanceof Button && label.contentEquals(((Button) child).getText())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }
}
