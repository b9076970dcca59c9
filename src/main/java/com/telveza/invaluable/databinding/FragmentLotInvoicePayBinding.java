/*
 * Holds typed references to every view with an id in the fragment_lot_invoice_pay layout, so
 * screen code can reach them as fields instead of searching by id each time. Creation runs one
 * way: either inflate overload builds the view tree from R.layout.fragment_lot_invoice_pay and
 * hands its root to bind. Bind looks up each id beneath that root, stops at the first one that is
 * missing, and otherwise passes all the views to the private constructor. Because only bind calls
 * that constructor, every public field is non-null and points into the tree returned by getRoot.
 * The fields are final and the object keeps no other state, so one binding describes one inflated
 * tree for its whole life.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.expandablelayout.ExpandableLayout;
import com.telveza.invaluable.widget.text.FontEditText;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.MultiFontButton;
import com.telveza.invaluable.widget.text.MultiFontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

/**
 * Final, and its only constructor is private, so instances come solely from the static inflate and
 * bind methods below. That keeps the rule that a binding exists only when all of its views were
 * found.
 */
public final class FragmentLotInvoicePayBinding implements ViewBinding {
  /**
   * The outermost view of the layout. Unlike the other fields it is not looked up by id; bind
   * receives it whole and casts it to LinearLayout. It is private and exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.accept_online_payment_layout. This is the first id bind checks, because
   * lookups run in alphabetical order of field name. If this view is absent, the exception names
   * it before any other missing view.
   */
  @NonNull
  public final LinearLayout acceptOnlinePaymentLayout;

  /**
   * Declared as FontTextView, so the view at R.id.accepted_cards_text must be a FontTextView or a
   * subclass of it. A plain TextView with that id makes bind fail with ClassCastException instead
   * of the missing-view error.
   */
  @NonNull
  public final FontTextView acceptedCardsText;

  /**
   * An AppCompatImageView bound from R.id.add_payment_method_icon. An ImageView of another class
   * with this id fails the cast in bind.
   */
  @NonNull
  public final AppCompatImageView addPaymentMethodIcon;

  /**
   * Shares the additional_charges prefix with the text fields below, but it is an
   * AppCompatImageView bound from R.id.additional_charges. The layout must place an image view
   * under that exact id.
   */
  @NonNull
  public final AppCompatImageView additionalCharges;

  /**
   * Bound from its own id, apart from additionalChargesExpandableLayout. The binding only exposes
   * the two views and does nothing to link them; any link between them is made by the code that
   * uses this binding.
   */
  @NonNull
  public final AppCompatImageView additionalChargesChevronDown;

  /**
   * Typed as the app's own ExpandableLayout, so the view at
   * R.id.additional_charges_expandable_layout must be of that class. taxesAndFeesExpandableLayout
   * is a second, separate instance bound from a different id.
   */
  @NonNull
  public final ExpandableLayout additionalChargesExpandableLayout;

  /**
   * Bound from R.id.additional_charges_insurance_total, which is a different id from the one
   * behind insuranceTotal. The layout must therefore contain both views for bind to succeed.
   */
  @NonNull
  public final FontTextView additionalChargesInsuranceTotal;

  @NonNull
  public final FontTextView additionalChargesInsuranceTotalText;

  /**
   * A LinearLayout container bound from R.id.additional_charges_layout. The views named with the
   * same prefix are looked up by their own ids, so each must exist wherever it sits in the tree.
   */
  @NonNull
  public final LinearLayout additionalChargesLayout;

  /**
   * Bound from R.id.additional_charges_other_fees, distinct from the R.id.other_fees behind
   * otherFees. Removing either view from the layout breaks bind, even if the other remains.
   */
  @NonNull
  public final FontTextView additionalChargesOtherFees;

  @NonNull
  public final AppCompatImageView additionalChargesOtherFeesIcon;

  /**
   * A ConstraintLayout, like otherFeesLayout and creditCardInfo. The layout's view must be that
   * class or a subclass, so swapping in another container class in the XML makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout additionalChargesOtherFeesLayout;

  @NonNull
  public final FontTextView additionalChargesOtherFeesText;

  /**
   * Bound from R.id.additional_charges_paid_status. taxAndFeesPaidStatus comes from a separate id,
   * and both must be present.
   */
  @NonNull
  public final FontTextView additionalChargesPaidStatus;

  /**
   * Bound from R.id.additional_charges_shipping_item_total, separate from the
   * R.id.shipping_item_total behind shippingItemTotal.
   */
  @NonNull
  public final FontTextView additionalChargesShippingItemTotal;

  /**
   * Bound from R.id.additional_charges_tax_total. The unprefixed taxTotal field is a different
   * view with a different id.
   */
  @NonNull
  public final FontTextView additionalChargesTaxTotal;

  @NonNull
  public final FontTextView additionalChargesTaxTotalText;

  @NonNull
  public final FontTextView additionalChargesTotal;

  @NonNull
  public final FontTextView additionalChargesTotalText;

  /**
   * An AppCompatImageView bound from R.id.address_edit_chevron. As with every field, only the id
   * and class are checked, not where the view sits in the tree.
   */
  @NonNull
  public final AppCompatImageView addressEditChevron;

  /**
   * A LinearLayout bound from R.id.address_not_validated_warning. The three address_warning fields
   * that follow are found by their own ids, not through this container.
   */
  @NonNull
  public final LinearLayout addressNotValidatedWarning;

  @NonNull
  public final AppCompatImageView addressWarningIcon;

  @NonNull
  public final FontTextView addressWarningText;

  @NonNull
  public final FontTextView addressWarningTitle;

  /**
   * Bound from R.id.amex as an AppCompatImageView, the same type as discover, master and visa.
   * Each of these four comes from its own id.
   */
  @NonNull
  public final AppCompatImageView amex;

  @NonNull
  public final FontTextView auctionDate;

  /**
   * Bound from R.id.back. Lookups search the root's descendants, so if this id occurs more than
   * once beneath the root, the first match in child order is taken.
   */
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView bankIcon;

  @NonNull
  public final AppCompatImageView bannerIcon;

  /**
   * A RelativeLayout bound from R.id.banner_layout. bannerIcon, bannerText and bannerTitle are
   * separate required ids, not derived from this view.
   */
  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final FontTextView bannerText;

  @NonNull
  public final FontTextView bannerTitle;

  /**
   * Bound from R.id.buyers_premium_total, with its label field buyersPremiumTotalText bound from a
   * separate id. The same amount-and-text pairing recurs for hammer, insurance, tax and other
   * totals in this class.
   */
  @NonNull
  public final FontTextView buyersPremiumTotal;

  @NonNull
  public final FontTextView buyersPremiumTotalText;

  @NonNull
  public final FontTextView byClickingPlaceOrder;

  /**
   * A LinearLayout bound from R.id.card_details. Its children are not bound through it, so any
   * child views the code needs appear as fields of their own.
   */
  @NonNull
  public final LinearLayout cardDetails;

  @NonNull
  public final AppCompatImageView cardImage;

