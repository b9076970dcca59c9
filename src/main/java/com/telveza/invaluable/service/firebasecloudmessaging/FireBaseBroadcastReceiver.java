/*
 * Reacts to a broadcast that carries a notification body by telling subscribers of the shared
 * InvaluableSubscriptionService_ to refresh the badge count and the notification count.
 * MyFireBaseMessagingService also uses these key constants to copy push data into the deep-link
 * intent.
 */
package com.telveza.invaluable.service.firebasecloudmessaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;

public class FireBaseBroadcastReceiver extends BroadcastReceiver {
    public static final String GCM_BODY = "gcm.notification.body";

    public static final String GCM_NOTIFICATION_ID = "notificationID";
    public static final String GCM_NOTIFICATION_TYPE = "notificationType";
    public static final String GCM_DATA = "data";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            String body = intent.getExtras().getString(GCM_BODY);
            // Intents without extras, or with a missing or empty body, are ignored; when a body is
            // present, both updates are sent with the value true.
            if (!TextUtils.isEmpty(body)) {

                InvaluableSubscriptionService_ invSubscriptionService = InvaluableSubscriptionService_.getInstance_(context);
                invSubscriptionService.notifySubscribers(Interfaces.UpdateBadgeCount.class, true);
                invSubscriptionService.notifySubscribers(Interfaces.UpdateMyNotificationCount.class, true);
            }
        }
    }
}
