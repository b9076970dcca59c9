/*
 * Wraps the browse fragment so that its view fields, click handlers and services are filled in
 * without explicit lookup code in the base class. In onCreate the instance's own notifier is made
 * current, and init_ creates the preferences, fetches the services and registers this object as
 * that notifier's listener. When onViewCreated fires the notifier, onViewChanged binds every view
 * field from the content view, attaches the click handlers and finally calls initViews.
 * onDestroyView drops those references again. The builder creates this subclass so that the same
 * wiring runs for fragments it builds.
 */
package com.telveza.invaluable.fragment.search.searchcategory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class SearchSubCategoryBrowseFragment_
    extends SearchSubCategoryBrowseFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned by onCreateView; internalFindViewById searches only inside it, so lookups
     * return null before the view exists and after onDestroyView clears it.
     */
    private View contentView_;
    /**
     * Notifier owned by this instance; onCreate makes it the current one so the registration in
     * init_ lands here, and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store keyed by class: getBean returns null for a class never stored, and storing the
     * same class twice keeps only the later bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept so it can be put back once super.onCreate returns;
        // registrations made during init_ and super.onCreate go to this fragment's notifier, and
        // later ones from elsewhere do not.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // With no content view every lookup yields null, so an onViewChanged call at that point
        // would leave all fields null and attach no listeners.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the superclass takes precedence; the browse layout is inflated only
        // when it returns null, with attachToRoot false because the fragment manager adds the view
        // to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_search_category_browse, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every view field is cleared so a fragment kept on the back stack does not hold the old
        // view tree; onViewChanged assigns them again when a new view is created.
        contentView_ = null;
        followButton = null;
        followIcon = null;
        title = null;
        pullToRefreshView = null;
        recyclerView = null;
        progressBar = null;
        emptyLayout = null;
        filterButton = null;
        emptyStateFollowButton = null;
        emptyStateFollowTextView = null;
        emptyStateFollowIcon = null;
        followText = null;
    }

    /**
     * Requires onCreate to have installed onViewChangedNotifier_ first, since
     * registerOnViewChangedListener attaches to whichever notifier is current; each service comes
     * from getInstance_ with the host activity, while the preferences object is newly constructed
     * on each call.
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
        // The notifier fires only after super.onViewCreated, so the view is in place when
        // onViewChanged looks up its children.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SearchSubCategoryBrowseFragment_ .FragmentBuilder_ builder() {
        return new SearchSubCategoryBrowseFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout gives a null field; the null checks below then skip
        // attaching a listener to it.
        followButton = ((LinearLayout) hasViews.internalFindViewById(R.id.follow_button));
        followIcon = ((ImageView) hasViews.internalFindViewById(R.id.follow_icon));
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        pullToRefreshView = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.pull_to_refresh));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        emptyLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.empty));
        filterButton = ((ImageView) hasViews.internalFindViewById(R.id.filter));
        emptyStateFollowButton = ((FrameLayout) hasViews.internalFindViewById(R.id.empty_state_follow_layout));
        emptyStateFollowTextView = ((TextView) hasViews.internalFindViewById(R.id.empty_state_follow));
        emptyStateFollowIcon = ((ImageView) hasViews.internalFindViewById(R.id.empty_state_follow_icon));
        followText = ((TextView) hasViews.internalFindViewById(R.id.follow_text));
        // These two views serve only as click targets, so they are kept in locals instead of
        // fields.
        View emptyStateFollowBgLayout_ = hasViews.internalFindViewById(R.id.empty_state_follow_bg_layout);
        View back_ = hasViews.internalFindViewById(R.id.back);
        if (followButton!= null) {
            followButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
// Each click is first reported to Heap and then passed to the base class handler.
HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    SearchSubCategoryBrowseFragment_.this.followCategory();
                }

            }
            );
        }
        // The empty-state background and the normal follow button both call followCategory, so
        // following works whether or not results are shown.
        if (emptyStateFollowBgLayout_!= null) {
            emptyStateFollowBgLayout_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    SearchSubCategoryBrowseFragment_.this.followCategory();
                }

            }
            );
        }
        if (back_!= null) {
            back_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    SearchSubCategoryBrowseFragment_.this.backPressed();
                }

            }
            );
        }
        if (filterButton!= null) {
            filterButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    SearchSubCategoryBrowseFragment_.this.filter();
                }

            }
            );
        }
        // Runs last, after every field is bound and every listener is set, so initViews can use
        // any view field.
        initViews();
    }

    @Override
    protected void clearImageMemory() {
        // The base implementation is posted to the main thread with no delay, so callers on a
        // background thread still have it run on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SearchSubCategoryBrowseFragment_ .super.clearImageMemory();
            }
        }
        , 0);
    }

    @Override
    protected void clearImageCache() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    // Runs the base implementation on a background thread; a Throwable is passed
                    // to the default uncaught-exception handler rather than being lost inside the
                    // executor.
                    SearchSubCategoryBrowseFragment_ .super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SearchSubCategoryBrowseFragment_ .FragmentBuilder_, SearchSubCategoryBrowseFragment>
    {


        @Override
        public SearchSubCategoryBrowseFragment build() {
            // The subclass is instantiated so that the wiring above applies, and the arguments
            // collected by the builder are attached before it is returned.
            SearchSubCategoryBrowseFragment_ fragment_ = new SearchSubCategoryBrowseFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
