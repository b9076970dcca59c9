// Stand-in for com.salesforce.marketingcloud.messages.push.PushMessageManager (Marketing Cloud
// SDK, not served). A Marketing Cloud push is one whose data carries "_sid" = "SFMC"; handling it
// shows nothing here.
package com.salesforce.marketingcloud.messages.push;

import com.google.firebase.messaging.RemoteMessage;

public final class PushMessageManager {

    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return message != null && "SFMC".equals(message.getData().get("_sid"));
    }

    public boolean handleMessage(RemoteMessage message) {
        return isMarketingCloudPush(message);
    }
}
