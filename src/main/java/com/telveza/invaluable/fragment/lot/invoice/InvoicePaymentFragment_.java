/*
 * Adds the runtime wiring that InvoicePaymentFragment's fields and handlers depend on: preferences
 * and service instances, view lookups, click, long-click, focus and text listeners, and thread
 * dispatch for two image-clearing methods. Control runs from onCreate into init_, which fills the
 * service fields and registers this fragment with a view-change notifier. onCreateView keeps the
 * root view in contentView_. onViewCreated then fires that notifier, so onViewChanged finds each
 * view by id, attaches listeners and finally calls initializeViews. onDestroyView clears the root
 * view and the bound view fields so the next view creation rebinds fresh views, and
 * FragmentBuilder_ creates instances that carry an argument bundle.
 */
package com.telveza.invaluable.fragment.lot.invoice;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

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
import com.telveza.invaluable.widget.expandablelayout.ExpandableLayout;
import com.telveza.invaluable.widget.text.FontAutoCompleteTextView;
import com.telveza.invaluable.widget.text.MultiFontButton;
import com.telveza.invaluable.widget.text.MultiFontTextView;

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
 * Subclass that is instantiated in place of InvoicePaymentFragment. It implements BeanHolder to
 * store objects keyed by class, HasViews so the notifier can look views up through it, and
 * OnViewChangedListener so it is called once the view exists.
 */
