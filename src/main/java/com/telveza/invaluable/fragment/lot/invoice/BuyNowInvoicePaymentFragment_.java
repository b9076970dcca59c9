/*
 * Binds the buy-now invoice payment fragment to its services and views. On creation it fills the
 * superclass's preference and service fields from getInstance_ factories given the host activity.
 * After the view exists it looks up each widget by resource ID, stores it in the matching
 * superclass field, and routes clicks, long clicks and text edits to superclass handler methods.
 * Control runs onCreate, then onCreateView, then onViewCreated, which reaches onViewChanged
 * through a notifier this instance registered with during onCreate. onDestroyView clears the view
 * fields again, and the image-clearing overrides move the superclass work onto a background thread
 * or the UI thread.
 */
package com.telveza.invaluable.fragment.lot.invoice;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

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

/**
 * Final subclass that adds injection and view binding on top of BuyNowInvoicePaymentFragment. It
 * is a BeanHolder so collaborators can be stored per class, a HasViews so the notifier can ask it
 * for views, and an OnViewChangedListener so it is called back once its view hierarchy is ready.
 */
public final class BuyNowInvoicePaymentFragment_
  extends BuyNowInvoicePaymentFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{
  /**
   * Root of the inflated hierarchy, which every view lookup goes through. It is set in
   * onCreateView and cleared in onDestroyView, so lookups outside that window return null.
   */
  private View contentView_;
  /**
   * Private to this instance. onCreate installs it as the current notifier just long enough for
   * init_ to register this fragment, and onViewCreated fires it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Keyed by class, so at most one bean per class is held; a second put for the same class
   * replaces the first.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<>();
  
  /**
   * Runs from onCreate before super.onCreate, so the superclass fields assigned here are already
   * set when the superclass's own onCreate runs. getActivity() must be non-null at this point,
   * because each factory and the preferences object receive it.
   */
  private void init_(Bundle bundle)
  {
    // Unlike the services below, the preferences wrapper is constructed directly, so each onCreate
    // creates a new instance.
    this.prefs = new InvaluablePreferences_(getActivity());
    // Registers with whichever notifier is current. onCreate has just made that this instance's
    // own notifier, so the later notifyViewChanged call reaches onViewChanged here.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.invaluableDbService = InvaluableDbService_.getInstance_(getActivity());
    this.asyncService = InvaluableAsyncService_.getInstance_(getActivity());
    this.subscriptionService = InvaluableSubscriptionService_.getInstance_(getActivity());
    this.pendingActionService = PendingActionService_.getInstance_(getActivity());
    this.service = InvaluableService_.getInstance_(getActivity());
    this.fireBaseAnalyticsService = FireBaseAnalyticsService_.getInstance_(getActivity());
    this.facebookAnalyticsService = FacebookAnalyticsService_.getInstance_(getActivity());
  }
  
  /**
   * Entry point for creating the fragment with arguments: chain argument setters on the returned
   * builder, then call build().
   */
  public static FragmentBuilder_ builder()
  {
    return new FragmentBuilder_();
  }
  
  /**
   * Returns null when nothing was stored for the class. The cast is unchecked, so a wrong type
   * only fails where the caller uses the result.
   */
  public <T> T getBean(Class<T> beanClass)
  {
    return (T)this.beans_.get(beanClass);
  }
  
  public <T> void putBean(Class<T> beanClass, T bean)
  {
    this.beans_.put(beanClass, bean);
  }
  
  /**
   * Every lookup made by onViewChanged passes through this method, with this fragment as the
   * HasViews.
   */
  public <T extends View> T internalFindViewById(int id)
  {
    View contentView = this.contentView_;
    // Before onCreateView or after onDestroyView there is no hierarchy, so callers get null
    // instead of an exception; onViewChanged null-checks each view it attaches a listener to for
    // this reason.
    if (contentView == null) {
      return null;
    }
    return (T)contentView.findViewById(id);
  }
  
  /**
   * Overrides the superclass method so its work runs off the calling thread. The call returns at
   * once, before the cache has been cleared.
   */
  protected void clearImageCache()
  {
    // Task with zero delay. The empty strings are passed as given to the executor.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      public void execute()
      {
        try
        {
          BuyNowInvoicePaymentFragment_.super.clearImageCache();
          return;
        }
        catch (Throwable throwable)
        {
          // Any Throwable from the superclass is handed to the thread's default uncaught-exception
          // handler, so the background failure surfaces as if thrown there.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
      }
    });
  }
  
  /**
   * Posts the superclass work to the UI thread with zero delay. When called off the main thread it
   * returns before the memory is cleared.
   */
  protected void clearImageMemory()
  {
    // The superclass call runs inside the Runnable, so it executes on the UI thread whichever
    // thread called clearImageMemory.
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        BuyNowInvoicePaymentFragment_.super.clearImageMemory();
      }
    }, 0L);
  }
  
  /**
   * Lets the superclass supply a view first and falls back to inflating a layout resource only
   * when it returns null. Either way the result is kept in contentView_ for later lookups.
   */
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
  {
    View view = super.onCreateView(inflater, container, bundle);
    this.contentView_ = view;
    // Inflated with attachToRoot false because the framework attaches the returned view to the
    // container itself.
    if (view == null) {
      this.contentView_ = inflater.inflate(R.layout.fragment_manual_search_results, container, false);
    }
    return this.contentView_;
  }
  
  /**
   * The order here matters: swap in this fragment's notifier, inject and register, run the
   * superclass, then restore.
   */
  public void onCreate(Bundle bundle)
  {
    // The notifier is swapped statically, so the previous one is kept here and put back
    // afterwards. Without the restore, registrations made elsewhere later would land on this
    // fragment's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    // Injection happens before super.onCreate, so superclass code in onCreate can already use the
    // services and preferences.
    init_(bundle);
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  /**
   * A fragment can outlive its view, for example while on the back stack. Clearing every reference
   * here stops the fragment from holding the destroyed hierarchy, and onViewChanged assigns them
   * all again when a new view is created.
   */
  public void onDestroyView()
  {
    super.onDestroyView();
    // With the root cleared, internalFindViewById returns null until the next onCreateView.
    this.contentView_ = null;
    this.titleTextView = null;
    this.itemTotalText = null;
    this.insuranceTotal = null;
    this.insuranceTotalText = null;
    this.taxTotal = null;
    this.taxTotalText = null;
    this.otherFees = null;
    this.otherFeesLayout = null;
    this.payOnlineNowAmount = null;
    this.contactSellerToPayAmount = null;
    this.payOnlineNowLayout = null;
    this.contactSellerLayout = null;
    this.creditCardInformationText = null;
    this.shippingAddressText = null;
    this.paymentsMadeLayout = null;
    this.paymentsMadeAmount = null;
    this.paymentsMadeText = null;
    this.excludesShippingTextView = null;
    this.ifShippingNotIncludedTextView = null;
    this.shippingAddressCardView = null;
    this.shippingAddressInfo = null;
    this.shippingAddressEditIcon = null;
    this.creditCardCardView = null;
    this.closeRestrictedAlertLayout = null;
    this.restrictedAlertTextView = null;
    this.submitSecurePaymentButton = null;
    this.mainView = null;
    this.progressBarLayout = null;
    this.progressBar = null;
    this.invoiceNumber = null;
    this.catalogTitle = null;
    this.invoiceContainer = null;
    this.itemTotal = null;
    this.shippingItemTotal = null;
    this.invoiceTotal = null;
    this.totalAmountDue = null;
    this.payOnlineNow = null;
    this.shippingTermsLayout = null;
    this.shippingTerms = null;
    this.acceptsOnlinePaymentLayout = null;
    this.visa = null;
    this.amEx = null;
    this.discover = null;
    this.master = null;
    this.acceptedFormsOfPaymentLayout = null;
    this.paymentOptionsTitle = null;
    this.paymentOptions = null;
    this.currentShippingAddressTextView = null;
    this.currentCreditCardTextView = null;
    this.currentCreditCardIcon = null;
    this.shippingAddressLayout = null;
    this.firstName = null;
    this.firstNameText = null;
    this.lastName = null;
    this.lastNameText = null;
    this.address = null;
    this.addressText = null;
    this.city = null;
    this.cityText = null;
    this.zip = null;
    this.zipText = null;
    this.phone = null;
    this.phoneText = null;
    this.state = null;
    this.stateText = null;
    this.country = null;
    this.countryText = null;
    this.shippingAddressUpdateDone = null;
    this.creditCardRecyclerViewLayout = null;
    this.creditCardsRecyclerView = null;
    this.scaInProgressTextView = null;
    this.resetInvoiceTextView = null;
    this.buyNowCheckoutTopSpace = null;
    this.termsAndPaymentsLayout = null;
  }
  
  /**
   * Called once per created view, through onViewCreated. Fields are bound first, then listeners,
   * then text watchers, and initializeViews runs last so the superclass setup sees every field
   * already assigned. Any lookup can yield null if the layout lacks that ID, and the fields simply
   * stay null then.
   */
  public void onViewChanged(HasViews views)
  {
    // Each cast assumes the view with that ID has the stated type. A mismatch throws
    // ClassCastException here, during view creation.
    this.titleTextView = ((TextView)views.internalFindViewById(R.id.toolbar_subtitle));
    this.itemTotalText = ((TextView)views.internalFindViewById(R.id.jewelry));
    this.insuranceTotal = ((TextView)views.internalFindViewById(R.id.inward));
    this.insuranceTotalText = ((TextView)views.internalFindViewById(R.id.italic));
    this.taxTotal = ((TextView)views.internalFindViewById(R.id.textTop));
    this.taxTotalText = ((TextView)views.internalFindViewById(R.id.textView));
    this.otherFees = ((TextView)views.internalFindViewById(R.id.pagerBulletIndicatorContainer));
    this.otherFeesLayout = ((RelativeLayout)views.internalFindViewById(R.id.pagerBulletIndicatorText));
    this.payOnlineNowAmount = ((TextView)views.internalFindViewById(R.id.phone_icon));
    this.contactSellerToPayAmount = ((TextView)views.internalFindViewById(R.id.continue_with_apple));
    // These four targets are stored without a cast, so the field's declared type alone decides
    // what view type is expected.
    this.payOnlineNowLayout = views.internalFindViewById(R.id.phone_layout);
    this.contactSellerLayout = views.internalFindViewById(R.id.continue_text);
    this.creditCardInformationText = views.internalFindViewById(R.id.current_lot_info_container);
    this.shippingAddressText = views.internalFindViewById(R.id.smallLabel);
    this.paymentsMadeLayout = ((RelativeLayout)views.internalFindViewById(R.id.play_pause_image));
    this.paymentsMadeAmount = ((TextView)views.internalFindViewById(R.id.place_bid_button));
    this.paymentsMadeText = ((TextView)views.internalFindViewById(R.id.position));
    this.excludesShippingTextView = ((TextView)views.internalFindViewById(R.id.fast_scroller));
    this.ifShippingNotIncludedTextView = ((TextView)views.internalFindViewById(R.id.inv_terms_and_conditions));
    this.shippingAddressCardView = ((CardView)views.internalFindViewById(R.id.snapMargins));
    this.shippingAddressInfo = ((RelativeLayout)views.internalFindViewById(R.id.small));
    this.shippingAddressEditIcon = ((ImageView)views.internalFindViewById(R.id.slide));
    this.creditCardCardView = ((CardView)views.internalFindViewById(R.id.credit_card_recycler_view_layout));
    this.closeRestrictedAlertLayout = ((CardView)views.internalFindViewById(R.id.save));
    this.restrictedAlertTextView = ((TextView)views.internalFindViewById(R.id.save_non_transition_alpha));
    this.submitSecurePaymentButton = ((Button)views.internalFindViewById(R.id.tax));
    this.mainView = ((ScrollView)views.internalFindViewById(R.id.material_hour_tv));
    this.progressBarLayout = ((FrameLayout)views.internalFindViewById(R.id.recycler_view));
    this.progressBar = ((ProgressBar)views.internalFindViewById(R.id.rectangles));
    this.invoiceNumber = ((TextView)views.internalFindViewById(R.id.item_scan_option_variant_plastic));
    this.catalogTitle = ((TextView)views.internalFindViewById(R.id.chains));
    this.invoiceContainer = ((LinearLayout)views.internalFindViewById(R.id.item_scan_option_variant_divider));
    this.itemTotal = ((TextView)views.internalFindViewById(R.id.iv_info));
    this.shippingItemTotal = ((TextView)views.internalFindViewById(R.id.snap));
    this.invoiceTotal = ((TextView)views.internalFindViewById(R.id.item_total));
    this.totalAmountDue = ((TextView)views.internalFindViewById(R.id.transition_transform));
    this.shippingTermsLayout = ((LinearLayout)views.internalFindViewById(R.id.sort_by_layout));
    this.shippingTerms = ((TextView)views.internalFindViewById(R.id.chain));
    this.acceptsOnlinePaymentLayout = ((LinearLayout)views.internalFindViewById(R.id.accept_online_payment_layout));
    this.visa = ((ImageView)views.internalFindViewById(R.id.wrap_reverse));
    this.amEx = ((ImageView)views.internalFindViewById(R.id.animateToStart));
    this.discover = ((ImageView)views.internalFindViewById(R.id.dragRight));
    this.master = ((ImageView)views.internalFindViewById(R.id.material_minute_tv));
    this.acceptedFormsOfPaymentLayout = ((LinearLayout)views.internalFindViewById(R.id.accepted_forms_payment_layout));
    this.paymentOptionsTitle = ((TextView)views.internalFindViewById(R.id.center_vertical));
    this.paymentOptions = ((TextView)views.internalFindViewById(R.id.center_horizontal));
    this.currentShippingAddressTextView = ((TextView)views.internalFindViewById(R.id.decor_content_parent));
    this.currentCreditCardTextView = ((TextView)views.internalFindViewById(R.id.debug_logout));
    this.currentCreditCardIcon = ((ImageView)views.internalFindViewById(R.id.catalog_date));
    this.shippingAddressLayout = ((LinearLayout)views.internalFindViewById(R.id.smallHelpView));
    this.firstName = ((EditText)views.internalFindViewById(R.id.follow));
    this.firstNameText = ((TextView)views.internalFindViewById(R.id.follow_bg_layout));
    this.lastName = ((EditText)views.internalFindViewById(R.id.list_view));
    this.lastNameText = ((TextView)views.internalFindViewById(R.id.live_auction_progress_indicator));
    this.address = ((EditText)views.internalFindViewById(R.id.address));
    this.addressText = ((TextView)views.internalFindViewById(R.id.address_text));
    this.city = ((EditText)views.internalFindViewById(R.id.close_restricted_alert));
    this.cityText = ((TextView)views.internalFindViewById(R.id.collapseActionView));
    // The zip field and its label use literal resource IDs instead of R constants. The zip text
    // watcher below uses the same literal, so the two must change together.
    this.zip = ((EditText)views.internalFindViewById(2131231975));
    this.zipText = ((TextView)views.internalFindViewById(2131231977));
    this.phone = ((EditText)views.internalFindViewById(R.id.premium));
    this.phoneText = ((TextView)views.internalFindViewById(R.id.price_range_title));
    this.state = ((EditText)views.internalFindViewById(R.id.swipe_to_learn_more));
    this.stateText = ((TextView)views.internalFindViewById(R.id.swipe_to_refresh));
    this.country = ((TextView)views.internalFindViewById(R.id.credit_card_charge_info));
    this.countryText = ((TextView)views.internalFindViewById(R.id.credit_card_info));
    this.shippingAddressUpdateDone = ((TextView)views.internalFindViewById(R.id.view_all));
    this.creditCardRecyclerViewLayout = ((LinearLayout)views.internalFindViewById(R.id.custom));
    this.creditCardsRecyclerView = ((RecyclerView)views.internalFindViewById(R.id.right_side));
    this.scaInProgressTextView = ((TextView)views.internalFindViewById(R.id.search_edit_frame));
    this.resetInvoiceTextView = ((TextView)views.internalFindViewById(R.id.same_as_shipping));
    this.buyNowCheckoutTopSpace = ((Space)views.internalFindViewById(R.id.cancel_button));
    this.termsAndPaymentsLayout = ((LinearLayout)views.internalFindViewById(R.id.textinput_counter));
    // These six views get click listeners but are not kept in fields, so nothing else in this
    // class can reach them after this method.
    View backButton = views.internalFindViewById(R.id.banned_register_to_bid);
    View closeRestrictedAlertButton = views.internalFindViewById(R.id.com_facebook_smart_instructions_or);
    View cancelShippingAddressButton = views.internalFindViewById(R.id.card_number);
    View chooseCreditCardButton = views.internalFindViewById(R.id.current_credit_card_info);
    View creditCardDoneButton = views.internalFindViewById(R.id.currency_text);
    View cancelCreditCardButton = views.internalFindViewById(R.id.com_facebook_login_fragment_progress_bar);
    // Each listener is attached only when its view exists, so a layout without a given ID just
    // loses that action instead of crashing.
    if (backButton != null) {
      backButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View clickedView)
        {
          BuyNowInvoicePaymentFragment_.this.back();
        }
      });
    }
    if (this.resetInvoiceTextView != null) {
      this.resetInvoiceTextView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View clickedView)
        {
          BuyNowInvoicePaymentFragment_.this.resetInvoice();
        }
      });
    }
    if (closeRestrictedAlertButton != null) {
      closeRestrictedAlertButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View clickedView)
        {
          BuyNowInvoicePaymentFragment_.this.closeRestrictedAlert();
        }
      });
    }
    if (this.shippingAddressInfo != null) {
      this.shippingAddressInfo.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View clickedView)
        {
          BuyNowInvoicePaymentFragment_.this.chooseShippingAddress();
        }
      });
    }
    if (this.shippingAddressUpdateDone != null) {
      this.shippingAddressUpdateDone.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View clickedView)
        {
          BuyNowInvoicePaymentFragment_.this.updateShippingAddress();
        }
      });
    }
    if (cancelShippingAddressButton != null) {
      cancelShippingAddressButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View clickedView)
        {
          BuyNowInvoicePaymentFragment_.this.cancelShippingAddressChange();
        }
      });
    }
    if (chooseCreditCardButton != null) {
      chooseCreditCardButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View clickedView)
        {
          BuyNowInvoicePaymentFragment_.this.chooseCreditCard();
        }
      });
    }
    if (creditCardDoneButton != null) {
      creditCardDoneButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View clickedView)
        {
          BuyNowInvoicePaymentFragment_.this.creditCardDone();
        }
      });
    }
    // The state field gets both a click and a long-click handler. Its text watcher is attached
    // separately further down.
    if (this.state != null)
    {
      this.state.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View clickedView)
        {
          BuyNowInvoicePaymentFragment_.this.selectState();
        }
      });
      this.state.setOnLongClickListener(new View.OnLongClickListener()
      {
        public boolean onLongClick(View clickedView)
        {
          BuyNowInvoicePaymentFragment_.this.onStateLongClick();
          // Returning true consumes the long press, so the framework does not treat it as handled
          // elsewhere.
          return true;
        }
      });
    }
    if (this.country != null)
    {
      this.country.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View clickedView)
        {
          BuyNowInvoicePaymentFragment_.this.selectCountry();
        }
      });
      this.country.setOnLongClickListener(new View.OnLongClickListener()
      {
        public boolean onLongClick(View clickedView)
        {
          BuyNowInvoicePaymentFragment_.this.onCountryLongClick();
          // Consumes the long press in the same way as the state field above.
          return true;
        }
      });
    }
    if (cancelCreditCardButton != null) {
      cancelCreditCardButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View clickedView)
        {
          BuyNowInvoicePaymentFragment_.this.cancelCreditCardLayout();
        }
      });
    }
    if (this.submitSecurePaymentButton != null) {
      this.submitSecurePaymentButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View clickedView)
        {
          BuyNowInvoicePaymentFragment_.this.submitSecurePayment();
        }
      });
    }
    // Both fields now refer to the same TextView, so a change made through either one shows in
    // both.
    this.payOnlineNow = this.payOnlineNowAmount;
    // Looks up the same ID as the firstName field again instead of reusing it; the result is the
    // same view when present. The watchers from here on follow the same pattern for each address
    // field.
    TextView firstNameView = (TextView)views.internalFindViewById(R.id.follow);
    if (firstNameView != null) {
      firstNameView.addTextChangedListener(new TextWatcher()
      {
        // Only afterTextChanged forwards to the superclass, so the handler sees the final text. It
        // fires on every change, including setText calls made from code.
        public void afterTextChanged(Editable editable)
        {
          BuyNowInvoicePaymentFragment_.this.firstNameChanged();
        }
        
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
        
        public void onTextChanged(CharSequence text, int start, int before, int count) {}
      });
    }
    TextView lastNameView = (TextView)views.internalFindViewById(R.id.list_view);
    if (lastNameView != null) {
      lastNameView.addTextChangedListener(new TextWatcher()
      {
        public void afterTextChanged(Editable editable)
        {
          BuyNowInvoicePaymentFragment_.this.lastNameChanged();
        }
        
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
        
        public void onTextChanged(CharSequence text, int start, int before, int count) {}
      });
    }
    TextView addressView = (TextView)views.internalFindViewById(R.id.address);
    if (addressView != null) {
      addressView.addTextChangedListener(new TextWatcher()
      {
        public void afterTextChanged(Editable editable)
        {
          BuyNowInvoicePaymentFragment_.this.addressChanged();
        }
        
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
        
        public void onTextChanged(CharSequence text, int start, int before, int count) {}
      });
    }
    TextView cityView = (TextView)views.internalFindViewById(R.id.close_restricted_alert);
    if (cityView != null) {
      cityView.addTextChangedListener(new TextWatcher()
      {
        public void afterTextChanged(Editable editable)
        {
          BuyNowInvoicePaymentFragment_.this.cityChanged();
        }
        
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
        
        public void onTextChanged(CharSequence text, int start, int before, int count) {}
      });
    }
    TextView stateView = (TextView)views.internalFindViewById(R.id.swipe_to_learn_more);
    if (stateView != null) {
      stateView.addTextChangedListener(new TextWatcher()
      {
        public void afterTextChanged(Editable editable)
        {
          BuyNowInvoicePaymentFragment_.this.stateChanged();
        }
        
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
        
        public void onTextChanged(CharSequence text, int start, int before, int count) {}
      });
    }
    TextView countryView = (TextView)views.internalFindViewById(R.id.credit_card_charge_info);
    if (countryView != null) {
      countryView.addTextChangedListener(new TextWatcher()
      {
        public void afterTextChanged(Editable editable)
        {
          BuyNowInvoicePaymentFragment_.this.countryChanged();
        }
        
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
        
        public void onTextChanged(CharSequence text, int start, int before, int count) {}
      });
    }
    TextView zipView = (TextView)views.internalFindViewById(2131231975);
    if (zipView != null) {
      zipView.addTextChangedListener(new TextWatcher()
      {
        public void afterTextChanged(Editable editable)
        {
          BuyNowInvoicePaymentFragment_.this.zipChanged();
        }
        
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
        
        public void onTextChanged(CharSequence text, int start, int before, int count) {}
      });
    }
    TextView phoneView = (TextView)views.internalFindViewById(R.id.premium);
    if (phoneView != null) {
      phoneView.addTextChangedListener(new TextWatcher()
      {
        public void afterTextChanged(Editable editable)
        {
          BuyNowInvoicePaymentFragment_.this.phoneChanged();
        }
        
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
        
        public void onTextChanged(CharSequence text, int start, int before, int count) {}
      });
    }
    // Runs after all fields and listeners exist, so any text the superclass sets here also reaches
    // the watchers above.
    initializeViews();
  }
  
  /**
   * onCreateView has already stored contentView_ by the time this runs, so the lookups in
   * onViewChanged find the new hierarchy.
   */
  public void onViewCreated(View view, Bundle bundle)
  {
    super.onViewCreated(view, bundle);
    // Fires the notifier registered in onCreate, which calls onViewChanged with this fragment as
    // the source of views.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  /**
   * Holds the arguments bundle inherited from FragmentBuilder that the chained setters fill.
   */
  public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, BuyNowInvoicePaymentFragment>
  {
    /**
     * Creates the subclass, not the base class, so an instance built here gets the injection and
     * binding above even though the return type is the base class.
     */
    public BuyNowInvoicePaymentFragment build()
    {
      BuyNowInvoicePaymentFragment_ fragment = new BuyNowInvoicePaymentFragment_();
      // Arguments are set before the fragment is returned and added anywhere; the framework does
      // not allow setting them once the fragment is added and its state is saved.
      fragment.setArguments(this.args);
      return fragment;
    }
  }
}
