/*
 * Subclass of CreditCardsFragment that supplies its services and binds its views. onCreate swaps
 * in this fragment's view notifier, assigns the shared service instances in init_, runs the parent
 * onCreate, and then restores the previous notifier. After onViewCreated, the notifier calls
 * onViewChanged, which looks up the four views by id and then calls init. onDestroyView nulls
 * those fields, so the views are valid only between view creation and destruction.
 */
package com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

public final class CreditCardsFragment_ extends CreditCardsFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in init_ attach to this fragment's
        // notifier. Restoring the previous one afterwards leaves any outer notifier unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated here only when the parent supplies no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_credit_cards, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        pullToRefreshView = null;
        progressBar = null;
        recyclerView = null;
        rootLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        // The services are set before super.onCreate, so they exist before any of the parent's
        // lifecycle code runs.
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
        // Leads to onViewChanged, and from there to init, once the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CreditCardsFragment> {

        @Override
        public CreditCardsFragment build() {
            // build always returns this subclass, so its service and view wiring is present.
            CreditCardsFragment_ fragment_ = new CreditCardsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    /**
     * Beans are stored per instance; getBean returns null for a class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // internalFindViewById returns null when contentView_ is unset or the id is missing.
        pullToRefreshView = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.pull_to_refresh);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progress);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
        rootLayout = (FrameLayout) hasViews.internalFindViewById(R.id.root_layout);
        init();
    }

    @Override
    protected void clearImageMemory() {
        // Runs the parent cleanup on the UI thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CreditCardsFragment_.super.clearImageMemory();
            }
        }, 0L);
    }

    @Override
    protected void clearImageCache() {
        final String CLEAR_CACHE_TAG = "";
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, CLEAR_CACHE_TAG) {

            @Override
            public void execute() {
                try {
                    CreditCardsFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    // Errors go to the default uncaught-exception handler, which must be set for
                    // this call to succeed.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
