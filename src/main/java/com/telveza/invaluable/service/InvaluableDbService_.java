/*
 * Supplies a single InvaluableDbService bound to the application context; init_ only stores that
 * context, so the Room database itself is built later, on the first getDatabase call.
 */
package com.telveza.invaluable.service;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InvaluableDbService_
    extends InvaluableDbService
{

    private Context context_;
    private static InvaluableDbService_ instance_;
    private Object rootFragment_;

    private InvaluableDbService_(Context context) {
        context_ = context;
    }

    private InvaluableDbService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static InvaluableDbService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current OnViewChangedNotifier is set aside while the object is built and
            // restored afterwards, so construction leaves the caller's notifier as it was.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new InvaluableDbService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        context = context_;
    }

}
