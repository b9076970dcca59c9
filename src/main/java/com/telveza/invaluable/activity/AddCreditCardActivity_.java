/*
 * Wires the add-credit-card screen at runtime on top of AddCreditCardActivity. onCreate fills the
 * preference and service fields and reads the launch extras. Inflating the layout then fires
 * onViewChanged, which binds the view fields, attaches listeners that forward into the parent's
 * handlers, and finally calls init and initViews. Several parent operations are overridden so
 * their bodies run on the UI thread or on a background executor instead of the caller's thread.
 * The nested IntentBuilder_ writes the same extra keys that injectExtras_ reads back, so the two
 * sides must stay in step.
 */
package com.telveza.invaluable.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.R;
import com.telveza.invaluable.database.model.RecentSearch;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.pendingaction.PendingActionService_;
import com.telveza.invaluable.service.InvaluableAsyncService_;
import com.telveza.invaluable.service.InvaluableDbService_;
import com.telveza.invaluable.service.InvaluableService_;
import com.telveza.invaluable.service.facebook.FacebookAnalyticsService_;
import com.telveza.invaluable.service.firebase.FireBaseAnalyticsService_;
import com.verygoodsecurity.vgscollect.widget.CardVerificationCodeEditText;
import com.verygoodsecurity.vgscollect.widget.VGSCardNumberEditText;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * BeanHolder, HasViews and OnViewChangedListener let the annotations runtime store beans on this
 * activity, look up views through internalFindViewById, and call back onViewChanged once a layout
 * is set.
 */