public final class InvoicePaymentFragment_
    extends InvoicePaymentFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during init_. It is installed as the current notifier only
     * inside onCreate, and is fired once per view creation from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned from onCreateView. It is null before the first onCreateView and again
     * after onDestroyView, and while it is null internalFindViewById returns null for every id.
     */
    private View contentView_;
    /**
     * Backing store for getBean and putBean, keyed by the class object. A second put with the same
     * key replaces the earlier value, and a get for a key that was never put returns null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this fragment's notifier the current one and hands back the one it
        // replaced. Because of this, the registerOnViewChangedListener call inside init_ lands on
        // onViewChangedNotifier_ and not on whatever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so prefs and every service field are already assigned
        // when the parent's onCreate runs. If the order were reversed, parent code that reads
        // those fields during creation would see null.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so that listeners registered after this fragment's
        // creation do not end up on this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups resolve only against the stored root view. Calls made before onCreateView or
        // after onDestroyView return null instead of throwing.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        // The cast is unchecked. If the id belongs to a view of another type, the
        // ClassCastException surfaces at the caller's assignment, not here.
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent is asked first, and any view it returns is used as is. The layout below is
        // inflated only when the parent returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the FragmentManager adds the returned view to the
            // container itself; attaching it here as well would add it twice.
            contentView_ = inflater.inflate(R.layout.fragment_lot_invoice_pay, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent's teardown runs first, so it can still reach the bound views before they are
        // cleared below.
        super.onDestroyView();
        // Clearing the root and every view field lets the old view hierarchy be released while the
        // fragment instance lives on. This is also why code that runs after this point must expect
        // these fields to be null until onViewChanged fills them again.
        contentView_ = null;
        totalAmountDueText = null;
        totalAmountDueStrikeThroughOverflowed = null;
        totalAmountDueStrikeThrough = null;
        totalAmountDueFullWidthLayout = null;
        totalAmountDueAmountLayout = null;
        invoiceLevelTaxesAndFeesExpandableLayout = null;
        invoiceLevelTaxesAndFeesLayout = null;
        invoiceLevelTaxesAndFeesPaidBadge = null;
        invoiceLevelTaxesAndFeesTotal = null;
        invoiceLevelTaxesAndFeesChevron = null;
        additionalChargesExpandableLayout = null;
        additionalChargesLayout = null;
        additionalChargesPaidBadge = null;
        additionalChargesTotal = null;
        additionalChargesChevron = null;
        additionalChargesShippingTotal = null;
        additionalChargesInsuranceTotal = null;
        additionalChargesOtherFeesTotal = null;
        additionalChargesTaxTotal = null;
        reviewItemsText = null;
        submitButtonLayout = null;
        addressNotValidatedWarningLayout = null;
        addressWarningIcon = null;
        addressWarningTitle = null;
        addressWarningText = null;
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
        invoiceTotal = null;
        invoiceTotalLayout = null;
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
        creditCardCardView = null;
        bannerLayout = null;
        bannerTitle = null;
        bannerText = null;
        bannerIcon = null;
        submitSecurePaymentButton = null;
        mainView = null;
        progressBarLayout = null;
        progressBar = null;
        invoiceNumber = null;
        catalogTitle = null;
        sellerName = null;
        houseName = null;
        houseAddress = null;
        auctionDate = null;
        invoiceContainer = null;
        hammerTotal = null;
        buyersPremiumTotal = null;
        shippingItemTotal = null;
        totalAmountDue = null;
        // payOnlineNow is an alias of payOnlineNowAmount, set in onViewChanged, so it is cleared
        // together with the field it aliases.
        payOnlineNow = null;
        currentShippingAddressTextView = null;
        currentCreditCardTextView = null;
        relinkSelectedBankLayout = null;
        relinkSelectedBankName = null;
        relinkSelectedBankAccountType = null;
        relinkButton = null;
        relinkMessage = null;
        creditCardLimitMessageLayout = null;
        creditCardLimitMessage = null;
        addPaymentMethodIcon = null;
        editAddressIcon = null;
        editCardIcon = null;
        currentCreditCardExpTextView = null;
        acceptedCardsText = null;
        cardDetails = null;
        currentCreditCardIcon = null;
        bankIcon = null;
        shippingAddressLayout = null;
        shippingAddressValidationProgressBar = null;
        firstNameLayout = null;
        firstNameLayoutDivider = null;
        lastNameLayout = null;
        lastNameLayoutDivider = null;
        phoneLayout = null;
        phoneLayoutDivider = null;
        firstName = null;
        firstNameText = null;
        lastName = null;
        lastNameText = null;
        address = null;
        clearAddressIcon = null;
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
        salesTaxExemptLayout = null;
        salesTaxExemptText = null;
        promotionalBanner = null;
        promotionalIcon = null;
        promotionalText = null;
        scaInProgressTextView = null;
        resetInvoiceTextView = null;
        invoiceMessagesContainer = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The parent's onViewCreated runs before the notifier fires, so parent setup is done
        // before onViewChanged binds views and calls initializeViews.
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on each listener that registered during init_, passing this fragment
        // as the HasViews whose internalFindViewById resolves against contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment. Arguments are set on the returned builder, and its
     * build method returns a new instance of this subclass with those arguments.
     */
    public static InvoicePaymentFragment_.FragmentBuilder_ builder() {
        return new InvoicePaymentFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast of whatever was stored under the key. It returns null when nothing was
        // put for that class.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    /**
     * Runs once per onCreate, while this fragment's notifier is the current one. getActivity
     * supplies the context for the preferences and for each service's getInstance_ call, so this
     * must run while the fragment is attached.
     */
    private void init_(Bundle savedInstanseState) {
        prefs = new InvaluablePreferences_(getActivity());
        // Registration goes to onViewChangedNotifier_ because onCreate swapped it in just before
        // calling this method. Called at any other time, it would register with a different
        // notifier, and onViewChanged would never run for this fragment.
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
    public void onViewChanged(HasViews hasViews) {
        // Each view field is looked up by id and cast to its declared type. An id absent from the
        // layout leaves its field null, and the listener blocks below skip null views instead of
        // failing.
        totalAmountDueText = ((TextView) hasViews.internalFindViewById(R.id.total_amount_due_text));
        totalAmountDueStrikeThroughOverflowed = ((TextView) hasViews.internalFindViewById(R.id.total_amount_due_strikethrough_overflowed));
        totalAmountDueStrikeThrough = ((TextView) hasViews.internalFindViewById(R.id.total_amount_due_strikethrough));
        totalAmountDueFullWidthLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.total_amount_due_full_width));
        totalAmountDueAmountLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.total_amount_due_amount_layout));
        invoiceLevelTaxesAndFeesExpandableLayout = ((ExpandableLayout) hasViews.internalFindViewById(R.id.taxes_and_fees_expandable_layout));
        invoiceLevelTaxesAndFeesLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.taxes_and_fees_layout));
        invoiceLevelTaxesAndFeesPaidBadge = ((TextView) hasViews.internalFindViewById(R.id.tax_and_fees_paid_status));
        invoiceLevelTaxesAndFeesTotal = ((TextView) hasViews.internalFindViewById(R.id.taxes_and_fees_total));
        invoiceLevelTaxesAndFeesChevron = ((ImageView) hasViews.internalFindViewById(R.id.taxes_and_fees_chevron_down));
        additionalChargesExpandableLayout = ((ExpandableLayout) hasViews.internalFindViewById(R.id.additional_charges_expandable_layout));
        additionalChargesLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.additional_charges_layout));
        additionalChargesPaidBadge = ((TextView) hasViews.internalFindViewById(R.id.additional_charges_paid_status));
        additionalChargesTotal = ((TextView) hasViews.internalFindViewById(R.id.additional_charges_total));
        additionalChargesChevron = ((ImageView) hasViews.internalFindViewById(R.id.additional_charges_chevron_down));
        additionalChargesShippingTotal = ((TextView) hasViews.internalFindViewById(R.id.additional_charges_shipping_item_total));
        additionalChargesInsuranceTotal = ((TextView) hasViews.internalFindViewById(R.id.additional_charges_insurance_total));
        additionalChargesOtherFeesTotal = ((TextView) hasViews.internalFindViewById(R.id.additional_charges_other_fees));
        additionalChargesTaxTotal = ((TextView) hasViews.internalFindViewById(R.id.additional_charges_tax_total));
        reviewItemsText = ((TextView) hasViews.internalFindViewById(R.id.review_items));
        submitButtonLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.submit_layout));
        addressNotValidatedWarningLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.address_not_validated_warning));
        addressWarningIcon = ((ImageView) hasViews.internalFindViewById(R.id.address_warning_icon));
        addressWarningTitle = ((TextView) hasViews.internalFindViewById(R.id.address_warning_title));
        addressWarningText = ((TextView) hasViews.internalFindViewById(R.id.address_warning_text));
        titleTextView = ((TextView) hasViews.internalFindViewById(R.id.title));
        itemTotalText = ((TextView) hasViews.internalFindViewById(R.id.hammer_total_text));
        insuranceTotal = ((TextView) hasViews.internalFindViewById(R.id.insurance_total));
        insuranceTotalText = ((TextView) hasViews.internalFindViewById(R.id.insurance_total_text));
        taxTotal = ((TextView) hasViews.internalFindViewById(R.id.tax_total));
        taxTotalText = ((TextView) hasViews.internalFindViewById(R.id.tax_total_text));
        otherFees = ((TextView) hasViews.internalFindViewById(R.id.other_fees));
        otherFeesLayout = ((ConstraintLayout) hasViews.internalFindViewById(R.id.other_fees_layout));
        payOnlineNowAmount = ((TextView) hasViews.internalFindViewById(R.id.pay_online_now));
        contactSellerToPayAmount = ((TextView) hasViews.internalFindViewById(R.id.contact_seller_to_pay));
        invoiceTotal = ((TextView) hasViews.internalFindViewById(R.id.invoice_total));
        // These fields are assigned without a cast. The generic return type of
        // internalFindViewById is inferred from the field's own declared type, so a mismatch still
        // fails at this assignment.
        invoiceTotalLayout = hasViews.internalFindViewById(R.id.invoice_total_layout);
        payOnlineNowLayout = hasViews.internalFindViewById(R.id.pay_online_now_layout);
        contactSellerLayout = hasViews.internalFindViewById(R.id.contact_seller_layout);
        creditCardInformationText = hasViews.internalFindViewById(R.id.credit_card_information_text);
        shippingAddressText = hasViews.internalFindViewById(R.id.shipping_address_text);
        paymentsMadeLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.payments_made_layout));
        paymentsMadeAmount = ((TextView) hasViews.internalFindViewById(R.id.payments_made_amount));
        paymentsMadeText = ((TextView) hasViews.internalFindViewById(R.id.payments_made_text));
        excludesShippingTextView = ((TextView) hasViews.internalFindViewById(R.id.excludes_shipping));
        ifShippingNotIncludedTextView = ((TextView) hasViews.internalFindViewById(R.id.if_shipping_not_included));
        shippingAddressCardView = ((CardView) hasViews.internalFindViewById(R.id.shipping_layout));
        shippingAddressInfo = ((RelativeLayout) hasViews.internalFindViewById(R.id.shipping_address_info));
        creditCardCardView = ((CardView) hasViews.internalFindViewById(R.id.credit_card));
        bannerLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.banner_layout));
        bannerTitle = ((TextView) hasViews.internalFindViewById(R.id.banner_title));
        bannerText = ((TextView) hasViews.internalFindViewById(R.id.banner_text));
        bannerIcon = ((ImageView) hasViews.internalFindViewById(R.id.banner_icon));
        submitSecurePaymentButton = ((MultiFontButton) hasViews.internalFindViewById(R.id.submit_secure_payment));
        mainView = ((ScrollView) hasViews.internalFindViewById(R.id.main_view));
        progressBarLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.progress_bar_layout));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        invoiceNumber = ((TextView) hasViews.internalFindViewById(R.id.invoice_number));
        catalogTitle = ((TextView) hasViews.internalFindViewById(R.id.catalog_title));
        sellerName = ((TextView) hasViews.internalFindViewById(R.id.seller_name));
        houseName = ((TextView) hasViews.internalFindViewById(R.id.house_name));
        houseAddress = ((TextView) hasViews.internalFindViewById(R.id.house_address));
        auctionDate = ((TextView) hasViews.internalFindViewById(R.id.auction_date));
        invoiceContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.invoice_container));
        hammerTotal = ((TextView) hasViews.internalFindViewById(R.id.hammer_total));
        buyersPremiumTotal = ((TextView) hasViews.internalFindViewById(R.id.buyers_premium_total));
        shippingItemTotal = ((TextView) hasViews.internalFindViewById(R.id.shipping_item_total));
        totalAmountDue = ((TextView) hasViews.internalFindViewById(R.id.total_amount_due));
        currentShippingAddressTextView = ((TextView) hasViews.internalFindViewById(R.id.current_shipping_address));
        currentCreditCardTextView = ((TextView) hasViews.internalFindViewById(R.id.current_credit_card_info));
        relinkSelectedBankLayout = ((CardView) hasViews.internalFindViewById(R.id.relink_ach_layout));
        relinkSelectedBankName = ((TextView) hasViews.internalFindViewById(R.id.relink_bank_name));
        relinkSelectedBankAccountType = ((TextView) hasViews.internalFindViewById(R.id.relink_bank_account_number));
        relinkButton = ((TextView) hasViews.internalFindViewById(R.id.relink_button));
        relinkMessage = ((TextView) hasViews.internalFindViewById(R.id.relink_message));
        creditCardLimitMessageLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.cc_limit_message_layout));
        creditCardLimitMessage = ((TextView) hasViews.internalFindViewById(R.id.cc_limit_message));
        addPaymentMethodIcon = ((ImageView) hasViews.internalFindViewById(R.id.add_payment_method_icon));
        editAddressIcon = ((ImageView) hasViews.internalFindViewById(R.id.address_edit_chevron));
        editCardIcon = ((ImageView) hasViews.internalFindViewById(R.id.cc_chevron));
        currentCreditCardExpTextView = ((TextView) hasViews.internalFindViewById(R.id.current_credit_card_exp));
        acceptedCardsText = ((TextView) hasViews.internalFindViewById(R.id.accepted_cards_text));
        cardDetails = ((LinearLayout) hasViews.internalFindViewById(R.id.card_details));
        currentCreditCardIcon = ((ImageView) hasViews.internalFindViewById(R.id.card_image));
        bankIcon = ((ImageView) hasViews.internalFindViewById(R.id.bank_icon));
        shippingAddressLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.shipping_address_layout));
        shippingAddressValidationProgressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.shipping_address_validation_progress));
        firstNameLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.first_name_layout));
        firstNameLayoutDivider = hasViews.internalFindViewById(R.id.first_name_layout_divider);
        lastNameLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.last_name_layout));
        lastNameLayoutDivider = hasViews.internalFindViewById(R.id.last_name_layout_divider);
        phoneLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.phone_layout));
        phoneLayoutDivider = hasViews.internalFindViewById(R.id.phone_layout_divider);
        firstName = ((EditText) hasViews.internalFindViewById(R.id.first_name));
        firstNameText = ((TextView) hasViews.internalFindViewById(R.id.first_name_text));
        lastName = ((EditText) hasViews.internalFindViewById(R.id.last_name));
        lastNameText = ((TextView) hasViews.internalFindViewById(R.id.last_name_text));
        address = ((FontAutoCompleteTextView) hasViews.internalFindViewById(R.id.address));
        clearAddressIcon = ((ImageView) hasViews.internalFindViewById(R.id.address_clear));
        addressText = ((TextView) hasViews.internalFindViewById(R.id.address_text));
        city = ((EditText) hasViews.internalFindViewById(R.id.city));
        cityText = ((TextView) hasViews.internalFindViewById(R.id.city_text));
        zip = ((EditText) hasViews.internalFindViewById(R.id.zip));
        zipText = ((TextView) hasViews.internalFindViewById(R.id.zip_text));
        phone = ((EditText) hasViews.internalFindViewById(R.id.phone));
        phoneText = ((TextView) hasViews.internalFindViewById(R.id.phone_text));
        state = ((EditText) hasViews.internalFindViewById(R.id.state));
        stateText = ((TextView) hasViews.internalFindViewById(R.id.state_text));
        country = ((TextView) hasViews.internalFindViewById(R.id.country));
        countryText = ((TextView) hasViews.internalFindViewById(R.id.country_text));
        shippingAddressUpdateDone = ((TextView) hasViews.internalFindViewById(R.id.update_shipping_address));
        creditCardRecyclerViewLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.credit_card_recycler_view_layout));
        creditCardsRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        salesTaxExemptLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.sales_tax_exempt_layout));
        salesTaxExemptText = ((TextView) hasViews.internalFindViewById(R.id.sales_tax_exempt_text));
        promotionalBanner = ((RelativeLayout) hasViews.internalFindViewById(R.id.promotional_banner));
        promotionalIcon = ((ImageView) hasViews.internalFindViewById(R.id.promotional_icon));
        promotionalText = ((MultiFontTextView) hasViews.internalFindViewById(R.id.promotional_text));
        scaInProgressTextView = ((TextView) hasViews.internalFindViewById(R.id.sca_progress_text));
        resetInvoiceTextView = ((TextView) hasViews.internalFindViewById(R.id.reset_invoice));
        invoiceMessagesContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.invoice_messages_container));
        // These views are needed only to attach click listeners, so they are held in locals and
        // not kept after this method returns.
        View view_back = hasViews.internalFindViewById(R.id.back);
        View view_totalTaxesAndFeesLayout = hasViews.internalFindViewById(R.id.total_taxes_and_fees_layout);
        View view_totalAdditionalChargesLayout = hasViews.internalFindViewById(R.id.total_additional_charges_layout);
        View view_cancelAddressEdit = hasViews.internalFindViewById(R.id.cancel_shipping_address_change);
        View view_changePaymentMethod = hasViews.internalFindViewById(R.id.credit_card_info);
        View view_paymentMethodBack = hasViews.internalFindViewById(R.id.payment_method_back);
        View view_addPaymentMethod = hasViews.internalFindViewById(R.id.payment_method_add);
        View view_otherFeesText = hasViews.internalFindViewById(R.id.other_fees_text);
        View view_otherFeesIcon = hasViews.internalFindViewById(R.id.other_fees_icon);
        View view_additionalChargesOtherFeesText = hasViews.internalFindViewById(R.id.additional_charges_other_fees_text);
        View view_additionalChargesOtherFeesIcon = hasViews.internalFindViewById(R.id.additional_charges_other_fees_icon);
        // The null check guards against a layout that lacks this id. Without it, the listener call
        // would throw and stop the rest of the binding, including initializeViews.
        if (promotionalBanner!= null) {
            promotionalBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each click is first passed to HeapInternal's capture hook and then to the
                    // fragment's handler, so the handler runs whether or not the capture step
                    // records anything.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    showBottomSheet();
                }
            });
        }
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    back();
                }
            });
        }
        if (view_totalTaxesAndFeesLayout!= null) {
            view_totalTaxesAndFeesLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    expandTaxesAndFees();
                }
            });
        }
        if (view_totalAdditionalChargesLayout!= null) {
            view_totalAdditionalChargesLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    expandAdditionalCharges();
                }
            });
        }
        if (resetInvoiceTextView!= null) {
            resetInvoiceTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    resetInvoice();
                }
            });
        }
        if (clearAddressIcon!= null) {
            clearAddressIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    clearAddress();
                }
            });
        }
        if (shippingAddressInfo!= null) {
            shippingAddressInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    chooseShippingAddress();
                }
            });
        }
        if (shippingAddressUpdateDone!= null) {
            shippingAddressUpdateDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    updateShippingAddress();
                }
            });
        }
        if (view_cancelAddressEdit!= null) {
            view_cancelAddressEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    cancelShippingAddressChange();
                }
            });
        }
        if (view_changePaymentMethod!= null) {
            view_changePaymentMethod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    // The payment-method container and the current-card text both open the same
                    // chooser, so tapping either one behaves the same way.
                    choosePaymenMethod();
                }
            });
        }
        if (currentCreditCardTextView!= null) {
            currentCreditCardTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    choosePaymenMethod();
                }
            });
        }
        if (view_paymentMethodBack!= null) {
            view_paymentMethodBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    creditCardDone();
                }
            });
        }
        if (view_addPaymentMethod!= null) {
            view_addPaymentMethod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    addPaymentMethod();
                }
            });
        }
        // Six views lead to showOtherFeesAlert: the label, amount and icon in the other-fees row,
        // and the same three in the additional-charges section.
        if (view_otherFeesText!= null) {
            view_otherFeesText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    showOtherFeesAlert();
                }
            });
        }
        if (otherFees!= null) {
            otherFees.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    showOtherFeesAlert();
                }
            });
        }
        if (view_otherFeesIcon!= null) {
            view_otherFeesIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    showOtherFeesAlert();
                }
            });
        }
        if (view_additionalChargesOtherFeesText!= null) {
            view_additionalChargesOtherFeesText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    showOtherFeesAlert();
                }
            });
        }
        if (additionalChargesOtherFeesTotal!= null) {
            additionalChargesOtherFeesTotal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    showOtherFeesAlert();
                }
            });
        }
        if (view_additionalChargesOtherFeesIcon!= null) {
            view_additionalChargesOtherFeesIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    showOtherFeesAlert();
                }
            });
        }
        if (relinkButton!= null) {
            relinkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    relinkSelectedPayment();
                }
            });
        }
        // state is an EditText that also gets a click handler, a long-click handler and a text
        // watcher further down. A tap calls selectState, and a long press calls onStateLongClick.
        if (state!= null) {
            state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    selectState();
                }
            });
            // Returning true marks the long press as consumed, so Android does not also deliver a
            // click when the finger lifts, and selectState does not run after onStateLongClick.
            state.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Unlike the click listeners, the long-click listeners in this method make no
                    // HeapInternal capture call before running their handler.
                    onStateLongClick();
                    return true;
                }
            });
        }
        if (country!= null) {
            country.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    selectCountry();
                }
            });
            // Same arrangement as the state field: a long press calls onCountryLongClick, and the
            // true return keeps selectCountry from also running.
            country.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    onCountryLongClick();
                    return true;
                }
            });
        }
        if (submitSecurePaymentButton!= null) {
            submitSecurePaymentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    submitSecurePayment();
                }
            });
        }
        if (address!= null) {
            // The flag b is true when the address field gains focus and false when it loses focus,
            // and it is passed unchanged to addressFocused.
            address.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    addressFocused(b);
                }
            });
        }
        // Both fields refer to the same view object, the one with id pay_online_now. Updating it
        // through either name changes the single view on screen.
        payOnlineNow = payOnlineNowAmount;
        // The first_name view is looked up again as a plain TextView so a watcher can be attached.
        // It is the same view already held in firstName.
        TextView firstNameTextView = ((TextView) hasViews.internalFindViewById(R.id.first_name));
        if (firstNameTextView!= null) {
            // The watcher is registered through HeapInternal's instrument hook instead of a direct
            // addTextChangedListener call. Only afterTextChanged does any work, and it runs after
            // each change to the text, including text set by code.
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(firstNameTextView, new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    firstNameChanged();
                }

            });
        }
        TextView lastNameTextView = ((TextView) hasViews.internalFindViewById(R.id.last_name));
        if (lastNameTextView!= null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(lastNameTextView, new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    lastNameChanged();
                }

            });
        }
        // address is an auto-complete field. This watcher calls addressChanged after each edit,
        // separately from the focus listener that calls addressFocused.
        TextView addressTextView = ((TextView) hasViews.internalFindViewById(R.id.address));
        if (addressTextView!= null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(addressTextView, new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    addressChanged();
                }

            });
        }
        TextView cityTextView = ((TextView) hasViews.internalFindViewById(R.id.city));
        if (cityTextView!= null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(cityTextView, new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    cityChanged();
                }

            });
        }
        // The state field gets a text watcher in addition to its click handlers. Text that
        // selectState writes into it therefore also reaches stateChanged.
        TextView stateTextView = ((TextView) hasViews.internalFindViewById(R.id.state));
        if (stateTextView!= null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(stateTextView, new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    stateChanged();
                }

            });
        }
        // country is a TextView, not an EditText, but a watcher still fires when its text is set.
        // Text that selectCountry writes into it therefore also reaches countryChanged.
        TextView countryTextView = ((TextView) hasViews.internalFindViewById(R.id.country));
        if (countryTextView!= null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(countryTextView, new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    countryChanged();
                }

            });
        }
        TextView zipTextView = ((TextView) hasViews.internalFindViewById(R.id.zip));
        if (zipTextView!= null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(zipTextView, new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    zipChanged();
                }

            });
        }
        // phone is the last of the eight address fields to get a watcher. Each watcher calls its
        // own handler and no other.
        TextView phoneTextView = ((TextView) hasViews.internalFindViewById(R.id.phone));
        if (phoneTextView!= null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(phoneTextView, new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    phoneChanged();
                }

            });
        }
        // Runs last, after every view field is bound and every listener is attached. Any text that
        // initializeViews sets in the address fields will therefore also reach the matching change
        // handler.
        initializeViews();
    }

    @Override
    protected void clearImageMemory() {
        // Hands the parent's clearImageMemory to the UI thread executor with an empty id and no
        // delay, so callers on any thread end up running it on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // The qualified super call reaches the parent's implementation directly. A plain
                // clearImageMemory call here would re-enter this override and schedule itself
                // again without end.
                InvoicePaymentFragment_ .super.clearImageMemory();
            }
        }, 0L);
    }

    @Override
    protected void clearImageCache() {
        // The parent's clearImageCache runs as a background task created with an empty id, zero
        // delay and an empty serial string, so the calling thread is not blocked while the cache
        // is cleared.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    InvoicePaymentFragment_ .super.clearImageCache();
                } catch (Throwable e) {
                    // Any Throwable from the background work is passed to the default
                    // uncaught-exception handler and attributed to the worker thread. It never
                    // propagates to the code that called clearImageCache.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Collects fragment arguments through the inherited FragmentBuilder methods. Its generic
     * parameters make each chained call return this builder and make build return an
     * InvoicePaymentFragment.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<InvoicePaymentFragment_.FragmentBuilder_, InvoicePaymentFragment>
    {


        @Override
        public InvoicePaymentFragment build() {
            // Always creates this subclass and not the plain parent class, so the resulting
            // fragment gets the binding and service setup defined above.
            InvoicePaymentFragment_ fragment_ = new InvoicePaymentFragment_();
            // Arguments are attached before the fragment is returned. Fragment arguments are kept
            // across recreation by the FragmentManager, so they remain available after the
            // fragment is restored.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
