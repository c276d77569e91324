/*
 * Stand-in for Firebase Cloud Messaging's service base class (firebase-messaging): FCM can't be
 * reached from here, so no message arrives by itself. A test or tool creates the app's service
 * and hands it a message by calling onMessageReceived with a RemoteMessage. Nobody binds to it.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
