/*
 * Builds and wires one shared MemberOASApiService. getInstance_ creates it once from the
 * application context, and init_ fills the inherited fields and configures the client.
 */
package com.telveza.invaluable.api.service.oas;

import android.content.Context;

import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.api.client.oas.MemberOASClient_;
import com.telveza.invaluable.api.errorhandler.ErrorHandler_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MemberOASApiService_
    extends MemberOASApiService
{
    private Context context_;
    private Object rootFragment_;
    private static MemberOASApiService_ instance_;

    private MemberOASApiService_(Context context) {
        context_ = context;
    }

    private MemberOASApiService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Lazily creates the single instance, and later calls ignore their context argument. The
     * view-change notifier is cleared during construction and restored afterwards.
     */
    public static MemberOASApiService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new MemberOASApiService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Order matters: errorHandler and memberOASClient must be set before setRootUrl. Otherwise the
     * null guard skips the client, or the client gets a null handler.
     */
    private void init_() {
        prefs = new InvaluablePreferences_(context_);
        errorHandler = ErrorHandler_.getInstance_(context_);
        context = context_;
        memberOASClient = new MemberOASClient_(context_);
        setRootUrl();
    }

}
