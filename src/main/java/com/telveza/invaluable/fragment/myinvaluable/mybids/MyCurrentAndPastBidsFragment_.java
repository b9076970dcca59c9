/*
 * Connects MyCurrentAndPastBidsFragment to the AndroidAnnotations runtime. onCreate injects the
 * service singletons and registers for view notification. onCreateView inflates the layout, and
 * onViewCreated triggers onViewChanged, which binds the view fields and calls init. onDestroyView
 * releases those references. The two image-clearing methods run on the UI thread and a background
 * executor, and the builder creates configured instances.
 */
package com.telveza.invaluable.fragment.myinvaluable.mybids;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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

public final class MyCurrentAndPastBidsFragment_
    extends MyCurrentAndPastBidsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so the registration made in init_ lands in this instance's
        // notifier. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        // Returns null before a view exists or after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass is used if one is returned. Otherwise the bids layout is
        // inflated without attaching it to the container.
        contentView_ = super.onCreateView(inflater,container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_my_saved_lots_current_and_past, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The fields are nulled so checks such as updateRecyclerViewData's null test skip work
        // once the view is gone.
        super.onDestroyView();
        contentView_ = null;
        recyclerView = null;
        emptyLayout = null;
        noBidsIcon = null;
        noBidsText = null;
        progressBar = null;
        pullToRefreshView = null;
    }

    /**
     * Runs before super.onCreate, so the services and preferences are set before any base-class
     * setup.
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
        // Triggers onViewChanged, so init runs again for every newly created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public<T > T getBean(Class<T> classe) {
        @SuppressWarnings("unchecked")
        T result = ((T) beans_.get(classe));
        return result;
    }

    @Override
    public<T > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        emptyLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.empty));
        noBidsIcon = ((ImageView) hasViews.internalFindViewById(R.id.empty_icon));
        noBidsText = ((TextView) hasViews.internalFindViewById(R.id.empty_text));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress));
        pullToRefreshView = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_to_refresh));
        init();
    }

    @Override
    protected void clearImageMemory() {
        // The superclass call runs on the UI thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyCurrentAndPastBidsFragment_ .super.clearImageMemory();
            }

        }
        , 0L);
    }

    @Override
    protected void clearImageCache() {
        // Runs the superclass call off the UI thread. Any throwable goes to the default
        // uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    MyCurrentAndPastBidsFragment_ .super.clearImageCache();
                } catch (Throwable th) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MyCurrentAndPastBidsFragment>
    {


        @Override
        public MyCurrentAndPastBidsFragment build() {
            MyCurrentAndPastBidsFragment_ fragment_ = new MyCurrentAndPastBidsFragment_ ();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
