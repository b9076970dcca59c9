// Stand-in for Salesforce Marketing Cloud's MobilePush SDK entry point
// (com.salesforce.marketingcloud.MarketingCloudSdk), which is not served. Marketing only: the
// instance is ready at once and its managers record nothing.
package com.salesforce.marketingcloud;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;

public final class MarketingCloudSdk {

    private static final MarketingCloudSdk INSTANCE = new MarketingCloudSdk();

    private final RegistrationManager registrationManager = new RegistrationManager();
    private final PushMessageManager pushMessageManager = new PushMessageManager();

    private MarketingCloudSdk() {
    }

    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    public static void requestSdk(WhenReadyListener listener) {
        listener.ready(INSTANCE);
    }

    public RegistrationManager getRegistrationManager() {
        return registrationManager;
    }

    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }
}
