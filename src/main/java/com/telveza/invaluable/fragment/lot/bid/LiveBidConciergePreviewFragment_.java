/*
 * Adds view binding, service injection and thread handling to LiveBidConciergePreviewFragment.
 * onCreate injects preferences and services, then the base onCreate runs. onCreateView inflates
 * fragment_bid_concierge_preview only when the base supplies no view. onViewCreated fires this
 * fragment's notifier into onViewChanged, which binds the view fields and the two click handlers
 * and then calls initialize. onDestroyView drops every bound reference. The image-clearing calls
 * are moved to the main thread or a background executor.
 */
package com.telveza.invaluable.fragment.lot.bid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveBidConciergePreviewFragment_ extends LiveBidConciergePreviewFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

  /**
   * Notifier for this fragment only. init_ registers the fragment on it, and onViewCreated fires
   * it once per view creation.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Holds the view returned by onCreateView. It is null before that and after onDestroyView, and
   * while it is null internalFindViewById returns null for every id.
   */
  private View contentView_;
  /**
   * Beans keyed by class, one value per class. A second putBean for the same class replaces the
   * first.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The library keeps one current notifier. Swapping ours in makes the registration inside init_
    // land on this fragment's notifier, and restoring the previous one afterwards leaves other
    // components unaffected.
    OnViewChangedNotifier previousNotifier =
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Injection runs before super.onCreate, so the base can already use prefs and the services
    // there.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return contentView_ == null ? null : (T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The layout is inflated unattached because the fragment manager attaches the returned view.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_bid_concierge_preview, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // Nulling the fields after the super call releases the destroyed hierarchy. onViewChanged
    // assigns them again when a new view is created.
    super.onDestroyView();
    contentView_ = null;
    introducingBidConciergeText = null;
    toolbar = null;
    scrollableContent = null;
    scrollView = null;
    bottomPinnedLayout = null;
    textContainer = null;
    circleImageView = null;
    shadow = null;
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
    // Fires after contentView_ is set, so the lookups in onViewChanged search the new hierarchy.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public <T> T getBean(Class<T> key) {
    // Unchecked cast that returns null when nothing was stored for the class.
    return (T) beans_.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    beans_.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Any id missing from the layout leaves its field null.
    introducingBidConciergeText = (TextView) hasViews.internalFindViewById(R.id.introducing_bid_concierge);
    toolbar = (CardView) hasViews.internalFindViewById(R.id.toolbar);
    scrollableContent = (LinearLayout) hasViews.internalFindViewById(R.id.scrollable_content);
    scrollView = (ScrollView) hasViews.internalFindViewById(R.id.scrollview);
    bottomPinnedLayout = (LinearLayout) hasViews.internalFindViewById(R.id.bottom_pinned_layout);
    textContainer = (LinearLayout) hasViews.internalFindViewById(R.id.text_container);
    circleImageView = (CircleImageView) hasViews.internalFindViewById(R.id.circle_view);
    shadow = hasViews.internalFindViewById(R.id.shadow);
    View view_continuebutton = hasViews.internalFindViewById(R.id.continue_button);
    View view_close = hasViews.internalFindViewById(R.id.close);
    // A listener is attached only when the view exists. Each listener records the click with Heap
    // analytics before delegating to the base.
    if (view_continuebutton != null) {
      view_continuebutton.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
          setMaxBid();
        }
      });
    }
    if (view_close != null) {
      view_close.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
          close();
        }
      });
    }
    // Runs last, so the base sees every field bound and both listeners attached.
    initialize();
  }

  @Override
  protected void clearImageMemory() {
    // Queues the base cleanup on the main thread with no delay, so this method can be called from
    // any thread.
    UiThreadExecutor.runTask("", new Runnable() {

      @Override
      public void run() {
        LiveBidConciergePreviewFragment_.super.clearImageMemory();
      }
    }, 0L);
  }

  @Override
  protected void clearImageCache() {
    // The base cache clearing runs on a background executor. Any throwable is passed to the
    // default uncaught-exception handler instead of ending inside the executor.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

      @Override
      public void execute() {
        try {
          LiveBidConciergePreviewFragment_.super.clearImageCache();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, LiveBidConciergePreviewFragment> {

    @Override
    public LiveBidConciergePreviewFragment build() {
      // The runtime instance is this subclass, so the overrides above apply even though the return
      // type is the base fragment. args is the bundle the builder has collected.
      LiveBidConciergePreviewFragment_ fragment_ = new LiveBidConciergePreviewFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
