/*
 * Subclass of LiveAuctionAnnouncementFragment that wires in its fields and view through
 * AndroidAnnotations. onCreate runs init_, which builds the preferences and fetches each service
 * through getInstance_ into the parent's fields before the parent's onCreate runs. onCreateView
 * falls back to inflating the announcement layout when the parent returns no view, and
 * onViewCreated then notifies the registered listeners. clearImageMemory is rerouted to the UI
 * thread and clearImageCache to a background thread. FragmentBuilder_ creates instances that carry
 * the builder's arguments.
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

/**
 * Generated subclass of LiveAuctionAnnouncementFragment: injects the services and inflates the
 * announcement page.
 */
public final class LiveAuctionAnnouncementFragment_
    extends LiveAuctionAnnouncementFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during init_. It fires once, from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * BeanHolder store keyed by class. getBean returns null for a class that was never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Holds the view from onCreateView until onDestroyView.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered while init_ runs attach to this fragment's notifier; the previous
        // notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the fields are already set when the parent's onCreate
        // executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        // Unchecked cast: a T that does not match the view's type throws ClassCastException at the
        // caller.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the parent supplies no view. attachToRoot is false because the
            // fragment manager adds the view to the container itself.
            contentView_ = inflater.inflate(R.layout.fragment_dynamic_pricing_announcement_page_3, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view hierarchy be collected.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        prefs = new InvaluablePreferences_(getActivity());
        // Registers on the notifier that onCreate installed, so onViewChanged is called from
        // onViewCreated.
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
        // Fires after super.onViewCreated, so listeners see the view after the parent's setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LiveAuctionAnnouncementFragment_.FragmentBuilder_ builder() {
        return new LiveAuctionAnnouncementFragment_.FragmentBuilder_();
    }

    @Override
    public<T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
    }

    @Override
    protected void clearImageMemory() {
        // Queues the parent's method on the main thread with zero delay, so it runs after this
        // call returns and may be called from any thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                LiveAuctionAnnouncementFragment_.super.clearImageMemory();
            }
        }, 0L);
    }

    @Override
    protected void clearImageCache() {
        // Runs the parent's method on the background executor with no delay and no serial key.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    LiveAuctionAnnouncementFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    // Any Throwable goes to the default uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LiveAuctionAnnouncementFragment_.FragmentBuilder_, LiveAuctionAnnouncementFragment>
    {

        @Override
        public LiveAuctionAnnouncementFragment build() {
            // Builds this subclass so init_ runs in onCreate, and passes along the args collected
            // by the builder.
            LiveAuctionAnnouncementFragment_ fragment_ = new LiveAuctionAnnouncementFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
