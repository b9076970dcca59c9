/*
 * Supplies one shared ErrorHandler, built lazily from the application context, so every caller
 * gets the same instance.
 */
package com.telveza.invaluable.api.errorhandler;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ErrorHandler_
    extends ErrorHandler
{

    private static ErrorHandler_ instance_;
    private Context context_;
    private Object rootFragment_;

    private ErrorHandler_(Context context) {
        context_ = context;
    }

    private ErrorHandler_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static ErrorHandler_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the current view notifier while the instance is built and initialised, then
            // puts the previous one back.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ErrorHandler_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Copies the stored context into the inherited field.
        context = context_;
    }

}
