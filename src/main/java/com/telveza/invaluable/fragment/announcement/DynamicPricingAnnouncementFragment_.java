/*
 * Subclass that does the work the annotations on DynamicPricingAnnouncementFragment declare. It
 * assigns the preferences and service singletons, inflates the layout, looks up each annotated
 * view, and then calls initialize. Control runs through onCreate (injection and listener
 * registration on a private notifier), onCreateView (inflation) and onViewCreated (the notifier
 * fires onViewChanged, which binds views and configures the page). onDestroyView then drops the
 * view references. Instances come from builder(), which attaches an arguments bundle. The two
 * image-clearing overrides move the inherited work onto the UI thread or a background executor.
 */
package com.telveza.invaluable.fragment.announcement;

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

public final class DynamicPricingAnnouncementFragment_ extends DynamicPricingAnnouncementFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier. It gets this fragment as its listener during onCreate and is fired
     * from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Root view from onCreateView. It is null before inflation and after onDestroyView, and in
     * those states internalFindViewById returns null.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ adds to whichever notifier is current, so this
        // fragment's notifier is swapped in first. The previous one is restored at the end, so the
        // registration does not land on the notifier that was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate, so prefs and the services are already assigned
        // when the base class's onCreate executes.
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
        // If the base class returns no view, the annotated layout is inflated with attachToRoot
        // false. The container then only supplies layout parameters and does not receive the view
        // here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_announcement_dynamic_pricing, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the references after the view is destroyed stops the fragment holding dead
        // views. onViewChanged reassigns them when a new view is created.
        super.onDestroyView();
        contentView_ = null;
        titleTextView = null;
        imageView1 = null;
        imageView2 = null;
        descriptionTextView = null;
        subDescriptionTextView = null;
        bottomSpaceForSmallerDevices = null;
        extraTopSpacingForLargeScreens = null;
        textContainer = null;
        whyBidOnInvaluableLayout = null;
        vipPerksLayout = null;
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
        // Firing here, after the view exists, is what lets onViewChanged find the child views and
        // run initialize.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static DynamicPricingAnnouncementFragment_.FragmentBuilder_ builder() {
        return new DynamicPricingAnnouncementFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public < T > T getBean(Class < T > clazz) {
        // Returns null for any class never stored with putBean. A second putBean for the same
        // class replaces the earlier bean.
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
        descriptionTextView = hasViews.internalFindViewById(R.id.description);
        subDescriptionTextView = hasViews.internalFindViewById(R.id.sub_description);
        bottomSpaceForSmallerDevices = hasViews.internalFindViewById(R.id.bottom_space_smaller_device);
        extraTopSpacingForLargeScreens = hasViews.internalFindViewById(R.id.extra_spacing_for_large_screens);
        textContainer = hasViews.internalFindViewById(R.id.text_container);
        whyBidOnInvaluableLayout = hasViews.internalFindViewById(R.id.why_bid_on_invaluable_layout);
        vipPerksLayout = hasViews.internalFindViewById(R.id.vip_perks);
        // initialize runs only after every field above is bound, because it reads all of them.
        initialize();
    }

    @Override
    protected void clearImageMemory() {
        // The inherited clearing is posted to the UI thread with an empty id and zero delay
        // instead of running inline.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                DynamicPricingAnnouncementFragment_.super.clearImageMemory();
            }
        }
        , 0);
    }

    @Override
    protected void clearImageCache() {
        // The inherited cache clearing runs on a background executor. Any Throwable is handed to
        // the default uncaught exception handler for the current thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    DynamicPricingAnnouncementFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder < DynamicPricingAnnouncementFragment_.FragmentBuilder_, DynamicPricingAnnouncementFragment > {

        @Override
        public DynamicPricingAnnouncementFragment build() {
            // The arguments collected by the builder are attached before the instance is returned,
            // typed as the base class.
            DynamicPricingAnnouncementFragment_ fragment_ = new DynamicPricingAnnouncementFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
