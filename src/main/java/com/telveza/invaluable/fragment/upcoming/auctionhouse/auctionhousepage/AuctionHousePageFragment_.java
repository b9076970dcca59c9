/*
 * Builds the auction-house page screen as a subclass of AuctionHousePageFragment that fills in its
 * dependencies, view fields and click handling. onCreate sets the preference and service fields
 * through init_ and registers this fragment for view callbacks. After the view is inflated,
 * onViewCreated triggers onViewChanged, which looks up the action bar, list, progress bar and
 * pull-to-refresh views, attaches the back handler and then calls initializeViews. onDestroyView
 * drops every view reference. The two image-clearing methods move the superclass work onto the UI
 * thread or a background thread.
 */
package com.telveza.invaluable.fragment.upcoming.auctionhouse.auctionhousepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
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

public final class AuctionHousePageFragment_ extends com.telveza.invaluable.fragment.upcoming.auctionhouse.auctionhousepage.AuctionHousePageFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during onCreate and calls them once the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Holds beans stored through putBean, keyed by class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public AuctionHousePageFragment_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        // This notifier is installed as the current one while init_ runs, so its
        // registerOnViewChangedListener call lands here. The earlier notifier is put back
        // afterwards, leaving any outer registration as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so view lookups made outside
        // that window find nothing.
        return (contentView_ == null) ? null : ((T)(contentView_.findViewById(id)));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass takes priority; the page layout is inflated only
        // when the superclass returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_auction_house_page, container, false);
        }
        return contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and the bound views means the fragment holds no view objects between
        // onDestroyView and the next onCreateView.
        contentView_ = null;
        actionBar = null;
        recyclerView = null;
        progressBar = null;
        pullToRefreshView = null;
    }

    private void init_(Bundle savedInstanceState) {
        // getActivity must be non-null here, so this only works once the fragment is attached,
        // which is the case during onCreate.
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
        // Fires after super.onViewCreated, so contentView_ is already set when onViewChanged looks
        // up views through internalFindViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static com.telveza.invaluable.fragment.upcoming.auctionhouse.auctionhousepage.AuctionHousePageFragment_.FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public <T> T getBean(Class<T> key) {
        // Returns null for a class that was never stored; the cast is unchecked, so a value put
        // under a mismatched key fails only when used.
        return ((T) beans_.get(key));
    }

    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    public void onViewChanged(HasViews hasViews) {
        // Each field becomes null if its id is not in the inflated layout.
        actionBar = ((CardView) hasViews.internalFindViewById(R.id.action_bar));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        pullToRefreshView = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.pull_to_refresh));
        View view_back = hasViews.internalFindViewById(R.id.back);
        // The back handler is attached only when the layout has a back view.
        if (view_back != null) {
            view_back.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    // Records the click with the analytics hook before closing the screen.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    close();
                }

            }
            );
        }
        // Runs last, so initializeViews can rely on every bound field and the back handler being
        // in place.
        initializeViews();
    }

    protected void clearImageMemory() {
        // Passes the superclass work to the UI-thread executor with zero delay, so this method can
        // be called from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                AuctionHousePageFragment_ .super.clearImageMemory();
            }

        }
        , 0);
    }

    protected void clearImageCache() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    AuctionHousePageFragment_ .super.clearImageCache();
                } catch (Throwable e) {
                    // Errors on the background thread go to the default uncaught-exception handler
                    // instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<com.telveza.invaluable.fragment.upcoming.auctionhouse.auctionhousepage.AuctionHousePageFragment_.FragmentBuilder_, com.telveza.invaluable.fragment.upcoming.auctionhouse.auctionhousepage.AuctionHousePageFragment>
    {


        public AuctionHousePageFragment build() {
            com.telveza.invaluable.fragment.upcoming.auctionhouse.auctionhousepage.AuctionHousePageFragment_ fragment_ = new com.telveza.invaluable.fragment.upcoming.auctionhouse.auctionhousepage.AuctionHousePageFragment_();
            // Copies the arguments gathered by the builder into the new fragment before it is
            // returned.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
