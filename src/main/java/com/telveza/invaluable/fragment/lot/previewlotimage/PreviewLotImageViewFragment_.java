/*
 * Adds lifecycle wiring to the single-image page fragment. onCreate assigns the preferences and
 * services and registers for view binding, and onCreateView inflates the zoom layout.
 * onViewCreated then triggers onViewChanged, which binds the progress bar and the zoom view and
 * starts the image load through initViews. onDestroyView clears those references, so a recreated
 * view is rebound and loads its image again. The class also keeps a bean map keyed by class and
 * runs the image-clearing hooks on the UI thread or a background thread; the pager adapter creates
 * it directly, and the nested builder can make it with arguments.
 */
package com.telveza.invaluable.fragment.lot.previewlotimage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.R;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.pendingaction.PendingActionService_;
import com.telveza.invaluable.service.InvaluableAsyncService_;
import com.telveza.invaluable.service.InvaluableDbService_;
import com.telveza.invaluable.service.InvaluableService_;
import com.telveza.invaluable.service.facebook.FacebookAnalyticsService_;
import com.telveza.invaluable.service.firebase.FireBaseAnalyticsService_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PreviewLotImageViewFragment_ extends PreviewLotImageViewFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one so init_ registers with it, then restores
        // the earlier one after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Assigns the services before the base onCreate runs, including the analytics service that
        // setUserVisibleHint checks for null.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no view exists, so lookups before inflation or after destruction find
        // nothing.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the zoom layout only when the base class returns no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_preview_lot_image_zoom_view, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // With these set to null, the null checks in initViews, onDetach and setUserVisibleHint
        // skip their work once the view is gone.
        progressBar = null;
        zoomImageView = null;
    }

    private void init_(Bundle savedInstanceState) {
        this.prefs = new InvaluablePreferences_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.invaluableDbService = InvaluableDbService_.getInstance_(getActivity());
        this.asyncService = InvaluableAsyncService_.getInstance_(getActivity());
        this.subscriptionService = InvaluableSubscriptionService_.getInstance_(getActivity());
        this.pendingActionService = PendingActionService_.getInstance_(getActivity());
        this.service = InvaluableService_.getInstance_(getActivity());
        this.fireBaseAnalyticsService = FireBaseAnalyticsService_.getInstance_(getActivity());
        this.facebookAnalyticsService = FacebookAnalyticsService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged now that the content view is set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Holds one object per class; a second putBean for the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T)beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        progressBar = hasViews.internalFindViewById(R.id.progress_bar);
        // Either view may be null if the layout lacks it; initViews then returns early, and the
        // progress bar checks skip their work.
        zoomImageView = hasViews.internalFindViewById(R.id.zoom_image_view);
        // Runs after both fields are bound, so the load can target the zoom view.
        initViews();
    }

    @Override
    protected void clearImageMemory() {
        // Hands the base memory clearing to the UI thread at once, with an empty id.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PreviewLotImageViewFragment_.super.clearImageMemory();
            }
        }, 0L);
    }

    @Override
    protected void clearImageCache() {
        // The base cache clearing runs off the main thread, and any error it throws goes to the
        // default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    PreviewLotImageViewFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @SuppressWarnings({
            "unchecked",
            "rawtypes"
    })
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, com.telveza.invaluable.fragment.lot.previewlotimage.PreviewLotImageViewFragment> {


        @Override
        public com.telveza.invaluable.fragment.lot.previewlotimage.PreviewLotImageViewFragment build() {
            // Builds this subclass rather than the base, so view binding and services are set up.
            PreviewLotImageViewFragment_ fragment_ = new PreviewLotImageViewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