  @NonNull
  public final FontTextView catalogShippingTerms;

  @NonNull
  public final FontTextView catalogTitle;

  @NonNull
  public final AppCompatImageView ccChevron;

  /**
   * Bound from R.id.cc_limit_message. ccLimitMessageLayout is the LinearLayout bound from
   * R.id.cc_limit_message_layout, and both must exist.
   */
  @NonNull
  public final FontTextView ccLimitMessage;

  @NonNull
  public final LinearLayout ccLimitMessageLayout;

  /**
   * One of two FontEditText fields, along with password. These are the only editable text fields
   * in this binding. The binding stores no typed text, so values are read from these views
   * directly.
   */
  @NonNull
  public final FontEditText confirmPassword;

  @NonNull
  public final FontTextView confirmPasswordText;

  /**
   * A RelativeLayout bound from R.id.contact_seller_layout, separate from the contactSellerToPay
   * text view.
   */
  @NonNull
  public final RelativeLayout contactSellerLayout;

  @NonNull
  public final FontTextView contactSellerToPay;

  /**
   * An androidx CardView bound from R.id.credit_card. The CardView fields in this class are
   * creditCard, relinkAchLayout and shippingLayout.
   */
  @NonNull
  public final CardView creditCard;

  @NonNull
  public final ConstraintLayout creditCardInfo;

  @NonNull
  public final FontTextView creditCardInformationText;

  @NonNull
  public final FontTextView currentCreditCardExp;

  @NonNull
  public final FontTextView currentCreditCardInfo;

  /**
   * Bound from R.id.current_shipping_address. Like every reference here, it is fixed at bind time
   * and never looked up again.
   */
  @NonNull
  public final FontTextView currentShippingAddress;

  @NonNull
  public final AppCompatImageView discover;

  /**
   * Declared as plain View, the widest type there is, so any widget carrying R.id.divider
   * satisfies bind. Code that needs a more specific class must cast it itself.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FontTextView emailAddress;

  @NonNull
  public final FontTextView excludesShipping;

  /**
   * A LinearLayout bound from R.id.guest_checkout_views. The password and confirmPassword fields
   * are looked up on their own, not through this container.
   */
  @NonNull
  public final LinearLayout guestCheckoutViews;

  /**
   * Bound from R.id.hammer_total. Its companion hammerTotalText is a separate required view.
   */
  @NonNull
  public final FontTextView hammerTotal;

  @NonNull
  public final FontTextView hammerTotalText;

  @NonNull
  public final FontTextView houseAddress;

  @NonNull
  public final FontTextView houseName;

  @NonNull
  public final FontTextView ifShippingNotIncluded;

  @NonNull
  public final FontTextView insuranceTotal;

  @NonNull
  public final FontTextView insuranceTotalText;

  /**
   * A LinearLayout bound from R.id.invoice_container. invoiceMessagesContainer is a second
   * LinearLayout with its own id.
   */
  @NonNull
  public final LinearLayout invoiceContainer;

  @NonNull
  public final LinearLayout invoiceMessagesContainer;

  @NonNull
  public final FontTextView invoiceNumber;

  @NonNull
  public final FontTextView invoiceTotal;

  @NonNull
  public final RelativeLayout invoiceTotalLayout;

  /**
   * Although paired by name with learnMoreText, this is a LinearLayout, not a text view. It is
   * bound from R.id.learn_more.
   */
  @NonNull
  public final LinearLayout learnMore;

  @NonNull
  public final FontTextView learnMoreText;

  /**
   * The only ScrollView field, bound from R.id.main_view. It is a descendant of the LinearLayout
   * root, not the root itself, because bind never matches rootView by id.
   */
  @NonNull
  public final ScrollView mainView;

  @NonNull
  public final AppCompatImageView master;

  @NonNull
  public final FontTextView onlinePaymentOptions;

  /**
   * Bound from R.id.other_fees, distinct from additionalChargesOtherFees. The layout must hold
   * both.
   */
  @NonNull
  public final FontTextView otherFees;

  @NonNull
  public final AppCompatImageView otherFeesIcon;

  @NonNull
  public final ConstraintLayout otherFeesLayout;

  @NonNull
  public final FontTextView otherFeesText;

  /**
   * A FontEditText bound from R.id.password. passwordText is a separate FontTextView with its own
   * id.
   */
  @NonNull
  public final FontEditText password;

  @NonNull
  public final FontTextView passwordText;

  @NonNull
  public final FontTextView payOnlineNow;

  /**
   * A RelativeLayout bound from R.id.pay_online_now_layout, separate from the payOnlineNow text
   * view.
   */
  @NonNull
  public final RelativeLayout payOnlineNowLayout;

  @NonNull
  public final FontTextView paymentsMadeAmount;

  @NonNull
  public final RelativeLayout paymentsMadeLayout;

  @NonNull
  public final FontTextView paymentsMadeText;

  /**
   * An android.widget.ProgressBar bound from R.id.progress_bar. progressBarLayout is a separate
   * FrameLayout bound from R.id.progress_bar_layout.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressBarLayout;

  /**
   * A RelativeLayout bound from R.id.promotional_banner. promotionalIcon and promotionalText are
   * required on their own.
   */
  @NonNull
  public final RelativeLayout promotionalBanner;

  @NonNull
  public final AppCompatImageView promotionalIcon;

  /**
   * The only MultiFontTextView field. The view at R.id.promotional_text must be that class or a
   * subclass of it.
   */
  @NonNull
  public final MultiFontTextView promotionalText;

  /**
   * A CardView bound from R.id.relink_ach_layout. The relink fields that follow are each looked up
   * by their own ids.
   */
  @NonNull
  public final CardView relinkAchLayout;

  @NonNull
  public final FontTextView relinkBankAccountNumber;

  @NonNull
  public final AppCompatImageView relinkBankIcon;

  @NonNull
  public final FontTextView relinkBankName;

  /**
   * Typed UnderlinedFontTextView, not a Button. resetInvoice is the only other field of this type,
   * so both ids must map to that class in the layout.
   */
  @NonNull
  public final UnderlinedFontTextView relinkButton;

  @NonNull
  public final FontTextView relinkMessage;

  /**
   * Bound from R.id.reset_invoice as an UnderlinedFontTextView.
   */
  @NonNull
  public final UnderlinedFontTextView resetInvoice;

  @NonNull
  public final FontTextView reviewItems;

  /**
   * A LinearLayout bound from R.id.sales_tax_exempt_layout, paired with the salesTaxExemptText
   * view.
   */
  @NonNull
  public final LinearLayout salesTaxExemptLayout;

  @NonNull
  public final FontTextView salesTaxExemptText;

  /**
   * Bound from R.id.sca_progress_text as a FontTextView.
   */
  @NonNull
  public final FontTextView scaProgressText;

  @NonNull
  public final FontTextView sellerDoesNotShipNotice;

  @NonNull
  public final FontTextView sellerName;

  @NonNull
  public final RelativeLayout shippingAddressInfo;

  @NonNull
  public final FontTextView shippingAddressText;

  @NonNull
  public final FontTextView shippingItemTotal;

