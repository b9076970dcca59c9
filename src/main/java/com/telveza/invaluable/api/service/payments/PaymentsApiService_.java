/*
 * Provides the single shared PaymentsApiService, created on first request from the application
 * context and returned on every later call. init_ assigns the fields the parent class reads, in an
 * order that lets setRootUrl hand the client a non-null error handler.
 */
package com.telveza.invaluable.api.service.payments;

import android.content.Context;

import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.api.client.oas.PaymentsClient_;
import com.telveza.invaluable.api.errorhandler.ErrorHandler_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaymentsApiService_
        extends PaymentsApiService {
    private Context context_;
    private Object rootFragment_;

    private PaymentsApiService_(Context context) {
        context_ = context;
    }

    private PaymentsApiService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    private static PaymentsApiService_ instance_;

    public static PaymentsApiService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored, so the singleton does not keep a caller's
            // Activity alive; the context argument of later calls is ignored.
            instance_ = new PaymentsApiService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        prefs = new InvaluablePreferences_(context_);
        // Must come before setRootUrl below, which passes this handler to the client.
        errorHandler = ErrorHandler_.getInstance_(context_);
        context = context_;
        paymentsClient = new PaymentsClient_(context_);
        setRootUrl();
    }
}
