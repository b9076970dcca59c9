/*
 * Subclasses MyNotificationsFragment to supply the lifecycle wiring its annotations describe.
 * onCreate gets the inherited preferences and services through their getInstance_ accessors and
 * registers this fragment for view-change callbacks. onCreateView inflates the layout, and
 * onViewCreated fires the callback. onViewChanged then looks up the views, attaches the click and
 * long-click handlers and finally calls the parent's init. onDestroyView releases the view
 * references. Image memory clearing is posted to the UI thread, and cache clearing runs on a
 * background executor.
 */
package com.telveza.invaluable.fragment.myinvaluable.mynotifications;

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

public final class MyNotificationsFragment_ extends MyNotificationsFragment
        implements HasViews, BeanHolder, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is swapped in so that the registration inside init_ goes into
        // it. The previous notifier is restored after super.onCreate so other listeners are not
        // affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This returns null before the view exists or after it is destroyed, which is why
        // onViewChanged checks each looked-up view for null.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used if it gives one; otherwise the layout is inflated.
        // attachToRoot is false because the fragment manager adds the view to its container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_my_notifications, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are released so a destroyed view is not kept alive while the fragment instance
        // remains, for example on the back stack. The parent's null check on viewPager relies on
        // this.
        contentView_ = null;
        tabLayout = null;
        viewPager = null;
        addNotificationsButton = null;
    }

    /**
     * Runs before super.onCreate so the services and preferences are set before any parent code
     * uses them; each comes from the host activity.
     */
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
        // Passes this fragment as the HasViews source, so the lookups in onViewChanged search
        // contentView_ as set in onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The builder creates this subclass, not the bare parent, so that the wiring above takes
     * effect.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class that was never stored with putBean; the cast is unchecked.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields are assigned before any listener is attached and before init, because init
        // uses tabLayout and viewPager directly.
        tabLayout = hasViews.internalFindViewById(R.id.tab_layout);
        viewPager = hasViews.internalFindViewById(R.id.view_pager);
        addNotificationsButton = hasViews.internalFindViewById(R.id.add_notifications);
        View view_back = hasViews.internalFindViewById(R.id.back);
        // If the layout has no back view, no listener is attached.
        if (view_back != null) {
            view_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    close();
                }
            });
        }
        if (addNotificationsButton != null) {
            addNotificationsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    triggerNotifications();
                }
            });
            addNotificationsButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showNotificationID();
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
        // init runs last, after every view field and listener is in place.
        init();
    }

    @Override
    protected void clearImageMemory() {
        // The parent's memory clearing is posted to the UI thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                MyNotificationsFragment_.super.clearImageMemory();
            }
        }, 0L);
    }

    @Override
    protected void clearImageCache() {
        // The parent's cache clearing runs off the UI thread. Anything it throws is passed to the
        // default uncaught-exception handler instead of being lost on the executor thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    MyNotificationsFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, MyNotificationsFragment> {
        @Override
        public MyNotificationsFragment build() {
            MyNotificationsFragment_ fragment_ = new MyNotificationsFragment_();
            // The arguments collected by the builder are attached before the fragment is returned.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
