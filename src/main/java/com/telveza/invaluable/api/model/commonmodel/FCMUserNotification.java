/*
 * One notification type with its default text and whether the user has it switched on. Both string
 * getters return "" in place of null.
 */
package com.telveza.invaluable.api.model.commonmodel;

public class FCMUserNotification {
    public String notificationType;
    public String defaultText;
    public boolean notificationOnForUser;

    public String getDefaultText() {
        return (defaultText == null ? "" : defaultText);
    }

    public String getNotificationType() {
        return (notificationType == null ? "" : notificationType);
    }

    public boolean isNotificationOnForUser() {
        return notificationOnForUser;
    }
}
