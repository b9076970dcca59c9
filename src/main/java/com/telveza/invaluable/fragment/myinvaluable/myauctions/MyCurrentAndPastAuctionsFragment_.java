/*
 * Builds the fragment's dependencies and views around the base class. onCreate looks up the
 * preferences and service instances before the base onCreate runs. onCreateView inflates the
 * layout when the base returns none. onViewCreated then triggers onViewChanged, which binds each
 * view field, wires the back button and calls init. onDestroyView nulls the view fields, which is
 * why the base class checks them for null. Instances come from builder().
 */
package com.telveza.invaluable.fragment.myinvaluable.myauctions;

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

public final class MyCurrentAndPastAuctionsFragment_
    extends MyCurrentAndPastAuctionsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in for init_, so the registerOnViewChangedListener call there
        // registers this fragment on its own notifier; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the layout without attaching it when the base class supplies no
        // view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_my_current_and_past_auctions, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The content view and every bound view field are dropped, so no destroyed view hierarchy
        // is kept alive.
        contentView_ = null;
        noAuctionsText = null;
        pullToRefreshView = null;
        recyclerView = null;
        emptyView = null;
        noCurrentAuctionsIcon = null;
        progressBar = null;
    }

    /**
     * Each service is looked up from the hosting activity, so this runs in onCreate, when
     * getActivity is available.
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
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        // The cast is unchecked; a class that was never stored returns null.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each view is bound by id from the content view; init below relies on these fields being
        // set.
        noAuctionsText = hasViews.internalFindViewById(R.id.no_auctions_text);
        pullToRefreshView = hasViews.internalFindViewById(R.id.pull_to_refresh);
        recyclerView = hasViews.internalFindViewById(R.id.recycler_view);
        emptyView = hasViews.internalFindViewById(R.id.empty);
        noCurrentAuctionsIcon = hasViews.internalFindViewById(R.id.no_current_auctions_icon);
        progressBar = hasViews.internalFindViewById(R.id.progress);
        {
            View view = hasViews.internalFindViewById(R.id.back);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // Reports the click to Heap analytics before handling it with back().
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        back();
                    }

                });
            }
        }
        // Called last, so every view field and the back listener are in place before setup reads
        // them.
        init();
    }

    @Override
    protected void clearImageMemory() {
        // The base image-memory clearing is posted to the UI thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                MyCurrentAndPastAuctionsFragment_.super.clearImageMemory();

            }

        }
        , 0);

    }

    @Override
    protected void clearImageCache() {
        // The base image-cache clearing runs on a background executor; anything it throws goes to
        // the thread's default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    MyCurrentAndPastAuctionsFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );

    }

    /**
     * Builds a new fragment instance with the builder's collected arguments set on it.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MyCurrentAndPastAuctionsFragment>
    {


        @Override
        public MyCurrentAndPastAuctionsFragment build() {
            MyCurrentAndPastAuctionsFragment_ fragment_ = new MyCurrentAndPastAuctionsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
