/*
 * Extends the search results fragment with the AndroidAnnotations wiring it relies on: service
 * lookup, view binding, click handlers and thread dispatch. onCreate runs init_ to fetch
 * preferences and services and to register for view notifications, all before the parent's
 * onCreate. onCreateView keeps the inflated root in contentView_. onViewCreated then fires the
 * notifier, so onViewChanged can look up each view by id, attach listeners and finally call
 * initViews. onDestroyView clears the root and the bound view fields, so lookups return null until
 * the next view exists, and two image-clearing overrides move the parent's work onto the UI thread
 * or a background thread.
 */
package com.telveza.invaluable.fragment.search.manualsearchresults;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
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

public final class ManualSearchResultsFragment_
    extends ManualSearchResultsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; onCreate installs it as the current one so the registration in init_
     * lands on this fragment rather than on another component.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store behind getBean and putBean, keyed by class: putting a second bean of the same
     * class replaces the first, and getBean returns null for a class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Root view, set in onCreateView and cleared in onDestroyView; internalFindViewById searches
     * only beneath it.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this fragment's notifier only for init_ and the parent's onCreate, then restore
        // whatever was active before, so an enclosing component keeps its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so services and preferences are already assigned if the
        // parent's onCreate reads them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so every lookup yields null
        // instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may supply its own view; only when it returns null is
        // fragment_manual_search_results inflated, left unattached to the container as fragments
        // require.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_manual_search_results, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // After the parent tears down, drop the root and every bound view so none is held between
        // onDestroyView and the next onCreateView.
        super.onDestroyView();
        contentView_ = null;
        filterOptionsHorizontalRecyclerView = null;
        collapsingToolbarLayout = null;
        pullToRefreshView = null;
        recyclerView = null;
        collapsingToolbarBottomDivider = null;
        progressBar = null;
        searchEditText = null;
        emptyFilterResultsLayout = null;
        noResultsForSearchTextView = null;
        noResultsIcon = null;
        flexLayoutTopView = null;
        noResultsNewSearchTextView = null;
        emptyStateFollowButton = null;
        emptyStateFollowTextView = null;
        emptyStateFollowIcon = null;
        followButton = null;
        followIcon = null;
        followText = null;
        filterButton = null;
        upButton = null;
        flexboxLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Each service comes from its getInstance_ with the host activity as context, so this must
        // run while the fragment is attached, as it is during onCreate.
        prefs = new InvaluablePreferences_(getActivity());
        // Registers on the notifier installed in onCreate, so onViewChanged runs when
        // onViewCreated notifies it.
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
        // Fires after the parent's onViewCreated and triggers onViewChanged, so initViews sees
        // every view field and listener already in place.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment with arguments; build() returns this subclass carrying
     * the builder's arguments.
     */
    public static ManualSearchResultsFragment_.FragmentBuilder_ builder() {
        return new ManualSearchResultsFragment_.FragmentBuilder_();
    }

    @Override
    public <T > T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById, so an id absent from the layout leaves
        // its field null rather than failing.
        filterOptionsHorizontalRecyclerView = hasViews.internalFindViewById(R.id.filters_recycler_view);
        collapsingToolbarLayout = hasViews.internalFindViewById(R.id.collapsing_toolbar_layout);
        pullToRefreshView = hasViews.internalFindViewById(R.id.pull_to_refresh);
        recyclerView = hasViews.internalFindViewById(R.id.recycler_view);
        collapsingToolbarBottomDivider = hasViews.internalFindViewById(R.id.collapsing_toolbar_bottom_divider);
        progressBar = hasViews.internalFindViewById(R.id.progress_bar);
        searchEditText = hasViews.internalFindViewById(R.id.search_edit_text);
        emptyFilterResultsLayout = hasViews.internalFindViewById(R.id.empty_filter_results);
        noResultsForSearchTextView = hasViews.internalFindViewById(R.id.no_results_for_text);
        noResultsIcon = hasViews.internalFindViewById(R.id.no_results_icon);
        flexLayoutTopView = hasViews.internalFindViewById(R.id.topView);
        noResultsNewSearchTextView = hasViews.internalFindViewById(R.id.no_results_new_search_text);
        emptyStateFollowButton = hasViews.internalFindViewById(R.id.empty_state_follow_layout);
        emptyStateFollowTextView = hasViews.internalFindViewById(R.id.empty_state_follow);
        emptyStateFollowIcon = hasViews.internalFindViewById(R.id.empty_state_follow_icon);
        followButton = hasViews.internalFindViewById(R.id.follow_button);
        followIcon = hasViews.internalFindViewById(R.id.follow_icon);
        followText = hasViews.internalFindViewById(R.id.follow_text);
        filterButton = hasViews.internalFindViewById(R.id.filter);
        upButton = hasViews.internalFindViewById(R.id.up_arrow);
        flexboxLayout = hasViews.internalFindViewById(R.id.flexbox_layout);
        // These three views only receive click handlers, so they stay local instead of becoming
        // fields.
        View view_back = hasViews.internalFindViewById(R.id.back);
        View view_empty_state_follow_bg_layout = hasViews.internalFindViewById(R.id.empty_state_follow_bg_layout);
        View view_icon_search = hasViews.internalFindViewById(R.id.icon_search);
        // Each listener is attached only when its view was found, so a layout lacking an id just
        // loses that action.
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ManualSearchResultsFragment_.this.back();
                }
            });
        }
        if (followButton!= null) {
            followButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ManualSearchResultsFragment_.this.followButtonClicked();
                }
            });
        }
        // The empty-state background and the follow button both call followButtonClicked, so
        // either starts the same follow action.
        if (view_empty_state_follow_bg_layout!= null) {
            view_empty_state_follow_bg_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ManualSearchResultsFragment_.this.followButtonClicked();
                }
            });
        }
        if (upButton!= null) {
            upButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ManualSearchResultsFragment_.this.scrollToTop();
                }
            });
        }
        if (searchEditText!= null) {
            searchEditText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ManualSearchResultsFragment_.this.searchClicked();
                }
            });
        }
        if (filterButton!= null) {
            filterButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ManualSearchResultsFragment_.this.filter();
                }
            });
            // Returning true consumes the long press, so debugFilterQuery runs without a click
            // then also opening filter().
            filterButton.setOnLongClickListener(new View.OnLongClickListener() {


                @Override
                public boolean onLongClick(View view) {
                    ManualSearchResultsFragment_.this.debugFilterQuery();
                    return true;
                }
            });
        }
        if (view_icon_search!= null) {
            view_icon_search.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ManualSearchResultsFragment_.this.searchIconClicked();
                }
            });
        }
        // Called last, once all bindings and listeners are set.
        initViews();
    }

    @Override
    protected void clearImageMemory() {
        // Posts the parent's clearImageMemory to the UI thread with zero delay, so it may be
        // called from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ManualSearchResultsFragment_.super.clearImageMemory();
            }
        }, 0L);
    }

    @Override
    protected void clearImageCache() {
        // Runs the parent's clearImageCache on a background executor thread, so a caller on the UI
        // thread does not wait for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ManualSearchResultsFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    // Any Throwable, errors included, is handed with the current thread to the
                    // default uncaught exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ManualSearchResultsFragment>
    {


        @Override
        public ManualSearchResultsFragment build() {
            // Instantiates this subclass, where view binding and service lookup happen; the
            // builder's args bundle becomes the fragment arguments.
            ManualSearchResultsFragment_ fragment_ = new ManualSearchResultsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
