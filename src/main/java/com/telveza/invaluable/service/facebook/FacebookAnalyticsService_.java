/*
 * Subclass that keeps one shared FacebookAnalyticsService_ per process. It is built on the first
 * getInstance_ call and is then wired to the shared InvaluableSubscriptionService_ instance.
 */
package com.telveza.invaluable.service.facebook;

import android.content.Context;

import com.telveza.invaluable.notification.InvaluableSubscriptionService_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FacebookAnalyticsService_ extends FacebookAnalyticsService {
    private Context context_;
    private Object rootFragment_;

    private static FacebookAnalyticsService_ instance_;

    private FacebookAnalyticsService_(Context context) {
        context_ = context;
    }

    private FacebookAnalyticsService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static FacebookAnalyticsService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is cleared while the instance is built and put back
            // afterwards, so the build runs with no notifier in place.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context keeps the long-lived instance from holding on to the
            // caller's Activity.
            instance_ = new FacebookAnalyticsService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        subscriptionService = InvaluableSubscriptionService_
            .getInstance_(context_);
    }
}
