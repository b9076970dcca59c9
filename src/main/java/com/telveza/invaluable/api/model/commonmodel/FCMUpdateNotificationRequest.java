/*
 * A request body that turns one notification type on or off for a member.
 */
package com.telveza.invaluable.api.model.commonmodel;

public class FCMUpdateNotificationRequest {
    public String notificationType;
    public Long memberID;
    public boolean notificationOnForUser;
}
