/*
 * Subclass that holds one shared FireBaseAnalyticsService_ per process. It is created lazily on
 * the first getInstance_ call, and its subscriptionService is then set from the shared
 * InvaluableSubscriptionService_, which purchase relies on.
 */
package com.telveza.invaluable.service.firebase;

import android.content.Context;

import com.telveza.invaluable.notification.InvaluableSubscriptionService_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FireBaseAnalyticsService_ extends FireBaseAnalyticsService {
    private Context context_;
    private Object rootFragment_;

    private static FireBaseAnalyticsService_ instance_;

    private FireBaseAnalyticsService_(Context context) {
        context_ = context;
    }

    private FireBaseAnalyticsService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static FireBaseAnalyticsService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active view-change notifier is swapped out for null during construction and
            // restored afterwards, so the build runs with no notifier in place.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context keeps the shared instance from holding on to whichever
            // Activity asked first.
            instance_ = new FireBaseAnalyticsService_(context.getApplicationContext());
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