  /**
   * A CardView bound from R.id.shipping_layout. shippingTermsLayout is a LinearLayout with a
   * different id.
   */
  @NonNull
  public final CardView shippingLayout;

  @NonNull
  public final LinearLayout shippingTermsLayout;

  @NonNull
  public final LinearLayout submitLayout;

  /**
   * The only MultiFontButton field. The view at R.id.submit_secure_payment must be that class, and
   * submitLayout is a separate LinearLayout.
   */
  @NonNull
  public final MultiFontButton submitSecurePayment;

  @NonNull
  public final FontTextView taxAndFeesPaidStatus;

  /**
   * Bound from R.id.tax_total. additionalChargesTaxTotal is a different view with its own id.
   */
  @NonNull
  public final FontTextView taxTotal;

  @NonNull
  public final FontTextView taxTotalText;

  /**
   * An AppCompatImageView bound from R.id.taxes_and_fees, despite a name that matches the layout
   * and text fields around it.
   */
  @NonNull
  public final AppCompatImageView taxesAndFees;

  @NonNull
  public final AppCompatImageView taxesAndFeesChevronDown;

  /**
   * The second ExpandableLayout, bound from R.id.taxes_and_fees_expandable_layout. Its chevron
   * taxesAndFeesChevronDown is a separate view.
   */
  @NonNull
  public final ExpandableLayout taxesAndFeesExpandableLayout;

  @NonNull
  public final LinearLayout taxesAndFeesLayout;

  @NonNull
  public final FontTextView taxesAndFeesTotal;

  @NonNull
  public final LinearLayout termsAndPayments;

  /**
   * Bound from the app's own R.id.title. A view carrying the platform id android.R.id.title has a
   * different integer value and would not match.
   */
  @NonNull
  public final FontTextView title;

  @NonNull
  public final RelativeLayout totalAdditionalChargesLayout;

  /**
   * Bound from R.id.total_amount_due. Several nearby fields share the total_amount_due prefix, and
   * each needs its own view in the layout.
   */
  @NonNull
  public final FontTextView totalAmountDue;

  @NonNull
  public final LinearLayout totalAmountDueAmountLayout;

  /**
   * A FrameLayout bound from R.id.total_amount_due_full_width. totalAmountDueAmountLayout is a
   * LinearLayout with a different id.
   */
  @NonNull
  public final FrameLayout totalAmountDueFullWidth;

  /**
   * Bound from R.id.total_amount_due_strikethrough. The overflowed variant below is a second,
   * separate view.
   */
  @NonNull
  public final FontTextView totalAmountDueStrikethrough;

  /**
   * Bound from R.id.total_amount_due_strikethrough_overflowed. The binding exposes both
   * strikethrough views and does not choose between them.
   */
  @NonNull
  public final FontTextView totalAmountDueStrikethroughOverflowed;

  @NonNull
  public final FontTextView totalAmountDueText;

  @NonNull
  public final RelativeLayout totalTaxesAndFeesLayout;

  /**
   * Bound from R.id.total_text. It stands apart from totalAmountDueText, which has its own id.
   */
  @NonNull
  public final FontTextView totalText;

  /**
   * The last field, and R.id.visa is the last id bind checks. A layout missing only this view
   * still passes every earlier lookup before failing.
   */
  @NonNull
  public final AppCompatImageView visa;

