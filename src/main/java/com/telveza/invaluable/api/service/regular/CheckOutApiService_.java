/*
 * Lazily creates one shared CheckOutApiService_ bound to the application context, then fills in
 * the error handler, the context and a concrete checkout client before setting the root URL.
 */
package com.telveza.invaluable.api.service.regular;

import android.content.Context;

import com.telveza.invaluable.api.client.CheckOutClient_;
import com.telveza.invaluable.api.errorhandler.ErrorHandler_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CheckOutApiService_
    extends CheckOutApiService
{

    private static CheckOutApiService_ instance_;
    private Context context_;
    private Object rootFragment_;

    private CheckOutApiService_(Context context) {
        context_ = context;
    }

    private CheckOutApiService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static CheckOutApiService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view notifier is detached while the bean is built, so nothing registers
            // with a notifier that a screen is setting up; the previous notifier is restored
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is used so the shared instance does not keep an activity
            // alive.
            instance_ = new CheckOutApiService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        errorHandler = ErrorHandler_.getInstance_(context_);
        context = context_;
        checkOutClient = new CheckOutClient_(context_);
        // Runs last because setRootUrl reads checkOutClient, which is assigned just above.
        setRootUrl();
    }

}
