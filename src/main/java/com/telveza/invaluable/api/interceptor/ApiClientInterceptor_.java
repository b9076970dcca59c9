/*
 * Creates one shared ApiClientInterceptor on the first call, bound to the application context, and
 * wires in the preferences and context that intercept reads.
 */
package com.telveza.invaluable.api.interceptor;

import android.content.Context;

import com.telveza.invaluable.InvaluablePreferences_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ApiClientInterceptor_
    extends ApiClientInterceptor
{

    private static ApiClientInterceptor_ instance_;
    private Context context_;
    private Object rootFragment_;

    private ApiClientInterceptor_(Context context) {
        context_ = context;
    }

    private ApiClientInterceptor_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static ApiClientInterceptor_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Later calls return this same instance, whatever context they pass.
            instance_ = new ApiClientInterceptor_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Must run before the instance is returned, because intercept dereferences prefs on every
        // request; both fields are built from the application context.
        prefs = new InvaluablePreferences_(context_);
        context = context_;
    }

}
