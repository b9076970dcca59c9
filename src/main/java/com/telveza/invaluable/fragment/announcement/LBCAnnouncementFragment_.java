/*
 * Subclass that does the work the annotations on LBCAnnouncementFragment declare. During onCreate
 * it injects the preferences and service singletons and registers itself on a private view-change
 * notifier. onCreateView inflates the VIP layout. onViewCreated fires the notifier, and
 * onViewChanged then binds each view, attaches the learn-more click listener and calls initialize.
 * onDestroyView drops the view references so a later view can be bound afresh. builder() creates
 * instances carrying an arguments bundle. The image-clearing overrides run the inherited work on
 * the UI thread or on a background executor.
 */
package com.telveza.invaluable.fragment.announcement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class LBCAnnouncementFragment_ extends LBCAnnouncementFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this instance. The listener is registered on it in init_ and fired once
     * per created view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Root view used for lookups. It stays null until onCreateView and again after onDestroyView,
     * and in those states internalFindViewById returns null.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped so the registration in init_ targets this
        // fragment's notifier, and it is restored afterwards so the notifier that was current
        // before is left unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection comes first, so the fields are set before the base class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        return contentView_ == null ? null :(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the base class supplies no view, the layout is inflated without attaching it to the
        // container, which only lends layout parameters.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_announcement_vip, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The view fields are nulled after the base teardown. The next onViewChanged rebinds them
        // from the new view.
        super.onDestroyView();
        contentView_ = null;
        titleTextView = null;
        imageView1 = null;
        imageView2 = null;
        imageView3 = null;
        descriptionTextView = null;
        learnMore = null;
        bottomSpaceForSmallerDevices = null;
        extraTopSpacingForLargeScreens = null;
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
        // Fires onViewChanged only now, when the view hierarchy exists to search.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LBCAnnouncementFragment_.FragmentBuilder_ builder() {
        return new LBCAnnouncementFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public < T > T getBean(Class < T > clazz) {
        // Returns null for an unregistered class. putBean overwrites any earlier bean stored for
        // the same class.
        return (T) beans_.get(clazz);
    }

    @Override
    public < T > void putBean(Class < T > clazz, T bean ) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleTextView = hasViews.internalFindViewById(R.id.title);
        imageView1 = hasViews.internalFindViewById(R.id.image_1);
        imageView2 = hasViews.internalFindViewById(R.id.image_2);
        imageView3 = hasViews.internalFindViewById(R.id.image_3);
        descriptionTextView = hasViews.internalFindViewById(R.id.description);
        learnMore = hasViews.internalFindViewById(R.id.learn_more);
        bottomSpaceForSmallerDevices = hasViews.internalFindViewById(R.id.bottom_space_smaller_device);
        extraTopSpacingForLargeScreens = hasViews.internalFindViewById(R.id.extra_spacing_for_large_screens);
        // The link is looked up again as a plain View. The listener is attached only if the view
        // exists; it reports the click through HeapInternal and then calls learnMore.
        View view = hasViews.internalFindViewById(R.id.learn_more);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    learnMore();
                }
            }
            );
        }
        // initialize runs after all views are bound and the listener is set, since it sets the
        // visibility of every bound view.
        initialize();
    }

    @Override
    protected void clearImageMemory() {
        // The inherited clearing is posted to the UI thread with an empty id and zero delay.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                LBCAnnouncementFragment_.super.clearImageMemory();
            }
        }
        , 0);
    }

    @Override
    protected void clearImageCache() {
        // The inherited cache clearing runs off the UI thread. Any Throwable goes to the default
        // uncaught exception handler of the executing thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    LBCAnnouncementFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder < LBCAnnouncementFragment_.FragmentBuilder_, LBCAnnouncementFragment > {

        @Override
        public LBCAnnouncementFragment build() {
            // Attaches the builder's arguments bundle before returning the instance as the base
            // type.
            LBCAnnouncementFragment_ fragment_ = new LBCAnnouncementFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
