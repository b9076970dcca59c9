/*
 * Builds the checkout fragment on top of BuyNowGuestCheckoutFragment by supplying its preferences,
 * services and view references, and by attaching its input listeners. In onCreate, this instance's
 * OnViewChangedNotifier is swapped in while init_ runs, so init_ can register the fragment as a
 * listener, build its preferences and fetch its service instances. onCreateView keeps the root
 * view in contentView_, which internalFindViewById searches. onViewCreated then fires the
 * notifier, so onViewChanged binds the view fields, attaches click, long-click and text listeners
 * that call base methods, and finally calls initializeViews. onDestroyView clears those
 * references, and FragmentBuilder_ creates instances with arguments.
 */
package com.telveza.invaluable.fragment.gallery.checkout.guest;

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

public final class BuyNowGuestCheckoutFragment_ extends BuyNowGuestCheckoutFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this fragment; onCreate installs it globally only while init_ runs, so the
     * registration made there targets this object and no other component's.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean cache behind the BeanHolder contract, keyed by class with one bean per key; putBean
     * with an existing key replaces the earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Root view returned by onCreateView; it is null before that call and after onDestroyView, and
     * internalFindViewById depends on it.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle bundle) {
        // replaceNotifier installs this fragment's notifier as the current static one and returns
        // the notifier it replaced. The order is needed: swap, init_, super.onCreate, restore.
        // Restoring afterwards keeps later registrations by other components out of this
        // fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the base class already sees prefs and every service field
        // set when its own onCreate runs.
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null while no root view exists. The cast to T is unchecked, so a view of another
        // type fails only when the caller casts it, for example in onViewChanged.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may build the view itself. If it returns null, the fallback below
        // inflates a layout with attachToRoot false, because the fragment system attaches the
        // returned view to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_manual_search_results, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The base teardown runs first, while the fields are still set. After it, the root and
        // every bound view are dropped, so the fragment holds no view that is gone until the next
        // onCreateView and onViewChanged bind fresh ones.
        super.onDestroyView();
        contentView_ = null;
        titleTextView = null;
        itemTotalText = null;
        insuranceTotal = null;
        insuranceTotalText = null;
        taxTotal = null;
        taxTotalText = null;
        otherFees = null;
        otherFeesLayout = null;
        payOnlineNowAmount = null;
        contactSellerToPayAmount = null;
        payOnlineNowLayout = null;
        contactSellerLayout = null;
        creditCardInformationText = null;
        shippingAddressText = null;
        paymentsMadeLayout = null;
        paymentsMadeAmount = null;
        paymentsMadeText = null;
        excludesShippingTextView = null;
        ifShippingNotIncludedTextView = null;
        shippingAddressCardView = null;
        shippingAddressInfo = null;
        shippingAddressEditIcon = null;
        creditCardCardView = null;
        closeRestrictedAlertLayout = null;
        restrictedAlertTextView = null;
        submitSecurePaymentButton = null;
        mainView = null;
        progressBarLayout = null;
        progressBar = null;
        invoiceNumber = null;
        catalogTitle = null;
        invoiceContainer = null;
        itemTotal = null;
        shippingItemTotal = null;
        invoiceTotal = null;
        totalAmountDue = null;
        payOnlineNow = null;
        shippingTermsLayout = null;
        shippingTerms = null;
        acceptsOnlinePaymentLayout = null;
        visa = null;
        amEx = null;
        discover = null;
        master = null;
        acceptedFormsOfPaymentLayout = null;
        paymentOptionsTitle = null;
        paymentOptions = null;
        currentShippingAddressTextView = null;
        currentCreditCardTextView = null;
        currentCreditCardIcon = null;
        shippingAddressLayout = null;
        firstName = null;
        firstNameText = null;
        lastName = null;
        lastNameText = null;
        address = null;
        addressText = null;
        city = null;
        cityText = null;
        zip = null;
        zipText = null;
        phone = null;
        phoneText = null;
        state = null;
        stateText = null;
        country = null;
        countryText = null;
        shippingAddressUpdateDone = null;
        creditCardRecyclerViewLayout = null;
        creditCardsRecyclerView = null;
        scaInProgressTextView = null;
        resetInvoiceTextView = null;
        buyNowCheckoutTopSpace = null;
        sellerDoesNotShipNotice = null;
        byClickingPlaceOrderText = null;
        emailAddressTextView = null;
        passwordText = null;
        passwordEditText = null;
        confirmPasswordText = null;
        confirmPasswordEditText = null;
        excludesShippingTextView = null;
        totalAmountDueLabel = null;
        guestCheckoutView = null;
    }

    /**
     * Called only from onCreate, where getActivity() already returns the host activity that serves
     * as the context for every lookup below.
     */
    private void init_(Bundle savedInstanceState) {
        // A fresh preferences wrapper is made for each fragment instance, unlike the services
        // below, which come from each class's getInstance_ accessor.
        prefs = new InvaluablePreferences_(getActivity());
        // Registers with the notifier that is current right now, which onCreate has set to
        // onViewChangedNotifier_. Called anywhere else, this would register with whatever notifier
        // was installed at that moment.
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
        // Calls onViewChanged on every listener registered with this notifier, which here is this
        // fragment itself, passing it as the HasViews source. contentView_ is already set because
        // onCreateView has returned before onViewCreated runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for making a configured instance: set arguments on the builder, then call
     * build().
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Gives null for a class never stored. The cast is unchecked, so a value stored under a
        // mismatched key would fail at the caller.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup searches contentView_ and gives null when the layout lacks the id, so every
        // field below may be null. An explicit cast throws ClassCastException if the view found
        // has a different type.
        titleTextView = (TextView) hasViews.internalFindViewById(R.id.toolbar_subtitle);
        itemTotalText = (TextView) hasViews.internalFindViewById(R.id.jewelry);
        insuranceTotal = (TextView) hasViews.internalFindViewById(R.id.inward);
        insuranceTotalText = (TextView) hasViews.internalFindViewById(R.id.italic);
        taxTotal = (TextView) hasViews.internalFindViewById(R.id.textTop);
        taxTotalText = (TextView) hasViews.internalFindViewById(R.id.textView);
        otherFees = (TextView) hasViews.internalFindViewById(R.id.pagerBulletIndicatorContainer);
        otherFeesLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.pagerBulletIndicatorText);
        payOnlineNowAmount = (TextView) hasViews.internalFindViewById(R.id.phone_icon);
        contactSellerToPayAmount = (TextView) hasViews.internalFindViewById(R.id.continue_with_apple);
        // These four assignments have no cast; the generic T of internalFindViewById takes the
        // type of the target field.
        payOnlineNowLayout = hasViews.internalFindViewById(R.id.phone_layout);
        contactSellerLayout = hasViews.internalFindViewById(R.id.continue_text);
        creditCardInformationText = hasViews.internalFindViewById(R.id.current_lot_info_container);
        shippingAddressText = hasViews.internalFindViewById(R.id.smallLabel);
        paymentsMadeLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.play_pause_image);
        paymentsMadeAmount = (TextView) hasViews.internalFindViewById(R.id.place_bid_button);
        paymentsMadeText = (TextView) hasViews.internalFindViewById(R.id.position);
        excludesShippingTextView = (TextView) hasViews.internalFindViewById(R.id.fast_scroller);
        ifShippingNotIncludedTextView = (TextView) hasViews.internalFindViewById(R.id.inv_terms_and_conditions);
        shippingAddressCardView = (CardView) hasViews.internalFindViewById(R.id.snapMargins);
        shippingAddressInfo = (RelativeLayout) hasViews.internalFindViewById(R.id.small);
        shippingAddressEditIcon = (ImageView) hasViews.internalFindViewById(R.id.slide);
        creditCardCardView = (CardView) hasViews.internalFindViewById(R.id.credit_card_recycler_view_layout);
        closeRestrictedAlertLayout = (CardView) hasViews.internalFindViewById(R.id.save);
        restrictedAlertTextView = (TextView) hasViews.internalFindViewById(R.id.save_non_transition_alpha);
        submitSecurePaymentButton = (Button) hasViews.internalFindViewById(R.id.tax);
        mainView = (ScrollView) hasViews.internalFindViewById(R.id.material_hour_tv);
        progressBarLayout = (FrameLayout) hasViews.internalFindViewById(R.id.recycler_view);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.rectangles);
        invoiceNumber = (TextView) hasViews.internalFindViewById(R.id.item_scan_option_variant_plastic);
        catalogTitle = (TextView) hasViews.internalFindViewById(R.id.chains);
        invoiceContainer = (LinearLayout) hasViews.internalFindViewById(R.id.item_scan_option_variant_divider);
        itemTotal = (TextView) hasViews.internalFindViewById(R.id.iv_info);
        shippingItemTotal = (TextView) hasViews.internalFindViewById(R.id.snap);
        invoiceTotal = (TextView) hasViews.internalFindViewById(R.id.item_total);
        totalAmountDue = (TextView) hasViews.internalFindViewById(R.id.transition_transform);
        shippingTermsLayout = (LinearLayout) hasViews.internalFindViewById(R.id.sort_by_layout);
        shippingTerms = (TextView) hasViews.internalFindViewById(R.id.chain);
        acceptsOnlinePaymentLayout = (LinearLayout) hasViews.internalFindViewById(R.id.accept_online_payment_layout);
        visa = (ImageView) hasViews.internalFindViewById(R.id.wrap_reverse);
        amEx = (ImageView) hasViews.internalFindViewById(R.id.animateToStart);
        discover = (ImageView) hasViews.internalFindViewById(R.id.dragRight);
        master = (ImageView) hasViews.internalFindViewById(R.id.material_minute_tv);
        acceptedFormsOfPaymentLayout = (LinearLayout) hasViews.internalFindViewById(R.id.accepted_forms_payment_layout);
        paymentOptionsTitle = (TextView) hasViews.internalFindViewById(R.id.center_vertical);
        paymentOptions = (TextView) hasViews.internalFindViewById(R.id.center_horizontal);
        currentShippingAddressTextView = (TextView) hasViews.internalFindViewById(R.id.decor_content_parent);
        currentCreditCardTextView = (TextView) hasViews.internalFindViewById(R.id.debug_logout);
        currentCreditCardIcon = (ImageView) hasViews.internalFindViewById(R.id.catalog_date);
        shippingAddressLayout = (LinearLayout) hasViews.internalFindViewById(R.id.smallHelpView);
        firstName = (EditText) hasViews.internalFindViewById(R.id.follow);
        firstNameText = (TextView) hasViews.internalFindViewById(R.id.follow_bg_layout);
        lastName = (EditText) hasViews.internalFindViewById(R.id.list_view);
        lastNameText = (TextView) hasViews.internalFindViewById(R.id.live_auction_progress_indicator);
        address = (EditText) hasViews.internalFindViewById(R.id.address);
        addressText = (TextView) hasViews.internalFindViewById(R.id.address_text);
        city = (EditText) hasViews.internalFindViewById(R.id.close_restricted_alert);
        cityText = (TextView) hasViews.internalFindViewById(R.id.collapseActionView);
        zip = (EditText) hasViews.internalFindViewById(R.id.etz_pname);
        zipText = (TextView) hasViews.internalFindViewById(R.id.etz_pname_label);
        phone = (EditText) hasViews.internalFindViewById(R.id.premium);
        phoneText = (TextView) hasViews.internalFindViewById(R.id.price_range_title);
        state = (EditText) hasViews.internalFindViewById(R.id.swipe_to_learn_more);
        stateText = (TextView) hasViews.internalFindViewById(R.id.swipe_to_refresh);
        country = (TextView) hasViews.internalFindViewById(R.id.credit_card_charge_info);
        countryText = (TextView) hasViews.internalFindViewById(R.id.credit_card_info);
        shippingAddressUpdateDone = (TextView) hasViews.internalFindViewById(R.id.view_all);
        creditCardRecyclerViewLayout = (LinearLayout) hasViews.internalFindViewById(R.id.custom);
        creditCardsRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.right_side);
        scaInProgressTextView = (TextView) hasViews.internalFindViewById(R.id.search_edit_frame);
        resetInvoiceTextView = (TextView) hasViews.internalFindViewById(R.id.same_as_shipping);
        buyNowCheckoutTopSpace = (Space) hasViews.internalFindViewById(R.id.cancel_button);
        sellerDoesNotShipNotice = (TextView) hasViews.internalFindViewById(R.id.send_news_letter);
        byClickingPlaceOrderText = (TextView) hasViews.internalFindViewById(R.id.card_following);
        emailAddressTextView = (TextView) hasViews.internalFindViewById(R.id.empty_state_follow_layout);
        passwordText = (TextView) hasViews.internalFindViewById(R.id.payment_shipping_info_layout);
        passwordEditText = (EditText) hasViews.internalFindViewById(R.id.payment_shipping_info);
        confirmPasswordText = (TextView) hasViews.internalFindViewById(R.id.contact_seller_bid_limit);
        confirmPasswordEditText = (EditText) hasViews.internalFindViewById(R.id.contact_seller);
        totalAmountDueLabel = (TextView) hasViews.internalFindViewById(R.id.triangle);
        guestCheckoutView = (LinearLayout) hasViews.internalFindViewById(R.id.helpview_doctype_title);
        // These clickable views are kept only as locals: listeners are attached to them, but no
        // field keeps them.
        View view_backButton = hasViews.internalFindViewById(R.id.banned_register_to_bid);
        View view_closeRestrictedAlertButton = hasViews.internalFindViewById(R.id.com_facebook_smart_instructions_or);
        View view_cancelShippingAddressButton = hasViews.internalFindViewById(R.id.card_number);
        View view_chooseCreditCardButton = hasViews.internalFindViewById(R.id.current_credit_card_info);
        View view_creditCardDoneButton = hasViews.internalFindViewById(R.id.currency_text);
        View view_cancelCreditCardButton = hasViews.internalFindViewById(R.id.com_facebook_login_fragment_progress_bar);
        View view_chooseCreditCardLayoutButton = hasViews.internalFindViewById(R.id.currency_layout);

        // Every listener is attached only when its view exists, so an id missing from the layout
        // leaves that action unbound without an error. Each listener calls the base method through
        // BuyNowGuestCheckoutFragment_.this.
        if (view_backButton != null) {
            view_backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuyNowGuestCheckoutFragment_.this.back();
                }
            });
        }

        // The reset text view is a bound field that also acts as a button calling resetInvoice.
        if (resetInvoiceTextView != null) {
            resetInvoiceTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuyNowGuestCheckoutFragment_.this.resetInvoice();
                }
            });
        }

        if (view_closeRestrictedAlertButton != null) {
            view_closeRestrictedAlertButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuyNowGuestCheckoutFragment_.this.closeRestrictedAlert();
                }
            });
        }

        // Tapping the whole shipping-address block opens the address chooser. Saving and
        // cancelling are bound separately, to shippingAddressUpdateDone and the cancel button
        // below.
        if (shippingAddressInfo != null) {
            shippingAddressInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuyNowGuestCheckoutFragment_.this.chooseShippingAddress();
                }
            });
        }

        if (shippingAddressUpdateDone != null) {
            shippingAddressUpdateDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuyNowGuestCheckoutFragment_.this.updateShippingAddress();
                }
            });
        }

        if (view_cancelShippingAddressButton != null) {
            view_cancelShippingAddressButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuyNowGuestCheckoutFragment_.this.cancelShippingAddressChange();
                }
            });
        }

        // chooseCreditCard can be reached from three views: this button, creditCardCardView and
        // the layout button bound last. Changing its behaviour affects all three.
        if (view_chooseCreditCardButton != null) {
            view_chooseCreditCardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuyNowGuestCheckoutFragment_.this.chooseCreditCard();
                }
            });
        }

        if (view_creditCardDoneButton != null) {
            view_creditCardDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuyNowGuestCheckoutFragment_.this.creditCardDone();
                }
            });
        }

        // state gets both listeners. Because onLongClick returns true, the long press is consumed,
        // so a long press runs only onStateLongClick and not selectState as well.
        if (state != null) {
            state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuyNowGuestCheckoutFragment_.this.selectState();
                }
            });
            state.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    BuyNowGuestCheckoutFragment_.this.onStateLongClick();
                    return true;
                }
            });
        }

        // country is a TextView rather than an EditText. A tap calls selectCountry, and a long
        // press, consumed the same way as for state, calls onCountryLongClick.
        if (country != null) {
            country.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuyNowGuestCheckoutFragment_.this.selectCountry();
                }
            });
            country.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    BuyNowGuestCheckoutFragment_.this.onCountryLongClick();
                    return true;
                }
            });
        }

        if (view_cancelCreditCardButton != null) {
            view_cancelCreditCardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuyNowGuestCheckoutFragment_.this.cancelCreditCardLayout();
                }
            });
        }

        // The only binding for submitSecurePayment; if the button id is missing, the payment
        // cannot be submitted from this screen.
        if (submitSecurePaymentButton != null) {
            submitSecurePaymentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuyNowGuestCheckoutFragment_.this.submitSecurePayment();
                }
            });
        }

        if (creditCardCardView != null) {
            creditCardCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuyNowGuestCheckoutFragment_.this.chooseCreditCard();
                }
            });
        }

        if (view_chooseCreditCardLayoutButton != null) {
            view_chooseCreditCardLayoutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuyNowGuestCheckoutFragment_.this.chooseCreditCard();
                }
            });
        }

        // payOnlineNow becomes a second name for the same TextView as payOnlineNowAmount, so a
        // change through either field shows in both.
        payOnlineNow = payOnlineNowAmount;
        // Looks up the same id as firstName, so the watcher goes on that same view.
        // afterTextChanged fires after each edit, including setText from code, so firstNameChanged
        // also runs when the base class fills the field itself.
        TextView view_firstName = (TextView) hasViews.internalFindViewById(R.id.follow);
        if (view_firstName != null) {
            view_firstName.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    BuyNowGuestCheckoutFragment_.this.firstNameChanged();
                }
            });
        }

        // Same pattern as the first-name watcher: the lookup uses lastName's id, and
        // lastNameChanged runs after each change to its text.
        TextView view_lastName = (TextView) hasViews.internalFindViewById(R.id.list_view);
        if (view_lastName != null) {
            view_lastName.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    BuyNowGuestCheckoutFragment_.this.lastNameChanged();
                }
            });
        }

        // Watcher on the address field; addressChanged runs after each change, typed or set from
        // code.
        TextView view_address = (TextView) hasViews.internalFindViewById(R.id.address);
        if (view_address != null) {
            view_address.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    BuyNowGuestCheckoutFragment_.this.addressChanged();
                }
            });
        }

        // Uses the city field's id, so cityChanged runs on every change to the city input.
        TextView view_city = (TextView) hasViews.internalFindViewById(R.id.close_restricted_alert);
        if (view_city != null) {
            view_city.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    BuyNowGuestCheckoutFragment_.this.cityChanged();
                }
            });
        }

        // The state field also has the click and long-click listeners above. If selecting a state
        // sets its text, this watcher then calls stateChanged as well.
        TextView view_state = (TextView) hasViews.internalFindViewById(R.id.swipe_to_learn_more);
        if (view_state != null) {
            view_state.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    BuyNowGuestCheckoutFragment_.this.stateChanged();
                }
            });
        }

        // country text is probably set by code rather than typed; once set, the watcher calls
        // countryChanged.
        TextView view_country = (TextView) hasViews.internalFindViewById(R.id.credit_card_charge_info);
        if (view_country != null) {
            view_country.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    BuyNowGuestCheckoutFragment_.this.countryChanged();
                }
            });
        }

        // Watcher on the zip field; zipChanged runs after each change.
        TextView view_zip = (TextView) hasViews.internalFindViewById(R.id.etz_pname);
        if (view_zip != null) {
            view_zip.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    BuyNowGuestCheckoutFragment_.this.zipChanged();
                }
            });
        }

        // Watcher on the phone field; phoneChanged runs after each change.
        TextView view_phone = (TextView) hasViews.internalFindViewById(R.id.premium);
        if (view_phone != null) {
            view_phone.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    BuyNowGuestCheckoutFragment_.this.phoneChanged();
                }
            });
        }

        // Uses passwordEditText's id; passwordChanged runs after each change to the password
        // input.
        TextView view_passwordEditText = (TextView) hasViews.internalFindViewById(R.id.payment_shipping_info);
        if (view_passwordEditText != null) {
            view_passwordEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    BuyNowGuestCheckoutFragment_.this.passwordChanged();
                }
            });
        }

        // Uses confirmPasswordEditText's id, so confirmPasswordChanged runs after each edit. That
        // lets the base class compare the two password fields on each change of either one.
        TextView view_confirmPasswordEditText = (TextView) hasViews.internalFindViewById(R.id.contact_seller);
        if (view_confirmPasswordEditText != null) {
            view_confirmPasswordEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    BuyNowGuestCheckoutFragment_.this.confirmPasswordChanged();
                }
            });
        }

        // Called last, after every field and listener is in place, so the base setup can use them.
        // It runs again each time a new view is created and bound.
        super.initializeViews();
    }

    @Override
    protected void clearImageMemory() {
        // Passes the base clearImageMemory to UiThreadExecutor with no delay, so the work is
        // placed on the main thread whichever thread calls it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BuyNowGuestCheckoutFragment_.super.clearImageMemory();
            }
        }, 0L);
    }

    @Override
    protected void clearImageCache() {
        // Runs the base clearImageCache on BackgroundExecutor, so the caller does not wait for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    BuyNowGuestCheckoutFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    // A Throwable from the cache clearing is passed to the default
                    // uncaught-exception handler. The failure therefore surfaces as an uncaught
                    // exception would, instead of being lost inside the executor task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Builder whose args bundle comes from FragmentBuilder; build() returns the value typed as the
     * base fragment.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BuyNowGuestCheckoutFragment> {

        @Override
        public BuyNowGuestCheckoutFragment build() {
            // Always makes this subclass, so the notifier setup, view binding and listeners above
            // apply to every fragment made by the builder.
            BuyNowGuestCheckoutFragment_ fragment_ = new BuyNowGuestCheckoutFragment_();
            // The arguments are set right after construction, before the fragment is added
            // anywhere, so the base class can read them from its lifecycle callbacks.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
