package com.telveza.invaluable.api.client;

import com.telveza.invaluable.api.model.request.NotificationIdsRequest;
import com.telveza.invaluable.api.model.response.push.NotificationHistory;

import java.util.List;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;

/**
 * Push notification calls. Callers set the root URL, RestTemplate and error handler through the
 * extended interfaces. Once a handler is set, PushClient_ returns null for value results and
 * completes quietly for void calls when a request fails.
 */
public interface PushClient
    extends RestClientRootUrl, RestClientSupport, RestClientErrorHandling
{


    /**
     * Get Notification History
     * 
     * @param size
     * @param lastNotificationId
     * @return
     *     returns java.util.List<com.telveza.invaluable.api.model.response.push.NotificationHistory>
     */
    List<NotificationHistory> getNotificationHistory(int size, String lastNotificationId);

    /**
     * Get Unread Notification Count
     * 
     * @return
     *     returns java.lang.Integer
     */
    Integer getUnreadNotificationsCount();

    /**
     * Get Notification Count
     * 
     * @return
     *     returns java.lang.Integer
     */
    Integer getMyNotificationsCount();

    /**
     * Mark Read
     * 
     * @param request
     */
    void markRead(NotificationIdsRequest request);

    /**
     * Trigger Outbid Notification
     * 
     * @param lotID
     */
    void triggerOutbidNotification(long lotID);

    /**
     * Delete Notification History
     * 
     * @param request
     */
    void deleteNotifications(NotificationIdsRequest request);

    /**
     * Delete All Notification History Items
     * 
     */
    void deleteAll();

}
