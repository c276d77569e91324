/*
 * Stand-in for a Firebase Cloud Messaging message (firebase-messaging): FCM can't be reached from
 * here. A message is its data map, made from any Map so a test or tool can hand one to the
 * messaging service.
 */
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    public Map<String, String> getData() {
        return data;
    }
}
