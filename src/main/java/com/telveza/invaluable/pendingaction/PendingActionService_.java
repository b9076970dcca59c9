/*
 * Builds and holds a single process-wide PendingActionService, filling its inherited fields from
 * the singletons of the subscription, async and app services plus a new preferences object.
 * getInstance_ creates the instance on the first call from the application context, so the
 * caller's own context is not kept, and returns the same object on every later call.
 */
package com.telveza.invaluable.pendingaction;

import android.content.Context;

import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.service.InvaluableAsyncService_;
import com.telveza.invaluable.service.InvaluableService_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PendingActionService_
    extends PendingActionService
{

    private Context context_;
    private Object rootFragment_;

    private PendingActionService_(Context context) {
        context_ = context;
    }

    private PendingActionService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static PendingActionService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current OnViewChangedNotifier is set aside while the instance is built and put
            // back afterward.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new PendingActionService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        prefs = new InvaluablePreferences_(context_);
        subscriptionService = InvaluableSubscriptionService_.getInstance_(context_);
        asyncService = InvaluableAsyncService_.getInstance_(context_);
        invaluableService = InvaluableService_.getInstance_(context_);
        // The application context goes into the inherited field used for connectivity checks and
        // toasts.
        context = context_;
    }

    private static PendingActionService_ instance_;

}
