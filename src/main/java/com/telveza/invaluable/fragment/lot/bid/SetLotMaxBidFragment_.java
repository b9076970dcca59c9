/*
 * Adds injection, view binding and thread routing to SetLotMaxBidFragment. Preferences and
 * services are set before the base onCreate. fragment_lot_set_max_bid is inflated when the base
 * supplies no view. When onViewCreated fires the fragment's notifier, onViewChanged binds every
 * widget field, attaches four click handlers and calls initViews. Picker updates and image-memory
 * clearing are posted to the main thread. Amount generation and cache clearing run on a background
 * executor. onDestroyView drops every bound view.
 */
package com.telveza.invaluable.fragment.lot.bid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import java.util.List;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SetLotMaxBidFragment_ extends SetLotMaxBidFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

  /**
   * Fragment-owned notifier. Only this fragment is registered on it, in init_, and it fires once
   * per view creation.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Root view from onCreateView. It is null before that and after onDestroyView, so lookups then
   * return null.
   */
  private View contentView_;
  /**
   * Beans keyed by class. Storing a class twice keeps only the later value.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The library tracks a single current notifier. Installing ours makes the registration inside
    // init_ attach to it, and the previous notifier is restored right after.
    OnViewChangedNotifier previousNotifier =
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate, so the base onCreate can already use prefs and the services.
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
    // The default layout is inflated only when the base returns null. attachToRoot is false
    // because the fragment manager adds the view itself.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_lot_set_max_bid, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // Clearing after the super call lets the destroyed views be released. The next onViewChanged
    // reassigns every field.
    super.onDestroyView();
    contentView_ = null;
    lotImage = null;
    pageTitle = null;
    vipLayout = null;
    yourBidWillBeHeldText = null;
    lotTitle = null;
    catalogTitle = null;
    auctionHouseName = null;
    catalogDate = null;
    startingBidLayout = null;
    startingBidText = null;
    startingBidValue = null;
    estimateLayout = null;
    estimateValue = null;
    yourMaxBidLayout = null;
    yourMaxBidValue = null;
    bidPicker = null;
    bidPickerProgressBar = null;
    progressBar = null;
    continuePlacingBidButton = null;
    cancelButton = null;
    contactSellerBidLimitText = null;
  }

  private void init_(Bundle savedInstanceState) {
    // Every service is obtained with getActivity() as context, which relies on the fragment being
    // attached, as it is during onCreate.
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
    // Fires after contentView_ is set, so onViewChanged searches the new hierarchy.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public <T> T getBean(Class<T> key) {
    // Unchecked cast that yields null for a class never stored.
    return (T) beans_.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    beans_.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // An id absent from the layout leaves the matching field null.
    lotImage = (ImageView) hasViews.internalFindViewById(R.id.lot_image);
    pageTitle = (TextView) hasViews.internalFindViewById(R.id.title);
    vipLayout = (LinearLayout) hasViews.internalFindViewById(R.id.vip);
    yourBidWillBeHeldText = (TextView) hasViews.internalFindViewById(R.id.your_bid_will_be_held);
    lotTitle = (TextView) hasViews.internalFindViewById(R.id.lot_title);
    catalogTitle = (TextView) hasViews.internalFindViewById(R.id.catalog_title);
    auctionHouseName = (TextView) hasViews.internalFindViewById(R.id.auction_house_name);
    catalogDate = (TextView) hasViews.internalFindViewById(R.id.catalog_date);
    startingBidLayout = (LinearLayout) hasViews.internalFindViewById(R.id.starting_bid_layout);
    startingBidText = (TextView) hasViews.internalFindViewById(R.id.starting_bid_text);
    startingBidValue = (TextView) hasViews.internalFindViewById(R.id.starting_bid_value);
    estimateLayout = (LinearLayout) hasViews.internalFindViewById(R.id.estimate_layout);
    estimateValue = (TextView) hasViews.internalFindViewById(R.id.estimate_value);
    yourMaxBidLayout = (LinearLayout) hasViews.internalFindViewById(R.id.your_max_bid_layout);
    yourMaxBidValue = (TextView) hasViews.internalFindViewById(R.id.your_max_bid_value);
    bidPicker = (NumberPicker) hasViews.internalFindViewById(R.id.bid_picker);
    bidPickerProgressBar = (ProgressBar) hasViews.internalFindViewById(R.id.bid_picker_progress_bar);
    progressBar = (LinearLayout) hasViews.internalFindViewById(R.id.progress_bar);
    continuePlacingBidButton = (Button) hasViews.internalFindViewById(R.id.continue_placing_bid);
    cancelButton = (ImageView) hasViews.internalFindViewById(R.id.cancel);
    contactSellerBidLimitText = (TextView) hasViews.internalFindViewById(R.id.contact_seller_bid_limit);
    // These two views are found only to attach their explain handlers and are not kept in fields.
    View view_setmaxbidtextview = hasViews.internalFindViewById(R.id.set_max_bid_text);
    View view_auctioneerestimate = hasViews.internalFindViewById(R.id.auctioneer_estimate);
    // Each handler records the click with Heap analytics, then calls the base method.
    if (view_setmaxbidtextview != null) {
      view_setmaxbidtextview.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
          explainSetMaxBidToolTip();
        }
      });
    }
    if (view_auctioneerestimate != null) {
      view_auctioneerestimate.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
          explainEstimateToolTip();
        }
      });
    }
    // cancelButton and continuePlacingBidButton were bound just above. The null checks cover
    // layouts without those ids.
    if (cancelButton != null) {
      cancelButton.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
          close();
        }
      });
    }
    if (continuePlacingBidButton != null) {
      continuePlacingBidButton.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
          continuePlacingBid();
        }
      });
    }
    // Called last, so initViews sees all fields bound and all listeners attached.
    initViews();
  }

  @Override
  protected void clearImageMemory() {
    // Queued on the main thread with zero delay, so callers on any thread can use it.
    UiThreadExecutor.runTask("", new Runnable() {

      @Override
      public void run() {
        SetLotMaxBidFragment_.super.clearImageMemory();
      }
    }, 0L);
  }

  @Override
  protected void updateBidPickerValues() {
    // Posted to the main thread because Android views, NumberPicker included, may only be changed
    // there. The call returns before the update runs.
    UiThreadExecutor.runTask("", new Runnable() {

      @Override
      public void run() {
        SetLotMaxBidFragment_.super.updateBidPickerValues();
      }
    }, 0L);
  }

  @Override
  protected void updateBidPicker(final String[] values, final List<Long> bidValueInts) {
    // values and bidValueInts are captured as they are and reach the base later on the main
    // thread. The base therefore sees their contents at the time the task runs, not at the time of
    // the call.
    UiThreadExecutor.runTask("", new Runnable() {

      @Override
      public void run() {
        SetLotMaxBidFragment_.super.updateBidPicker(values, bidValueInts);
      }
    }, 0L);
  }

  @Override
  protected void clearImageCache() {
    // The base cache clearing runs off the main thread. A throwable goes to the default
    // uncaught-exception handler instead of stopping inside the executor.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

      @Override
      public void execute() {
        try {
          SetLotMaxBidFragment_.super.clearImageCache();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  @Override
  protected void generateAmounts() {
    // The base amount generation runs on a background executor so the main thread is not blocked.
    // This call returns at once, and any throwable is routed to the default uncaught-exception
    // handler.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

      @Override
      public void execute() {
        try {
          SetLotMaxBidFragment_.super.generateAmounts();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, SetLotMaxBidFragment> {

    @Override
    public SetLotMaxBidFragment build() {
      // Builds this subclass so the threading and binding overrides take effect. The builder's
      // collected args are attached as the fragment arguments.
      SetLotMaxBidFragment_ fragment_ = new SetLotMaxBidFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
