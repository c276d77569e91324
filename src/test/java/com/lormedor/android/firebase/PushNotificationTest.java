/*
 * Push notifications: a data message handed to the messaging service posts a notification with its
 * title and body, and tapping it opens the launcher with the message's url, here a shared profile
 * link, which takes a signed-in user to that profile.
 */
package com.lormedor.android.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import backend.State;

import com.google.firebase.messaging.RemoteMessage;
import com.lormedor.android.TestSupport;
import com.lormedor.android.api.sharedInfo.SharedInfo;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.ui.onboarding.FirstFragmentActivity;
import com.lormedor.android.ui.profile.ProfileActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @After
    public void forgetSharedLink() {
        // sharedUserId is a static field, so without this reset it would carry over into later
        // tests in the same process.
        CSHApplication.sharedUserId = null;
    }

    @Test
    public void aDataMessagePostsANotificationThatOpensItsLink() throws Exception {
        // The first user becomes the friend whose profile the link points to. The second sign-in
        // then replaces the session, so the link opens another user's profile.
        State.User friend = TestSupport.signIn();
        // The share link is fetched for the friend's id while the friend is still the signed-in
        // user.
        String link = SharedInfo.getSharedLink(friend.id).link;
        TestSupport.signIn();
        // Lets the app's background thread finish what the second sign-in queued before the
        // message arrives.
        TestSupport.drainBackground();

        // The service is built through Robolectric so it has a context. onMessageReceived is then
        // called directly with a data payload holding title, body and url.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(
                Map.of("title", "New follower", "body", friend.username + " follows you", "url", link)));

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Exactly one notification is expected, so posting twice or not at all fails here.
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("New follower", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(friend.username + " follows you", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The PendingIntent's shadow exposes the Intent it wraps without sending it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(FirstFragmentActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(link, tap.getDataString());
        // Starting the launcher with the tapped intent checks the link handling. The launcher must
        // store the friend's id in sharedUserId and start ProfileActivity rather than the slides.
        FirstFragmentActivity launcher = Robolectric.buildActivity(FirstFragmentActivity.class, tap).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(friend.id, CSHApplication.sharedUserId);
    }
}