  private FragmentLotInvoicePayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout acceptOnlinePaymentLayout, @NonNull FontTextView acceptedCardsText,
      @NonNull AppCompatImageView addPaymentMethodIcon, @NonNull AppCompatImageView additionalCharges,
      @NonNull AppCompatImageView additionalChargesChevronDown,
      @NonNull ExpandableLayout additionalChargesExpandableLayout,
      @NonNull FontTextView additionalChargesInsuranceTotal,
      @NonNull FontTextView additionalChargesInsuranceTotalText,
      @NonNull LinearLayout additionalChargesLayout,
      @NonNull FontTextView additionalChargesOtherFees,
      @NonNull AppCompatImageView additionalChargesOtherFeesIcon,
      @NonNull ConstraintLayout additionalChargesOtherFeesLayout,
      @NonNull FontTextView additionalChargesOtherFeesText,
      @NonNull FontTextView additionalChargesPaidStatus,
      @NonNull FontTextView additionalChargesShippingItemTotal,
      @NonNull FontTextView additionalChargesTaxTotal,
      @NonNull FontTextView additionalChargesTaxTotalText,
      @NonNull FontTextView additionalChargesTotal,
      @NonNull FontTextView additionalChargesTotalText,
      @NonNull AppCompatImageView addressEditChevron,
      @NonNull LinearLayout addressNotValidatedWarning,
      @NonNull AppCompatImageView addressWarningIcon, @NonNull FontTextView addressWarningText,
      @NonNull FontTextView addressWarningTitle, @NonNull AppCompatImageView amex,
      @NonNull FontTextView auctionDate, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView bankIcon, @NonNull AppCompatImageView bannerIcon,
      @NonNull RelativeLayout bannerLayout, @NonNull FontTextView bannerText,
      @NonNull FontTextView bannerTitle, @NonNull FontTextView buyersPremiumTotal,
      @NonNull FontTextView buyersPremiumTotalText, @NonNull FontTextView byClickingPlaceOrder,
      @NonNull LinearLayout cardDetails, @NonNull AppCompatImageView cardImage,
      @NonNull FontTextView catalogShippingTerms, @NonNull FontTextView catalogTitle,
      @NonNull AppCompatImageView ccChevron, @NonNull FontTextView ccLimitMessage,
      @NonNull LinearLayout ccLimitMessageLayout, @NonNull FontEditText confirmPassword,
      @NonNull FontTextView confirmPasswordText, @NonNull RelativeLayout contactSellerLayout,
      @NonNull FontTextView contactSellerToPay, @NonNull CardView creditCard,
      @NonNull ConstraintLayout creditCardInfo, @NonNull FontTextView creditCardInformationText,
      @NonNull FontTextView currentCreditCardExp, @NonNull FontTextView currentCreditCardInfo,
      @NonNull FontTextView currentShippingAddress, @NonNull AppCompatImageView discover,
      @NonNull View divider, @NonNull FontTextView emailAddress,
      @NonNull FontTextView excludesShipping, @NonNull LinearLayout guestCheckoutViews,
      @NonNull FontTextView hammerTotal, @NonNull FontTextView hammerTotalText,
      @NonNull FontTextView houseAddress, @NonNull FontTextView houseName,
      @NonNull FontTextView ifShippingNotIncluded, @NonNull FontTextView insuranceTotal,
      @NonNull FontTextView insuranceTotalText, @NonNull LinearLayout invoiceContainer,
      @NonNull LinearLayout invoiceMessagesContainer, @NonNull FontTextView invoiceNumber,
      @NonNull FontTextView invoiceTotal, @NonNull RelativeLayout invoiceTotalLayout,
      @NonNull LinearLayout learnMore, @NonNull FontTextView learnMoreText,
      @NonNull ScrollView mainView, @NonNull AppCompatImageView master,
      @NonNull FontTextView onlinePaymentOptions, @NonNull FontTextView otherFees,
      @NonNull AppCompatImageView otherFeesIcon, @NonNull ConstraintLayout otherFeesLayout,
      @NonNull FontTextView otherFeesText, @NonNull FontEditText password,
      @NonNull FontTextView passwordText, @NonNull FontTextView payOnlineNow,
      @NonNull RelativeLayout payOnlineNowLayout, @NonNull FontTextView paymentsMadeAmount,
      @NonNull RelativeLayout paymentsMadeLayout, @NonNull FontTextView paymentsMadeText,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout progressBarLayout,
      @NonNull RelativeLayout promotionalBanner, @NonNull AppCompatImageView promotionalIcon,
      @NonNull MultiFontTextView promotionalText, @NonNull CardView relinkAchLayout,
      @NonNull FontTextView relinkBankAccountNumber, @NonNull AppCompatImageView relinkBankIcon,
      @NonNull FontTextView relinkBankName, @NonNull UnderlinedFontTextView relinkButton,
      @NonNull FontTextView relinkMessage, @NonNull UnderlinedFontTextView resetInvoice,
      @NonNull FontTextView reviewItems, @NonNull LinearLayout salesTaxExemptLayout,
      @NonNull FontTextView salesTaxExemptText, @NonNull FontTextView scaProgressText,
      @NonNull FontTextView sellerDoesNotShipNotice, @NonNull FontTextView sellerName,
      @NonNull RelativeLayout shippingAddressInfo, @NonNull FontTextView shippingAddressText,
      @NonNull FontTextView shippingItemTotal, @NonNull CardView shippingLayout,
      @NonNull LinearLayout shippingTermsLayout, @NonNull LinearLayout submitLayout,
      @NonNull MultiFontButton submitSecurePayment, @NonNull FontTextView taxAndFeesPaidStatus,
      @NonNull FontTextView taxTotal, @NonNull FontTextView taxTotalText,
      @NonNull AppCompatImageView taxesAndFees, @NonNull AppCompatImageView taxesAndFeesChevronDown,
      @NonNull ExpandableLayout taxesAndFeesExpandableLayout,
      @NonNull LinearLayout taxesAndFeesLayout, @NonNull FontTextView taxesAndFeesTotal,
      @NonNull LinearLayout termsAndPayments, @NonNull FontTextView title,
      @NonNull RelativeLayout totalAdditionalChargesLayout,
      @NonNull FontTextView totalAmountDue, @NonNull LinearLayout totalAmountDueAmountLayout,
      @NonNull FrameLayout totalAmountDueFullWidth,
      @NonNull FontTextView totalAmountDueStrikethrough,
      @NonNull FontTextView totalAmountDueStrikethroughOverflowed,
      @NonNull FontTextView totalAmountDueText, @NonNull RelativeLayout totalTaxesAndFeesLayout,
      @NonNull FontTextView totalText, @NonNull AppCompatImageView visa) {
    // Stores each argument as is. Nothing is checked, copied or looked up again, so the fields
    // refer to the very views in rootView's tree.
    this.rootView = rootView;
    this.acceptOnlinePaymentLayout = acceptOnlinePaymentLayout;
    this.acceptedCardsText = acceptedCardsText;
    this.addPaymentMethodIcon = addPaymentMethodIcon;
    this.additionalCharges = additionalCharges;
    this.additionalChargesChevronDown = additionalChargesChevronDown;
    this.additionalChargesExpandableLayout = additionalChargesExpandableLayout;
    this.additionalChargesInsuranceTotal = additionalChargesInsuranceTotal;
    this.additionalChargesInsuranceTotalText = additionalChargesInsuranceTotalText;
    this.additionalChargesLayout = additionalChargesLayout;
    this.additionalChargesOtherFees = additionalChargesOtherFees;
    this.additionalChargesOtherFeesIcon = additionalChargesOtherFeesIcon;
    this.additionalChargesOtherFeesLayout = additionalChargesOtherFeesLayout;
    this.additionalChargesOtherFeesText = additionalChargesOtherFeesText;
    this.additionalChargesPaidStatus = additionalChargesPaidStatus;
    this.additionalChargesShippingItemTotal = additionalChargesShippingItemTotal;
    this.additionalChargesTaxTotal = additionalChargesTaxTotal;
    this.additionalChargesTaxTotalText = additionalChargesTaxTotalText;
    this.additionalChargesTotal = additionalChargesTotal;
    this.additionalChargesTotalText = additionalChargesTotalText;
    this.addressEditChevron = addressEditChevron;
    this.addressNotValidatedWarning = addressNotValidatedWarning;
    this.addressWarningIcon = addressWarningIcon;
    this.addressWarningText = addressWarningText;
    this.addressWarningTitle = addressWarningTitle;
    this.amex = amex;
    this.auctionDate = auctionDate;
    this.back = back;
    this.bankIcon = bankIcon;
    this.bannerIcon = bannerIcon;
    this.bannerLayout = bannerLayout;
    this.bannerText = bannerText;
    this.bannerTitle = bannerTitle;
    this.buyersPremiumTotal = buyersPremiumTotal;
    this.buyersPremiumTotalText = buyersPremiumTotalText;
    this.byClickingPlaceOrder = byClickingPlaceOrder;
    this.cardDetails = cardDetails;
    this.cardImage = cardImage;
    this.catalogShippingTerms = catalogShippingTerms;
    this.catalogTitle = catalogTitle;
    this.ccChevron = ccChevron;
    this.ccLimitMessage = ccLimitMessage;
    this.ccLimitMessageLayout = ccLimitMessageLayout;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordText = confirmPasswordText;
    this.contactSellerLayout = contactSellerLayout;
    this.contactSellerToPay = contactSellerToPay;
    this.creditCard = creditCard;
    this.creditCardInfo = creditCardInfo;
    this.creditCardInformationText = creditCardInformationText;
    this.currentCreditCardExp = currentCreditCardExp;
    this.currentCreditCardInfo = currentCreditCardInfo;
    this.currentShippingAddress = currentShippingAddress;
    this.discover = discover;
    this.divider = divider;
    this.emailAddress = emailAddress;
    this.excludesShipping = excludesShipping;
    this.guestCheckoutViews = guestCheckoutViews;
    this.hammerTotal = hammerTotal;
    this.hammerTotalText = hammerTotalText;
    this.houseAddress = houseAddress;
    this.houseName = houseName;
    this.ifShippingNotIncluded = ifShippingNotIncluded;
    this.insuranceTotal = insuranceTotal;
    this.insuranceTotalText = insuranceTotalText;
    this.invoiceContainer = invoiceContainer;
    this.invoiceMessagesContainer = invoiceMessagesContainer;
    this.invoiceNumber = invoiceNumber;
    this.invoiceTotal = invoiceTotal;
    this.invoiceTotalLayout = invoiceTotalLayout;
    this.learnMore = learnMore;
    this.learnMoreText = learnMoreText;
    this.mainView = mainView;
    this.master = master;
    this.onlinePaymentOptions = onlinePaymentOptions;
    this.otherFees = otherFees;
    this.otherFeesIcon = otherFeesIcon;
    this.otherFeesLayout = otherFeesLayout;
    this.otherFeesText = otherFeesText;
    this.password = password;
    this.passwordText = passwordText;
    this.payOnlineNow = payOnlineNow;
    this.payOnlineNowLayout = payOnlineNowLayout;
    this.paymentsMadeAmount = paymentsMadeAmount;
    this.paymentsMadeLayout = paymentsMadeLayout;
    this.paymentsMadeText = paymentsMadeText;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.promotionalBanner = promotionalBanner;
    this.promotionalIcon = promotionalIcon;
    this.promotionalText = promotionalText;
    this.relinkAchLayout = relinkAchLayout;
    this.relinkBankAccountNumber = relinkBankAccountNumber;
    this.relinkBankIcon = relinkBankIcon;
    this.relinkBankName = relinkBankName;
    this.relinkButton = relinkButton;
    this.relinkMessage = relinkMessage;
    this.resetInvoice = resetInvoice;
    this.reviewItems = reviewItems;
    this.salesTaxExemptLayout = salesTaxExemptLayout;
    this.salesTaxExemptText = salesTaxExemptText;
    this.scaProgressText = scaProgressText;
    this.sellerDoesNotShipNotice = sellerDoesNotShipNotice;
    this.sellerName = sellerName;
    this.shippingAddressInfo = shippingAddressInfo;
    this.shippingAddressText = shippingAddressText;
    this.shippingItemTotal = shippingItemTotal;
    this.shippingLayout = shippingLayout;
    this.shippingTermsLayout = shippingTermsLayout;
    this.submitLayout = submitLayout;
    this.submitSecurePayment = submitSecurePayment;
    this.taxAndFeesPaidStatus = taxAndFeesPaidStatus;
    this.taxTotal = taxTotal;
    this.taxTotalText = taxTotalText;
    this.taxesAndFees = taxesAndFees;
    this.taxesAndFeesChevronDown = taxesAndFeesChevronDown;
    this.taxesAndFeesExpandableLayout = taxesAndFeesExpandableLayout;
    this.taxesAndFeesLayout = taxesAndFeesLayout;
    this.taxesAndFeesTotal = taxesAndFeesTotal;
    this.termsAndPayments = termsAndPayments;
    this.title = title;
    this.totalAdditionalChargesLayout = totalAdditionalChargesLayout;
    this.totalAmountDue = totalAmountDue;
    this.totalAmountDueAmountLayout = totalAmountDueAmountLayout;
    this.totalAmountDueFullWidth = totalAmountDueFullWidth;
    this.totalAmountDueStrikethrough = totalAmountDueStrikethrough;
    this.totalAmountDueStrikethroughOverflowed = totalAmountDueStrikethroughOverflowed;
    this.totalAmountDueText = totalAmountDueText;
    this.totalTaxesAndFeesLayout = totalTaxesAndFeesLayout;
    this.totalText = totalText;
    this.visa = visa;
  }

  /**
   * Fulfils ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
   * root without casting. Every call returns the same instance that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotInvoicePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build the root's LayoutParams from,
    // and the root's layout_ attributes in the XML are not applied. Use the three-argument form
    // with a parent when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotInvoicePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. Inflating with
    // attachToRoot true would make inflate return the parent instead of the layout's root, which
    // bind could not use. With false, the parent only supplies LayoutParams, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_lot_invoice_pay, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The root is added before bind runs, so if bind then throws, the root stays
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing or mistyped view surfaces here as the exception thrown by bind, after inflation
    // has already happened.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a LinearLayout holding every required id, for
   * example a view created elsewhere from the same layout. It checks the ids one by one in
   * alphabetical order of field name, then builds the binding. It never inflates or attaches
   * anything.
   */
  @NonNull
  public static FragmentLotInvoicePayBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets each failed lookup jump past the return to the error path with a
    // single break, while id keeps the value set just before that lookup. For example, if
    // everything through R.id.back is present but R.id.bank_icon is missing, the block exits with
    // id equal to R.id.bank_icon. The label shares its name with the String declared after the
    // block; Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.accept_online_payment_layout;
      // findChildViewById searches the descendants of rootView but never rootView itself, and
      // returns null when no descendant has the id. The declared type of the local variable
      // decides the cast, so a view of the wrong class throws ClassCastException here rather than
      // breaking out.
      LinearLayout acceptOnlinePaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptOnlinePaymentLayout == null) {
        // Breaking out is the only way to reach the error path. There is no fallback for any
        // single view, so one missing id fails the whole binding.
        break missingId;
      }

      id = R.id.accepted_cards_text;
      FontTextView acceptedCardsText = ViewBindings.findChildViewById(rootView, id);
      if (acceptedCardsText == null) {
        break missingId;
      }

      id = R.id.add_payment_method_icon;
      AppCompatImageView addPaymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.additional_charges;
      AppCompatImageView additionalCharges = ViewBindings.findChildViewById(rootView, id);
      if (additionalCharges == null) {
        break missingId;
      }

      id = R.id.additional_charges_chevron_down;
      AppCompatImageView additionalChargesChevronDown = ViewBindings.findChildViewById(rootView, id);
      if (additionalChargesChevronDown == null) {
        break missingId;
      }

      id = R.id.additional_charges_expandable_layout;
      // The cast to ExpandableLayout happens on assignment. An XML entry of another class with
      // this id throws ClassCastException before the null check is reached.
      ExpandableLayout additionalChargesExpandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalChargesExpandableLayout == null) {
        break missingId;
      }

      id = R.id.additional_charges_insurance_total;
      FontTextView additionalChargesInsuranceTotal = ViewBindings.findChildViewById(rootView, id);
      if (additionalChargesInsuranceTotal == null) {
        break missingId;
      }

      id = R.id.additional_charges_insurance_total_text;
      FontTextView additionalChargesInsuranceTotalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalChargesInsuranceTotalText == null) {
        break missingId;
      }

      id = R.id.additional_charges_layout;
      LinearLayout additionalChargesLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalChargesLayout == null) {
        break missingId;
      }

      id = R.id.additional_charges_other_fees;
      FontTextView additionalChargesOtherFees = ViewBindings.findChildViewById(rootView, id);
      if (additionalChargesOtherFees == null) {
        break missingId;
      }

      id = R.id.additional_charges_other_fees_icon;
      AppCompatImageView additionalChargesOtherFeesIcon = ViewBindings.findChildViewById(rootView, id);
      if (additionalChargesOtherFeesIcon == null) {
        break missingId;
      }

      id = R.id.additional_charges_other_fees_layout;
      ConstraintLayout additionalChargesOtherFeesLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalChargesOtherFeesLayout == null) {
        break missingId;
      }

      id = R.id.additional_charges_other_fees_text;
      FontTextView additionalChargesOtherFeesText = ViewBindings.findChildViewById(rootView, id);
      if (additionalChargesOtherFeesText == null) {
        break missingId;
      }

      id = R.id.additional_charges_paid_status;
      FontTextView additionalChargesPaidStatus = ViewBindings.findChildViewById(rootView, id);
      if (additionalChargesPaidStatus == null) {
        break missingId;
      }

      id = R.id.additional_charges_shipping_item_total;
      FontTextView additionalChargesShippingItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (additionalChargesShippingItemTotal == null) {
        break missingId;
      }

      id = R.id.additional_charges_tax_total;
      FontTextView additionalChargesTaxTotal = ViewBindings.findChildViewById(rootView, id);
      if (additionalChargesTaxTotal == null) {
        break missingId;
      }

      id = R.id.additional_charges_tax_total_text;
      FontTextView additionalChargesTaxTotalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalChargesTaxTotalText == null) {
        break missingId;
      }

      id = R.id.additional_charges_total;
      FontTextView additionalChargesTotal = ViewBindings.findChildViewById(rootView, id);
      if (additionalChargesTotal == null) {
        break missingId;
      }

      id = R.id.additional_charges_total_text;
      FontTextView additionalChargesTotalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalChargesTotalText == null) {
        break missingId;
      }

      id = R.id.address_edit_chevron;
      AppCompatImageView addressEditChevron = ViewBindings.findChildViewById(rootView, id);
      if (addressEditChevron == null) {
        break missingId;
      }

      id = R.id.address_not_validated_warning;
      LinearLayout addressNotValidatedWarning = ViewBindings.findChildViewById(rootView, id);
      if (addressNotValidatedWarning == null) {
        break missingId;
      }

      id = R.id.address_warning_icon;
      AppCompatImageView addressWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressWarningIcon == null) {
        break missingId;
      }

      id = R.id.address_warning_text;
      FontTextView addressWarningText = ViewBindings.findChildViewById(rootView, id);
      if (addressWarningText == null) {
        break missingId;
      }

      id = R.id.address_warning_title;
      FontTextView addressWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressWarningTitle == null) {
        break missingId;
      }

      // The image fields are checked in the same alphabetical sequence as everything else, so
      // their order in the XML has no effect on which missing id is reported first.
      id = R.id.amex;
      AppCompatImageView amex = ViewBindings.findChildViewById(rootView, id);
      if (amex == null) {
        break missingId;
      }

      id = R.id.auction_date;
      FontTextView auctionDate = ViewBindings.findChildViewById(rootView, id);
      if (auctionDate == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bank_icon;
      AppCompatImageView bankIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankIcon == null) {
        break missingId;
      }

      id = R.id.banner_icon;
      AppCompatImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_text;
      FontTextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.banner_title;
      FontTextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.buyers_premium_total;
      FontTextView buyersPremiumTotal = ViewBindings.findChildViewById(rootView, id);
      if (buyersPremiumTotal == null) {
        break missingId;
      }

      id = R.id.buyers_premium_total_text;
      FontTextView buyersPremiumTotalText = ViewBindings.findChildViewById(rootView, id);
      if (buyersPremiumTotalText == null) {
        break missingId;
      }

      id = R.id.by_clicking_place_order;
      FontTextView byClickingPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (byClickingPlaceOrder == null) {
        break missingId;
      }

      id = R.id.card_details;
      LinearLayout cardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDetails == null) {
        break missingId;
      }

      id = R.id.card_image;
      AppCompatImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.catalog_shipping_terms;
      FontTextView catalogShippingTerms = ViewBindings.findChildViewById(rootView, id);
      if (catalogShippingTerms == null) {
        break missingId;
      }

      id = R.id.catalog_title;
      FontTextView catalogTitle = ViewBindings.findChildViewById(rootView, id);
      if (catalogTitle == null) {
        break missingId;
      }

      id = R.id.cc_chevron;
      AppCompatImageView ccChevron = ViewBindings.findChildViewById(rootView, id);
      if (ccChevron == null) {
        break missingId;
      }

      id = R.id.cc_limit_message;
      FontTextView ccLimitMessage = ViewBindings.findChildViewById(rootView, id);
      if (ccLimitMessage == null) {
        break missingId;
      }

      id = R.id.cc_limit_message_layout;
      LinearLayout ccLimitMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ccLimitMessageLayout == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      // The first of the two FontEditText lookups. It still runs even for screens that never show
      // the views around it, since every id here is required.
      FontEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirm_password_text;
      FontTextView confirmPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordText == null) {
        break missingId;
      }

      id = R.id.contact_seller_layout;
      RelativeLayout contactSellerLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactSellerLayout == null) {
        break missingId;
      }

      id = R.id.contact_seller_to_pay;
      FontTextView contactSellerToPay = ViewBindings.findChildViewById(rootView, id);
      if (contactSellerToPay == null) {
        break missingId;
      }

      id = R.id.credit_card;
      CardView creditCard = ViewBindings.findChildViewById(rootView, id);
      if (creditCard == null) {
        break missingId;
      }

      id = R.id.credit_card_info;
      ConstraintLayout creditCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (creditCardInfo == null) {
        break missingId;
      }

      id = R.id.credit_card_information_text;
      FontTextView creditCardInformationText = ViewBindings.findChildViewById(rootView, id);
      if (creditCardInformationText == null) {
        break missingId;
      }

      id = R.id.current_credit_card_exp;
      FontTextView currentCreditCardExp = ViewBindings.findChildViewById(rootView, id);
      if (currentCreditCardExp == null) {
        break missingId;
      }

      id = R.id.current_credit_card_info;
      FontTextView currentCreditCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (currentCreditCardInfo == null) {
        break missingId;
      }

      id = R.id.current_shipping_address;
      FontTextView currentShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (currentShippingAddress == null) {
        break missingId;
      }

      id = R.id.discover;
      AppCompatImageView discover = ViewBindings.findChildViewById(rootView, id);
      if (discover == null) {
        break missingId;
      }

      id = R.id.divider;
      // Declared as View, so this lookup can only fail by returning null, never by a class
      // mismatch.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.email_address;
      FontTextView emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.excludes_shipping;
      FontTextView excludesShipping = ViewBindings.findChildViewById(rootView, id);
      if (excludesShipping == null) {
        break missingId;
      }

      id = R.id.guest_checkout_views;
      LinearLayout guestCheckoutViews = ViewBindings.findChildViewById(rootView, id);
      if (guestCheckoutViews == null) {
        break missingId;
      }

      id = R.id.hammer_total;
      FontTextView hammerTotal = ViewBindings.findChildViewById(rootView, id);
      if (hammerTotal == null) {
        break missingId;
      }

      id = R.id.hammer_total_text;
      FontTextView hammerTotalText = ViewBindings.findChildViewById(rootView, id);
      if (hammerTotalText == null) {
        break missingId;
      }

      id = R.id.house_address;
      FontTextView houseAddress = ViewBindings.findChildViewById(rootView, id);
      if (houseAddress == null) {
        break missingId;
      }

      id = R.id.house_name;
      FontTextView houseName = ViewBindings.findChildViewById(rootView, id);
      if (houseName == null) {
        break missingId;
      }

      id = R.id.if_shipping_not_included;
      FontTextView ifShippingNotIncluded = ViewBindings.findChildViewById(rootView, id);
      if (ifShippingNotIncluded == null) {
        break missingId;
      }

      id = R.id.insurance_total;
      FontTextView insuranceTotal = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTotal == null) {
        break missingId;
      }

      id = R.id.insurance_total_text;
      FontTextView insuranceTotalText = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTotalText == null) {
        break missingId;
      }

      id = R.id.invoice_container;
      LinearLayout invoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (invoiceContainer == null) {
        break missingId;
      }

      id = R.id.invoice_messages_container;
      LinearLayout invoiceMessagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMessagesContainer == null) {
        break missingId;
      }

      id = R.id.invoice_number;
      FontTextView invoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumber == null) {
        break missingId;
      }

      id = R.id.invoice_total;
      FontTextView invoiceTotal = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTotal == null) {
        break missingId;
      }

      id = R.id.invoice_total_layout;
      RelativeLayout invoiceTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTotalLayout == null) {
        break missingId;
      }

      id = R.id.learn_more;
      LinearLayout learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.learn_more_text;
      FontTextView learnMoreText = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreText == null) {
        break missingId;
      }

      id = R.id.main_view;
      // The ScrollView is found like any other descendant. Views inside it are still found
      // directly from rootView, because the search covers the whole tree.
      ScrollView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.master;
      AppCompatImageView master = ViewBindings.findChildViewById(rootView, id);
      if (master == null) {
        break missingId;
      }

      id = R.id.online_payment_options;
      FontTextView onlinePaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (onlinePaymentOptions == null) {
        break missingId;
      }

      id = R.id.other_fees;
      FontTextView otherFees = ViewBindings.findChildViewById(rootView, id);
      if (otherFees == null) {
        break missingId;
      }

      id = R.id.other_fees_icon;
      AppCompatImageView otherFeesIcon = ViewBindings.findChildViewById(rootView, id);
      if (otherFeesIcon == null) {
        break missingId;
      }

      id = R.id.other_fees_layout;
      ConstraintLayout otherFeesLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherFeesLayout == null) {
        break missingId;
      }

      id = R.id.other_fees_text;
      FontTextView otherFeesText = ViewBindings.findChildViewById(rootView, id);
      if (otherFeesText == null) {
        break missingId;
      }

      id = R.id.password;
      FontEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_text;
      FontTextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.pay_online_now;
      FontTextView payOnlineNow = ViewBindings.findChildViewById(rootView, id);
      if (payOnlineNow == null) {
        break missingId;
      }

      id = R.id.pay_online_now_layout;
      RelativeLayout payOnlineNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (payOnlineNowLayout == null) {
        break missingId;
      }

      id = R.id.payments_made_amount;
      FontTextView paymentsMadeAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentsMadeAmount == null) {
        break missingId;
      }

      id = R.id.payments_made_layout;
      RelativeLayout paymentsMadeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentsMadeLayout == null) {
        break missingId;
      }

      id = R.id.payments_made_text;
      FontTextView paymentsMadeText = ViewBindings.findChildViewById(rootView, id);
      if (paymentsMadeText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // ProgressBar lookups follow the same rule: null breaks out, and a view of another class
      // throws on assignment.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      FrameLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.promotional_banner;
      RelativeLayout promotionalBanner = ViewBindings.findChildViewById(rootView, id);
      if (promotionalBanner == null) {
        break missingId;
      }

      id = R.id.promotional_icon;
      AppCompatImageView promotionalIcon = ViewBindings.findChildViewById(rootView, id);
      if (promotionalIcon == null) {
        break missingId;
      }

      id = R.id.promotional_text;
      MultiFontTextView promotionalText = ViewBindings.findChildViewById(rootView, id);
      if (promotionalText == null) {
        break missingId;
      }

      id = R.id.relink_ach_layout;
      CardView relinkAchLayout = ViewBindings.findChildViewById(rootView, id);
      if (relinkAchLayout == null) {
        break missingId;
      }

      id = R.id.relink_bank_account_number;
      FontTextView relinkBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (relinkBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.relink_bank_icon;
      AppCompatImageView relinkBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (relinkBankIcon == null) {
        break missingId;
      }

      id = R.id.relink_bank_name;
      FontTextView relinkBankName = ViewBindings.findChildViewById(rootView, id);
      if (relinkBankName == null) {
        break missingId;
      }

      id = R.id.relink_button;
      // Requires UnderlinedFontTextView, so an ordinary FontTextView with R.id.relink_button fails
      // the cast even though it would look similar on screen.
      UnderlinedFontTextView relinkButton = ViewBindings.findChildViewById(rootView, id);
      if (relinkButton == null) {
        break missingId;
      }

      id = R.id.relink_message;
      FontTextView relinkMessage = ViewBindings.findChildViewById(rootView, id);
      if (relinkMessage == null) {
        break missingId;
      }

      id = R.id.reset_invoice;
      UnderlinedFontTextView resetInvoice = ViewBindings.findChildViewById(rootView, id);
      if (resetInvoice == null) {
        break missingId;
      }

      id = R.id.review_items;
      FontTextView reviewItems = ViewBindings.findChildViewById(rootView, id);
      if (reviewItems == null) {
        break missingId;
      }

      id = R.id.sales_tax_exempt_layout;
      LinearLayout salesTaxExemptLayout = ViewBindings.findChildViewById(rootView, id);
      if (salesTaxExemptLayout == null) {
        break missingId;
      }

      id = R.id.sales_tax_exempt_text;
      FontTextView salesTaxExemptText = ViewBindings.findChildViewById(rootView, id);
      if (salesTaxExemptText == null) {
        break missingId;
      }

      id = R.id.sca_progress_text;
      FontTextView scaProgressText = ViewBindings.findChildViewById(rootView, id);
      if (scaProgressText == null) {
        break missingId;
      }

      id = R.id.seller_does_not_ship_notice;
      FontTextView sellerDoesNotShipNotice = ViewBindings.findChildViewById(rootView, id);
      if (sellerDoesNotShipNotice == null) {
        break missingId;
      }

      id = R.id.seller_name;
      FontTextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.shipping_address_info;
      RelativeLayout shippingAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressInfo == null) {
        break missingId;
      }

      id = R.id.shipping_address_text;
      FontTextView shippingAddressText = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressText == null) {
        break missingId;
      }

      id = R.id.shipping_item_total;
      FontTextView shippingItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (shippingItemTotal == null) {
        break missingId;
      }

      id = R.id.shipping_layout;
      CardView shippingLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingLayout == null) {
        break missingId;
      }

      id = R.id.shipping_terms_layout;
      LinearLayout shippingTermsLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingTermsLayout == null) {
        break missingId;
      }

      id = R.id.submit_layout;
      LinearLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.submit_secure_payment;
      // The button's declared type is MultiFontButton. A plain Button with this id throws
      // ClassCastException here.
      MultiFontButton submitSecurePayment = ViewBindings.findChildViewById(rootView, id);
      if (submitSecurePayment == null) {
        break missingId;
      }

      id = R.id.tax_and_fees_paid_status;
      FontTextView taxAndFeesPaidStatus = ViewBindings.findChildViewById(rootView, id);
      if (taxAndFeesPaidStatus == null) {
        break missingId;
      }

      id = R.id.tax_total;
      FontTextView taxTotal = ViewBindings.findChildViewById(rootView, id);
      if (taxTotal == null) {
        break missingId;
      }

      id = R.id.tax_total_text;
      FontTextView taxTotalText = ViewBindings.findChildViewById(rootView, id);
      if (taxTotalText == null) {
        break missingId;
      }

      id = R.id.taxes_and_fees;
      AppCompatImageView taxesAndFees = ViewBindings.findChildViewById(rootView, id);
      if (taxesAndFees == null) {
        break missingId;
      }

      id = R.id.taxes_and_fees_chevron_down;
      AppCompatImageView taxesAndFeesChevronDown = ViewBindings.findChildViewById(rootView, id);
      if (taxesAndFeesChevronDown == null) {
        break missingId;
      }

      id = R.id.taxes_and_fees_expandable_layout;
      ExpandableLayout taxesAndFeesExpandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxesAndFeesExpandableLayout == null) {
        break missingId;
      }

      id = R.id.taxes_and_fees_layout;
      LinearLayout taxesAndFeesLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxesAndFeesLayout == null) {
        break missingId;
      }

      id = R.id.taxes_and_fees_total;
      FontTextView taxesAndFeesTotal = ViewBindings.findChildViewById(rootView, id);
      if (taxesAndFeesTotal == null) {
        break missingId;
      }

      id = R.id.terms_and_payments;
      LinearLayout termsAndPayments = ViewBindings.findChildViewById(rootView, id);
      if (termsAndPayments == null) {
        break missingId;
      }

      id = R.id.title;
      // The id comes from this app's R class, so only a view declared with the app's title id
      // matches.
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_additional_charges_layout;
      RelativeLayout totalAdditionalChargesLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalAdditionalChargesLayout == null) {
        break missingId;
      }

      id = R.id.total_amount_due;
      FontTextView totalAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountDue == null) {
        break missingId;
      }

      id = R.id.total_amount_due_amount_layout;
      LinearLayout totalAmountDueAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountDueAmountLayout == null) {
        break missingId;
      }

      id = R.id.total_amount_due_full_width;
      FrameLayout totalAmountDueFullWidth = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountDueFullWidth == null) {
        break missingId;
      }

      id = R.id.total_amount_due_strikethrough;
      FontTextView totalAmountDueStrikethrough = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountDueStrikethrough == null) {
        break missingId;
      }

      id = R.id.total_amount_due_strikethrough_overflowed;
      FontTextView totalAmountDueStrikethroughOverflowed = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountDueStrikethroughOverflowed == null) {
        break missingId;
      }

      id = R.id.total_amount_due_text;
      FontTextView totalAmountDueText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountDueText == null) {
        break missingId;
      }

      id = R.id.total_taxes_and_fees_layout;
      RelativeLayout totalTaxesAndFeesLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalTaxesAndFeesLayout == null) {
        break missingId;
      }

      id = R.id.total_text;
      FontTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // Passing this final check means every required view was found, so control falls through to
      // the constructor call instead of the error path.
      id = R.id.visa;
      AppCompatImageView visa = ViewBindings.findChildViewById(rootView, id);
      if (visa == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed. A root of the wrong class
      // that also lacks a child id therefore reports the missing id first. A root that holds every
      // id but is, for instance, a FrameLayout fails here with ClassCastException.
      return new FragmentLotInvoicePayBinding((LinearLayout) rootView, acceptOnlinePaymentLayout,
          acceptedCardsText, addPaymentMethodIcon, additionalCharges, additionalChargesChevronDown,
          additionalChargesExpandableLayout, additionalChargesInsuranceTotal,
          additionalChargesInsuranceTotalText, additionalChargesLayout,
          additionalChargesOtherFees, additionalChargesOtherFeesIcon,
          additionalChargesOtherFeesLayout, additionalChargesOtherFeesText,
          additionalChargesPaidStatus, additionalChargesShippingItemTotal,
          additionalChargesTaxTotal, additionalChargesTaxTotalText, additionalChargesTotal,
          additionalChargesTotalText, addressEditChevron, addressNotValidatedWarning,
          addressWarningIcon, addressWarningText, addressWarningTitle, amex, auctionDate, back,
          bankIcon, bannerIcon, bannerLayout, bannerText, bannerTitle, buyersPremiumTotal,
          buyersPremiumTotalText, byClickingPlaceOrder, cardDetails, cardImage,
          catalogShippingTerms, catalogTitle, ccChevron, ccLimitMessage, ccLimitMessageLayout,
          confirmPassword, confirmPasswordText, contactSellerLayout, contactSellerToPay,
          creditCard, creditCardInfo, creditCardInformationText, currentCreditCardExp,
          currentCreditCardInfo, currentShippingAddress, discover, divider, emailAddress,
          excludesShipping, guestCheckoutViews, hammerTotal, hammerTotalText, houseAddress,
          houseName, ifShippingNotIncluded, insuranceTotal, insuranceTotalText, invoiceContainer,
          invoiceMessagesContainer, invoiceNumber, invoiceTotal, invoiceTotalLayout, learnMore,
          learnMoreText, mainView, master, onlinePaymentOptions, otherFees, otherFeesIcon,
          otherFeesLayout, otherFeesText, password, passwordText, payOnlineNow, payOnlineNowLayout,
          paymentsMadeAmount, paymentsMadeLayout, paymentsMadeText, progressBar, progressBarLayout,
          promotionalBanner, promotionalIcon, promotionalText, relinkAchLayout,
          relinkBankAccountNumber, relinkBankIcon, relinkBankName, relinkButton, relinkMessage,
          resetInvoice, reviewItems, salesTaxExemptLayout, salesTaxExemptText, scaProgressText,
          sellerDoesNotShipNotice, sellerName, shippingAddressInfo, shippingAddressText,
          shippingItemTotal, shippingLayout, shippingTermsLayout, submitLayout, submitSecurePayment,
          taxAndFeesPaidStatus, taxTotal, taxTotalText, taxesAndFees, taxesAndFeesChevronDown,
          taxesAndFeesExpandableLayout, taxesAndFeesLayout, taxesAndFeesTotal, termsAndPayments,
          title, totalAdditionalChargesLayout, totalAmountDue, totalAmountDueAmountLayout,
          totalAmountDueFullWidth, totalAmountDueStrikethrough,
          totalAmountDueStrikethroughOverflowed, totalAmountDueText, totalTaxesAndFeesLayout,
          totalText, visa);
    }
    // getResourceName turns the numeric id into a readable name for the message, in the form
    // "package:id/entry", for example "com.telveza.invaluable:id/visa".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id set to the first missing view, so bind never returns a
    // partly filled binding. The thrown type is NullPointerException, which is what both inflate
    // overloads pass on to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
