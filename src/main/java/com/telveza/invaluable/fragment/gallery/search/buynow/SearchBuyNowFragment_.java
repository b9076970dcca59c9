/*
 * Connects SearchBuyNowFragment to the AndroidAnnotations runtime. onCreate installs this
 * fragment's own OnViewChangedNotifier while init_ fills in the prefs and service fields.
 * onViewCreated then fires that notifier, so onViewChanged looks up the three view fields,
 * attaches four click handlers and finally calls initViews. onDestroyView clears the view fields
 * so they are looked up again the next time a view is created. clearImageMemory runs the parent's
 * method through UiThreadExecutor and clearImageCache runs it on BackgroundExecutor;
 * FragmentBuilder_ creates instances with their arguments.
 */
package com.telveza.invaluable.fragment.gallery.search.buynow;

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

public final class SearchBuyNowFragment_ extends SearchBuyNowFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;
    /**
     * Holds beans by class for the BeanHolder methods; there is at most one bean per class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ has to run while this notifier is installed, because registerOnViewChangedListener
        // registers with whichever notifier is current. The previous notifier is restored
        // afterwards so other components are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null both before onCreateView and after onDestroyView, which is why the
        // click-view lookups below check for null.
        return contentView_ == null? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the superclass is used if there is one; otherwise this layout is
        // inflated without being attached, and the container adds it itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_notification_settings, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references keeps the destroyed view hierarchy from being reachable
        // through the fragment while the fragment itself lives on.
        contentView_ = null;
        searchEditText = null;
        listView = null;
        recentSearchesLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        // prefs gets a new instance per fragment, and each service comes from its class's
        // getInstance_ with the activity as context.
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
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment, since init_ registered it with this notifier
        // during onCreate.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T_> T_ getBean(Class<T_> beanClass) {
        // Returns null for a class that was never put, and the cast is not checked.
        return (T_) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        // Putting a second bean for the same class replaces the first.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchEditText = hasViews.internalFindViewById(R.id.seller_locations_text);
        listView = hasViews.internalFindViewById(R.id.location_icon);
        recentSearchesLayout = hasViews.internalFindViewById(R.id.right_chevron);
        {
            // Each click handler is attached only if its view exists in the inflated layout; a
            // missing view is skipped without error.
            View view = hasViews.internalFindViewById(R.id.card_my_auctions);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SearchBuyNowFragment_.this.cancel();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.in_progress_text);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SearchBuyNowFragment_.this.clearEditText();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.insurance);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SearchBuyNowFragment_.this.searchIconClicked();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.collectibles);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SearchBuyNowFragment_.this.clearSearchHistory();
                    }

                }
                );
            }
        }
        // Called last, so initViews sees the three view fields already assigned.
        initViews();
    }

    @Override
    protected void clearImageMemory() {
        // Sends the parent's clearImageMemory to the main thread with no delay, using an empty
        // task id.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SearchBuyNowFragment_.super.clearImageMemory();
            }
        }
        , 0);
    }

    @Override
    protected void clearImageCache() {
        // The arguments are an empty id, zero delay and an empty serial, so the task is not placed
        // in any serial queue.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    SearchBuyNowFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    // Passes any failure to the default uncaught-exception handler so the
                    // background executor does not lose it silently.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, SearchBuyNowFragment> {

        @Override
        public SearchBuyNowFragment build() {
            // Builds the subclass rather than the base class so that injection and view binding
            // happen, and hands it the bundle collected by the builder.
            SearchBuyNowFragment_ fragment_ = new SearchBuyNowFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
