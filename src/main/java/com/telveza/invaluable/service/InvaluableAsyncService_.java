/*
 * Supplies one shared InvaluableAsyncService, created lazily by getInstance_ from the application
 * context and returned unchanged on later calls. Creation builds the object, runs init_ to fill
 * the inherited fields, then restores the OnViewChangedNotifier that was active before, which is
 * set to null during construction. PendingActionService_ gets its asyncService through this same
 * getInstance_, so both use one instance.
 */
package com.telveza.invaluable.service;

import android.content.Context;

import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.api.service.regular.CheckOutApiService_;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.service.firebase.FireBaseAnalyticsService_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InvaluableAsyncService_
    extends InvaluableAsyncService
{

    private Context context_;
    private Object rootFragment_;

    private InvaluableAsyncService_(Context context) {
        context_ = context;
    }

    private InvaluableAsyncService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static InvaluableAsyncService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Passing getApplicationContext means the singleton keeps the application context
            // rather than the context of whichever caller came first.
            instance_ = new InvaluableAsyncService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Wires prefs, both task runners and four services. Each comes from its own getInstance_, so
     * they are the same instances other callers share.
     */
    private void init_() {
        // Prefs is built new for this instance, while the other dependencies come from shared
        // singletons.
        prefs = new InvaluablePreferences_(context_);
        task = InvaluableAsyncTask_.getInstance_(context_);
        liveAuctionAsyncTask = LiveAuctionAsyncTask_.getInstance_(context_);
        appService = InvaluableService_.getInstance_(context_);
        subscriptionService = InvaluableSubscriptionService_.getInstance_(context_);
        fireBaseAnalyticsService = FireBaseAnalyticsService_.getInstance_(context_);
        checkOutApiService = CheckOutApiService_.getInstance_(context_);
        context = context_;
    }

    private static InvaluableAsyncService_ instance_;

}
