/*
 * Creates and wires one shared SearchOASApiService from the application context, so the instance
 * keeps no Activity-level context.
 */
package com.telveza.invaluable.api.service.oas;

import android.content.Context;

import com.telveza.invaluable.api.client.oas.SearchOASClient_;
import com.telveza.invaluable.api.errorhandler.ErrorHandler_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchOASApiService_
    extends SearchOASApiService
{
    private Context context_;
    private Object rootFragment_;
    private static SearchOASApiService_ instance_;

    private SearchOASApiService_(Context context) {
        context_ = context;
    }

    private SearchOASApiService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Only the first call constructs the instance, and later callers share it whatever context
     * they pass. The view-change notifier is swapped out during construction and restored
     * afterwards.
     */
    public static SearchOASApiService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SearchOASApiService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * errorHandler and searchOASClient are assigned before setRootUrl so that the client receives
     * this handler and the OAS base URL.
     */
    private void init_() {
        errorHandler = ErrorHandler_.getInstance_(context_);
        context = context_;
        searchOASClient = new SearchOASClient_(context_);
        setRootUrl();
    }

}
