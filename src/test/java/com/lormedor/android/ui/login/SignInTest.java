/*
 * Signing in with Google: the login screen's button hands the stand-in account to AccountLogin,
 * which signs up at the backend stand-in, fills the caches, registers the push token and opens the
 * camera screen, or the shared profile or album when a shared link brought the user here; the
 * launcher signs a returning user in with the remembered account, a cancelled sign-in leaves the
 * user signed out, and every fifth sign-in asks for a Play review. Also the privacy policy link.
 */
package com.lormedor.android.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import backend.Server;
import backend.State;

import com.lormedor.android.R;
import com.lormedor.android.TestSupport;
import com.lormedor.android.api.NodeJSCredentials;
import com.lormedor.android.api.album.Album;
import com.lormedor.android.api.sharedInfo.SharedInfo;
import com.lormedor.android.cacheManager.AsyncNetworkBatch;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.ui.CameraActivity;
import com.lormedor.android.ui.collection.CollectionActivity;
import com.lormedor.android.ui.onboarding.FirstFragmentActivity;
import com.lormedor.android.ui.profile.ProfileActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @After
    public void forgetSharedLink() {
        CSHApplication.sharedUserId = null;
        CSHApplication.sharedAlbumId = null;
    }

    /** A user signed in the app's way, once the sign-in's work and the screen it opens are done. */
    private static State.User signedIn() {
        State.User user = TestSupport.signIn();
        TestSupport.drainBackground();
        return user;
    }

    /** Opens the login screen (with the intent that started it, if any) and taps its sign-in button. */
    private static Activity tapSignIn(String email, Intent intent) {
        Server.start();
        System.setProperty("signin.email", email);
        Activity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((ViewGroup) login.findViewById(R.id.card_collection)).getChildAt(2).performClick();
        return login;
    }

    /** Plays the user at Google's sign-in screen: the started sign-in intent comes back as the result. */
    private static void answerGoogle(Activity activity, int resultCode) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1000, request.requestCode);
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(request.intent, resultCode, request.intent);
    }

    /** Waits for the sign-in's work to end and returns the class of the screen it opened. */
    private static String nextScreen(Activity activity) {
        TestSupport.drainBackground();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Waits until the activity shows the sheet with this tag and returns the sheet's view. */
    private static View shownSheet(AppCompatActivity activity, String tag) {
        Fragment[] sheet = new Fragment[1];
        TestSupport.waitFor(() -> (sheet[0] = activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && sheet[0].getView() != null);
        return sheet[0].getView();
    }

    /** Whether the Play review library logged a request for the review flow. */
    private static boolean reviewRequested() {
        return ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.contains("requestInAppReview"));
    }

    @Test
    public void signingInOpensTheCameraWithTheSessionAndCachesFilled() {
        State state = Server.state();
        String email = TestSupport.newEmail();
        // The last value each of the three cache batches stores, cleared to see them come again.
        AsyncNetworkBatch.Companion.setCanGradeCard(false);
        AsyncNetworkBatch.Companion.setProfileImage(null);
        AsyncNetworkBatch.Companion.setHobby101Feeds(null);
        Activity login = tapSignIn(email, null);
        answerGoogle(login, Activity.RESULT_OK);

        assertEquals(CameraActivity.class.getName(), nextScreen(login));
        assertTrue(login.isFinishing());
        State.User user = state.userByEmail(email);
        assertEquals(user.id, NodeJSCredentials.UUID);
        assertTrue(CSHApplication.isLoggedIn());
        TestSupport.waitFor(() -> !user.fcmTokens.isEmpty() && AsyncNetworkBatch.Companion.getCanGradeCard()
                && AsyncNetworkBatch.Companion.getProfileImage() != null
                && AsyncNetworkBatch.Companion.getHobby101Feeds() != null);
        assertEquals(0, AsyncNetworkBatch.Companion.getCollection().total_count);
        assertEquals(0, AsyncNetworkBatch.Companion.getAlbums().albums.length);
        assertEquals(0, AsyncNetworkBatch.Companion.getWatchlist().total_count);
        assertEquals(email, AsyncNetworkBatch.Companion.getProfile().email);
        assertTrue(AsyncNetworkBatch.Companion.getHomeFeeds().newsfeeds.length > 0);
        assertTrue(AsyncNetworkBatch.Companion.getReleaseFeeds().release_feeds.length > 0);
        assertTrue(AsyncNetworkBatch.Companion.getHobby101Feeds().education.length > 0);
    }

    @Test
    public void aCancelledSignInLeavesTheUserSignedOut() {
        CSHApplication.isLoggedIn = false;
        Activity login = tapSignIn("", null);
        answerGoogle(login, Activity.RESULT_CANCELED);

        assertFalse(CSHApplication.isLoggedIn());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aReturningUserWithARememberedAccountIsSignedInAtLaunch() {
        State.User user = signedIn();
        // A new process: nobody is signed in yet, and the onboarding was seen before.
        CSHApplication.isLoggedIn = false;
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(FirstFragmentActivity.APP_PREVIOUSLY_STARTED, true).commit();

        Activity launcher = Robolectric.buildActivity(FirstFragmentActivity.class).setup().get();
        answerGoogle(launcher, Activity.RESULT_OK);

        assertEquals(CameraActivity.class.getName(), nextScreen(launcher));
        assertTrue(CSHApplication.isLoggedIn());
        assertEquals(2, Server.state().sessions.values().stream().filter(user.id::equals).count());
    }

    @Test
    public void aSharedProfileLinkSendsASignedOutUserToLoginThenToTheProfile() throws Exception {
        State.User owner = signedIn();
        String link = SharedInfo.getSharedLink(owner.id).link;
        CSHApplication.isLoggedIn = false;

        Activity launcher = Robolectric.buildActivity(FirstFragmentActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        Intent toLogin = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        Activity login = tapSignIn(TestSupport.newEmail(), toLogin);
        answerGoogle(login, Activity.RESULT_OK);
        assertEquals(ProfileActivity.class.getName(), nextScreen(login));

        AppCompatActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TextView name = shownSheet(profile, "shared user profile from my profile").findViewById(R.id.profile_username);
        TestSupport.waitFor(() -> owner.username.contentEquals(name.getText()));

        // An intent: link without the user id piece is no shared link, and the launcher starts.
        forgetSharedLink();
        Robolectric.buildActivity(FirstFragmentActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("intent://share#Intent;end"))).setup();
        assertNull(CSHApplication.sharedUserId);
    }

    @Test
    public void aSharedAlbumLinkOpensTheAlbumBeforeAndAfterSigningIn() throws Exception {
        State.User owner = signedIn();
        String albumId = Album.add("Rookie year").album_id;
        CSHApplication.isLoggedIn = false;
        // opened as a phone's browser opens an intent: link
        Intent link = Intent.parseUri(Album.getSharedAlbumLink(owner.id, albumId).link, Intent.URI_INTENT_SCHEME)
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo;
        assertEquals(FirstFragmentActivity.class.getName(), resolved.name);

        Activity launcher = Robolectric.buildActivity(FirstFragmentActivity.class, link).setup().get();
        Intent toLogin = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        Activity login = tapSignIn(TestSupport.newEmail(), toLogin);
        answerGoogle(login, Activity.RESULT_OK);
        assertEquals(CollectionActivity.class.getName(), nextScreen(login));

        // Signed in now, the same link goes straight to the collection, which shows the album.
        launcher = Robolectric.buildActivity(FirstFragmentActivity.class, link).setup().get();
        Intent toCollection = shadowOf(launcher).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), toCollection.getComponent().getClassName());
        AppCompatActivity collection = Robolectric.buildActivity(CollectionActivity.class, toCollection).setup().get();
        TextView name = shownSheet(collection, "shared album detail").findViewById(R.id.album_name);
        assertEquals("Rookie year", name.getText().toString());
    }

    @Test
    public void everyFifthSignInAsksForAPlayReviewAndTheAppCarriesOn() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("progress", Context.MODE_PRIVATE).edit().putInt("appUsedCount", 3).commit();
        String email = TestSupport.newEmail();

        Activity fourth = tapSignIn(email, null);
        answerGoogle(fourth, Activity.RESULT_OK);
        assertEquals(CameraActivity.class.getName(), nextScreen(fourth));
        assertTrue(fourth.isFinishing());
        assertFalse(reviewRequested());

        // The fifth asks Play for the review flow before closing the login screen; with no Play
        // Store here the request fails, which the app lets pass.
        Activity fifth = tapSignIn(email, null);
        answerGoogle(fifth, Activity.RESULT_OK);
        assertEquals(CameraActivity.class.getName(), nextScreen(fifth));
        assertEquals(5, context.getSharedPreferences("progress", Context.MODE_PRIVATE).getInt("appUsedCount", 0));
        assertTrue(fifth.isFinishing());
        assertTrue(reviewRequested());
    }

    @Test
    public void thePrivacyPolicyLinkOpensThePolicyPage() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.privacyPolicy).performClick();

        Intent view = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://company.example/privacy/", view.getDataString());
    }
}
