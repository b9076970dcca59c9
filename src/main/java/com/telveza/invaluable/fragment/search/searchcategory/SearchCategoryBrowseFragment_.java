/*
 * Extends SearchCategoryBrowseFragment to wire its services, views and click handlers around the
 * normal fragment lifecycle. onCreate puts this instance's notifier in place, fills the service
 * fields through init_, then restores the previous notifier. onCreateView keeps the root view so
 * that internalFindViewById can look up its children. onViewCreated fires the notifier, which
 * calls onViewChanged to bind the view fields, attach listeners and finally run initViews, while
 * onDestroyView drops the root and every bound view. Image clearing is moved onto the UI thread or
 * a background executor, and FragmentBuilder_ creates instances that carry an argument Bundle.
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

public final class SearchCategoryBrowseFragment_ extends SearchCategoryBrowseFragment implements BeanHolder, HasViews, OnViewChangedListener {

  /**
   * Collects the listeners registered during init_; it is fired once per view creation in
   * onViewCreated.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Keyed by class, so putBean replaces any earlier bean of the same class and getBean returns
   * null for a class never put.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  /**
   * Set in onCreateView and cleared in onDestroyView; every view lookup goes through it.
   */
  private View contentView_;

  public SearchCategoryBrowseFragment_() {
    super();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped before init_ so that registerOnViewChangedListener adds this
    // fragment to its own notifier, and it is restored afterwards so later registrations by other
    // components do not land here.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate, so prefs and the service fields are already set when the
    // parent's onCreate runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView or after onDestroyView, which makes onViewChanged bind null
    // fields and skip attaching those listeners.
    return (contentView_ == null)?null:((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A view from the parent takes precedence; only when it returns null is the layout inflated,
    // unattached, because the returned view is attached by the fragment manager.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_search_category_browse, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the root and every bound view stops the fragment from holding a destroyed view
    // hierarchy while the instance itself stays alive.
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

  private void init_(Bundle savedInstanceState) {
    // getActivity must be non-null here, which holds because onCreate runs after the fragment is
    // attached.
    prefs = new InvaluablePreferences_(getActivity());
    // Registers with whichever notifier is current, which onCreate has made this instance's own.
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
    // Fires after super.onViewCreated, so the view fields are still null while the parent's
    // onViewCreated runs.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> beanClass) {
    return (T)beans_.get(beanClass);
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each lookup is cast to its widget type; an id absent from the layout yields null and the
    // matching listener below is skipped.
    followButton = (LinearLayout) hasViews.internalFindViewById(R.id.follow_button);
    followIcon = (ImageView) hasViews.internalFindViewById(R.id.follow_icon);
    title = (TextView) hasViews.internalFindViewById(R.id.title);
    pullToRefreshView = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.pull_to_refresh);
    recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
    progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progress_bar);
    emptyLayout = (LinearLayout) hasViews.internalFindViewById(R.id.empty);
    filterButton = (ImageView) hasViews.internalFindViewById(R.id.filter);
    emptyStateFollowButton = (FrameLayout) hasViews.internalFindViewById(R.id.empty_state_follow_layout);
    emptyStateFollowTextView = (TextView) hasViews.internalFindViewById(R.id.empty_state_follow);
    emptyStateFollowIcon = (ImageView) hasViews.internalFindViewById(R.id.empty_state_follow_icon);
    followText = (TextView) hasViews.internalFindViewById(R.id.follow_text);
    // These two views are kept only as locals because they need a click listener and no field.
    View view_empty_state_follow_bg_layout = hasViews.internalFindViewById(R.id.empty_state_follow_bg_layout);
    View view_back = hasViews.internalFindViewById(R.id.back);
    if (followButton != null) {
      followButton.setOnClickListener(new View.OnClickListener() {
        @Override
        @SuppressWarnings("unchecked")
        public void onClick(View view) {
          // Every listener reports the click to Heap before running its action; the follow button
          // and the empty-state background both call followCategory.
          HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
          followCategory();
        }
      });
    }
    if (view_empty_state_follow_bg_layout != null) {
      view_empty_state_follow_bg_layout.setOnClickListener(new View.OnClickListener() {
        @Override
        @SuppressWarnings("unchecked")
        public void onClick(View view) {
          HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
          followCategory();
        }
      });
    }
    if (view_back != null) {
      view_back.setOnClickListener(new View.OnClickListener() {
        @Override
        @SuppressWarnings("unchecked")
        public void onClick(View view) {
          HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
          backPressed();
        }
      });
    }
    if (filterButton != null) {
      filterButton.setOnClickListener(new View.OnClickListener() {
        @Override
        @SuppressWarnings("unchecked")
        public void onClick(View view) {
          HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
          filter();
        }
      });
    }
    // Called last, so initViews sees every view field and listener already in place.
    initViews();
  }

  @Override
  protected void clearImageMemory() {
    // Runs the parent's clearImageMemory on the UI thread with no delay.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        SearchCategoryBrowseFragment_.super.clearImageMemory();
      }
    }, 0L);
  }

  @Override
  protected void clearImageCache() {
    // Runs the parent's clearImageCache on a background thread with no delay.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          SearchCategoryBrowseFragment_.super.clearImageCache();
        } catch (Throwable e) {
          // A failure is passed to the default uncaught exception handler so it is not silently
          // swallowed by the executor.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  /**
   * Arguments collected by the base builder are set on a new SearchCategoryBrowseFragment_, so
   * built fragments get all the wiring above.
   */
  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SearchCategoryBrowseFragment> {

    @Override
    public SearchCategoryBrowseFragment build() {
      SearchCategoryBrowseFragment_ fragment_ = new SearchCategoryBrowseFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
