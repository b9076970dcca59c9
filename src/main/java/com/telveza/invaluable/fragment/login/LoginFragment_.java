/*
 * Binds LoginFragment's dependencies, views and listeners around the Android fragment lifecycle.
 * onCreate installs this instance's OnViewChangedNotifier while init_ fills the preferences and
 * service fields and registers this object as a listener, then restores the previous notifier.
 * onCreateView keeps the root in contentView_, and onViewCreated fires the notifier so
 * onViewChanged looks up each view field, attaches click, focus, editor and text listeners, and
 * calls init(). onDestroyView nulls the root and view fields until the next view is created. The
 * two image-clearing overrides move the parent's work onto the UI thread or a background executor.
 */
package com.telveza.invaluable.fragment.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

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

public final class LoginFragment_
  extends LoginFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  /**
   * Root of the current view hierarchy; internalFindViewById searches only inside it, so lookups
   * yield null before onCreateView and after onDestroyView.
   */
  private View contentView_;
  /**
   * Owned by this instance; listeners registered through the static registerOnViewChangedListener
   * land here only while onCreate has it installed.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Backing store for getBean and putBean, keyed by class, so each class holds at most one bean
   * and a second put replaces the first.
   */
  private final Map<Class<?> , Object> beans_ = (new HashMap<Class<?> , Object>());

  @Override
 public void onCreate(Bundle savedInstanceState) {
 // Swapping the static notifier makes the registration inside init_ target onViewChangedNotifier_;
 // restoring the previous one afterwards leaves other registrations untouched. init_ runs before
 // super.onCreate so the fields are already set when the parent's onCreate executes.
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
      // Unchecked cast: a view of another type fails with ClassCastException where the caller
      // assigns or casts the result, not here.
      return ((T) view.findViewById(id));
    }
  }

  @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
  // A view from the parent class takes precedence; the layout resource below is only a fallback,
  // inflated with attachToRoot false because the fragment manager attaches the returned view
  // itself.
  contentView_ = super.onCreateView(inflater, container, savedInstanceState);
 if (contentView_ == null) {
 contentView_ = inflater.inflate(R.layout.fragment_manual_search_callout, container, false);
    }
  return contentView_;
  }

  @Override
   public void onDestroyView() {
   super.onDestroyView();
   // Dropping every view reference keeps the destroyed hierarchy from being retained;
   // onViewChanged assigns them again after the next onCreateView.
   contentView_ = null;
     mainScrollView = null;
     mainLayout = null;
     password = null;
     email = null;
     newEmail = null;
     signIn = null;
     rememberMeCheckBox = null;
     rememberMe = null;
     forgotPassword = null;
     createNewAccountButton = null;
     cancel = null;
     loginProgress = null;
     environment = null;
     prodRadio = null;
     stageRadio = null;
     fb03Radio = null;
     expressLogin = null;
 }

 /**
  * Called only from onCreate while this instance's notifier is installed; every lookup uses
  * getActivity(), so the fragment must already be attached.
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

 /**
  * contentView_ is already set by onCreateView at this point, so the notification below lets
  * onViewChanged find views instead of receiving null.
  */
 public void onViewCreated(View view, Bundle savedInstanceState) {
 super.onViewCreated(view, savedInstanceState);
 onViewChangedNotifier_.notifyViewChanged(this);
 }

 public static FragmentBuilder_ builder() {
 return new FragmentBuilder_();
 }

 @SuppressWarnings("unchecked")
 public <T> T getBean(Class<T> clazz) {
 // Returns null for any class that was never passed to putBean.
 return ((T) beans_.get(clazz));
 }

 public <T> void putBean(Class<T> clazz, T bean) {
 beans_.put(clazz, bean);
 }

 /**
  * Any field may come back null if the id is missing from the inflated layout; each listener block
  * below checks for null and skips wiring in that case.
  */
 public void onViewChanged(HasViews hasViews) {
 mainScrollView = ((ScrollView) hasViews.internalFindViewById(R.id.material_hour_text_input));
 mainLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.material_clock_face));
 password = ((EditText) hasViews.internalFindViewById(R.id.payment_shipping_info));
 email = ((EditText) hasViews.internalFindViewById(R.id.empty_state_follow_icon));
 newEmail = ((EditText) hasViews.internalFindViewById(R.id.no_search_results_layout));
 signIn = ((Button) hasViews.internalFindViewById(R.id.spacer));
 rememberMeCheckBox = ((CheckBox) hasViews.internalFindViewById(R.id.row_reverse));
 rememberMe = ((TextView) hasViews.internalFindViewById(R.id.row_index_key));
 forgotPassword = ((TextView) hasViews.internalFindViewById(R.id.generate_following_data));
 createNewAccountButton = ((Button) hasViews.internalFindViewById(R.id.credit_card_number));
 cancel = ((TextView) hasViews.internalFindViewById(R.id.card_my_auctions));
 loginProgress = ((ProgressBar) hasViews.internalFindViewById(R.id.lot_image_layout));
 environment = ((RadioGroup) hasViews.internalFindViewById(R.id.expand_activities_button));
 prodRadio = ((RadioButton) hasViews.internalFindViewById(R.id.return_to_live_2));
 stageRadio = ((RadioButton) hasViews.internalFindViewById(R.id.reverseSawtooth));
 fb03Radio = ((RadioButton) hasViews.internalFindViewById(R.id.restricted_overlay));
 expressLogin = ((TextView) hasViews.internalFindViewById(R.id.fill_vertical));
 {
 // Each click block forwards to the parent method of the matching action, so behaviour changes
 // belong in LoginFragment rather than here.
 if (expressLogin!= null) {
 expressLogin.setOnClickListener(new View.OnClickListener() {

   public void onClick(View view) {
        LoginFragment_.this.expressLogin();
   }
   }
 );
     }
 }
 {
 if (cancel!= null) {
 cancel.setOnClickListener(new View.OnClickListener() {

   public void onClick(View view) {
        LoginFragment_.this.cancel();
   }
   }
 );
     }
 }
 {
 if (signIn!= null) {
 signIn.setOnClickListener(new View.OnClickListener() {

   public void onClick(View view) {
        LoginFragment_.this.signIn();
   }
   }
 );
     }
 }
 {
 if (forgotPassword!= null) {
 forgotPassword.setOnClickListener(new View.OnClickListener() {

   public void onClick(View view) {
        LoginFragment_.this.forgotPassword();
   }
   }
 );
     }
 }
 {
 if (createNewAccountButton!= null) {
 createNewAccountButton.setOnClickListener(new View.OnClickListener() {

   public void onClick(View view) {
        LoginFragment_.this.createNewAccount();
   }
   }
 );
     }
 }
 {
 if (rememberMe!= null) {
 rememberMe.setOnClickListener(new View.OnClickListener() {

   public void onClick(View view) {
        LoginFragment_.this.rememberMeClicked();
   }
   }
 );
     }
 }
 {
 // newEmail gets a focus listener that scrolls toward the create-account button and, below, the
 // same editor-action handler as the password field.
 if (newEmail!= null) {
 newEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {

   public void onFocusChange(View view, boolean hasFocus) {
        LoginFragment_.this.scrollToCreateAccountButton(hasFocus);
   }
   }
 );
     }
 }
 {
 if (newEmail!= null) {
 newEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {

   public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        LoginFragment_.this.passwordActionSend(((EditText) view), actionId, event);
        // Returning true marks every editor action as handled, whatever actionId is, so the
        // keyboard's default action never runs after passwordActionSend.
        return true;
   }
   }
 );
     }
 }
 {
 if (password!= null) {
 password.setOnEditorActionListener(new TextView.OnEditorActionListener() {

   public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        LoginFragment_.this.passwordActionSend(((EditText) view), actionId, event);
        return true;
   }
   }
 );
     }
 }
 {
 // Looks up the email field's id again as a plain TextView; only afterTextChanged is used, so
 // emailChanged runs once per edit after the text is updated.
 TextView view = ((TextView) hasViews.internalFindViewById(R.id.empty_state_follow_icon));
 if (view!= null) {
 view.addTextChangedListener(new TextWatcher() {


 public void afterTextChanged(Editable s) {
        LoginFragment_.this.emailChanged();
 }

 public void beforeTextChanged(CharSequence s, int start, int count, int after) {
 }

 public void onTextChanged(CharSequence s, int start, int before, int count) {
 }
 });
    }
 }
 {
 // Same pattern for the password field, calling passwordChanged after each edit.
 TextView view = ((TextView) hasViews.internalFindViewById(R.id.payment_shipping_info));
 if (view!= null) {
 view.addTextChangedListener(new TextWatcher() {


 public void afterTextChanged(Editable s) {
        LoginFragment_.this.passwordChanged();
 }

 public void beforeTextChanged(CharSequence s, int start, int count, int after) {
 }

 public void onTextChanged(CharSequence s, int start, int before, int count) {
 }
 });
    }
 }
 {
 TextView view = ((TextView) hasViews.internalFindViewById(R.id.no_search_results_layout));
 if (view!= null) {
 view.addTextChangedListener(new TextWatcher() {


 public void afterTextChanged(Editable s) {
        LoginFragment_.this.newEmailChanged();
 }

 public void beforeTextChanged(CharSequence s, int start, int count, int after) {
 }

 public void onTextChanged(CharSequence s, int start, int before, int count) {
 }
 });
    }
 }
 // init() runs last, after every view field is bound and every listener attached, so it may rely
 // on both.
 init();
 }

 @Override
  protected void clearImageMemory() {
 // Posts the parent's clearImageMemory to the UI thread with no delay, so callers on any thread
 // can invoke it.
 UiThreadExecutor.runTask("", new Runnable() {

  public void run() {
        LoginFragment_.super.clearImageMemory();
  }
  }
, 0L);
 }

 @Override
  protected void clearImageCache() {
 // Runs the parent's clearImageCache on a background thread with no delay; any Throwable is passed
 // to the default uncaught-exception handler rather than vanishing inside the executor.
 BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


 public void execute() {
 try {
        LoginFragment_.super.clearImageCache();
  } catch (Throwable _t) {
 Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), _t);
 }
 }
 });
 }

 /**
  * Arguments collected through FragmentBuilder are attached in build(), which returns a
  * LoginFragment_ so that the binding above applies to the instance.
  */
 public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, LoginFragment> {


    @Override
    public LoginFragment build() {
   LoginFragment_ fragment_ = new LoginFragment_();
   fragment_.setArguments(args);
   return fragment_;
    }
 }
 }
