/*
 * Models one past push notification with defaults for missing fields.
 */
package com.telveza.invaluable.api.model.response.push;

import androidx.annotation.NonNull;

public class NotificationHistory {
    public Long notificationID;
    public String title;
    public String body;
    public String deepLink;
    public boolean read;

    @NonNull
    public Long getNotificationID() {
        // A null ID becomes 0, boxed as a Long.
        return notificationID == null ? 0 : notificationID;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    @NonNull
    public String getBody() {
        // Only applies to message-center deep links. Newlines become spaces, then double spaces
        // are merged twice, so "a\n\n\nb" becomes "a   b", then "a  b", then "a b".
        if (deepLink != null && deepLink.startsWith("invaluable-app://my-account/message-center") && body != null) {
            return body.replaceAll("\n", " ").replaceAll("  ", " ").replaceAll("  ", " ");
        }
        // Any other deep link, or a null one, keeps the body unchanged apart from mapping null to
        // an empty string.
        return body == null ? "" : body;
    }

    public String getDeepLink() {
        return deepLink == null ? "" : deepLink;
    }

    public boolean isRead() {
        return read;
    }
}