public final class AddCreditCardActivity_ extends AddCreditCardActivity implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * These keys are shared by the IntentBuilder_ setters and injectExtras_. If only one side is
     * renamed, the extra is silently skipped and the parent field keeps whatever value it already
     * had.
     */
    public static final String IS_RFA_CREDIT_CARD_EXTRA = "isRfaAddCreditCard";
    public static final String IS_INVOICE_PAYMENT_ADD_CREDIT_CARD_EXTRA = "isInvoicePaymentAddCreditCard";
    /**
     * The value under this key is read back with getSerializable and cast to AddCreditCardSource,
     * so the sender must store that exact type.
     */
    public static final String ADD_CREDIT_CARD_SOURCE_EXTRA = "source";
    /**
     * Each instance has its own notifier. Listeners registered during init_ end up here only
     * because onCreate installs this notifier as the current one first.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class, so each type holds at most one bean, and a second putBean for the same type
     * replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // HeapInternal is initialised before any view or listener exists, so the click and
        // text-change capture calls below have something to report to.
        HeapInternal.autoInit(this);     
        // replaceNotifier makes this instance's notifier the static current one and returns the
        // previous notifier. registerOnViewChangedListener in init_ adds to whichever notifier is
        // current, so the swap must come before init_ and be undone afterwards. Otherwise this
        // activity's listener could land in another screen's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the parent's onCreate already sees injected services,
        // preferences and extras.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This goes through the override below, which calls notifyViewChanged after inflation and
        // so triggers onViewChanged. It only binds views because init_ has already registered this
        // activity as a listener.
        setContentView(R.layout.activity_add_new_credit_card);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Builds the preferences wrapper and fetches each service through its getInstance_ factory for
     * this context. Extras are read last, once everything else is in place.
     */
    private void init_(Bundle savedInstanceState) {
        prefs = new InvaluablePreferences_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invaluableDbService = InvaluableDbService_.getInstance_(this);
        asyncService = InvaluableAsyncService_.getInstance_(this);
        subscriptionService = InvaluableSubscriptionService_.getInstance_(this);
        pendingActionService = PendingActionService_.getInstance_(this);
        invaluableService = InvaluableService_.getInstance_(this);
        fireBaseAnalyticsService = FireBaseAnalyticsService_.getInstance_(this);
        facebookAnalyticsService = FacebookAnalyticsService_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Starting point for launching this screen from any Context. The optional extras are then
     * chained through the builder's setters.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    /**
     * With a Fragment, startForResult routes the launch through the fragment, so the result is
     * delivered to that fragment's onActivityResult.
     */
    public static IntentBuilder_ intent(Fragment fragmentSupport) {
        return new IntentBuilder_(fragmentSupport);
    }

    @Override
    public <T> T getBean(Class<T> type) {
        return (T) beans_.get(type);
    }

    @Override
    public <T> void putBean(Class<T> type, T instance) {
        beans_.put(type, instance);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        cardNumberText = hasViews.internalFindViewById(R.id.card_number_text);
        cardNumberEditText = hasViews.internalFindViewById(R.id.card_number);
        expirationText = hasViews.internalFindViewById(R.id.card_expiration_text);
        expirationEditText = hasViews.internalFindViewById(R.id.card_expiration);
        cvvText = hasViews.internalFindViewById(R.id.card_cvv_text);
        cvvEditText = hasViews.internalFindViewById(R.id.card_cvv);
        addressOnFileText = hasViews.internalFindViewById(R.id.address_on_file);
        sameAsShippingSwitch = hasViews.internalFindViewById(R.id.same_as_shipping);
        nameOnCardText = hasViews.internalFindViewById(R.id.name_on_card_text);
        nameOnCardEditText = hasViews.internalFindViewById(R.id.name_on_card);
        countryText = hasViews.internalFindViewById(R.id.country_text);
        countryTextView = hasViews.internalFindViewById(R.id.country);
        stateText = hasViews.internalFindViewById(R.id.state_text);
        stateEditText = hasViews.internalFindViewById(R.id.state);
        addressText = hasViews.internalFindViewById(R.id.address_text);
        addressEditText = hasViews.internalFindViewById(R.id.address);
        cityText = hasViews.internalFindViewById(R.id.city_text);
        cityEditText = hasViews.internalFindViewById(R.id.city);
        zipCodeText = hasViews.internalFindViewById(R.id.zip_text);
        zipCodeEditText = hasViews.internalFindViewById(R.id.zip);
        progressBar = hasViews.internalFindViewById(R.id.progress);
        scanACardLayout = hasViews.internalFindViewById(R.id.scan_a_card);
        ccTypeImageView = hasViews.internalFindViewById(R.id.cc_type);
        doneButton = hasViews.internalFindViewById(R.id.done);
        // The cancel view is not kept in a field. It is only looked up so that a click can call
        // cancel.
        View view_cancel = hasViews.internalFindViewById(R.id.cancel);
        if (view_cancel != null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each click listener first reports the click through HeapInternal and then
                    // forwards it to the matching parent handler.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);     
                    AddCreditCardActivity_.this.cancel();
                }
            });
        }
        if (doneButton != null) {
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);     
                    AddCreditCardActivity_.this.addCCButtonClicked();
                }
            });
        }
        if (scanACardLayout != null) {
            scanACardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);     
                    AddCreditCardActivity_.this.scanACard();
                }
            });
        }
        if (stateEditText != null) {
            stateEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);     
                    AddCreditCardActivity_.this.selectState();
                }
            });
            // Returning true marks the long press as consumed, so Android does not also deliver a
            // click when the finger lifts. selectState therefore does not run after
            // onStateLongClick.
            stateEditText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AddCreditCardActivity_.this.onStateLongClick();
                    return true;
                }
            });
        }
        if (countryTextView != null) {
            countryTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);     
                    AddCreditCardActivity_.this.selectCountry();
                }
            });
            // Same pattern as the state field: a long press calls onCountryLongClick and
            // suppresses the click that would open selectCountry.
            countryTextView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AddCreditCardActivity_.this.onCountryLongClick();
                    return true;
                }
            });
        }
        if (sameAsShippingSwitch != null) {
            // install heap event listener
            HeapInternal.instrument_android_widget_CompoundButton_setOnCheckedChangeListener(sameAsShippingSwitch, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton, b);       
                    AddCreditCardActivity_.this.sameAsShippingCheckChanged(((boolean) b));
                }
            });
        }
        // The same id bound to expirationEditText is looked up again as a TextView, which is all
        // that is needed to attach a TextWatcher.
        TextView view_expiration = hasViews.internalFindViewById(R.id.card_expiration);
        if (view_expiration != null) {
            // Only afterTextChanged acts. It fires after every edit, including text set from code
            // with setText, so cardExpirationChanged also runs when the field is filled
            // programmatically.
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view_expiration, new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    AddCreditCardActivity_.this.cardExpirationChanged();
                }
            });
        }
        // Text changes in the name-on-card field are forwarded to firstNameChanged.
        TextView view_nameOnCard = hasViews.internalFindViewById(R.id.name_on_card);
        if (view_nameOnCard != null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view_nameOnCard, new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    AddCreditCardActivity_.this.firstNameChanged();
                }
            });
        }
        // The country view is also a click target for selectCountry. This watcher makes a country
        // written into it by code reach countryChanged as well.
        TextView view_country = hasViews.internalFindViewById(R.id.country);
        if (view_country != null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view_country, new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    AddCreditCardActivity_.this.countryChanged();
                }
            });
        }
        // The address, city, state and zip fields below follow the same pattern: each edit calls
        // the matching parent handler once the text has changed.
        TextView view_address = hasViews.internalFindViewById(R.id.address);
        if (view_address != null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view_address, new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    AddCreditCardActivity_.this.addressChanged();
                }
            });
        }
        TextView view_city = hasViews.internalFindViewById(R.id.city);
        if (view_city != null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view_city, new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    AddCreditCardActivity_.this.cityChanged();
                }
            });
        }
        TextView view_state = hasViews.internalFindViewById(R.id.state);
        if (view_state != null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view_state, new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    AddCreditCardActivity_.this.stateChanged();
                }
            });
        }
        TextView view_zip = hasViews.internalFindViewById(R.id.zip);
        if (view_zip != null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view_zip, new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    AddCreditCardActivity_.this.zipChanged();
                }
            });
        }
        // These run only after every field is bound and every listener is attached, so parent
        // setup code can rely on both.
        init();
        initViews();
    }

    /**
     * A null bundle skips everything. Each field is written only when its key is present, so
     * missing keys leave the parent's current values untouched. A wrong type stored under the
     * source key fails at the cast.
     */
    private void injectExtras_() {
        Bundle bundle_ = this.getIntent().getExtras();
        if (bundle_!= null) {
            if (bundle_.containsKey(IS_RFA_CREDIT_CARD_EXTRA)) {
                isRFACreditCard = bundle_.getBoolean(IS_RFA_CREDIT_CARD_EXTRA);
            }
            if (bundle_.containsKey(IS_INVOICE_PAYMENT_ADD_CREDIT_CARD_EXTRA)) {
                isInvoicePaymentAddCreditCard = bundle_.getBoolean(IS_INVOICE_PAYMENT_ADD_CREDIT_CARD_EXTRA);
            }
            if (bundle_.containsKey(ADD_CREDIT_CARD_SOURCE_EXTRA)) {
                addCreditCardSource = ((AddCreditCardSource) bundle_.getSerializable(ADD_CREDIT_CARD_SOURCE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so the fields follow the new intent. Keys absent from the new intent
        // leave the previous values in place.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    protected void clearImageMemory() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AddCreditCardActivity_ .super.clearImageMemory();
            }
        }, 0L);
    }

    @Override
    protected void handleUnSupportedUrl(final String url) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AddCreditCardActivity_ .super.handleUnSupportedUrl(url);
            }
        }, 0L);
    }

    @Override
    protected void deleteAllConversations() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AddCreditCardActivity_.super.deleteAllConversations();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void getAllConversations() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AddCreditCardActivity_.super.getAllConversations();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void clearImageCache() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AddCreditCardActivity_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void addRecentSearch(final RecentSearch recentSearch) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AddCreditCardActivity_.super.addRecentSearch(recentSearch);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void removeAllRecentSearches() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AddCreditCardActivity_.super.removeAllRecentSearches();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void loadRecentSearches() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AddCreditCardActivity_.super.loadRecentSearches();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Fluent builder for the launching Intent. Each setter stores an extra under the key that
     * injectExtras_ reads.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * Set only by the Fragment constructor and null otherwise. This is what decides which
         * branch startForResult takes.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddCreditCardActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity supplies the context, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), AddCreditCardActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A non-Activity context cannot receive a result, so requestCode is dropped
                    // and the screen is simply started.
                    context.startActivity(intent);
                }
            }
            // Returned so callers can chain follow-up calls on the same context after the launch.
            return new PostActivityStarter(context);
        }

        /**
         * Stored under IS_RFA_CREDIT_CARD_EXTRA and read into isRFACreditCard.
         */
        public IntentBuilder_ isRFACreditCard(boolean isRFACreditCard) {
            return super.extra(IS_RFA_CREDIT_CARD_EXTRA, isRFACreditCard);
        }

        /**
         * Stored under IS_INVOICE_PAYMENT_ADD_CREDIT_CARD_EXTRA and read into
         * isInvoicePaymentAddCreditCard.
         */
        public IntentBuilder_ isInvoicePaymentAddCreditCard(boolean isInvoicePaymentAddCreditCard) {
            return super.extra(IS_INVOICE_PAYMENT_ADD_CREDIT_CARD_EXTRA, isInvoicePaymentAddCreditCard);
        }

        /**
         * Stored as a Serializable under the source key. injectExtras_ casts it back to
         * AddCreditCardSource.
         */
        public IntentBuilder_ addCreditCardSource(AddCreditCardSource addCreditCardSource) {
            return super.extra(ADD_CREDIT_CARD_SOURCE_EXTRA, addCreditCardSource);
        }

    }

}
