/*
 * Wires prefs, service singletons, views and click handlers into UpcomingAuctionsFragment around
 * the fragment lifecycle. onCreate installs this instance's view-changed notifier while init_
 * fills the dependency fields, then restores the previous notifier. onCreateView keeps the root
 * view, and onViewCreated fires that notifier so onViewChanged looks up the views, attaches click
 * listeners and then calls init. onDestroyView drops the root and every view field, and the two
 * image-clearing calls are moved onto the UI thread and a background executor. Instances come from
 * FragmentBuilder_, which puts the builder's arguments on a new fragment of this subclass.
 */
package com.telveza.invaluable.fragment.upcoming;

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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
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

public final class UpcomingAuctionsFragment_
    extends UpcomingAuctionsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned by onCreateView; internalFindViewById searches only inside it, so lookups
     * return null before the view exists and after onDestroyView clears it.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed store behind getBean and putBean; getBean returns null for a class nothing was
     * put for, and a later put for the same class replaces the earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ registers with whichever notifier is installed at
        // that moment, so this fragment's notifier must be installed first; putting the previous
        // one back afterwards keeps later registrations away from this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // in the caller, not here.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The fallback layout is used only when the superclass returns no view; attachToRoot
            // is false because the fragment framework adds the returned view to the container
            // itself.
            contentView_ = inflater.inflate(R.layout.fragment_upcoming_auctions, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these after super.onDestroyView stops the fragment from holding the destroyed
        // view tree; onViewChanged assigns them again when a new view is created.
        contentView_ = null;
        progressBar = null;
        recyclerView = null;
        emptyView = null;
        noUpcomingAuctionsTextView = null;
        noUpcomingAuctionsIcon = null;
        pullToRefreshView = null;
        upButton = null;
        filterButton = null;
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
        // This calls onViewChanged on this fragment, which was registered in init_, so view
        // lookups only run once the view is created and contentView_ is set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static UpcomingAuctionsFragment_ .FragmentBuilder_ builder() {
        return new UpcomingAuctionsFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the layout lacks that id, which is why the click listeners
        // below are attached only to views that were found.
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        emptyView = ((LinearLayout) hasViews.internalFindViewById(R.id.empty));
        noUpcomingAuctionsTextView = ((TextView) hasViews.internalFindViewById(R.id.no_upcoming_auctions_text));
        noUpcomingAuctionsIcon = ((ImageView) hasViews.internalFindViewById(R.id.no_upcoming_auctions_icon));
        pullToRefreshView = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.pull_to_refresh));
        upButton = ((FloatingActionButton) hasViews.internalFindViewById(R.id.up_arrow));
        filterButton = hasViews.internalFindViewById(R.id.filter_upcoming_auctions);
        // The search view is kept only locally because nothing but its click listener is needed.
        View view_search_auction_house = hasViews.internalFindViewById(R.id.search_auction_house);
        if (upButton!= null) {
            upButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The click is passed to Heap analytics capture before the fragment's own
                    // handler runs; the other two listeners do the same.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    UpcomingAuctionsFragment_.this.scrollToTop();
                }

            }

            );
        }
        if (view_search_auction_house!= null) {
            view_search_auction_house.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    UpcomingAuctionsFragment_.this.searchAuctionHouse();
                }

            }

            );
        }
        if (filterButton!= null) {
            filterButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    UpcomingAuctionsFragment_.this.filter();
                }

            }

            );
        }
        // init runs last so that it sees every view field and click listener already set.
        this.init();
    }

    @Override
    protected void clearImageMemory() {
        // super.clearImageMemory is handed to the UI thread executor with no delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                UpcomingAuctionsFragment_.super.clearImageMemory();
            }

        }
        , 0);
    }

    @Override
    protected void clearImageCache() {
        // super.clearImageCache runs on the background executor; any throwable is handed to the
        // default uncaught exception handler rather than thrown on the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    UpcomingAuctionsFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<UpcomingAuctionsFragment_.FragmentBuilder_, UpcomingAuctionsFragment>
    {


        @Override
        public UpcomingAuctionsFragment build() {
            // Building this subclass rather than the base class makes sure the lifecycle wiring
            // above applies; args is the bundle filled through the builder.
            UpcomingAuctionsFragment_ fragment_ = new UpcomingAuctionsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
