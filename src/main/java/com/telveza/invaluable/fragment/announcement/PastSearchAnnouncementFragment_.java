/*
 * Supplies the concrete past-search announcement fragment. In onCreate it fills the parent's
 * preference and service fields and registers for view notifications. When the parent's
 * onCreateView returns no view, it inflates fragment_announcement_past_search. After onViewCreated
 * it binds the description and vip_exclusive text views and then calls the parent's init(). View
 * lookups go through contentView_, which lives from onCreateView to onDestroyView. Image clearing
 * is rerouted so memory clearing runs on the UI thread and cache clearing on a background
 * executor.
 */
package com.telveza.invaluable.fragment.announcement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class PastSearchAnnouncementFragment_
        extends PastSearchAnnouncementFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this instance; it is made the current notifier during onCreate so the
     * registration in init_ lands here, and it is fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Root view of the fragment; it is null before onCreateView and after onDestroyView, so
     * internalFindViewById returns null for every id at those times.
     */
    private View contentView_;

    /**
     * Beans keyed by class; a second putBean for the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this one and restored afterwards, so init_
        // must stay between the two calls or its registerOnViewChangedListener would attach this
        // fragment to some other notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PastSearchAnnouncementFragment> {

        @Override
        public PastSearchAnnouncementFragment build() {
            // build() returns this subclass rather than the plain parent, so injection and view
            // binding take effect; args is the bundle the builder collected.
            PastSearchAnnouncementFragment_ fragment_ = new PastSearchAnnouncementFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view wins; the layout is inflated only when it returns null, with
        // attachToRoot false because the fragment manager adds the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_announcement_past_search, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View references are dropped so a fragment kept alive without a view, for example on the
        // back stack, does not hold the old hierarchy; onViewChanged rebinds them for the next
        // view.
        contentView_ = null;
        descriptionTextView = null;
        vipExclusiveTextView = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the parent's onCreate already sees every service field
        // set.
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
        // Triggers onViewChanged on this fragment, which binds the text views and then calls
        // init(), so init() runs with the view present.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class that was never stored.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        descriptionTextView = (TextView) hasViews.internalFindViewById(R.id.description);
        vipExclusiveTextView = (TextView) hasViews.internalFindViewById(R.id.vip_exclusive);
        // init() comes last so it sees both text views bound; either is null if the layout lacks
        // that id.
        init();
    }

    @Override
    protected void clearImageMemory() {
        // Runs the parent's memory clearing on the UI thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PastSearchAnnouncementFragment_.super.clearImageMemory();
            }
        }, 0);
    }

    @Override
    protected void clearImageCache() {
        // The parent's cache clearing runs on a background thread; any Throwable is handed to the
        // default uncaught handler instead of being lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    PastSearchAnnouncementFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
