/*
 * Subclass of the ad fragment that supplies its services, layout and view binding. onCreate fills
 * the service fields from their singletons and registers this fragment as a view listener.
 * onCreateView inflates the ad layout when the parent returns no view. onViewCreated then fires
 * onViewChanged, which binds the image view, attaches the click listener and runs initialize.
 * Instances come from builder(), which hands over the argument bundle. onDestroyView drops the
 * view references so the next onViewChanged binds them again.
 */
package com.telveza.invaluable.fragment.home.featured;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.heapanalytics.android.internal.HeapInternal;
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

public final class BroadStreetImageViewFragment_
        extends BroadStreetImageViewFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;
    /**
     * Holds the listener registered in init_, so only this fragment's own notifier triggers
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this fragment's own while init_ runs, so
        // registerOnViewChangedListener attaches to onViewChangedNotifier_. The previous one is
        // restored afterwards so the swap does not reach other code.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the service fields are already filled while the base class
        // creates.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before a view exists or after it is destroyed; onViewChanged then skips
        // attaching the click listener.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The parent's view takes priority, and the ad layout is only the fallback.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_broadstreet_ad, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Cleared along with the view so no destroyed view is kept; the next onViewChanged binds a
        // fresh one.
        openXImageView = null;
    }

    private void init_(Bundle savedInstanceState) {
        prefs = new InvaluablePreferences_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invaluableDbService = InvaluableDbService_.getInstance_(getActivity());
        asyncService = InvaluableAsyncService_.getInstance_(getActivity());
        subscriptionService = InvaluableSubscriptionService_.getInstance_(getActivity());
        pendingActionService = PendingActionService_.getInstance_(getActivity());
        service = InvaluableService_.getInstance_(getActivity());
        fireBaseAnalyticsService = FireBaseAnalyticsService_.getInstance_(getActivity());
        facebookAnalyticsService = FacebookAnalyticsService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged for the new view, which binds the image and loads the ad into it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The click listener is attached only when the layout contains this id.
        openXImageView = (ImageView) hasViews.internalFindViewById(R.id.broad_street_ad_image);
        if (openXImageView != null) {
            openXImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    imageClicked();
                }
            });
        }
        // Runs for every new view, so the ad image reloads and currentCatalog is refreshed after
        // each view recreation.
        initialize();
    }

    @Override
    protected void clearImageMemory() {
        // Runs the base cleanup on the main thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BroadStreetImageViewFragment_.super.clearImageMemory();
            }
        }, 0);
    }

    @Override
    protected void clearImageCache() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    // Runs on a background executor, and any failure is handed to the default
                    // uncaught-exception handler instead of ending silently in the worker.
                    BroadStreetImageViewFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BroadStreetImageViewFragment> {
        @Override
        public BroadStreetImageViewFragment build() {
            // Always builds this subclass, so every built fragment gets the injection and binding
            // above.
            BroadStreetImageViewFragment_ fragment_ = new BroadStreetImageViewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
