// Stand-in for Firebase Cloud Messaging's message (see FirebaseMessaging): made from the push's extras,
// the sender ("from"), the data pairs and the notification's "gcm.notification.title", "gcm.notification.body"
// and "gcm.notification.image".
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;
    private final String from;

    public RemoteMessage(Bundle extras) {
        for (String key : extras.keySet()) {
            // This keeps "from", "message_type" and "collapse_key" in the data map, unlike
            // Firebase's RemoteMessage, which leaves those keys out of getData() along with the
            // "google." and "gcm." ones.
            if (!key.startsWith("gcm.") && !key.startsWith("google.") && extras.get(key) instanceof String) {
                data.put(key, extras.getString(key));
            }
        }
        from = extras.getString("from");
        String title = extras.getString("gcm.notification.title");
        String body = extras.getString("gcm.notification.body");
        String image = extras.getString("gcm.notification.image");
        notification = title == null && body == null ? null : new Notification(title, body, image == null ? null : Uri.parse(image));
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final Uri imageUrl;

        Notification(String title, String body, Uri imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }

        public Uri getImageUrl() {
            return imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
