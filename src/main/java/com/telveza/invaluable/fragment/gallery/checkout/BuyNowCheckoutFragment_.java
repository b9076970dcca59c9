/*
 * Sets up the buy-now checkout screen by subclassing BuyNowCheckoutFragment to supply its
 * preferences, service singletons, view references and input listeners. In onCreate this
 * instance's notifier is made current while init_ runs, so that init_ can register the fragment as
 * its own view listener. The fallback layout is inflated in onCreateView, and onViewCreated then
 * fires the notifier, which calls onViewChanged. That method binds the view fields, attaches
 * click, long-click and text-change handlers that forward to base-class methods, and calls
 * initializeViews last. onDestroyView drops the view references, and the two image-clearing
 * overrides move their work onto the main thread or a background thread.
 */
package com.telveza.invaluable.fragment.gallery.checkout;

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
 * Final subclass that does the wiring; instances should come from builder() so that arguments are
 * attached before the fragment is added.
 */
public final class BuyNowCheckoutFragment_
    extends BuyNowCheckoutFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that holds only this fragment's view-changed listeners, kept apart
     * from any notifier that is current elsewhere.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds extra objects keyed by their class; getBean and putBean are the only code shown that
     * reads or writes it.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Root of the inflated view tree; it is null before onCreateView and again after
     * onDestroyView, and internalFindViewById depends on this.
     */
    private View contentView_;

    /**
     * Dependency setup runs before super.onCreate, so services and prefs are already set when the
     * base class's onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ adds to whichever notifier is current, so this
        // one is swapped in first; the previous notifier is kept so it can be put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registers this fragment with onViewChangedNotifier_ and fills the service fields.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier current notifier, so later registrations by other components do not
        // land in this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * View lookup used by onViewChanged; the cast is unchecked, so a view of the wrong type only
     * fails with ClassCastException when the result is assigned to a typed field.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no content view exists yet or it has been destroyed, and also when the
        // id is absent from the tree.
        return ((T)((contentView_ == null)?null:contentView_.findViewById(id)));
    }

    /**
     * Lets the base class supply its own view and inflates the fallback layout only when it
     * returns null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The result is kept in contentView_ so that internalFindViewById can search it once
        // onViewCreated fires.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_manual_search_results, container, false);
        }
        // Android passes this same root to onViewCreated, which starts the binding step.
        return contentView_;
    }

    /**
     * Clears the view fields once the view is torn down, because a fragment can outlive its view,
     * for example while it sits on the back stack.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the root gone, internalFindViewById returns null until onCreateView runs again.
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
        // payOnlineNow is only an alias of payOnlineNowAmount, but it is cleared separately
        // because it is a separate field.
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
    }

    /**
     * Fills the non-view dependencies; it has to run while onViewChangedNotifier_ is current,
     * which onCreate arranges.
     */
    private void init_(Bundle savedInstanceState) {
        // Preferences get a new wrapper around the hosting activity each time the fragment is
        // created.
        prefs = new InvaluablePreferences_(getActivity());
        // Without this registration, notifyViewChanged in onViewCreated would not reach
        // onViewChanged, and no views or listeners would be bound.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each service comes from its class's getInstance_ using the activity, so these fields
        // point to shared instances rather than ones owned by the fragment.
        invaluableDbService = InvaluableDbService_.getInstance_(getActivity());
        asyncService = InvaluableAsyncService_.getInstance_(getActivity());
        subscriptionService = InvaluableSubscriptionService_.getInstance_(getActivity());
        pendingActionService = PendingActionService_.getInstance_(getActivity());
        service = InvaluableService_.getInstance_(getActivity());
        fireBaseAnalyticsService = FireBaseAnalyticsService_.getInstance_(getActivity());
        facebookAnalyticsService = FacebookAnalyticsService_.getInstance_(getActivity());
    }

    /**
     * Runs after onCreateView has returned its root, so super.onViewCreated completes before the
     * fields are bound.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment, which was registered in init_, passing this
        // fragment as the HasViews whose content view is searched.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment; arguments set on the builder are copied into the new
     * instance in build().
     */
    public static BuyNowCheckoutFragment_.FragmentBuilder_ builder() {
        return new BuyNowCheckoutFragment_.FragmentBuilder_();
    }

    /**
     * Returns null for a class that was never registered; the cast is unchecked, so a mismatched
     * entry fails only where the result is used.
     */
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> interfaceClass) {
        return ((T)beans_.get(interfaceClass));
    }

    /**
     * A second put for the same class replaces the earlier bean.
     */
    public <T> void putBean(Class<T> interfaceClass, T bean) {
        beans_.put(interfaceClass, bean);
    }

    /**
     * Binds the view fields, attaches the handlers, then calls initializeViews. Views are looked
     * up and not created, so a field whose id is missing from the layout stays null and its
     * handler is skipped.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is assigned through internalFindViewById, so its declared type in the base
        // class decides the cast. A view whose type does not match throws at this point, during
        // onViewCreated.
        titleTextView = hasViews.internalFindViewById(R.id.toolbar_subtitle);
        itemTotalText = hasViews.internalFindViewById(R.id.jewelry);
        insuranceTotal = hasViews.internalFindViewById(R.id.inward);
        insuranceTotalText = hasViews.internalFindViewById(R.id.italic);
        taxTotal = hasViews.internalFindViewById(R.id.textTop);
        taxTotalText = hasViews.internalFindViewById(R.id.textView);
        otherFees = hasViews.internalFindViewById(R.id.pagerBulletIndicatorContainer);
        otherFeesLayout = hasViews.internalFindViewById(R.id.pagerBulletIndicatorText);
        payOnlineNowAmount = hasViews.internalFindViewById(R.id.phone_icon);
        contactSellerToPayAmount = hasViews.internalFindViewById(R.id.continue_with_apple);
        payOnlineNowLayout = hasViews.internalFindViewById(R.id.phone_layout);
        contactSellerLayout = hasViews.internalFindViewById(R.id.continue_text);
        creditCardInformationText = hasViews.internalFindViewById(R.id.current_lot_info_container);
        shippingAddressText = hasViews.internalFindViewById(R.id.smallLabel);
        paymentsMadeLayout = hasViews.internalFindViewById(R.id.play_pause_image);
        paymentsMadeAmount = hasViews.internalFindViewById(R.id.place_bid_button);
        paymentsMadeText = hasViews.internalFindViewById(R.id.position);
        excludesShippingTextView = hasViews.internalFindViewById(R.id.fast_scroller);
        ifShippingNotIncludedTextView = hasViews.internalFindViewById(R.id.inv_terms_and_conditions);
        shippingAddressCardView = hasViews.internalFindViewById(R.id.snapMargins);
        shippingAddressInfo = hasViews.internalFindViewById(R.id.small);
        shippingAddressEditIcon = hasViews.internalFindViewById(R.id.slide);
        creditCardCardView = hasViews.internalFindViewById(R.id.credit_card_recycler_view_layout);
        closeRestrictedAlertLayout = hasViews.internalFindViewById(R.id.save);
        restrictedAlertTextView = hasViews.internalFindViewById(R.id.save_non_transition_alpha);
        submitSecurePaymentButton = hasViews.internalFindViewById(R.id.tax);
        mainView = hasViews.internalFindViewById(R.id.material_hour_tv);
        progressBarLayout = hasViews.internalFindViewById(R.id.recycler_view);
        progressBar = hasViews.internalFindViewById(R.id.rectangles);
        invoiceNumber = hasViews.internalFindViewById(R.id.item_scan_option_variant_plastic);
        catalogTitle = hasViews.internalFindViewById(R.id.chains);
        invoiceContainer = hasViews.internalFindViewById(R.id.item_scan_option_variant_divider);
        itemTotal = hasViews.internalFindViewById(R.id.iv_info);
        shippingItemTotal = hasViews.internalFindViewById(R.id.snap);
        invoiceTotal = hasViews.internalFindViewById(R.id.item_total);
        totalAmountDue = hasViews.internalFindViewById(R.id.transition_transform);
        shippingTermsLayout = hasViews.internalFindViewById(R.id.sort_by_layout);
        shippingTerms = hasViews.internalFindViewById(R.id.chain);
        acceptsOnlinePaymentLayout = hasViews.internalFindViewById(R.id.accept_online_payment_layout);
        visa = hasViews.internalFindViewById(R.id.wrap_reverse);
        amEx = hasViews.internalFindViewById(R.id.animateToStart);
        discover = hasViews.internalFindViewById(R.id.dragRight);
        master = hasViews.internalFindViewById(R.id.material_minute_tv);
        acceptedFormsOfPaymentLayout = hasViews.internalFindViewById(R.id.accepted_forms_payment_layout);
        paymentOptionsTitle = hasViews.internalFindViewById(R.id.center_vertical);
        paymentOptions = hasViews.internalFindViewById(R.id.center_horizontal);
        currentShippingAddressTextView = hasViews.internalFindViewById(R.id.decor_content_parent);
        currentCreditCardTextView = hasViews.internalFindViewById(R.id.debug_logout);
        currentCreditCardIcon = hasViews.internalFindViewById(R.id.catalog_date);
        shippingAddressLayout = hasViews.internalFindViewById(R.id.smallHelpView);
        firstName = hasViews.internalFindViewById(R.id.follow);
        firstNameText = hasViews.internalFindViewById(R.id.follow_bg_layout);
        lastName = hasViews.internalFindViewById(R.id.list_view);
        lastNameText = hasViews.internalFindViewById(R.id.live_auction_progress_indicator);
        address = hasViews.internalFindViewById(R.id.address);
        addressText = hasViews.internalFindViewById(R.id.address_text);
        city = hasViews.internalFindViewById(R.id.close_restricted_alert);
        cityText = hasViews.internalFindViewById(R.id.collapseActionView);
        zip = hasViews.internalFindViewById(R.id.lot_invoice_number_zip);
        zipText = hasViews.internalFindViewById(R.id.lot_invoice_number_zip_text);
        phone = hasViews.internalFindViewById(R.id.premium);
        phoneText = hasViews.internalFindViewById(R.id.price_range_title);
        state = hasViews.internalFindViewById(R.id.swipe_to_learn_more);
        stateText = hasViews.internalFindViewById(R.id.swipe_to_refresh);
        country = hasViews.internalFindViewById(R.id.credit_card_charge_info);
        countryText = hasViews.internalFindViewById(R.id.credit_card_info);
        shippingAddressUpdateDone = hasViews.internalFindViewById(R.id.view_all);
        creditCardRecyclerViewLayout = hasViews.internalFindViewById(R.id.custom);
        creditCardsRecyclerView = hasViews.internalFindViewById(R.id.right_side);
        scaInProgressTextView = hasViews.internalFindViewById(R.id.search_edit_frame);
        resetInvoiceTextView = hasViews.internalFindViewById(R.id.same_as_shipping);
        buyNowCheckoutTopSpace = hasViews.internalFindViewById(R.id.cancel_button);
        sellerDoesNotShipNotice = hasViews.internalFindViewById(R.id.send_news_letter);
        byClickingPlaceOrderText = hasViews.internalFindViewById(R.id.card_following);
        // These six views are fetched only to attach click handlers and are not stored in fields,
        // so the base class cannot reach them afterwards.
        View view_banned_register_to_bid = hasViews.internalFindViewById(R.id.banned_register_to_bid);
        View view_com_facebook_smart_instructions_or = hasViews.internalFindViewById(R.id.com_facebook_smart_instructions_or);
        View view_card_number = hasViews.internalFindViewById(R.id.card_number);
        View view_current_credit_card_info = hasViews.internalFindViewById(R.id.current_credit_card_info);
        View view_currency_text = hasViews.internalFindViewById(R.id.currency_text);
        View view_com_facebook_login_fragment_progress_bar = hasViews.internalFindViewById(R.id.com_facebook_login_fragment_progress_bar);
        // Each handler is attached only when its view exists; a missing view fails silently,
        // without an error.
        if (view_banned_register_to_bid!= null) {
            view_banned_register_to_bid.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BuyNowCheckoutFragment_.this.back();
                }

            });
        }
        // resetInvoiceTextView is a bound field, so the base class can also change its visibility
        // or text while the click keeps going to resetInvoice.
        if (resetInvoiceTextView!= null) {
            resetInvoiceTextView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BuyNowCheckoutFragment_.this.resetInvoice();
                }

            });
        }
        if (view_com_facebook_smart_instructions_or!= null) {
            view_com_facebook_smart_instructions_or.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BuyNowCheckoutFragment_.this.closeRestrictedAlert();
                }

            });
        }
        // Tapping the shipping address card info opens chooseShippingAddress, while
        // updateShippingAddress and cancelShippingAddressChange below are tied to separate views.
        if (shippingAddressInfo!= null) {
            shippingAddressInfo.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BuyNowCheckoutFragment_.this.chooseShippingAddress();
                }

            });
        }
        if (shippingAddressUpdateDone!= null) {
            shippingAddressUpdateDone.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BuyNowCheckoutFragment_.this.updateShippingAddress();
                }

            });
        }
        if (view_card_number!= null) {
            view_card_number.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BuyNowCheckoutFragment_.this.cancelShippingAddressChange();
                }

            });
        }
        if (view_current_credit_card_info!= null) {
            view_current_credit_card_info.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BuyNowCheckoutFragment_.this.chooseCreditCard();
                }

            });
        }
        if (view_currency_text!= null) {
            view_currency_text.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BuyNowCheckoutFragment_.this.creditCardDone();
                }

            });
        }
        // The state field gets a click handler, a long-click handler and, further down, a text
        // watcher on the same view.
        if (state!= null) {
            state.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BuyNowCheckoutFragment_.this.selectState();
                }

            });
            state.setOnLongClickListener(new View.OnLongClickListener() {


                @Override
                public boolean onLongClick(View view) {
                    BuyNowCheckoutFragment_.this.onStateLongClick();
                    // Returning true consumes the long press, so the click handler does not also
                    // run when the finger is lifted.
                    return true;
                }

            });
        }
        if (country!= null) {
            country.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BuyNowCheckoutFragment_.this.selectCountry();
                }

            });
            country.setOnLongClickListener(new View.OnLongClickListener() {


                @Override
                public boolean onLongClick(View view) {
                    BuyNowCheckoutFragment_.this.onCountryLongClick();
                    // Same as for state: consuming the long press stops selectCountry from also
                    // firing.
                    return true;
                }

            });
        }
        if (view_com_facebook_login_fragment_progress_bar!= null) {
            view_com_facebook_login_fragment_progress_bar.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BuyNowCheckoutFragment_.this.cancelCreditCardLayout();
                }

            });
        }
        // The only path from this file into submitSecurePayment is a tap on this button; nothing
        // calls it automatically.
        if (submitSecurePaymentButton!= null) {
            submitSecurePaymentButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BuyNowCheckoutFragment_.this.submitSecurePayment();
                }

            });
        }
        // Points payOnlineNow at the same view object as payOnlineNowAmount, so changes made
        // through either field show on one view.
        payOnlineNow = payOnlineNowAmount;
        // R.id.follow is the id also bound to firstName, so this watcher sits on that field's
        // view. The lookup is typed as TextView, so it throws if that id holds a non-text view.
        TextView view_com_facebook_smart_device_dialog_fragment_confirmation_code = hasViews.internalFindViewById(R.id.follow);
        if (view_com_facebook_smart_device_dialog_fragment_confirmation_code!= null) {
            view_com_facebook_smart_device_dialog_fragment_confirmation_code.addTextChangedListener(new TextWatcher() {


                @Override
                public void afterTextChanged(Editable charSequence) {
                    BuyNowCheckoutFragment_.this.firstNameChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

            });
        }
        // Same id as lastName, so edits to that field call lastNameChanged.
        TextView view_debug_activity = hasViews.internalFindViewById(R.id.list_view);
        if (view_debug_activity!= null) {
            view_debug_activity.addTextChangedListener(new TextWatcher() {


                @Override
                public void afterTextChanged(Editable charSequence) {
                    BuyNowCheckoutFragment_.this.lastNameChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

            });
        }
        // Same id as the address field; every change to its text calls addressChanged.
        TextView view_com_facebook_tooltip_bubble_view_bottom_pointer = hasViews.internalFindViewById(R.id.address);
        if (view_com_facebook_tooltip_bubble_view_bottom_pointer!= null) {
            view_com_facebook_tooltip_bubble_view_bottom_pointer.addTextChangedListener(new TextWatcher() {


                @Override
                public void afterTextChanged(Editable charSequence) {
                    BuyNowCheckoutFragment_.this.addressChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

            });
        }
        // Same id as the city field, whose edits are sent to cityChanged.
        TextView view_debug = hasViews.internalFindViewById(R.id.close_restricted_alert);
        if (view_debug!= null) {
            view_debug.addTextChangedListener(new TextWatcher() {


                @Override
                public void afterTextChanged(Editable charSequence) {
                    BuyNowCheckoutFragment_.this.cityChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

            });
        }
        // Same id as the state field, which also has the click handlers above, so a selection that
        // writes text into it will call stateChanged as well.
        TextView view_swipe_to_refresh = hasViews.internalFindViewById(R.id.swipe_to_learn_more);
        if (view_swipe_to_refresh!= null) {
            view_swipe_to_refresh.addTextChangedListener(new TextWatcher() {


                @Override
                public void afterTextChanged(Editable charSequence) {
                    BuyNowCheckoutFragment_.this.stateChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

            });
        }
        // Same id as the country field; as with state, text written into it after selectCountry
        // calls countryChanged.
        TextView view_revoke_permissions_button = hasViews.internalFindViewById(R.id.credit_card_charge_info);
        if (view_revoke_permissions_button!= null) {
            view_revoke_permissions_button.addTextChangedListener(new TextWatcher() {


                @Override
                public void afterTextChanged(Editable charSequence) {
                    BuyNowCheckoutFragment_.this.countryChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

            });
        }
        // Same id as the zip field, sending its edits to zipChanged.
        TextView view_lot_invoice_number_zip = hasViews.internalFindViewById(R.id.lot_invoice_number_zip);
        if (view_lot_invoice_number_zip!= null) {
            view_lot_invoice_number_zip.addTextChangedListener(new TextWatcher() {


                @Override
                public void afterTextChanged(Editable charSequence) {
                    BuyNowCheckoutFragment_.this.zipChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

            });
        }
        // Same id as the phone field, sending its edits to phoneChanged.
        TextView view_premium = hasViews.internalFindViewById(R.id.premium);
        if (view_premium!= null) {
            view_premium.addTextChangedListener(new TextWatcher() {


                @Override
                public void afterTextChanged(Editable charSequence) {
                    BuyNowCheckoutFragment_.this.phoneChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

            });
        }
        // Runs last so that all fields and listeners are in place. Because the watchers are
        // attached first, any text that initializeViews sets in those fields also triggers the
        // change handlers.
        initializeViews();
    }

    /**
     * Moves the base implementation onto the main thread, so callers on any thread can ask to
     * clear image memory.
     */
    @Override
    protected void clearImageMemory() {
        // The call returns at once, and the base method runs later as a main-thread task.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BuyNowCheckoutFragment_.super.clearImageMemory();
            }

        }
        , 0);
    }

    /**
     * Runs the base cache clearing on a background executor so that disk work stays off the
     * calling thread.
     */
    @Override
    protected void clearImageCache() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                // A failure inside the background task would not reach the caller, so it is caught
                // here.
                try {
                    BuyNowCheckoutFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    // Passes the error to the process-wide default uncaught-exception handler, so
                    // it is treated like a crash on this thread and is not lost inside the
                    // executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Builder whose arguments bundle collects values before build; the fragment type it reports is
     * the base class.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BuyNowCheckoutFragment_.FragmentBuilder_, BuyNowCheckoutFragment>
    {


        /**
         * Each call creates a new fragment instance, so one builder can produce several fragments
         * that share the same arguments bundle.
         */
        @Override
        public BuyNowCheckoutFragment build() {
            BuyNowCheckoutFragment_ fragment_ = new BuyNowCheckoutFragment_();
            // Arguments have to be attached before the fragment is added to a manager, which is
            // why this happens right after construction and not later.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
