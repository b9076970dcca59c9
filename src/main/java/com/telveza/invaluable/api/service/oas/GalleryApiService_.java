/*
 * Provides one shared GalleryApiService, built on the application context the first time it is
 * requested.
 */
package com.telveza.invaluable.api.service.oas;

import android.content.Context;

import com.telveza.invaluable.api.client.oas.GalleryClient_;
import com.telveza.invaluable.api.errorhandler.ErrorHandler_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GalleryApiService_ extends GalleryApiService {

    private Context context_;

    private Object rootFragment_;

    private static GalleryApiService_ instance_;

    private GalleryApiService_(Context context) {
        context_ = context;
    }

    private GalleryApiService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Later calls return the first instance whatever context they pass. The current
     * OnViewChangedNotifier is set aside while the instance is built and restored afterwards.
     */
    public static GalleryApiService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new GalleryApiService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Order matters: galleryClient must exist before setRootUrl runs, and context feeds the
     * exceptions the parent methods throw.
     */
    private void init_() {
        errorHandler = ErrorHandler_.getInstance_(context_);
        context = context_;
        galleryClient = new GalleryClient_(context_);
        setRootUrl();
    }

}
