/*
 * Application subclass that stores itself in a static slot when created and fills the inherited
 * preference and service fields before the parent's onCreate runs. getInstance returns whatever
 * onCreate or setForTesting last stored, so it stays null until one of them has run.
 */
package com.telveza.invaluable;

import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.service.InvaluableDbService_;
import com.telveza.invaluable.service.InvaluableService_;
import com.telveza.invaluable.service.facebook.FacebookAnalyticsService_;
import com.telveza.invaluable.service.firebase.FireBaseAnalyticsService_;

public final class InvaluableApplication_
    extends InvaluableApplication
{

    private static InvaluableApplication INSTANCE_;

    public static InvaluableApplication getInstance() {
        return INSTANCE_;
    }

    public static void setForTesting(InvaluableApplication application) {
        INSTANCE_ = application;
    }

    @Override
    public void onCreate() {
        INSTANCE_ = this;
        // init_ runs before super.onCreate, so any use of these fields inside the parent's
        // onCreate already sees them set.
        init_();
        super.onCreate();
    }

    private void init_() {
        prefs = new InvaluablePreferences_(this);
        service = InvaluableService_.getInstance_(this);
        invaluableDbService = InvaluableDbService_.getInstance_(this);
        subscriptionService = InvaluableSubscriptionService_.getInstance_(this);
        fireBaseAnalyticsService = FireBaseAnalyticsService_.getInstance_(this);
        facebookAnalyticsService = FacebookAnalyticsService_.getInstance_(this);
    }

}
