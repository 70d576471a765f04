package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for Firebase Cloud Messaging's received message (firebase-messaging is not served
 * here). Made from the delivered extras as FCM lays them out: "gcm.n.title" and "gcm.n.body" are
 * the notification part, other keys not starting with "gcm." or "google." are the data.
 */
public class RemoteMessage {

    final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras == null ? new Bundle() : extras;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !key.startsWith("gcm.") && !key.startsWith("google.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** The notification part, or null for a data-only message. */
    public Notification getNotification() {
        if (!extras.containsKey("gcm.n.title") && !extras.containsKey("gcm.n.body")) {
            return null;
        }
        return new Notification(extras.getString("gcm.n.title"), extras.getString("gcm.n.body"));
    }

    public static class Notification {
        final String title;
        final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
