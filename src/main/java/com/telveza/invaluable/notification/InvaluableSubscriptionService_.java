/*
 * Singleton subclass of InvaluableSubscriptionService that fills in its analytics dependency and
 * delivers every subscriber notification on the Android main thread.
 */
package com.telveza.invaluable.notification;

import android.content.Context;
import android.os.Looper;

import com.telveza.invaluable.service.firebase.FireBaseAnalyticsService_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InvaluableSubscriptionService_
    extends InvaluableSubscriptionService
{

    private Context context_;
    private Object rootFragment_;

    private static InvaluableSubscriptionService_ instance_;

    private InvaluableSubscriptionService_(Context context) {
        context_ = context;
    }

    private InvaluableSubscriptionService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Only the first call builds the instance, holding the application context rather than the
     * caller's; later calls return the same instance whatever context they pass.
     */
    public static InvaluableSubscriptionService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared during construction and restored afterwards, so building the
            // singleton leaves the caller's notifier as it was.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new InvaluableSubscriptionService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        fireBaseAnalyticsService = FireBaseAnalyticsService_.getInstance_(context_);
    }

    @Override
    protected void notifySubscriber(
        final Class clazz, final Object subscriber,
        final Object... params) {
        // On the main thread the parent runs at once; from any other thread the call is queued to
        // the main thread with zero delay, so the caller returns before the subscriber runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.notifySubscriber(clazz, subscriber, params);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    InvaluableSubscriptionService_.super.notifySubscriber(clazz, subscriber, params);
                }
            }, 0L);
        }
    }

}
