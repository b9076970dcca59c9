/*
 * Subclass of SearchFragment that injects its dependencies and views through the
 * AndroidAnnotations runtime. onCreate installs this instance's notifier so that init_ registers
 * the fragment on it. init_ also fills the inherited prefs and service fields from singleton
 * getters, and then the previous notifier is restored. onCreateView falls back to inflating
 * fragment_search, and onViewCreated fires the notifier, which makes onViewChanged bind the views,
 * attach the search click handlers and call init. clearImageMemory is posted to the UI thread and
 * clearImageCache runs in the background; instances come from builder().
 */
package com.telveza.invaluable.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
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

public final class SearchFragment_
  extends SearchFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  /**
   * Notifier owned by this instance. It is current only during onCreate, so the registration in
   * init_ lands here and not on another component's notifier.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Backing map for BeanHolder, keyed by class, so a second putBean with the same class replaces
   * the first bean.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
  /**
   * Root view, set in onCreateView and cleared in onDestroyView; internalFindViewById relies on it
   * being null outside that span.
   */
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier hands back the notifier that was current, so it can be restored after
    // super.onCreate; without the restore, later registrations elsewhere would attach to this
    // fragment's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate so the services and prefs are already set when the superclass's
    // onCreate uses them.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Yields null rather than throwing when there is no view, for example after onDestroyView;
    // onViewChanged checks its click targets for null.
    return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The superclass may supply its own view, and the layout is inflated only when it returns
    // null; attachToRoot is false because the fragment manager adds the view itself.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_search, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops every view reference so the destroyed hierarchy is not held past the view lifecycle;
    // onViewChanged assigns them again when a new view is created.
    contentView_ = null;
    recyclerView = null;
    pullToRefreshView = null;
    progressBar = null;
    appBarLayout = null;
  }

  private void init_(Bundle savedInstanceState) {
    prefs = new InvaluablePreferences_(getActivity());
    // Registers with whichever notifier is current, which during onCreate is
    // onViewChangedNotifier_.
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
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Calls onViewChanged on this fragment only after super.onViewCreated has finished.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static SearchFragment_.FragmentBuilder_ builder() {
    return new SearchFragment_.FragmentBuilder_();
  }

  @Override
  public <T> T getBean(Class<T> beanClass) {
    return ((T) beans_.get(beanClass));
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each lookup is null if the layout lacks that id, and the cast does not reject null.
    recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
    pullToRefreshView = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.pull_to_refresh));
    progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
    appBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.app_bar_layout));
    View view_search = hasViews.internalFindViewById(R.id.search);
    View view_searchEditText = hasViews.internalFindViewById(R.id.search_edit_text);
    // The search view and the search edit text both lead to searchClicked, and each handler
    // reports the click to Heap first.
    if (view_search!= null) {
      view_search.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
          SearchFragment_.this.searchClicked();
        }

      }
      );
    }
    if (view_searchEditText!= null) {
      view_searchEditText.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
          SearchFragment_.this.searchClicked();
        }

      }
      );
    }
    // init runs last, so it can rely on the view fields assigned above.
    init();
  }

  @Override
  protected void clearImageMemory() {
    // Posted to the UI thread with an empty id and zero delay; SearchFragment_.super calls the
    // base method and so does not loop back into this override.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        SearchFragment_.super.clearImageMemory();
      }

    }
    , 0L);
  }

  @Override
  protected void clearImageCache() {
    // Runs the base cache clear off the main thread; any Throwable is handed to the default
    // uncaught exception handler of the current thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


      @Override
      public void execute() {
        try {
          SearchFragment_.super.clearImageCache();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    }
    );
  }

  /**
   * Builder whose args come from FragmentBuilder; build creates a SearchFragment_, not the base
   * class, so the wiring above takes effect.
   */
  public static class FragmentBuilder_
      extends FragmentBuilder<SearchFragment_.FragmentBuilder_, com.telveza.invaluable.fragment.search.SearchFragment> {


    @Override
    public com.telveza.invaluable.fragment.search.SearchFragment build() {
      SearchFragment_ fragment_ = new SearchFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
