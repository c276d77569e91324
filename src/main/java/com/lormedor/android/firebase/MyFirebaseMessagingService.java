/*
 * Shows a system notification for each incoming data message. onMessageReceived reads the title,
 * body and url entries from the data map and passes them to showNotification. showNotification
 * registers the channel, then posts a notification whose tap opens FirstFragmentActivity with the
 * url as its data. All of this happens within a single call, and the service keeps no state
 * between messages.
 */
package com.lormedor.android.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lormedor.android.R;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.onboarding.FirstFragmentActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final Logger LOGGER = new Logger();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The base call runs before the payload is read. Messages with an empty data map post
        // nothing, so notification-only payloads are not shown by this override.
        super.onMessageReceived(remoteMessage);


        if (remoteMessage.getData().size() > 0){
            Map<String, String> data = remoteMessage.getData();

            String url = data.get("url");
            String title = data.get("title");
            String message = data.get("body");
            String badge = data.get("badge");

            // Missing keys arrive here as null, because Map.get returns null for an absent key.
            showNotification(title, message, url);
        }
    }

    private void showNotification(String title, String message, String url) {
        // The channel id, name and description come from string resources. The builder below must
        // use the same id, or the notification would target a channel that was never created.
        String notification_channel_id = getString(R.string.default_notification_channel_id);
        CharSequence name = getString(R.string.channel_name);
        String description = getString(R.string.channel_description);

        int importance = NotificationManager.IMPORTANCE_HIGH;

        // The channel setup and the posting both sit inside this check, so a notification is
        // posted only on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(notification_channel_id, name, importance);
            notificationChannel.setDescription(description);
            notificationChannel.setShowBadge(false);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Creating a channel that already exists updates only its name and description, so
            // repeating this on every message is harmless. The importance stays as first created.
            notificationManager.createNotificationChannel(notificationChannel);

            Intent openAppIntent = new Intent(this, FirstFragmentActivity.class);
            // The activity opens in a new task and clears any existing one, so a tap always starts
            // from a fresh back stack.
            openAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (url != null) {
                openAppIntent.setData(Uri.parse(url));
            }
            openAppIntent.setAction(Intent.ACTION_VIEW);
            // Request code 0 is shared by every message. The url is set as the intent data, and
            // data is part of intent matching, so different urls yield distinct PendingIntents.
            PendingIntent pendingIntent = PendingIntent.getActivity(this,
                    0, openAppIntent, PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, notification_channel_id)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.mipmap.ic_launcher_foreground)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);

            // A fixed id means each new message replaces the previous notification rather than
            // stacking.
            int notification_id = 1;
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
            notificationManagerCompat.notify(notification_id, builder.build());
        }
    }

}
