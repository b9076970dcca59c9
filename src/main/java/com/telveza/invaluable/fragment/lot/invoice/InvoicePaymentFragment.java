/*
 * Shows one lot's invoice with its items, fees, totals and a status banner, and lets the buyer fix
 * the billing address and pay with a saved card or a linked bank account. initializeInvoiceData
 * loads the invoice into invoiceResponse, and updateViews redraws every section from it. Address
 * edits go through the request fields, then validateAddress and updateShippingAddress, which
 * reloads the invoice when done. updateUnsupportedPaymentMethods sorts saved methods into lists,
 * updateCCRecyclerView shows them, and the choice lives in selectedPaymentMethod.
 * submitSecurePayment validates the address when needed, charges the card or bank account, and
 * sends results to handleInvoiceSuccess or handleInvoiceError.
 */
package com.telveza.invaluable.fragment.lot.invoice;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.AddCreditCardActivity;
import com.telveza.invaluable.activity.AddCreditCardActivity_;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.SCAWebViewActivity_;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.commonmodel.InvoiceHouse;
import com.telveza.invaluable.api.model.commonmodel.main.BidType;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.commonmodel.main.PaymentType;
import com.telveza.invaluable.api.model.request.AddBankAccountRequest;
import com.telveza.invaluable.api.model.request.LinkTokenRequest;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.api.model.response.lot.ACHPaymentConfirmationResponse;
import com.telveza.invaluable.api.model.response.lot.ACHPaymentRequest;
import com.telveza.invaluable.api.model.response.lot.AddressValidationResponse;
import com.telveza.invaluable.api.model.response.lot.InvoiceBillingAddress;
import com.telveza.invaluable.api.model.response.lot.InvoiceMessage;
import com.telveza.invaluable.api.model.response.lot.InvoicePaymentConfirmationResponse;
import com.telveza.invaluable.api.model.response.lot.InvoiceResponse;
import com.telveza.invaluable.api.model.response.memberdata.CreditCard;
import com.telveza.invaluable.api.model.response.memberdata.PaymentMethod;
import com.telveza.invaluable.api.model.response.plaid.BankAccount;
import com.telveza.invaluable.api.model.response.plaid.LinkTokenResponse;
import com.telveza.invaluable.api.model.response.user.ContactInfo;
import com.telveza.invaluable.api.model.response.user.Country;
import com.telveza.invaluable.api.model.response.user.State;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.adapter.CreditCardAdapter;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.bottomsheet.BuyersPremiumBottomSheet;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AnimationUtils;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;
import com.telveza.invaluable.util.CreditCardValidationUtils;
import com.telveza.invaluable.util.ToastUtils;
import com.telveza.invaluable.util.constants.Constants;
import com.telveza.invaluable.widget.custominterface.AnimationListener;
import com.telveza.invaluable.widget.expandablelayout.ExpandableLayout;
import com.telveza.invaluable.widget.expandablelayout.OnExpandListener;
import com.telveza.invaluable.widget.text.Font;
import com.telveza.invaluable.widget.text.FontAutoCompleteTextView;
import com.telveza.invaluable.widget.text.MultiFontButton;
import com.telveza.invaluable.widget.text.MultiFontTextView;
import com.plaid.link.OpenPlaidLink;
import com.plaid.link.configuration.LinkTokenConfiguration;
import com.plaid.link.result.LinkExit;
import com.plaid.link.result.LinkSuccess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Lets buyers review an invoice and pay it.
 */
public class InvoicePaymentFragment extends BaseFragment
        implements Interfaces.CloseNestedLayout, Interfaces.NewCreditCardAdded, Interfaces.SCAPaymentIntentReceived,
        Interfaces.AddNewCardRequested, Interfaces.AddNewBankAccountRequested, Interfaces.BankAccountsUpdated {

    /**
     * Country codes that Places results get filed under the UK country entry. For these the state
     * is forced to a fixed constant and the area's short name goes into the city field. GB is also
     * mapped to UK for the country, but it follows its own rule when the state component is
     * picked.
     */
    private static final List<String> CROWN_DEPENDENCIES = new ArrayList<String>() {
        {
            add("GG");
            add("JE");
        }
    };

    /**
     * One autocomplete session token, created with the fragment and shared by every prediction
     * request this fragment sends to Places.
     */
    private AutocompleteSessionToken autocompleteSessionToken = AutocompleteSessionToken.newInstance();
    /**
     * Predictions from the last successful autocomplete response. The drop-down's item click
     * indexes this list by position, so it must stay in the same order as the strings handed to
     * the adapter from the same response.
     */
    private List<AutocompletePrediction> predictions = new ArrayList<>();
    private ArrayAdapter<String> autoCompleteAdapter;
    /**
     * Street line taken from the last picked suggestion. addressChanged compares the field text
     * with it, so setting the field from a pick does not start another autocomplete query for that
     * same text.
     */
    private String lastSelectedAddress = "";
    /**
     * Tracks focus on the address field. The clear icon shows only while the field is focused and
     * not empty, and both addressChanged and addressFocused recompute that.
     */
    private boolean addressFocused = false;

    protected ProgressBar progressBar;
    protected FrameLayout progressBarLayout;
    protected ScrollView mainView;
    protected TextView invoiceNumber;
    protected TextView sellerName;
    protected TextView auctionDate;
    protected TextView reviewItemsText;
    protected TextView catalogTitle;
    protected LinearLayout invoiceContainer;
    protected TextView hammerTotal;
    protected TextView buyersPremiumTotal;
    protected TextView insuranceTotal;
    protected TextView insuranceTotalText;
    protected TextView shippingItemTotal;
    protected TextView taxTotal;
    protected TextView taxTotalText;
    protected TextView otherFees;
    protected ConstraintLayout otherFeesLayout;
    protected TextView totalAmountDue;
    protected TextView totalAmountDueStrikeThrough;
    protected TextView totalAmountDueStrikeThroughOverflowed;
    protected TextView totalAmountDueText;
    protected LinearLayout totalAmountDueAmountLayout;
    protected FrameLayout totalAmountDueFullWidthLayout;
    protected TextView paymentsMadeText;
    protected RelativeLayout paymentsMadeLayout;
    protected TextView paymentsMadeAmount;
    protected TextView payOnlineNow;
    protected View payOnlineNowLayout;
    protected TextView payOnlineNowAmount;
    protected TextView invoiceTotal;
    protected View invoiceTotalLayout;
    protected TextView contactSellerToPayAmount;
    protected View contactSellerLayout;
    protected RelativeLayout promotionalBanner;
    protected MultiFontTextView promotionalText;
    protected ImageView promotionalIcon;
    protected CardView shippingAddressCardView;
    protected LinearLayout shippingAddressLayout;
    protected TextView currentShippingAddressTextView;
    protected TextView shippingAddressUpdateDone;
    protected TextView titleTextView;
    protected ImageView editAddressIcon;
    protected View shippingAddressText;
    protected RelativeLayout shippingAddressInfo;
    protected LinearLayout submitButtonLayout;
    protected EditText firstName;
    protected TextView firstNameText;
    protected EditText lastName;
    protected TextView lastNameText;
    protected EditText city;
    protected TextView cityText;
    protected EditText zip;
    protected TextView zipText;
    protected EditText phone;
    protected TextView phoneText;
    protected TextView country;
    protected TextView countryText;
    protected EditText state;
    protected TextView stateText;
    protected FontAutoCompleteTextView address;
    protected TextView addressText;
    protected ImageView clearAddressIcon;
    protected TextView acceptedCardsText;
    protected RecyclerView creditCardsRecyclerView;
    protected LinearLayout creditCardRecyclerViewLayout;
    protected TextView ifShippingNotIncludedTextView;
    protected TextView excludesShippingTextView;
    protected MultiFontButton submitSecurePaymentButton;
    protected CardView creditCardCardView;
    protected LinearLayout cardDetails;
    protected TextView currentCreditCardTextView;
    protected TextView currentCreditCardExpTextView;
    protected ImageView currentCreditCardIcon;
    protected ImageView bankIcon;
    protected ImageView editCardIcon;
    protected ImageView addPaymentMethodIcon;
    protected TextView itemTotalText;
    protected View creditCardInformationText;
    protected LinearLayout creditCardLimitMessageLayout;
    protected TextView creditCardLimitMessage;
    protected LinearLayout firstNameLayout;
    protected View firstNameLayoutDivider;
    protected LinearLayout lastNameLayout;
    protected View lastNameLayoutDivider;
    protected LinearLayout phoneLayout;
    protected View phoneLayoutDivider;
    protected RelativeLayout bannerLayout;
    protected TextView bannerText;
    protected TextView bannerTitle;
    protected ImageView bannerIcon;
    protected TextView houseAddress;
    protected TextView houseName;
    protected ImageView addressWarningIcon;
    protected TextView addressWarningText;
    protected LinearLayout additionalChargesLayout;
    protected TextView additionalChargesPaidBadge;
    protected TextView additionalChargesTotal;
    protected TextView additionalChargesShippingTotal;
    protected TextView additionalChargesInsuranceTotal;
    protected TextView additionalChargesOtherFeesTotal;
    protected TextView additionalChargesTaxTotal;
    protected ImageView additionalChargesChevron;
    protected ExpandableLayout additionalChargesExpandableLayout;
    protected LinearLayout invoiceLevelTaxesAndFeesLayout;
    protected TextView invoiceLevelTaxesAndFeesPaidBadge;
    protected TextView invoiceLevelTaxesAndFeesTotal;
    protected ImageView invoiceLevelTaxesAndFeesChevron;
    protected ExpandableLayout invoiceLevelTaxesAndFeesExpandableLayout;
    protected LinearLayout invoiceMessagesContainer;
    protected LinearLayout addressNotValidatedWarningLayout;
    protected TextView resetInvoiceTextView;
    protected TextView scaInProgressTextView;
    protected TextView relinkSelectedBankAccountType;
    protected TextView relinkSelectedBankName;
    protected TextView relinkMessage;
    protected TextView relinkButton;
    protected CardView relinkSelectedBankLayout;
    protected ProgressBar shippingAddressValidationProgressBar;
    protected TextView addressWarningTitle;
    protected LinearLayout salesTaxExemptLayout;
    protected TextView salesTaxExemptText;

    /**
     * Display strings for the picker dialog that was built most recently. The dialog's select
     * button reads the chosen entry from here by the wheel's current value, so each new picker
     * overwrites it.
     */
    protected String[] pickerValues = null;
    /**
     * States of the country named in the country field. They are loaded when the state picker
     * opens and reused as the lookup list when a state is picked.
     */
    protected List<State> states = null;
    protected List<Country> countries = null;

    /**
     * True when the invoice can only be read: the pay button, the payment card and its heading are
     * hidden, and the accepted-methods sentence is not shown. It is recomputed on each load in
     * initializeInvoiceData before updateViews runs.
     */
    private boolean isViewOnlyInvoice = false;
    /**
     * True when the selected country has a predefined state list. In that case the state is chosen
     * with a picker, the field is not typeable, and the address only counts as complete once a
     * state code is set.
     */
    protected boolean hasStates = false;

    /**
     * Set when an expandable section starts to toggle and cleared by its expand or collapse
     * callback. It is shared by every expandable section on the screen, the per-item ones
     * included, so only one of them can toggle at a time.
     */
    private boolean expandInProgress = false;
    /**
     * Set while a chevron rotation runs and cleared when the rotation ends. A new toggle needs
     * both this flag and expandInProgress to be false.
     */
    private boolean expandAnimationInProgress = false;

    /**
     * Raised when the Plaid Link flow returns a new account, so the next classification selects
     * the backend primary bank account even if something else is selected. onBankAccountsUpdated
     * lowers it again after the rebuild.
     */
    private boolean setRecentlyAddedBankAsPrimary = false;
    /**
     * Raised only for the single initializeCreditCard call that follows a new card being added. It
     * lets a primary card become the selection even when a bank account is already selected.
     */
    private boolean setRecentlyAddedCCAsPrimary = false;

    /**
     * Contact info from the subscription service. getBillingAddressInfo takes it as input to
     * produce the address that seeds the request fields.
     */
    private ContactInfo invoiceAddress;
    private InvoiceResponse invoiceResponse;
    /**
     * Tax of the first invoice-data entry from the last load, or -1 before the first load. A later
     * load with a different tax raises an alert, so if an address change moves the tax from 5.0 to
     * 6.5 the buyer is told.
     */
    private double previousTax = -1;
    /**
     * Makes the silent address validation run only on the first successful load of this fragment
     * instance; later reloads skip it.
     */
    private boolean firstLoad = true;

    private BidType bidType = BidType.NEUTRAL_SAVINGS;

    /**
     * The method the payment will use. The update methods null the other field when they pick a
     * card or a bank account, so normally at most one of creditCard and bankAccount is set.
     */
    protected PaymentMethod selectedPaymentMethod = new PaymentMethod();

    /**
     * Card lists filled by updateUnsupportedPaymentMethods. Each card lands in exactly one of
     * them, checked in this order: expired, unsupported, backend primary, good.
     */
    List<CreditCard> backendPrimaryCard = new ArrayList<>();
    List<CreditCard> goodCards = new ArrayList<>();
    List<CreditCard> expiredCards = new ArrayList<>();
    List<CreditCard> unSupportedCards = new ArrayList<>();
    List<BankAccount> unSupportedBanks = new ArrayList<>();

    /**
     * Bank account groups from the same classification, also filled by
     * updateUnsupportedPaymentMethods. When the invoice does not accept ACH, every account goes to
     * unSupportedBanks instead of these.
     */
    List<BankAccount> backendPrimaryBankAccount = new ArrayList<>();
    List<BankAccount> validBankAccounts = new ArrayList<>();
    List<BankAccount> bankAccountsThatNeedRelinking = new ArrayList<>();
    List<BankAccount> bankAccountsThatHaveInsufficientFunds = new ArrayList<>();

    /**
     * Working copy of the billing address while it is edited. The text handlers write here, and
     * the summary, completeness check and address update all read from here rather than from the
     * views.
     */
    protected String requestCountry = "";
    protected String requestCountryCode = "";
    protected String requestFirstName = "";
    protected String requestLastName = "";
    protected String requestAddress = "";
    protected String requestCity = "";
    protected String requestState = "";
    protected String requestStateCode = "";
    protected String requestZipCode = "";
    protected String requestPhoneNumber = "";
    protected String requestInvoiceNumber = "";

    /**
     * Snapshot of the request fields taken when address editing opens, and written back if the
     * edit is cancelled. lastRequestAddress is also what autocomplete compares the field text
     * against before offering suggestions.
     */
    protected String lastRequestCountry = "";
    protected String lastRequestCountryCode = "";
    protected String lastRequestFirstName = "";
    protected String lastRequestLastName = "";
    protected String lastRequestAddress = "";
    protected String lastRequestCity = "";
    protected String lastRequestState = "";
    protected String lastRequestStateCode = "";
    protected String lastRequestZipCode = "";
    protected String lastRequestPhoneNumber = "";

    /**
     * Rows handed to the payment adapter. updateCCRecyclerView clears and rebuilds the whole list
     * on every call.
     */
    private final List<CreditCardAdapter.BaseType> viewTypes = new ArrayList<>();
    private CreditCardAdapter adapter;
    /**
     * True while a nested panel's slide-down animation runs. Both close methods and the host's
     * close request ignore calls until the animation ends and resets it.
     */
    private boolean nestedLayoutCloseInProgress = false;

    /**
     * Bottom Sheet
     */

    protected void showBottomSheet() {
        // Logs the tap before opening the buyer's premium sheet, which is given the
        // negative-savings bid type here.
        AppUtils.trackHeap(getActivity(), "INV Android -  Invoice - Click - Dynamic Pricing Buyer's Premium", new HashMap<>());
        BuyersPremiumBottomSheet buyersPremiumBottomSheet = new BuyersPremiumBottomSheet();
        buyersPremiumBottomSheet.setBidType(BidType.NEGATIVE_SAVINGS);
        buyersPremiumBottomSheet.show(getChildFragmentManager(), buyersPremiumBottomSheet.getTag());
    }

    /**
     * Listeners for the view
     */

    protected void back() {
        // Forwards to back navigation only while the activity exists and is not finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }

    protected void expandTaxesAndFees() {
        // Toggling is ignored while any section is still expanding or any chevron is still
        // turning, so repeated taps cannot start overlapping animations.
        if (!expandInProgress && !expandAnimationInProgress) {
            expandInProgress = true;
            invoiceLevelTaxesAndFeesExpandableLayout.toggle(true);
            animateChevron(invoiceLevelTaxesAndFeesChevron);
        }
    }

    /**
     * Uses the same guard as expandTaxesAndFees. The flags are shared, so a section still opening
     * elsewhere blocks this one too.
     */
    protected void expandAdditionalCharges() {
        if (!expandInProgress && !expandAnimationInProgress) {
            expandInProgress = true;
            additionalChargesExpandableLayout.toggle(true);
            animateChevron(additionalChargesChevron);
        }
    }

    /**
     * Runs once the view fields are bound. It sets up the expand animations, hides the edit panels
     * and the main content behind the progress layout, then starts the invoice load that reveals
     * the content.
     */
    protected void initializeViews() {
        //Set up the expand animations of the taxes/fees and additional charges layouts.
        prepareForExpand(invoiceLevelTaxesAndFeesExpandableLayout);
        // The listener swaps the animation settings after each toggle, so every expand and
        // collapse gets its own duration and easing.
        setOnExpandListener(invoiceLevelTaxesAndFeesExpandableLayout);
        prepareForExpand(additionalChargesExpandableLayout);
        setOnExpandListener(additionalChargesExpandableLayout);

        //Make a custom link to our email address for sales tax exempt status.
        AppUtils.makeTextClickable(salesTaxExemptText,
                "customercare@mail.example",
                ContextCompat.getColor(getContext(), R.color.inv_onyx),
                v -> AppUtils.email(getActivity(), "customercare@mail.example", "", ""));

        //Remove the button state list animator.
        submitSecurePaymentButton.setStateListAnimator(null);

        //Hide main view and show progress bar until data is loaded.
        progressBarLayout.setVisibility(View.VISIBLE);
        // Stays hidden until the success handler in initializeInvoiceData swaps it in for the
        // progress layout.
        mainView.setVisibility(View.GONE);

        //This hidden layout will slide in/out on button click.
        firstNameLayout.setVisibility(View.GONE);
        // The name and phone rows of the address panel start hidden and are not shown by this
        // class.
        firstNameLayoutDivider.setVisibility(View.GONE);
        lastNameLayout.setVisibility(View.GONE);
        lastNameLayoutDivider.setVisibility(View.GONE);
        phoneLayout.setVisibility(View.GONE);
        phoneLayoutDivider.setVisibility(View.GONE);
        // The panel is hidden after a 300 ms delay rather than at once. The null check covers a
        // view reference that has been cleared before the delayed task runs.
        shippingAddressLayout.postDelayed(() -> {
            if (shippingAddressLayout == null) return;
            shippingAddressLayout.setVisibility(View.GONE);
        }, 300);

        //This hidden recycler view layout will slide in/out of credit card button click.
        creditCardRecyclerViewLayout.postDelayed(() -> {
            if (creditCardRecyclerViewLayout == null) return;
            creditCardRecyclerViewLayout.setVisibility(View.GONE);
        }, 300);

        //Fetch the latest invoice data for this user.
        initializeInvoiceData();
    }

    /**
     * Loads the invoice for the subscription service's current lot. With no current lot nothing is
     * requested and the progress layout stays up.
     */
    protected void initializeInvoiceData() {
        Lot currentLot = subscriptionService.getCurrentLot();
        if (currentLot == null) {
            return;
        }
        asyncService.getLotInvoice(currentLot.getLotRef(), new ApiCallback() {

            @Override
            public void onSuccess(Object responseObject) {
                // A result that arrives after the fragment has left its activity is dropped, since
                // every step below touches views.
                if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached()) {
                    if (responseObject != null && responseObject instanceof InvoiceResponse) {
                        invoiceResponse = (InvoiceResponse) responseObject;

                        // bidType starts as neutral and this only moves it to positive. A reload
                        // without positive savings does not reset it.
                        if (invoiceResponse.hasPositiveSavings()) {
                            bidType = BidType.POSITIVE_SAVINGS;
                        }
                        // Skipped on the first load because previousTax is still -1. On later
                        // reloads, for example the one updateShippingAddress triggers, any change
                        // in the first entry's tax shows the sales-tax-changed alert before the
                        // views are redrawn.
                        if (invoiceResponse.hasInvoiceData() && previousTax >= 0
                                && invoiceResponse.getInvoiceData().get(0).tax != previousTax) {
                            AppUtils.showFancyAlert(getActivity(), getString(R.string.sales_tax_changed_title),
                                    getString(R.string.sales_tax_changed_message));
                        }

                        try {
                            progressBarLayout.setVisibility(View.GONE);
                            mainView.setVisibility(View.VISIBLE);
                            // Example: an invoice with every item paid but unpaid new charges, no
                            // pending ACH payment and not pending is view-only under the first
                            // rule. The new-charges rule then replaces that result instead of
                            // combining with it, so the invoice becomes payable.
                            isViewOnlyInvoice = !invoiceResponse.isOnlinePayable()
                                    || invoiceResponse.allItemsPaid() || invoiceResponse.allItemsRestricted();
                            if (invoiceResponse.hasNewCharges()) {
                                isViewOnlyInvoice = (invoiceResponse.isNewChargesPaid()
                                        || invoiceResponse.isACHPaymentPending() || invoiceResponse.isPendingInvoice());
                            }
                            // Payment methods are classified before updateViews so the summary
                            // card can show the chosen method. Both steps need invoiceResponse to
                            // be set already.
                            initializeCreditCard();
                            updateViews(invoiceResponse);

                            // The first time a payable US invoice arrives with an unvalidated
                            // address, the address is validated silently. A failure shows no alert
                            // here because isUserTriggered is false.
                            if (firstLoad && isAddressPayrixUSAndPayable() && !invoiceResponse.isAddressValidated()) {
                                firstLoad = false;
                                validateAddress(false, null);
                            }
                        } catch (Exception ignored) {}
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                // Runs the base callback's error handling first, then shows an alert whose button
                // leaves the screen.
                super.onError(exception);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    AppUtils.showAlert(getActivity(), "Error", "Invoice Not Available", false,
                            (dialog, which) -> {
                                if (getActivity() != null) {
                                    getActivity().onBackPressed();
                                }
                            });
                }
            }

        });
    }

    /**
     * True when the invoice has data, isPayrixEnabled is on, the address is in the US, the invoice
     * is not view-only, and not everything is paid. With new charges, the paid test follows
     * isNewChargesPaid instead, so an invoice whose items are paid but whose new charges are not
     * still counts as payable.
     */
    private boolean isAddressPayrixUSAndPayable() {
        boolean isPayable = false;

        if (invoiceResponse != null && invoiceResponse.hasInvoiceData()) {
            boolean allPaid = invoiceResponse.getInvoiceData().get(0).allPaid;
            if (invoiceResponse.hasNewCharges()) {
                allPaid = invoiceResponse.isNewChargesPaid();
            }
            isPayable = invoiceResponse.isPayrixEnabled()
                    && !allPaid && !isViewOnlyInvoice && invoiceResponse.isAddressUS();
        }

        return isPayable;
    }

    /**
     * Redraws every section from one response, using only the first invoice-data entry. It ends by
     * refreshing the payment summary, the banner, the address summary and the seller's messages,
     * in that order.
     */
    private void updateViews(InvoiceResponse invoiceResponse) {
        if (invoiceResponse.hasInvoiceData()) {
            InvoiceResponse.InvoiceData invoiceData = invoiceResponse.getInvoiceData().get(0);
            // Remembered so that the next load can detect a tax change.
            previousTax = invoiceData.tax;

            // Address editing is offered only on payable US invoices without new charges, which is
            // the same condition chooseShippingAddress checks before opening the panel.
            editAddressIcon.setVisibility(isAddressPayrixUSAndPayable() &&
                    !invoiceResponse.hasNewCharges() ? View.VISIBLE : View.GONE);

            //Catalog Details
            invoiceNumber.setText(String.format(getString(R.string.invoice_number), invoiceResponse.getInvoiceNumber(invoiceData)));
            // Kept as the invoice id that both charge paths send. An empty value makes chargeCard
            // and chargeACH return without charging.
            requestInvoiceNumber = invoiceResponse.getInvoiceNumber(invoiceData);
            catalogTitle.setText(invoiceResponse.getAuctionTitle(invoiceData));
            auctionDate.setText(invoiceResponse.getAuctionDate(invoiceData));

            //Seller Details
            sellerName.setText("by " + invoiceResponse.getSellerName());
            houseName.setText(invoiceResponse.getSellerName());
            houseAddress.setText(invoiceResponse.getSellerAddress());
            // Tapping the seller name fetches the auction house and opens its page. Without a
            // seller reference the tap does nothing.
            AppUtils.makeTextClickable(sellerName,
                    invoiceResponse.getSellerName(),
                    v -> {
                        if (invoiceResponse.getHouse() != null && !TextUtils.isEmpty(invoiceResponse.getHouse().getSellerRef())) {
                            asyncService.getAuctionHouse(invoiceResponse.getHouse().getSellerRef(), new ApiCallback() {
                                @Override
                                public void onSuccess(Object responseObject) {
                                    // The house page is opened only if the activity is still alive
                                    // when the response arrives.
                                    if (getActivity() == null || getActivity().isFinishing()) return;
                                    Seller seller = (Seller) responseObject;
                                    ((BaseActivity)getActivity()).showAuctionHousePageScreen("", seller);
                                }
                            });
                        }
                    });

            //Invoice Data/Items
            if (invoiceContainer.getChildCount() > 0) {
                invoiceContainer.removeAllViews();
            }
            addInvoices(invoiceResponse, invoiceResponse.getInvoices(invoiceData));
            reviewItemsText.setText(getString(invoiceResponse.getInvoiceData().get(0).getInvoiceItems().size() > 1 ? R.string.review_items : R.string.review_item));
            hammerTotal.setText(invoiceResponse.getHammerTotal());
            buyersPremiumTotal.setText(invoiceResponse.getPremiumTotal());
            insuranceTotal.setText(invoiceResponse.getInsuranceTotal());
            shippingItemTotal.setText(invoiceResponse.getShippingAndHandlingTotal());
            taxTotal.setText(invoiceResponse.getTaxTotal());
            otherFees.setText(invoiceResponse.getOtherFees());
            totalAmountDue.setText(invoiceResponse.getTotalAmountDue());
            // The strike-through flag is added to both total views even when they stay hidden, so
            // the text is already struck if either one is shown.
            totalAmountDueStrikeThrough.setPaintFlags(totalAmountDueStrikeThrough.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            totalAmountDueStrikeThroughOverflowed.setPaintFlags(totalAmountDueStrikeThroughOverflowed.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (invoiceResponse.hasPositiveSavings() && !invoiceResponse.allItemsPaid()) {
                totalAmountDueStrikeThrough.setVisibility(View.VISIBLE);
                totalAmountDueStrikeThrough.setText(invoiceResponse.getTotalAmountStriked());
                totalAmountDueStrikeThroughOverflowed.setText(invoiceResponse.getTotalAmountStriked());
                // Runs once after layout, because the listener removes itself. If the label width
                // plus the amounts width exceeds the full row, the inline struck total is hidden
                // and the overflow one is shown instead. Example: a 120 px label plus 220 px of
                // amounts in a 300 px row overflows.
                totalAmountDueAmountLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        totalAmountDueAmountLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int totalAmountDueLayoutWidth = totalAmountDueFullWidthLayout.getWidth();
                        if (totalAmountDueText.getWidth() + totalAmountDueAmountLayout.getWidth() > totalAmountDueLayoutWidth) {
                            totalAmountDueStrikeThrough.setVisibility(View.GONE);
                            totalAmountDueStrikeThroughOverflowed.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
            // Becomes true as soon as any invoice reports savings, meaning hasNoSavings is false
            // for it. The result controls the promotional banner below.
            boolean hasTaxesAndFees = false;
            List<InvoiceResponse.Invoice> invoices = invoiceResponse.getAllInvoices();
            for (InvoiceResponse.Invoice invoice : invoices) {
                if (!invoice.hasNoSavings()) {
                    hasTaxesAndFees = true;
                    break;
                }
            }
            promotionalBanner.setVisibility(hasTaxesAndFees ? View.VISIBLE : View.GONE);
            promotionalIcon.setImageResource(R.drawable.ic_promotional_invaluable);
            promotionalText.setText(getString(R.string.buyers_premium_structure));
            AppUtils.addSmallScaleAnimationOnTouch(promotionalBanner, promotionalBanner);

            //Summary View
            submitSecurePaymentButton.setText(String.format(
                    getString(R.string.submit_payment_of),
                    invoiceResponse.getOnlineTotal()));
            // The tax-exempt contact line appears under the same condition as address validation:
            // a payable US invoice.
            salesTaxExemptLayout.setVisibility(isAddressPayrixUSAndPayable() ? View.VISIBLE : View.GONE);

            // The invoice total and payments made appear only once something is paid, so the buyer
            // sees both figures together.
            invoiceTotalLayout.setVisibility(invoiceResponse.fullyOrPartiallyPaid() ? View.VISIBLE : View.GONE);
            paymentsMadeLayout.setVisibility(invoiceResponse.fullyOrPartiallyPaid() ? View.VISIBLE : View.GONE);
            contactSellerToPayAmount.setText(invoiceResponse.getDefaultAmount());
            // Online-payable or pending invoices show the online total; others show the default
            // amount.
            payOnlineNowAmount.setText((invoiceResponse.isOnlinePayable() || invoiceResponse.isPendingInvoice())
                    ? invoiceResponse.getOnlineTotal() : invoiceResponse.getDefaultAmount());
            invoiceTotal.setText(invoiceResponse.getInvoiceTotal());
            paymentsMadeAmount.setText(invoiceResponse.getPaymentsMadeTotal());

            //Additional charges layout
            invoiceLevelTaxesAndFeesLayout.setVisibility(invoiceResponse.hasInvoiceLevelTaxesAndFees() ? View.VISIBLE : View.GONE);
            invoiceLevelTaxesAndFeesPaidBadge.setVisibility(invoiceResponse.fullyOrPartiallyPaid() ? View.VISIBLE : View.INVISIBLE);
            invoiceLevelTaxesAndFeesTotal.setText(invoiceResponse.getTaxesAndFeesTotal());
            additionalChargesLayout.setVisibility(invoiceResponse.hasNewCharges() ? View.VISIBLE : View.GONE);
            additionalChargesPaidBadge.setVisibility(invoiceResponse.isNewChargesPaid() ? View.VISIBLE : View.INVISIBLE);
            additionalChargesTotal.setText(invoiceResponse.getAdditionalChargesTotal());
            additionalChargesShippingTotal.setText(invoiceResponse.getAdditionalShipping());
            additionalChargesInsuranceTotal.setText(invoiceResponse.getAdditionalInsurance());
            additionalChargesOtherFeesTotal.setText(invoiceResponse.getAdditionalOther());
            additionalChargesTaxTotal.setText(invoiceResponse.getAdditionalTax());

            // For view-only invoices the contact-seller amount depends on why payment is blocked.
            // Disabled payments show the whole invoice total, and a house without payment
            // processing shows the total due. Otherwise restricted or pending invoices show the
            // restricted total, unpaid invoices that are not payable online show the online total,
            // and any other case keeps the default amount.
            if (isViewOnlyInvoice) {
                // Reads the house of the first invoice group. A null house is treated like one
                // that has payment processing enabled.
                InvoiceHouse house = invoiceResponse.data.invoiceGroups.get(0).house;
                if (invoiceResponse.paymentsDisabled()) {
                    contactSellerToPayAmount.setText(invoiceResponse.getInvoiceTotal());
                } else if (house == null || house.paymentProcessingEnabled) {
                    if (invoiceResponse.hasRestrictedItem()) {
                        contactSellerToPayAmount.setText(invoiceResponse.getRestrictedTotal());
                    } else if (invoiceResponse.isPendingInvoice()) {
                        contactSellerToPayAmount.setText(invoiceResponse.getRestrictedTotal());
                    }
                    else if (!invoiceResponse.isOnlinePayable() && !invoiceResponse.fullyOrPartiallyPaid()) {
                        contactSellerToPayAmount.setText(invoiceResponse.getOnlineTotal());
                    }
                } else {
                    contactSellerToPayAmount.setText(invoiceResponse.getTotalAmountDue());
                }
            } else {
                // On payable invoices, only restricted items replace the default amount.
                if (invoiceResponse.hasRestrictedItem()) {
                    contactSellerToPayAmount.setText(invoiceResponse.getRestrictedTotal());
                }
            }

            //Shipping address layout
            shippingAddressCardView.setVisibility(View.VISIBLE);
            shippingAddressText.setVisibility(View.VISIBLE);
            titleTextView.setText(getString(isViewOnlyInvoice ? R.string.review_invoice : R.string.review_and_pay));
            submitButtonLayout.setVisibility(isViewOnlyInvoice ? View.GONE : View.VISIBLE);
            creditCardCardView.setVisibility(isViewOnlyInvoice ? View.GONE : View.VISIBLE);
            creditCardInformationText.setVisibility(isViewOnlyInvoice ? View.GONE : View.VISIBLE);
            excludesShippingTextView.setVisibility(View.GONE);
            ifShippingNotIncludedTextView.setVisibility(View.GONE);
            // Uses the cached contact info when there is some. Otherwise it refreshes the profile
            // and fills the address once that call finishes, if the fragment is still attached.
            if (subscriptionService.getContactInfo() != null) {
                invoiceAddress = subscriptionService.getContactInfo();
                // getBillingAddressInfo receives the contact info, and its result seeds the
                // request fields through initializeAddress.
                initializeAddress(invoiceData.getBillingAddressInfo(invoiceAddress));
            } else {
                asyncService.refreshProfileSettings(new ApiCallback() {
                    @Override
                    public void onBackgroundFinished() {
                        super.onBackgroundFinished();
                        if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached()) {
                            invoiceAddress = subscriptionService.getContactInfo();
                            initializeAddress(invoiceData.getBillingAddressInfo(invoiceAddress));
                        }
                    }
                });
            }
            // The payment summary comes before updateBanner and updateShippingData because the
            // later steps only read invoiceResponse and the request fields. Seller messages are
            // rebuilt last.
            updateCreditCardData();
            updateBanner();
            updateShippingData();
            appendInvoiceMessages();

        } else {
            //something went wrong, popup error
            mainView.setVisibility(View.GONE);
            // No invoice data means nothing can be shown. A non-cancellable dialog forces the
            // buyer to leave the screen.
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.problem_generating_invoice))
                    .setMessage(getString(R.string.problem_generating_invoice_description))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            getActivity().onBackPressed();
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Inflates one item row per invoice and appends it to invoiceContainer, wiring the expand and
     * fee-hint taps. It does nothing without a context, for example after the fragment detaches.
     */
    private void addInvoices(InvoiceResponse invoiceResponse, List<InvoiceResponse.Invoice> invoices) {
        Context context = null;
        // The application context is used for inflating, so rows do not hold the activity as their
        // context.
        if (getContext() != null) {
            context = getContext().getApplicationContext();
        }
        if (invoices == null || null == invoiceResponse || null == context) {
            return;
        }
        for (int i = 0; i < invoices.size(); i++) {
            InvoiceResponse.Invoice invoice = invoices.get(i);
            // Inflated without a parent, so the root layout parameters are only applied when
            // addView adds the row.
            View invoiceItem = LayoutInflater.from(context).inflate(R.layout.layout_invoice_item, null);
            TextView lotTitle = invoiceItem.findViewById(R.id.lot_title);
            String lotNumber = invoice.getLotNumber();
            lotTitle.setText(String.format(getString(R.string.lot_title), lotNumber, invoice.getSafeTitle()));
            TextView lotTotal = invoiceItem.findViewById(R.id.lot_total);
            TextView lotTotalStrikeThrough = invoiceItem.findViewById(R.id.lot_total_striked_through);
            ImageView lotImage = invoiceItem.findViewById(R.id.lot_image);
            TextView finalBid = invoiceItem.findViewById(R.id.final_bid);
            TextView buyersPremium = invoiceItem.findViewById(R.id.buyers_premium_value);
            LinearLayout buyersPremiumContent = invoiceItem.findViewById(R.id.buyers_premium_content);
            TextView buyersPremiumText = invoiceItem.findViewById(R.id.buyers_premium_text);
            TextView buyersPremiumStrikedValue = invoiceItem.findViewById(R.id.buyers_premium_striked_value);
            TextView buyersPremiumPercentage = invoiceItem.findViewById(R.id.buyers_premium_percentage);
            TextView buyersPremiumValueOverflowed = invoiceItem.findViewById(R.id.buyers_premium_value_overflowed);
            TextView buyersPremiumPercentageOverflowed = invoiceItem.findViewById(R.id.buyers_premium_percentage_overflowed);
            LinearLayout overflowedLayout = invoiceItem.findViewById(R.id.overflowed_layout);
            FrameLayout buyersPremiumLayout = invoiceItem.findViewById(R.id.buyers_premium_layout);
            TextView shipping = invoiceItem.findViewById(R.id.shipping);
            TextView insurance = invoiceItem.findViewById(R.id.insurance);
            TextView otherFees = invoiceItem.findViewById(R.id.other_fees_text);
            TextView otherFeesValue = invoiceItem.findViewById(R.id.other_fees);
            ImageView otherFeesIcon = invoiceItem.findViewById(R.id.other_fees_icon);
            TextView tax = invoiceItem.findViewById(R.id.tax);

            // The not-payable mark shows on unpaid items that are restricted or sit on an invoice
            // that cannot be paid online. A pending ACH payment or a pending invoice hides it
            // again for unrestricted items.
            invoiceItem.findViewById(R.id.item_not_payable).setVisibility(((invoice.isRestricted() ||
                    !invoiceResponse.hasOnlinePaymentProcessing() || invoiceResponse.paymentsDisabled() ||
                    !invoiceResponse.isOnlinePayable()) && !invoice.isPaid()) ? View.VISIBLE : View.GONE);
            if ((invoiceResponse.isACHPaymentPending() || invoiceResponse.isPendingInvoice())
                    && !invoice.isRestricted()) {
                invoiceItem.findViewById(R.id.item_not_payable).setVisibility(View.GONE);
            }

            // The paid mark needs the item to be paid and neither a pending invoice nor a pending
            // ACH payment.
            invoiceItem.findViewById(R.id.paid_status).setVisibility((!invoice.isPaid()
                            || invoiceResponse.isPendingInvoice() || invoiceResponse.isACHPaymentPending())
                    ? View.GONE : View.VISIBLE);

            lotTotal.setText(invoiceResponse.getTotalWithCurrency(invoice));

            lotTotalStrikeThrough.setVisibility(invoice.hasSavings() ? View.VISIBLE : View.GONE);
            lotTotalStrikeThrough.setText(invoiceResponse.getStrikedTotalWithCurrency(invoice));
            lotTotalStrikeThrough.setVisibility(invoice.hasSavings() &&
                    !invoiceResponse.allItemsPaid() ? View.VISIBLE : View.INVISIBLE);
            lotTotalStrikeThrough.setPaintFlags(lotTotalStrikeThrough.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            setLotImage(lotImage, invoice.getLargeUrl());

            finalBid.setText(invoiceResponse.getFinalBid(invoice));

            buyersPremium.setText(invoiceResponse.getPremium(invoice));
            buyersPremiumValueOverflowed.setText(invoiceResponse.getPremium(invoice));
            lotTotalStrikeThrough.setVisibility(invoice.hasSavings() ? View.VISIBLE : View.GONE);
            buyersPremiumStrikedValue.setVisibility(invoice.hasSavings() ? View.VISIBLE : View.GONE);
            buyersPremiumPercentage.setVisibility(invoice.hasSavings() ? View.VISIBLE : View.GONE);
            buyersPremiumPercentage.setVisibility(View.GONE);
            buyersPremiumStrikedValue.setText(invoiceResponse.getStrikedBPWithCurrency(invoice));
            buyersPremiumStrikedValue.setPaintFlags(buyersPremiumStrikedValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            buyersPremiumPercentage.setText(invoiceResponse.getBPPercentage(invoice));
            buyersPremiumPercentageOverflowed.setText(invoiceResponse.getBPPercentage(invoice));
            buyersPremiumPercentageOverflowed.setVisibility(View.GONE);
            // Measured once after layout. If the premium label and its values do not fit, the
            // inline value and percentage are hidden, and the overflow row shows when the item has
            // savings. The struck value also switches to the book font at 15 sp.
            buyersPremiumLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    buyersPremiumLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int buyersPremiumWidth = buyersPremiumLayout.getWidth();
                    if (buyersPremiumText.getWidth() + buyersPremiumContent.getWidth() > buyersPremiumWidth) {
                        buyersPremium.setVisibility(View.GONE);
                        buyersPremiumPercentage.setVisibility(View.GONE);
                        overflowedLayout.setVisibility(invoice.hasSavings() ? View.VISIBLE : View.GONE);
                        buyersPremiumStrikedValue.setTypeface(Font.GothamBook.getTypeface(getActivity()));
                        buyersPremiumStrikedValue.setTextSize(15);
                    }
                }
            });

            shipping.setText(invoiceResponse.getShippingHandling(invoice));
            insurance.setText(invoiceResponse.getInsurance(invoice));
            otherFeesValue.setText(invoiceResponse.getOtherFees(invoice));

            // One listener is shared by the fee label, value and icon, so tapping any of them
            // opens the same hint.
            View.OnClickListener otherFeesTextListener = v -> AppUtils.showFancyAlert(getActivity(),
                    getString(R.string.other_fees),
                    getString(R.string.other_fees_hint));
            otherFeesValue.setOnClickListener(otherFeesTextListener);
            otherFees.setOnClickListener(otherFeesTextListener);
            otherFeesIcon.setOnClickListener(otherFeesTextListener);
            
            tax.setText(invoiceResponse.getTaxes(invoice));

            // The per-item shipping, fee, insurance and tax rows are hidden when the invoice
            // reports those amounts at invoice level, which the taxes-and-fees section shows
            // instead.
            invoiceItem.findViewById(R.id.shipping_layout).setVisibility(invoiceResponse.hasInvoiceLevelTaxesAndFees() ? View.GONE : View.VISIBLE);
            invoiceItem.findViewById(R.id.other_fees_layout).setVisibility(invoiceResponse.hasInvoiceLevelTaxesAndFees() ? View.GONE : View.VISIBLE);
            invoiceItem.findViewById(R.id.insurance_layout).setVisibility(invoiceResponse.hasInvoiceLevelTaxesAndFees() ? View.GONE : View.VISIBLE);
            invoiceItem.findViewById(R.id.taxes_layout).setVisibility(invoiceResponse.hasInvoiceLevelTaxesAndFees() ? View.GONE : View.VISIBLE);

            invoiceContainer.addView(invoiceItem);

            ExpandableLayout expandableLayout = invoiceItem.findViewById(R.id.expandable_layout);
            // An empty listener makes the details area clickable, so taps inside it are consumed
            // there.
            expandableLayout.setOnClickListener(v -> {
            });

            ImageView chevron = invoiceItem.findViewById(R.id.chevron_down);
            // The chevron, the total and the struck total all toggle the details, under the same
            // shared guard the invoice-level sections use.
            View.OnClickListener chevronListener = v -> {
                if (!expandInProgress && !expandAnimationInProgress) {
                    expandInProgress = true;
                    expandableLayout.toggle(true);
                    animateChevron(chevron);
                }
            };
            chevron.setOnClickListener(chevronListener);
            lotTotal.setOnClickListener(chevronListener);
            lotTotalStrikeThrough.setOnClickListener(chevronListener);
            //Set up the expand animation of the item details.
            prepareForExpand(expandableLayout);
            setOnExpandListener(expandableLayout);
        }
    }

    /**
     * After each toggle completes, this sets up the opposite animation and frees the guard. An
     * expanded layout gets the 100 ms collapse; a collapsed one gets the 200 ms expand.
     */
    private void setOnExpandListener(ExpandableLayout expandableLayout) {
        expandableLayout.setOnExpandListener(new OnExpandListener() {
            @Override
            public void onFirstMeasureComplete(ExpandableLayout view) {}
            @Override
            public void onExpanded(ExpandableLayout view) {
                prepareForCollapse(view);
                expandInProgress = false;
            }
            @Override
            public void onCollapsed(ExpandableLayout view) {
                expandInProgress = false;
                prepareForExpand(view);
            }
        });
    }

    /**
     * Set the duration and interpolator used for the next collapse/expand of the layout.
     */
    private void prepareForCollapse(ExpandableLayout expandableLayout) {
        // Collapse is shorter than expand, 100 ms against 200 ms, and speeds up instead of slowing
        // down.
        expandableLayout.setDuration(100);
        expandableLayout.setInterpolator(new AccelerateInterpolator());
    }

    private void prepareForExpand(ExpandableLayout expandableLayout) {
        expandableLayout.setDuration(200);
        expandableLayout.setInterpolator(new DecelerateInterpolator());
    }

    /**
     * Rotates the chevron over 100 ms. expandAnimationInProgress drops in the completion callback.
     */
    private void animateChevron(final ImageView expandingChevron) {
        expandAnimationInProgress = true;
        AnimationUtils.rotateChevronInvoiceInfo(expandingChevron, 100,
                () -> expandAnimationInProgress = false,
                new AccelerateInterpolator());
    }

    /**
     * String.valueOf turns a null URL into the text "null", which is still passed to Glide; a
     * failed load shows the placeholder drawable. Both listener methods return false so Glide
     * carries on with its normal handling.
     */
    protected void setLotImage(ImageView lotImage, String imageUrl) {
        if (lotImage == null) {
            return;
        }
        Glide.with(getContext())
                .load(String.valueOf(imageUrl))
                .error(R.drawable.ic_icon_placeholder)
                .skipMemoryCache(false)
                .centerCrop()
                .priority(Priority.IMMEDIATE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o,
                                                Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(android.graphics.drawable.Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(lotImage);
    }

    /**
     * Shipping Address Selection
     */

    protected void chooseShippingAddress() {
        // Same condition as the edit icon. An invoice with new charges, or one that is not payable
        // in the US, cannot have its address edited here.
        if (!isAddressPayrixUSAndPayable() || invoiceResponse.hasNewCharges()) {
            return;
        }
        shippingAddressValidationProgressBar.setVisibility(View.GONE);
        // Blocks the host's back handling while the panel is open. Cancel and update release it
        // again.
        subscriptionService.setActivityShouldNotBackPress(true);
        // The snapshot is taken first so cancelShippingAddressChange can undo every edit made in
        // the panel.
        backupOldAddress();
        updateAddressForEdit();
        showShippingLayout();
    }

    /**
     * With complete fields, validateAddress either starts an update and returns true, after which
     * its callbacks refresh and close the panel, or finds nothing to send and returns false, in
     * which case the summary is refreshed and the panel closed here. Incomplete fields leave the
     * panel open.
     */
    protected void updateShippingAddress() {
        hideKeyboard();
        address.clearFocus();
        subscriptionService.setActivityShouldNotBackPress(false);
        if (shippingInfoValid()) {
            if (!validateAddress(true, null)) {
                updateShippingData();
                closeShippingLayout();
            }
        }
        updateSubmitButtonState();
    }

    /**
     * Discards the edits by restoring the snapshot taken when the panel opened, then closes the
     * panel and rechecks the pay button.
     */
    protected void cancelShippingAddressChange() {
        hideKeyboard();
        address.clearFocus();
        subscriptionService.setActivityShouldNotBackPress(false);
        restoreOldValues();
        closeShippingLayout();
        updateSubmitButtonState();
    }

    /**
     * Choose the credit card
     */

    protected void choosePaymenMethod() {
        // Blocks back navigation while the payment list is open; creditCardDone and
        // closeCreditCardLayout release it.
        subscriptionService.setActivityShouldNotBackPress(true);
        updateCreditCardForEdit();
        showCreditCardLayout();
    }

    /**
     * Confirms the choice made in the list: redraws the summary card from selectedPaymentMethod,
     * closes the panel and rechecks the pay button.
     */
    protected void creditCardDone() {
        subscriptionService.setActivityShouldNotBackPress(false);
        updateCreditCardData();
        closeCreditCardLayout();
        updateSubmitButtonState();
    }

    protected void addPaymentMethod() {
        // When the invoice accepts both methods, a sheet lets the buyer pick one. ACH alone starts
        // the bank flow, and every other case, including neither being accepted, starts the card
        // flow.
        boolean isCCpaymentAllowed = invoiceResponse.isCreditCardPaymentAllowed();
        boolean isACH = invoiceResponse.isACHPayable();
        if (isCCpaymentAllowed && isACH) {
            AddPaymentMethodBottomSheet bottomSheet = new AddPaymentMethodBottomSheet();
            bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
        } else if (isACH) {
            onAddNewBankAccountRequested();
        } else {
            onAddNewCardRequested();
        }
    }

    /**
     * Alerts
     */

    protected void showOtherFeesAlert() {
        AppUtils.showFancyAlert(getActivity(), getString(R.string.other_fees),
                getString(R.string.other_fees_hint));
    }

    /**
     * Shipping Address
     */

    protected void initializeAddress(ContactInfo contactInfo) {
        // init address
        if (contactInfo != null) {
            // Copies every address field. The phone is stored already formatted by
            // AppUtils.getFormattedPhoneNumber.
            requestCountry = contactInfo.getCountry();
            requestCountryCode = contactInfo.getCountryCode();
            requestFirstName = contactInfo.getFirstName();
            requestLastName = contactInfo.getLastName();
            requestAddress = contactInfo.getAddress();
            requestCity = contactInfo.getCity();
            requestState = contactInfo.getState();
            requestStateCode = contactInfo.getStateCode();
            requestZipCode = contactInfo.getZipCode();
            requestPhoneNumber = AppUtils.getFormattedPhoneNumber(contactInfo.getPhoneNumber());
        }
        // Runs even when contactInfo is null, so the zip keyboard and the summary match whatever
        // the request fields hold.
        updateZipCodeInputType();
        updateShippingData();
    }

    /**
     * CreditCards
     */

    protected void initializeCreditCard() {
        // Classification must come first: it fills the lists and may change selectedPaymentMethod,
        // which the rows and the summary card read.
        updateUnsupportedPaymentMethods(subscriptionService.getUserCreditCards(),
                subscriptionService.getBankAccounts());

        // A new adapter replaces the old one on every call, so the listener below is attached
        // afresh each time.
        adapter = new CreditCardAdapter(getActivity());
        creditCardsRecyclerView.setAdapter(adapter);

        // All three add buttons go through addPaymentMethod, which picks the card or bank flow
        // from what the invoice accepts. Tapping a row makes it the selection and redraws the
        // list.
        adapter.setListener(new CreditCardAdapter.CreditCardClickListener() {
            @Override
            public void onAddCreditCardButtonClicked() {
                addPaymentMethod();
            }

            @Override
            public void onAddBankAccountButtonClicked() {
                addPaymentMethod();
            }

            @Override
            public void onAddNewPaymentMethodClicked() {
                addPaymentMethod();
            }

            @Override
            public void onRelinkBankAccountClicked(BankAccount bankAccount) {
                relinkBank(bankAccount);
            }

            @Override
            public void onCreditCardClicked(CreditCard creditCard) {
                setCreditCardAsPrimary(creditCard);
            }

            @Override
            public void onBankAccountClicked(BankAccount bankAccount) {
                setBankAccountAsPrimary(bankAccount);
            }

            @Override
            public void setCreditCardAsPrimary(CreditCard creditCard) {
                updatePrimaryCreditCard(creditCard);
                updateCCRecyclerView();
            }

            @Override
            public void setBankAccountAsPrimary(BankAccount bankAccount) {
                updatePrimaryBankAccount(bankAccount);
                updateCCRecyclerView();
            }
        });
        creditCardsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Item changes do not alter the list view's own size, so the recycler can skip relayout of
        // its parent.
        creditCardsRecyclerView.setHasFixedSize(true);
        updateCCRecyclerView();
        updateCreditCardData();
        updateSubmitButtonState();
    }

    /**
     * Rebuilds the rows in display order: backend primary card, backend primary bank, other good
     * cards, other valid banks, expired cards, unsupported cards, insufficient-funds banks, banks
     * needing relink, then unsupported banks. With none of these an empty placeholder is added,
     * and the add-payment row always comes last.
     */
    private void updateCCRecyclerView() {
        Parcelable paymentRecyclerState = null;
        if (creditCardsRecyclerView != null) {
            // The scroll state is saved before the rows are replaced and restored afterwards, so
            // the list keeps its position.
            paymentRecyclerState = creditCardsRecyclerView.getLayoutManager().onSaveInstanceState();
        }
        viewTypes.clear();

        // Adding main primary card.
        for (CreditCard creditCard : backendPrimaryCard) {
            viewTypes.add(new CreditCardAdapter.CreditCardType(creditCard));
        }

        // Adding main primary bank account.
        for (BankAccount bankAccount : backendPrimaryBankAccount) {
            viewTypes.add(new CreditCardAdapter.BankAccountType(bankAccount));
        }

        // Adding good secondary credit card.
        for (CreditCard creditCard : goodCards) {
            viewTypes.add(new CreditCardAdapter.CreditCardType(creditCard));
        }

        // Adding good secondary bank account.
        for (BankAccount bankAccount : validBankAccounts) {
            viewTypes.add(new CreditCardAdapter.BankAccountType(bankAccount));
        }

        // Adding expired credit card.
        for (CreditCard creditCard : expiredCards) {
            viewTypes.add(new CreditCardAdapter.CreditCardType(creditCard));
        }

        // Adding non supported credit card.
        for (CreditCard creditCard : unSupportedCards) {
            viewTypes.add(new CreditCardAdapter.CreditCardType(creditCard));
        }

        // Adding bank accounts with insufficient funds.
        for (BankAccount bankAccount : bankAccountsThatHaveInsufficientFunds) {
            viewTypes.add(new CreditCardAdapter.BankAccountType(bankAccount));
        }

        // Adding plaid bank account that need re linking.
        for (BankAccount bankAccount : bankAccountsThatNeedRelinking) {
            viewTypes.add(new CreditCardAdapter.BankAccountType(bankAccount));
        }

        // Adding bank account not supported.
        for (BankAccount bankAccount : unSupportedBanks) {
            viewTypes.add(new CreditCardAdapter.BankAccountType(bankAccount));
        }

        // Empty state placeholder.
        if (viewTypes.isEmpty()) {
            viewTypes.add(new CreditCardAdapter.EmptyTextWithIconType());
        }

        // bottom Add button.
        viewTypes.add(new CreditCardAdapter.AddNewPaymentType(
                CreditCardAdapter.AddNewPaymentType.AddNewPaymentTypeOption.NEW_PAYMENT_METHOD));

        adapter.setViewTypes(viewTypes);
        creditCardsRecyclerView.getLayoutManager().onRestoreInstanceState(paymentRecyclerState);
    }

    /**
     * Marks the card with a matching ccGUID as primary in the backend-primary and good lists and
     * selects it, clearing the bank account. Expired and unsupported cards are not scanned, so a
     * card outside those two lists changes no selection. All bank primary flags are cleared either
     * way.
     */
    protected void updatePrimaryCreditCard(CreditCard editCard) {
        for (CreditCard creditCard : backendPrimaryCard) {
            // A card without a GUID never matches, even against another card that also has none.
            creditCard.isPrimary = creditCard.ccGUID != null && creditCard.ccGUID
                    .equals(editCard.ccGUID);
            if (creditCard.isPrimary) {
                selectedPaymentMethod.creditCard = creditCard;
                selectedPaymentMethod.bankAccount = null;
            }
        }

        for (CreditCard creditCard : goodCards) {
            creditCard.isPrimary = creditCard.ccGUID != null && creditCard.ccGUID
                    .equals(editCard.ccGUID);
            if (creditCard.isPrimary) {
                selectedPaymentMethod.creditCard = creditCard;
                selectedPaymentMethod.bankAccount = null;
            }
        }

        // Clear the primary flag on all bank accounts.
        for (BankAccount bankAccount : backendPrimaryBankAccount) {
            bankAccount.isPrimary = false;
        }
        for (BankAccount bankAccount : validBankAccounts) {
            bankAccount.isPrimary = false;
        }

        updateCreditCardData();
    }

    /**
     * Mirror of updatePrimaryCreditCard for bank accounts. Only the backend-primary and valid
     * groups are scanned, and all card primary flags are cleared first.
     */
    protected void updatePrimaryBankAccount(BankAccount editBankAccount) {
        for (CreditCard creditCard : backendPrimaryCard) {
            creditCard.isPrimary = false;
        }

        for (CreditCard creditCard : goodCards) {
            creditCard.isPrimary = false;
        }

        for (BankAccount bankAccount : backendPrimaryBankAccount) {
            // Matching is by achGuid; an account without one never becomes primary.
            bankAccount.isPrimary = bankAccount.achGuid != null &&
                    bankAccount.achGuid.equals(editBankAccount.achGuid);
            if (bankAccount.isPrimary) {
                selectedPaymentMethod.bankAccount = bankAccount;
                selectedPaymentMethod.creditCard = null;
            }
        }
        
        for (BankAccount bankAccount : validBankAccounts) {
            bankAccount.isPrimary = bankAccount.achGuid != null &&
                    bankAccount.achGuid.equals(editBankAccount.achGuid);
            if (bankAccount.isPrimary) {
                selectedPaymentMethod.bankAccount = bankAccount;
                selectedPaymentMethod.creditCard = null;
            }
        }

        updateCreditCardData();
    }

    /**
     * Title-cases each space-separated word: the first letter upper case, the rest lower;
     * one-letter words are simply upper-cased. Example: "NEW CHARGES ADDED" gives "New Charges
     * Added". Each word gets a leading space and the final trim drops only the first, so doubled
     * spaces in the input stay doubled.
     */
    private String getCamelCase(String msg) {
        String[] arrStr  = msg.split(" ");
        StringBuilder camelCase = new StringBuilder();
        for (int i = 0; i < arrStr.length; i++) {
            camelCase.append(" ");
            String currentWord = arrStr[i];
            if (currentWord.length() > 1) {
                camelCase.append(("" + currentWord.charAt(0)).toUpperCase() + currentWord.substring(1).toLowerCase());
            } else {
                camelCase.append(currentWord.toUpperCase());
            }
        }

        return camelCase.toString().trim();
    }

    /**
     * Rebuilds the seller's messages from the first invoice group. It returns before touching the
     * container when there are no groups, so old messages stay in that case.
     */
    private void appendInvoiceMessages() {
        if (invoiceResponse == null || invoiceResponse.data == null
                || invoiceResponse.data.invoiceGroups == null || invoiceResponse.data.invoiceGroups.isEmpty()) {
            return;
        }
        invoiceMessagesContainer.removeAllViews();
        List<InvoiceMessage> invoiceMessages = new ArrayList<>();
        if (!invoiceResponse.data.invoiceGroups.isEmpty()) {
            invoiceMessages = invoiceResponse.data.invoiceGroups.get(0).getInvoiceMessages();
        }

        for (InvoiceMessage invoiceMessage : invoiceMessages) {
            View invoiceMessageItem = LayoutInflater.from(getActivity()).
                    inflate(R.layout.layout_invoice_message, null);
            TextView headerTextView = invoiceMessageItem.findViewById(R.id.header);
            TextView descriptionTextView = invoiceMessageItem.findViewById(R.id.description);
            // Only headers written entirely in capitals are converted; mixed-case headers are
            // shown as sent.
            if (invoiceMessage.header.toUpperCase().equals(invoiceMessage.header)) {
                headerTextView.setText(getCamelCase(invoiceMessage.header));
            } else {
                headerTextView.setText(invoiceMessage.header);
            }
            // The detail text is rendered as HTML.
            AppUtils.setHtmlText(descriptionTextView, invoiceMessage.detail);
            invoiceMessagesContainer.addView(invoiceMessageItem);
        }
    }

    /**
     * Returns false when there is nothing to send: no invoice data, isPayrixEnabled off, or an
     * address already validated and unchanged. Otherwise it starts the update and returns true at
     * once, before any response. US addresses are checked by validateAddress on the service first;
     * others go straight to updateShippingAddress.
     */
    private boolean validateAddress(boolean isUserTriggered, ApiCallback delegate) {
        if (invoiceResponse == null || !invoiceResponse.hasInvoiceData() || !invoiceResponse.isPayrixEnabled()) {
            return false;
        }

        boolean isValidated = invoiceResponse.isAddressValidated();
        InvoiceBillingAddress invoiceBillingAddress = invoiceResponse.getInvoiceData().get(0).billingInfo;

        // Compares the edited fields with the invoice's billing info, using the state code and
        // country code. Without billing info the address counts as unchanged.
        boolean isChangedAddress = invoiceBillingAddress != null
                && (!Objects.equals(requestFirstName, invoiceBillingAddress.firstName)
                || !Objects.equals(requestLastName, invoiceBillingAddress.lastName)
                || !Objects.equals(requestAddress, invoiceBillingAddress.street)
                || !Objects.equals(requestCity, invoiceBillingAddress.city)
                || !Objects.equals(requestStateCode, invoiceBillingAddress.state)
                || !Objects.equals(requestZipCode, invoiceBillingAddress.postalCode)
                || !Objects.equals(requestPhoneNumber, invoiceBillingAddress.phone)
                || !Objects.equals(requestCountryCode, invoiceBillingAddress.country));

        if ((isValidated && !isChangedAddress)) {
            return false;
        }
        InvoiceBillingAddress address = new InvoiceBillingAddress();
        address.firstName = requestFirstName;
        address.lastName = requestLastName;
        address.street = requestAddress;
        address.street2 = "";
        address.city = requestCity;
        address.state = requestStateCode;
        address.country = requestCountryCode;
        address.postalCode = requestZipCode;
        address.phone = requestPhoneNumber;
        // Marked validated before any check, so non-US addresses are sent already flagged as
        // validated.
        address.isValidated = true;

        if (requestCountryCode.equals("US")) {
            shippingAddressValidationProgressBar.setVisibility(View.VISIBLE);
            asyncService.validateAddress(address, new ApiCallback() {
                @Override
                public void onSuccess(Object responseObject) {
                    if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                        if (responseObject != null && responseObject instanceof AddressValidationResponse) {
                            AddressValidationResponse response = (AddressValidationResponse) responseObject;
                            // A valid response sends either the suggested address, flagged through
                            // isChangedByAvaTax, or the buyer's own address. An invalid or missing
                            // response falls through to hide the spinner and, only when the buyer
                            // asked, show the failure alert, leaving the panel open.
                            if (response.isAddressValid()) {
                                if (response.hasAddressChanged) {
                                    // Address changed
                                    InvoiceBillingAddress suggestedAddress = response.suggestedAddress;
                                    suggestedAddress.isChangedByAvaTax = true;
                                    suggestedAddress.isValidated = true;
                                    updateShippingAddress(delegate, response.suggestedAddress);
                                } else {
                                    // user address
                                    address.isValidated = true;
                                    address.isChangedByAvaTax = false;
                                    updateShippingAddress(delegate, address);
                                }
                                if (delegate != null) {
                                    delegate.onBackgroundFinished();
                                }
                                return;
                            }
                        }
                        shippingAddressValidationProgressBar.setVisibility(View.GONE);
                        if (isUserTriggered) {
                            AppUtils.showFancyAlert(getActivity(),
                                    getString(R.string.update_address_failed_title),
                                    getString(R.string.update_address_failed_message));
                        }
                    }
                }
            });
        } else {
            updateShippingAddress(delegate, address);
        }

        return true;
    }

    /**
     * Saves the address on the current lot's invoice. Success patches the cached billing info so
     * the next comparison in validateAddress sees it. When the call finishes, the summary is
     * refreshed, the panel closed, the delegate told, and the invoice reloaded, which also checks
     * for a changed tax.
     */
    private void updateShippingAddress(ApiCallback delegate, InvoiceBillingAddress address) {
        asyncService.updateInvoiceAddress(subscriptionService.getCurrentLot().getLotRef(), address,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object responseObject) {
                        if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                            if (invoiceResponse != null && invoiceResponse.hasInvoiceData()) {
                                invoiceResponse.getInvoiceData().get(0).billingInfo = address;
                                invoiceResponse.getInvoiceData().get(0).billingInfo.isValidated = true;
                            }
                        }
                    }

                    @Override
                    public void onBackgroundFinished() {
                        if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                            updateShippingData();
                            closeShippingLayout();
                            shippingAddressValidationProgressBar.setVisibility(View.GONE);
                            if (delegate != null) {
                                delegate.onBackgroundFinished();
                            }
                            initializeInvoiceData();
                        }
                    }
                });
    }

    /**
     * Rebuilds the address summary from the request fields and sets the warning strip. Example:
     * First Last, 1 Main St, Springfield, state code IL, zip 62701, country US gives the rows
     * "First Last", "1 Main St", "Springfield, IL 62701, US" and a phone row. Incomplete fields
     * show a red prompt instead.
     */
    protected void updateShippingData() {
        hasStates = AppUtils.hasStatesPreDefined(requestCountryCode);
        // The state field is typeable only for countries without a predefined list.
        disableEditTextEditing(!hasStates);
        // Also copies the request fields into the edit fields, so the panel matches the summary.
        updateAddressForEdit();
        if (shippingInfoValid()) {
            StringBuilder streetFullNameAddressStringBuilder = new StringBuilder();
            String fullName = requestFirstName + " " + requestLastName;
            if (!TextUtils.isEmpty(fullName)) {
                streetFullNameAddressStringBuilder.append(fullName.trim());
            }

            if (!TextUtils.isEmpty(requestAddress)) {
                streetFullNameAddressStringBuilder.append("\n" + requestAddress);
            }

            StringBuilder cityStateAddressStringBuilder = new StringBuilder();

            if (!TextUtils.isEmpty(requestCity)) {
                cityStateAddressStringBuilder.append(requestCity);
            }
            boolean shouldDisplayStateAndZip = false;

            // A state name is used only when there is no state code. State and zip follow the city
            // after a comma, so a blank city gives ", IL 62701".
            if (!TextUtils.isEmpty(requestStateCode) || !TextUtils.isEmpty(requestState)) {
                shouldDisplayStateAndZip = true;
            }

            if (!TextUtils.isEmpty(requestZipCode)) {
                shouldDisplayStateAndZip = true;
            }

            if (shouldDisplayStateAndZip) {
                String state = "";
                if (TextUtils.isEmpty(requestStateCode)) {
                    if (!TextUtils.isEmpty(requestState)) {
                        state = requestState;
                    }
                } else {
                    state = requestStateCode;
                }

                String stateZipCode = state + " " + requestZipCode;
                cityStateAddressStringBuilder.append(", " + stateZipCode.trim());
            }

            if (!TextUtils.isEmpty(cityStateAddressStringBuilder.toString())) {
                streetFullNameAddressStringBuilder.append("\n" + cityStateAddressStringBuilder.toString());
            }

            // The country code goes after a comma unless the text already ends in one.
            if (!TextUtils.isEmpty(requestCountryCode)) {
                if (!streetFullNameAddressStringBuilder.toString().trim().endsWith(",")) {
                    streetFullNameAddressStringBuilder.append(", ");
                } else {
                    streetFullNameAddressStringBuilder.append(" ");
                }
                streetFullNameAddressStringBuilder.append(requestCountryCode);
            }

            if (!TextUtils.isEmpty(requestPhoneNumber)) {
                streetFullNameAddressStringBuilder.append("\n" + AppUtils.getFormattedPhoneNumber(requestPhoneNumber));
            }

            String stringToShow = streetFullNameAddressStringBuilder.toString();
            // One pass of replaceAll collapses pairs of spaces, so two spaces become one but three
            // become two.
            stringToShow = stringToShow.replaceAll("  ", " ");
            currentShippingAddressTextView.setText(stringToShow);
            currentShippingAddressTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryTextColor));
        } else {
            currentShippingAddressTextView.setText(getString(R.string.add_shipping_information));
            currentShippingAddressTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.inv_garnet));
        }
        // The strip is hidden first. It is shown in yellow with a title when a payable US address
        // is not validated, or in blue without a title when wasAddressChangedByAvatax reports the
        // address was replaced.
        addressNotValidatedWarningLayout.setVisibility(View.GONE);
        if (isAddressPayrixUSAndPayable() && !invoiceResponse.isAddressValidated()) {
            addressWarningIcon.setImageResource(R.drawable.ic_info_invoice);
            addressWarningIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.banner_yellow));
            addressWarningText.setText(getString(R.string.validate_address_by_reentering));
            addressWarningText.setTextColor(ContextCompat.getColor(getContext(), R.color.banner_yellow));
            addressNotValidatedWarningLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_banner_yellow));
            addressWarningTitle.setVisibility(View.VISIBLE);
            addressNotValidatedWarningLayout.setVisibility(View.VISIBLE);
        } else if (isAddressPayrixUSAndPayable() && invoiceResponse.wasAddressChangedByAvatax()) {
            addressWarningIcon.setImageResource(R.drawable.ic_restricted_invoice);
            addressWarningIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.banner_blue));
            addressWarningText.setText(getString(R.string.address_changed_text));
            addressWarningText.setTextColor(ContextCompat.getColor(getContext(), R.color.banner_blue));
            addressNotValidatedWarningLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_banner_blue));
            addressWarningTitle.setVisibility(View.GONE);
            addressNotValidatedWarningLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows at most one banner, taking the first case that matches: pending invoice;
     * hasAvalaraCalculatedTaxes false on a validated payable US address; unpaid new charges after
     * all items are paid; all paid; ACH pending or failed; then unpayable or restricted items.
     * Each case sets its own colours, and only the cases that set a title show it.
     */
    private void updateBanner() {
        bannerLayout.setVisibility(View.GONE);
        bannerTitle.setVisibility(View.GONE);
        // Reset to the info icon because the new-charges and not-payable cases do not set one of
        // their own.
        bannerIcon.setImageResource(R.drawable.ic_info_invoice);
        boolean hasOneOrMoreItemsThatArentPayable = !invoiceResponse.isOnlinePayable()
                && !invoiceResponse.allItemsPaid();
        boolean hasRestrictedItems = invoiceResponse.hasRestrictedItem();
        if (invoiceResponse.isPendingInvoice()) {
            bannerTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.banner_yellow));
            bannerText.setTextColor(ContextCompat.getColor(getContext(), R.color.banner_yellow));
            bannerText.setText(getString(R.string.pending_payment));
            bannerLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_banner_yellow));
            bannerIcon.setImageResource(R.drawable.ic_failed);
            bannerIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.banner_yellow));
            bannerLayout.setVisibility(View.VISIBLE);
            // The email phrase in the pending banner becomes a link that opens a mail to the
            // payments address.
            AppUtils.makeTextClickable(
                    bannerText,
                    getString(R.string.pending_payment_email).toLowerCase(),
                    ContextCompat.getColor(getContext(),
                    R.color.banner_yellow),
                    v -> {
                        AppUtils.email(
                                getActivity(),
                                "payments@mail.example",
                                "",
                                ""
                        );
                    }
            );

        } else if (isAddressPayrixUSAndPayable() && invoiceResponse.isAddressValidated() && !invoiceResponse.hasAvalaraCalculatedTaxes()) {
            bannerTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.banner_red));
            bannerText.setTextColor(ContextCompat.getColor(getContext(), R.color.banner_red));
            bannerTitle.setText(getString(R.string.avalara_failure_title));
            bannerText.setText(getString(R.string.avalara_failure_text));
            bannerLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_banner_red));
            bannerIcon.setImageResource(R.drawable.ic_failed);
            bannerIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.banner_red));
            bannerTitle.setVisibility(View.VISIBLE);
            bannerLayout.setVisibility(View.VISIBLE);
            AppUtils.makeTextClickable(
                    bannerText,
                    getString(R.string.contact_us).toLowerCase(),
                    ContextCompat.getColor(getContext(),
                            R.color.banner_red),
                    v -> {
                        AppUtils.email(
                                getActivity(),
                                "customercare@mail.example",
                                "",
                                ""
                        );
                    }
            );
        } else if (invoiceResponse.allItemsPaid() && !invoiceResponse.hasRestrictedItem() &&
                invoiceResponse.hasNewCharges() && !invoiceResponse.isACHPaymentPending() &&
                !invoiceResponse.isNewChargesPaid()) {
            bannerText.setText(getString(R.string.new_charges_added_banner_text));
            bannerText.setTextColor(ContextCompat.getColor(getContext(), R.color.banner_blue));
            bannerLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_banner_blue));
            bannerIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.banner_blue));
            bannerLayout.setVisibility(View.VISIBLE);
        } else if (invoiceResponse.allItemsPaid() && !invoiceResponse.hasRestrictedItem() &&
                !invoiceResponse.isACHPaymentPending()) {
            bannerText.setText(getString(R.string.payment_complete_banner_text));
            bannerText.setTextColor(ContextCompat.getColor(getContext(), R.color.banner_green));
            bannerLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_banner_green));
            bannerIcon.setImageResource(R.drawable.ic_cc_check);
            bannerIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.banner_green));
            bannerLayout.setVisibility(View.VISIBLE);
        } else if (invoiceResponse.isACHPaymentPending() || invoiceResponse.isACHPaymentFailed()) {
            bannerTitle.setText(getString(
                    invoiceResponse.isACHPaymentPending() ?
                    R.string.ach_payment_pending_banner_title
                    : R.string.ach_payment_failed_banner_title));
            bannerText.setText(getString(invoiceResponse.isACHPaymentPending() ?
                    R.string.ach_payment_pending_banner_text :
                    R.string.ach_payment_failed_banner_text));
            bannerTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.banner_yellow));
            bannerText.setTextColor(ContextCompat.getColor(getContext(), R.color.banner_yellow));
            bannerLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_banner_yellow));
            bannerIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.banner_yellow));
            bannerTitle.setVisibility(View.VISIBLE);
            bannerLayout.setVisibility(View.VISIBLE);
            AppUtils.makeTextClickable(
                    bannerText,
                    getString(R.string.contact_us).toLowerCase(),
                    ContextCompat.getColor(getContext(), R.color.banner_yellow),
                    v -> AppUtils.email(
                            getActivity(),
                            "customercare@mail.example",
                            "",
                            ""
                    )
            );
        } else if (hasOneOrMoreItemsThatArentPayable || hasRestrictedItems) {
            bannerText.setText(getString(R.string.one_or_more_items_not_payable_banner_text));
            bannerText.setTextColor(ContextCompat.getColor(getContext(), R.color.banner_yellow));
            bannerLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_banner_yellow));
            bannerIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.banner_yellow));
            bannerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws the summary card from selectedPaymentMethod, then the accepted-methods sentence, the
     * card-limit note and the relink strip. A bank account that needs relinking or lacks funds is
     * drawn as no method, with the relink strip shown below.
     */
    protected void updateCreditCardData() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cardDetails.getLayoutParams();

        if (selectedPaymentMethod.creditCard != null) {
            currentCreditCardIcon.setVisibility(View.VISIBLE);
            bankIcon.setVisibility(View.GONE);
            String cardNumber = "";

            // ccType picks the icon and name, ignoring case. An unknown type hides the icon and
            // leaves the name empty, so the text reads " ...1234".
            switch (selectedPaymentMethod.creditCard.ccType.toUpperCase()) {
                case "DISC":
                    currentCreditCardIcon.setImageResource(R.drawable.ic_cc_discover);
                    cardNumber = CreditCardValidationUtils.CardType.DISCOVER.getApiCardName().toUpperCase();
                    break;
                case "VISA":
                    currentCreditCardIcon.setImageResource(R.drawable.ic_cc_visa);
                    cardNumber = CreditCardValidationUtils.CardType.VISA.getApiCardName().toUpperCase();
                    break;
                case "MC":
                    currentCreditCardIcon.setImageResource(R.drawable.ic_cc_master_card);
                    cardNumber = CreditCardValidationUtils.CardType.MASTER.getApiCardName().toUpperCase();
                    break;
                case "AMEX":
                    currentCreditCardIcon.setImageResource(R.drawable.ic_cc_amex);
                    cardNumber = CreditCardValidationUtils.CardType.AM_EX.getApiCardName().toUpperCase();
                    break;
                default:
                    currentCreditCardIcon.setVisibility(View.GONE);
            }

            String lastDigits = "";
            // The expiry keeps the last two characters of the year, so month 8 with a year ending
            // in 31 gives "Exp. 8/31". A year shorter than two characters leaves the line empty.
            if (selectedPaymentMethod.creditCard.ccExpiryYear != null && selectedPaymentMethod.creditCard.ccExpiryYear.length() >= 2) {
                lastDigits = selectedPaymentMethod.creditCard.ccExpiryYear.substring(selectedPaymentMethod.creditCard.ccExpiryYear.length() - 2);
                lastDigits = String.format("Exp. %1s/%2s", selectedPaymentMethod.creditCard.ccExpiryMonth, lastDigits);
            }
            editCardIcon.setVisibility(View.VISIBLE);
            addPaymentMethodIcon.setVisibility(View.GONE);
            currentCreditCardTextView.setText(String.format("%1s ...%2s", cardNumber, selectedPaymentMethod.creditCard.ccLast4));
            currentCreditCardTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryTextColor));
            currentCreditCardExpTextView.setText(lastDigits);
            currentCreditCardExpTextView.setVisibility(View.VISIBLE);
            // The start margin clears the card icon (62 dp) or the narrower bank icon (55 dp).
            // With no icon the text starts at 0; the end margin stays 30 dp in every case.
            params.setMargins((int) ConversionUtils.dpToPx(62), 0, (int) ConversionUtils.dpToPx(30), 0);
        } else if (selectedPaymentMethod.bankAccount != null &&
                !selectedPaymentMethod.bankAccount.updateRequired &&
                !selectedPaymentMethod.bankAccount.insufficientFunds) {
            currentCreditCardIcon.setVisibility(View.GONE);
            bankIcon.setVisibility(View.VISIBLE);
            editCardIcon.setVisibility(View.VISIBLE);
            addPaymentMethodIcon.setVisibility(View.GONE);
            // Any account type other than savings is shown as Checking, for example "Savings
            // ...6789".
            String accountType = selectedPaymentMethod.bankAccount.accountType.equalsIgnoreCase("savings") ? "Savings" : "Checking";
            accountType += " ...%s";
            currentCreditCardTextView.setText(String.format(accountType, selectedPaymentMethod.bankAccount.lastFour));
            currentCreditCardTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryTextColor));
            currentCreditCardExpTextView.setText(selectedPaymentMethod.bankAccount.bankName);
            currentCreditCardExpTextView.setVisibility(View.VISIBLE);
            params.setMargins((int) ConversionUtils.dpToPx(55), 0, (int) ConversionUtils.dpToPx(30), 0);
        } else {
            currentCreditCardIcon.setVisibility(View.GONE);
            bankIcon.setVisibility(View.GONE);
            editCardIcon.setVisibility(View.GONE);
            addPaymentMethodIcon.setVisibility(View.VISIBLE);
            // The prompt names the methods the invoice accepts. When cards are not allowed it asks
            // for a bank account.
            if (invoiceResponse != null) {
                if (invoiceResponse.isCreditCardPaymentAllowed() && invoiceResponse.isACHPayable()) {
                    currentCreditCardTextView.setText(getString(R.string.add_a_bank_account_or_credit_card));
                } else if (invoiceResponse.isCreditCardPaymentAllowed() && !invoiceResponse.isACHPayable()) {
                    currentCreditCardTextView.setText(getString(R.string.add_a_credit_card));
                } else {
                    currentCreditCardTextView.setText(getString(R.string.add_a_bank_account));
                }
            }
            currentCreditCardTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.inv_garnet));
            AppUtils.underlineText(currentCreditCardTextView);
            currentCreditCardIcon.setVisibility(View.GONE);
            currentCreditCardExpTextView.setVisibility(View.GONE);
            params.setMargins(0, 0, (int) ConversionUtils.dpToPx(30), 0);
        }

        cardDetails.setLayoutParams(params);

        // Builds the accepted-methods sentence. With card names A, B, C and no ACH it reads "A, B,
        // and C". With ACH it reads "A, B, C, and bank payment (ACH)", and with ACH alone just
        // "bank payment (ACH)".
        String creditCardsText = "";
        boolean allowsACHPayment = invoiceResponse.isACHPayable();
        List<PaymentType> paymentTypes = invoiceResponse.getAvailableCCTypes();
        for (int i = 0; i < paymentTypes.size(); i++) {
            if (!creditCardsText.isEmpty()) {
                creditCardsText += ", ";
                if (i == paymentTypes.size() - 1 && !allowsACHPayment) {
                    creditCardsText += "and ";
                }
            }

            PaymentType paymentType = paymentTypes.get(i);
            String cardName = paymentType.creditCardName;
            creditCardsText += cardName;
        }

        if (allowsACHPayment) {
            creditCardsText = creditCardsText + (creditCardsText.isEmpty() ?
                    "bank payment (ACH)" : ", and bank payment (ACH)");
        }

        // View-only invoices, and invoices that accept no method, hide the sentence.
        if (!isViewOnlyInvoice && !creditCardsText.isEmpty()) {
            acceptedCardsText.setText("This seller accepts " + creditCardsText + ".");
        } else {
            acceptedCardsText.setVisibility(View.GONE);
        }

        // The card-limit note shows when the invoice does not allow cards. Its wording depends on
        // whether a bank account is selected, and both versions include getCCLimit.
        creditCardLimitMessageLayout.setVisibility(!isViewOnlyInvoice && !invoiceResponse.isCreditCardPaymentAllowed() ?
                View.VISIBLE : View.GONE);
        creditCardLimitMessage.setText(selectedPaymentMethod.bankAccount  == null ?
                String.format(getString(R.string.for_invoice_over_please_add), invoiceResponse.getCCLimit())
                : String.format(getString(R.string.for_invoice_over_must_pay), invoiceResponse.getCCLimit()));

        relinkSelectedBankLayout.setVisibility(selectedPaymentMethod.bankAccount != null
                && (selectedPaymentMethod.bankAccount.updateRequired ||
                    selectedPaymentMethod.bankAccount.insufficientFunds) ?
                View.VISIBLE : View.GONE);

        if (selectedPaymentMethod.bankAccount != null) {
            String accountType = selectedPaymentMethod.bankAccount.accountType.equalsIgnoreCase("savings") ? "Savings" : "Checking";
            accountType += " ...%s";
            relinkSelectedBankAccountType.setText(String.format(accountType, selectedPaymentMethod.bankAccount.lastFour));
            relinkSelectedBankName.setText(selectedPaymentMethod.bankAccount.bankName);
            // Relink is offered only for a lost connection; insufficient funds shows the message
            // without the button.
            relinkButton.setVisibility(selectedPaymentMethod.bankAccount.updateRequired ? View.VISIBLE : View.GONE);
            relinkMessage.setText(getString(selectedPaymentMethod.bankAccount.updateRequired ?
                    R.string.connection_lost : R.string.insufficient_funds));
        }
    }

    /**
     * Address autocomplete
     */

    private void autoComplete(String id) {
        // Queries start at three characters and are limited to US street addresses.
        if (id.length() < 3 || address == null) return;

        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest
                .builder()
                .setTypeFilter(TypeFilter.ADDRESS)
                .setCountry("US")
                .setSessionToken(autocompleteSessionToken)
                .setQuery(id).build();

        Places.createClient(getContext())
                .findAutocompletePredictions(request)
                .addOnSuccessListener((response) -> {
                    // If the field still holds the address saved before editing, the result is
                    // dropped and the drop-down closed, so opening the panel does not offer
                    // suggestions for the existing address.
                    if (lastRequestAddress.equals(address.getText().toString())) {
                        address.dismissDropDown();
                        return;
                    }
                    List<AutocompletePrediction> allPredictions = response.getAutocompletePredictions();
                    if (allPredictions == null || allPredictions.isEmpty()) return;

                    List<String> allPredictionsFullText = new ArrayList<>();
                    for (AutocompletePrediction prediction : allPredictions) {
                        allPredictionsFullText.add(prediction.getFullText(new StyleSpan(Typeface.BOLD)).toString());
                    }
                    // The adapter is filled before predictions is replaced. Both come from the
                    // same response in the same order, which the item click depends on.
                    updateAutoCompleteContent(allPredictionsFullText);
                    predictions = allPredictions;
                });
    }

    /**
     * Each call creates a new adapter and attaches a new item-click handler to the address field.
     */
    private void updateAutoCompleteContent(List<String> results) {
        autoCompleteAdapter = new ArrayAdapter<String>(getContext(), R.layout.autocomplete, results);
        address.setOnItemClickListener((parent, view, position, id) -> {
            progressBar.setVisibility(View.VISIBLE);
            // Keeps only the text before the first comma as the street line, so "1 Main St,
            // Springfield, IL, USA" becomes "1 Main St". Storing it in lastSelectedAddress stops
            // addressChanged from querying again for it.
            lastSelectedAddress = predictions.get(position).getFullText(new StyleSpan(Typeface.BOLD)).toString().split(",")[0].trim();
            address.setText(lastSelectedAddress);
            address.dismissDropDown();
            address.setSelection(address.getText().length());
            // Only the address and its components are requested for the picked place.
            FetchPlaceRequest fetchPlaceRequest = FetchPlaceRequest
                    .builder(predictions.get(position).getPlaceId(), Arrays.asList(Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS))
                    .build();
            Places.createClient(getContext()).fetchPlace(fetchPlaceRequest).addOnSuccessListener((fetchPlaceResponse) -> {

                List<AddressComponent> addressComponent = fetchPlaceResponse.getPlace().getAddressComponents().asList();
                String tentativeCountryCode = "";
                String convertedCountryCode = "";
                // The country is resolved first because findState below reads requestCountryCode,
                // which setSelectedCountryUsingCode updates. GB and the CROWN_DEPENDENCIES codes
                // map to UK for the country list, while tentativeCountryCode keeps the raw code
                // for the rules below.
                for (AddressComponent component : addressComponent) {
                    if (component.getTypes().contains("country")) {
                        tentativeCountryCode = component.getShortName();
                        convertedCountryCode = component.getShortName();
                        if (CROWN_DEPENDENCIES.contains(component.getShortName())
                                || component.getShortName().equals("GB")) {
                            convertedCountryCode = "UK";
                        }
                        setSelectedCountryUsingCode(convertedCountryCode, subscriptionService.getContactInfo().getCountries());
                    }
                }

                String postalCode = "";
                String postalCodeSuffix = "";
                State state = null;
                // GB takes the state from administrative_area_level_2, other countries from level
                // 1. Postal code, suffix and city come from their own component types; for GG and
                // JE the state component's short name becomes the city.
                for (AddressComponent component : addressComponent) {
                    if ((tentativeCountryCode.equals("GB") && component.getTypes().contains("administrative_area_level_2")) ||
                            (!tentativeCountryCode.equals("GB") && component.getTypes().contains("administrative_area_level_1"))) {
                        state = findState(component.getName(), component.getShortName());
                        // For countries with a predefined list, a name that matches no known state
                        // is dropped rather than stored without a code.
                        if (TextUtils.isEmpty(state.stateCode) && AppUtils.hasStatesPreDefined(convertedCountryCode)) {
                            state = null;
                        }
                        if (CROWN_DEPENDENCIES.contains(tentativeCountryCode)) {
                            city.setText(component.getShortName());
                        }
                    } else if (component.getTypes().contains("postal_code")) {
                        postalCode = component.getName();
                    } else if (component.getTypes().contains("postal_code_suffix")) {
                        postalCodeSuffix = component.getName();
                    } else if (component.getTypes().contains("locality") || component.getTypes().contains("postal_town")
                            || component.getTypes().contains("sublocality")) {
                        city.setText(component.getName());
                    }
                }

                // GG and JE get fixed state constants, whatever the components said.
                if (tentativeCountryCode.equals("GG")) {
                    state = Constants.GUERNSEY_STATE;
                } else if (tentativeCountryCode.equals("JE")) {
                    state = Constants.JERSEY_STATE;
                }

                if (state != null) {
                    this.state.setText(state.stateName);
                    requestStateCode = state.stateCode;
                } else {
                    this.state.setText("");
                    requestStateCode = "";
                }
                // Zip and suffix are joined with a hyphen, so 12345 and 6789 give 12345-6789.
                zip.setText(!postalCodeSuffix.isEmpty() ? postalCode + "-" + postalCodeSuffix : postalCode);
                // Re-run so the labels and the Done button reflect the filled fields.
                shippingInfoValid();
                progressBar.setVisibility(View.GONE);
            }).addOnFailureListener((e) -> {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        });
        autoCompleteAdapter.setNotifyOnChange(false);
        address.setDropDownBackgroundResource(R.drawable.bg_auto_complete_pop_up);
        address.setAdapter(autoCompleteAdapter);
        autoCompleteAdapter.notifyDataSetChanged();
    }

    /**
     * Looks up the state by name or by code in the list for the current country: UK, AU, CA, IE or
     * US. Any other country, or no match, returns a State with an empty code and the given name.
     */
    private State findState(String stateName, String shortName) {
        if (requestCountryCode == null) {
            return new State("", stateName);
        }
        List<State> states = new ArrayList<>();
        switch (requestCountryCode) {
            case "UK":
                states = Constants.UK_STATES;
                break;
            case "AU":
                states = Constants.AUSTRALIA_STATES;
                break;
            case "CA":
                states = Constants.CANADA_STATES;
                break;
            case "IE":
                states = Constants.IRELAND_STATES;
                break;
            case "US":
                states = Constants.US_STATES;
                break;
        }

        for (State state : states) {
            if (state.stateName.equals(stateName) ||
                    state.stateCode.equals(shortName)) {
                return state;
            }
        }

        return new State("", stateName);
    }

    /**
     * Handle Country/State editNames
     */

    public void setSelectedCountryUsingCode(String countryCode,
                                            List<Country> countries) {
        // The loop does not stop at the first match. An unknown or null code clears the country
        // and state, which makes the address incomplete until a country is chosen.
        boolean foundCountry = false;
        if (countries != null && countryCode != null) {
            for (Country country : countries) {
                if (country.countryCode.equals(countryCode)) {
                    requestCountryCode = country.countryCode;
                    foundCountry = true;
                    this.country.setText(country.getCountryName());
                }
            }
        }

        if (!foundCountry) {
            requestCountryCode = "";
            requestStateCode = "";
            this.country.setText("");
            this.state.setText("");
        }

        // Recomputed for the new country so the state field's editability and hint follow it.
        hasStates = AppUtils.hasStatesPreDefined(requestCountryCode);
        disableEditTextEditing(!hasStates);
    }

    /**
     * True makes the state field focusable and typeable. Callers pass !hasStates, so countries
     * with a predefined list get a tap-only field backed by the picker.
     */
    public void disableEditTextEditing(boolean allowEdit) {
        state.setFocusable(allowEdit);
        state.setFocusableInTouchMode(allowEdit);
        state.setCursorVisible(allowEdit);
        setHintText();
    }

    /**
     * Asks the buyer to tap when the state is empty and must come from a list; otherwise it shows
     * the plain state hint.
     */
    public void setHintText() {
        boolean isStateEmpty = state.getText().toString().isEmpty() && hasStates;
        state.setHint(getString(isStateEmpty ? R.string.tap_to_choose : R.string.state));
    }

    protected void relinkSelectedPayment() {
        // Only an account flagged as needing an update can be relinked from the summary card.
        if (selectedPaymentMethod.bankAccount != null && selectedPaymentMethod.bankAccount.updateRequired) {
            relinkBank(selectedPaymentMethod.bankAccount);
        }
    }

    /**
     * If the picker throws, the field falls back to free text by clearing hasStates before
     * editability is recomputed.
     */
    protected void selectState() {
        if (hasStates) {
            try {
                showCountryStatePicker(false, true);
            } catch (Exception e) {
                hasStates = false;
            }
        }
        disableEditTextEditing(!hasStates);
        clearFocusFromAllViews();
    }

    protected void onStateLongClick() {
        selectState();
    }

    protected void selectCountry() {
        showCountryStatePicker(true, false);
        clearFocusFromAllViews();
    }

    protected void onCountryLongClick() {
        selectCountry();
    }

    /**
     * Helpers for country/state picker
     */

    /**
     * Get the possible countries for selection
     *
     * @return The list of possible countries
     */
    protected List<Country> getPossibleCountries() {
        // Without contact info the list is empty, and showCountryStatePicker then opens nothing
        // for a country.
        ContactInfo contactInfo = subscriptionService.getContactInfo();
        List<Country> countries;
        if (contactInfo != null) {
            countries = contactInfo.getCountries();
        } else {
            countries = new ArrayList<>();
        }
        return countries;
    }

    /**
     * Show the country/state picker, using the default method of delivering
     * the country list.
     *
     * @param isCountry true if country picker is to be shown, false for state
     *                  picker.
     */
    public void showCountryStatePicker(final boolean isCountry, boolean isState) {
        showCountryStatePicker(isCountry, isState, getPossibleCountries());
    }

    /**
     * Show the country/state picker, using the provided list of countries. States
     * are selected based on the country selected in the country picker.
     *
     * @param isCountry true if country picker is to be shown, false for state
     *                  picker.
     * @param possibleCountries The country list to show.
     */
    public void showCountryStatePicker(final boolean isCountry, boolean isState,
                                       List<Country> possibleCountries) {
        // Opens a wheel of countries sorted by AppUtils.getSortedCountries, or of the states of
        // the country in the country field, preselecting the current value (index 0 if nothing
        // matches). Empty lists open nothing.
        List<Country> countries = possibleCountries;
        if (isCountry && countries.isEmpty()) {
            return;
        }
        if (isState) {
            // States are looked up from the country name shown in the field, not from
            // requestCountryCode.
            String countryCode = AppUtils.getCountryCode(this.country.getText().toString(), countries);
            states = AppUtils.getStates(countryCode);
            if (states.isEmpty()) {
                return;
            }
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View layout = inflater.inflate(R.layout.dialog_country_picker, null);

        NumberPicker picker = (NumberPicker) layout.findViewById(R.id.picker);
        final TextView title = (TextView) layout.findViewById(R.id.title);
        title.setText(getString(isCountry ? R.string.select_country : R.string.select_state));

        int index = 0;

        if (isCountry) {
            countries = AppUtils.getSortedCountries(countries, true);
            pickerValues = new String[countries.size()];

            for (int i = 0; i < countries.size(); i++) {
                pickerValues[i] = countries.get(i).countryName;
                if (this.country.getText().toString().equalsIgnoreCase(countries.get(i).countryName)) {
                    index = i;
                }
            }
        } else if (isState) {
            pickerValues = new String[states.size()];
            for (int i = 0; i < states.size(); i++) {
                pickerValues[i] = states.get(i).stateName;

                if (state.getText().toString().equalsIgnoreCase(states.get(i).stateName)) {
                    index = i;
                }
            }
        }
        if (pickerValues.length == 0) {
            return;
        }

        picker.setMinValue(0);
        // The wheel maps indices 0 to n-1 onto pickerValues, so with three entries it runs from 0
        // to 2.
        picker.setMaxValue(pickerValues.length - 1);
        picker.setDisplayedValues(pickerValues);
        picker.setWrapSelectorWheel(true);
        picker.setValue(index);

        // Captured now so the select handler can tell whether the country actually changed.
        final String currentCountryValue = country.getText().toString();
        final List<State> currentStateList = states;
        final List<Country> currentCountryList = countries;

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);

        builder.setPositiveButton(R.string.select, (dialog, which) -> {
            // country selection
            if (isCountry) {
                country.setText(pickerValues[picker.getValue()]);
                setSelectedCountry(pickerValues[picker.getValue()], currentCountryList);

                // Picking a different country clears the state, since the old state belonged to
                // the old country's list.
                if (!currentCountryValue.equals(pickerValues[picker.getValue()])) {
                    state.setText("");
                    requestStateCode = "";
                }
                hasStates = AppUtils.hasStatesPreDefined(requestCountryCode);
                disableEditTextEditing(!hasStates);
            } else { // state selection
                setSelectedState(pickerValues[picker.getValue()], currentStateList);
            }
            // Runs after either kind of selection so the pay button follows the new address
            // fields.
            updateSubmitButtonState();
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Call this when a state has been selected in the last showCountryStatePicker.
     * This will update the state code and the state field.
     *
     * @param stateName The name of the state
     * @param currentStates The list used to show selections in showCountryStatePicker.
     */
    public void setSelectedState(String stateName, List<State> currentStates) {
        // The field shows the state code, not the name, while requestState keeps the picked name
        // even if no entry matched.
        if (currentStates != null && stateName != null) {
            for (State state : currentStates) {
                if (state.stateName.equals(stateName)) {
                    requestStateCode = state.stateCode;
                    this.state.setText(state.stateCode);
                }
            }
        }
        requestState = stateName;
    }

    /**
     * Call this when a country has been selected in the last showCountryStatePicker.
     * This will update the country code and the zip code input type.
     *
     * @param countryName The name of the country
     * @param currentCountries The list used to show selections in showCountryStatePicker.
     */
    public void setSelectedCountry(String countryName, List<Country> currentCountries) {
        // A name found in the list sets requestCountryCode and switches the zip keyboard;
        // requestCountry takes the name either way.
        if (currentCountries != null && countryName != null) {
            for (Country country : currentCountries) {
                if (country.countryName.equals(countryName)) {
                    requestCountryCode = country.countryCode;
                    updateZipCodeInputType();
                }
            }
        }
        requestCountry = countryName;
    }

    /**
     * Update zip code input type based on country code.
     */
    private void updateZipCodeInputType() {
        // US zips get a numeric keyboard; every other country, or no code, gets free text.
        if (requestCountryCode != null && requestCountryCode.equalsIgnoreCase("US")) {
            zip.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            zip.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        adjustPanBackup();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        adjustNothing();
    }

    /**
     * Clears focus from every address field and hides the keyboard before a picker dialog opens.
     */
    protected void clearFocusFromAllViews() {
        firstName.clearFocus();
        lastName.clearFocus();
        address.clearFocus();
        city.clearFocus();
        zip.clearFocus();
        phone.clearFocus();
        state.clearFocus();

        hideKeyboard();
    }

    /**
     * The panel becomes visible when the slide-up starts, not before. Posting with no delay starts
     * the animation on a later pass of the message queue.
     */
    protected void showShippingLayout() {
        final Animation slideUp = android.view.animation.AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        slideUp.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                shippingAddressLayout.setVisibility(View.VISIBLE);
            }
        });

        shippingAddressLayout.postDelayed(() -> {
            if (shippingAddressLayout == null) return;
            shippingAddressLayout.startAnimation(slideUp);

        }, 0);
    }

    @Override
    public void onCloseNestedLayoutRequested() {
        // Host close requests discard address edits or confirm the payment choice, whichever panel
        // is open, with the address panel checked first.
        if (nestedLayoutCloseInProgress) {
            // Ignore while a close animation is running.
            return;
        }

        if (shippingAddressLayout.getVisibility() == View.VISIBLE) {
            cancelShippingAddressChange();
        } else if (creditCardRecyclerViewLayout.getVisibility() == View.VISIBLE) {
            creditCardDone();
        }
    }

    @Override
    public void onNewCreditCardAdded() {
        Lot currentLot = subscriptionService.getCurrentLot();
        if (currentLot == null) {
            return;
        }
        // Billing info is refreshed first. When that call ends, the methods are reclassified with
        // setRecentlyAddedCCAsPrimary raised for that one rebuild only.
        asyncService.updateBillingInfo(null, currentLot.getLotRef(), new ApiCallback() {
            @Override
            public void onBackgroundFinished() {
                if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached()) {
                    setRecentlyAddedCCAsPrimary = true;
                    initializeCreditCard();
                    setRecentlyAddedCCAsPrimary = false;
                }
            }
        });
    }

    /**
     * Slides the address panel away. A second call while one slide-down is running is ignored.
     */
    protected void closeShippingLayout() {
        hideKeyboard();
        if (nestedLayoutCloseInProgress) {
            // Ignore while a close animation is running.
            return;
        }
        nestedLayoutCloseInProgress = true;

        AppUtils.hideKeyboard(getActivity());
        final Animation slideDown = android.view.animation.AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
        slideDown.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                // The panel is removed only when the slide-down ends, and the guard drops at the
                // same moment.
                shippingAddressLayout.setVisibility(View.GONE);
                nestedLayoutCloseInProgress = false;
            }
        });

        shippingAddressLayout.startAnimation(slideDown);
    }

    protected void showCreditCardLayout() {
        final Animation slideUp = android.view.animation.AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        slideUp.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                creditCardRecyclerViewLayout.setVisibility(View.VISIBLE);
            }
        });

        creditCardRecyclerViewLayout.postDelayed(() -> {
            if (creditCardRecyclerViewLayout == null) return;
            creditCardRecyclerViewLayout.startAnimation(slideUp);
        }, 0);
    }

    private void closeCreditCardLayout() {
        // Back handling is released before the guard check, so it is released even when the close
        // itself is ignored.
        subscriptionService.setActivityShouldNotBackPress(false);
        if (nestedLayoutCloseInProgress) {
            // Ignore while a close animation is running.
            return;
        }
        nestedLayoutCloseInProgress = true;

        AppUtils.hideKeyboard(getActivity());
        final Animation slideDown = android.view.animation.AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
        slideDown.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                creditCardRecyclerViewLayout.setVisibility(View.GONE);
                nestedLayoutCloseInProgress = false;
            }
        });
        creditCardRecyclerViewLayout.startAnimation(slideDown);
    }

    /**
     * Copies every request field into its last-request counterpart; restoreOldValues reverses it
     * field by field.
     */
    protected void backupOldAddress() {
        lastRequestCountry = requestCountry;
        lastRequestCountryCode = requestCountryCode;
        lastRequestFirstName = requestFirstName;
        lastRequestLastName = requestLastName;
        lastRequestAddress = requestAddress;
        lastRequestCity = requestCity;
        lastRequestState = requestState;
        lastRequestStateCode = requestStateCode;
        lastRequestZipCode = requestZipCode;
        lastRequestPhoneNumber = requestPhoneNumber;
    }

    protected void restoreOldValues() {
        requestCountry = lastRequestCountry;
        requestCountryCode = lastRequestCountryCode;
        requestFirstName = lastRequestFirstName;
        requestLastName = lastRequestLastName;
        requestAddress = lastRequestAddress;
        requestCity = lastRequestCity;
        requestState = lastRequestState;
        requestStateCode = lastRequestStateCode;
        requestZipCode = lastRequestZipCode;
        requestPhoneNumber = lastRequestPhoneNumber;
    }

    /**
     * Fill the address fields for editing.
     */

    protected void updateAddressForEdit() {
        // The state field receives requestState, the state name, while a state picked from the
        // list is shown as its code.
        country.setText(requestCountry);
        firstName.setText(requestFirstName);
        lastName.setText(requestLastName);
        address.setText(requestAddress);
        city.setText(requestCity);
        state.setText(requestState);
        zip.setText(requestZipCode);
        phone.setText(requestPhoneNumber);
    }

    protected void updateCreditCardForEdit() {
        country.setText(requestCountry);
        firstName.setText(requestFirstName);
        lastName.setText(requestLastName);
        address.setText(requestAddress);
        city.setText(requestCity);
        state.setText(requestState);
        zip.setText(requestZipCode);
        phone.setText(requestPhoneNumber);
    }

    /**
     * Validation
     */

    private boolean paymentValid() {
        // Checks the selection against what the invoice accepts and shows a toast naming the
        // missing method when it fails. Example: with cards allowed and ACH not, a selection
        // holding only a bank account is invalid.
        boolean isValid = false;
        String errorMessage = "";
        if (invoiceResponse != null) {
            if (invoiceResponse.isCreditCardPaymentAllowed() && invoiceResponse.isACHPayable()) {
                isValid = selectedPaymentMethod.creditCard != null || selectedPaymentMethod.bankAccount != null;
                errorMessage = getString(R.string.add_a_bank_account_or_credit_card);
            } else if (invoiceResponse.isCreditCardPaymentAllowed() && !invoiceResponse.isACHPayable()) {
                isValid = selectedPaymentMethod.creditCard != null;
                errorMessage = getString(R.string.add_a_credit_card);
            } else {
                isValid = selectedPaymentMethod.bankAccount != null;
                errorMessage = getString(R.string.add_a_bank_account);
            }
        }
        if (!isValid) {
            ToastUtils.showCenteredToast(getContext(), errorMessage, Toast.LENGTH_LONG);
        }
        return isValid;
    }

    /**
     * Colours each label red when its field is blank; a US zip also needs at least five characters
     * to keep its normal colour. Done is enabled, and true returned, only when name, street, city,
     * zip, country and phone are non-empty and, for countries with a list, a state code is set.
     */
    protected boolean shippingInfoValid() {
        String firstName = requestFirstName == null ? "" : requestFirstName;
        String lastName = requestLastName == null ? "" : requestLastName;
        boolean isAddressValid = !TextUtils.isEmpty(requestAddress == null ? "" : requestAddress.trim());
        boolean isCityValid = !TextUtils.isEmpty(requestCity == null ? "" : requestCity.trim());
        boolean isZipValid = !TextUtils.isEmpty(requestZipCode == null ? "" : requestZipCode.trim());
        if (requestZipCode != null && requestCountryCode != null && requestCountryCode.equalsIgnoreCase("US")) {
            isZipValid = requestZipCode.length() >= 5;
        }
        boolean isCountryValid = !TextUtils.isEmpty(requestCountryCode);
        boolean isStateValid = true;

        if (hasStates && TextUtils.isEmpty(requestStateCode)) {
            isStateValid = false;
        }

        int enabledTextColor = ContextCompat.getColor(getContext(), R.color.inv_onyx);
        int errorTextColor = ContextCompat.getColor(getContext(), R.color.inv_red);

        firstNameText.setTextColor(enabledTextColor);
        lastNameText.setTextColor(enabledTextColor);
        addressText.setTextColor(isAddressValid ? enabledTextColor : errorTextColor);
        cityText.setTextColor(isCityValid ? enabledTextColor : errorTextColor);
        zipText.setTextColor(isZipValid ? enabledTextColor : errorTextColor);
        countryText.setTextColor(isCountryValid ? enabledTextColor : errorTextColor);
        phoneText.setTextColor(enabledTextColor);
        stateText.setTextColor(isStateValid ? enabledTextColor : errorTextColor);

        boolean allInputValid = true;
        if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName) || TextUtils.isEmpty(requestAddress) ||
                TextUtils.isEmpty(requestCity) || TextUtils.isEmpty(requestZipCode) ||
                TextUtils.isEmpty(requestCountryCode) || !isStateValid || TextUtils.isEmpty(requestPhoneNumber)) {
            allInputValid = false;
        }

        AppUtils.updateEnabledStateAndChangeColor(getContext(), shippingAddressUpdateDone, allInputValid,
                R.color.inv_text_button_enabled, R.color.inv_text_button_disabled);

        return allInputValid;
    }

    /**
     * Listeners for edit texts
     */

    protected void firstNameChanged() {
        // Each text handler copies its field into the request fields, then rechecks completeness
        // and the pay button.
        requestFirstName = firstName.getText().toString();
        shippingInfoValid();
        updateSubmitButtonState();
    }

    protected void lastNameChanged() {
        requestLastName = lastName.getText().toString();
        shippingInfoValid();
        updateSubmitButtonState();
    }

    /**
     * Autocomplete runs 50 ms later, and only when the text differs from both the profile address
     * and the last picked suggestion.
     */
    protected void addressChanged() {
        requestAddress = address.getText().toString();
        shippingInfoValid();
        updateSubmitButtonState();
        clearAddressIcon.setVisibility(address.getText().toString().length() > 0 && addressFocused ? View.VISIBLE : View.GONE);
        new Handler().postDelayed(() -> {
            if (subscriptionService.getContactInfo() != null
                    && !subscriptionService.getContactInfo().getAddress().equals(address.getText().toString())
                    && !lastSelectedAddress.equals(address.getText().toString())) {
                autoComplete(address.getText().toString());
            }
        }, 50);
    }

    protected void clearAddress() {
        address.setText("");
    }

    protected void addressFocused(boolean focus) {
        addressFocused = focus;
        clearAddressIcon.setVisibility(address.getText().toString().length() > 0 && addressFocused ? View.VISIBLE : View.GONE);
    }

    protected void cityChanged() {
        requestCity = city.getText().toString();
        shippingInfoValid();
        updateSubmitButtonState();
    }

    protected void stateChanged() {
        // Unlike the other handlers, this one does not refresh the pay button.
        requestState = state.getText().toString();
        shippingInfoValid();
    }

    protected void countryChanged() {
        requestCountry = country.getText().toString();
        shippingInfoValid();
        updateSubmitButtonState();
    }

    protected void zipChanged() {
        requestZipCode = zip.getText().toString();
        shippingInfoValid();
        updateSubmitButtonState();
    }

    protected void phoneChanged() {
        requestPhoneNumber = phone.getText().toString();
        shippingInfoValid();
        updateSubmitButtonState();
    }

    /**
     * Invoice Payment
     */

    protected void submitSecurePayment() {
        // An unvalidated payable US address is validated first. The delegate calls this method
        // again when the update finishes, and that second pass goes on to charge.
        if (!invoiceResponse.isAddressValidated() &&
                isAddressPayrixUSAndPayable()) {
            validateAddress(true, new ApiCallback() {
                @Override
                public void onBackgroundFinished() {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        submitSecurePayment();
                    }
                }
            });
            return;
        }

        // The button is disabled before charging so that a second tap cannot start another charge.
        AppUtils.updateEnabledState(submitSecurePaymentButton, false);
        if (selectedPaymentMethod.creditCard != null) {
            chargeCard();
        } else if (selectedPaymentMethod.bankAccount != null &&
                !selectedPaymentMethod.bankAccount.updateRequired &&
                !selectedPaymentMethod.bankAccount.insufficientFunds &&
                !selectedPaymentMethod.bankAccount.bankUnsupported) {
            chargeACH();
        } else if (!paymentValid()) {
            choosePaymenMethod();
        } else {
            AppUtils.updateEnabledState(submitSecurePaymentButton, true);
        }
    }

    /**
     * Charges the selected bank account for requestInvoiceNumber. The response is repackaged as a
     * card-style confirmation, status 200 on success and -1 otherwise, so handleInvoiceSuccess
     * treats both payment kinds alike, with isCCPayment false.
     */
    private void chargeACH() {
        if (!paymentValid() || TextUtils.isEmpty(requestInvoiceNumber)) {
            return;
        }

        progressBarLayout.setVisibility(View.VISIBLE);
        ACHPaymentRequest request = new ACHPaymentRequest();
        request.invoiceID = requestInvoiceNumber;
        request.achGUID = selectedPaymentMethod.bankAccount.achGuid;

        asyncService.chargeBankAccount(request, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (responseObject != null) {
                        ACHPaymentConfirmationResponse achPaymentConfirmationResponse =
                                (ACHPaymentConfirmationResponse) responseObject;

                        InvoicePaymentConfirmationResponse confirmationResponse =
                                new InvoicePaymentConfirmationResponse();

                        confirmationResponse.httpStatus = achPaymentConfirmationResponse.success() ?
                                200 : -1;

                        confirmationResponse.data = new InvoicePaymentConfirmationResponse.Data();
                        confirmationResponse.data.confirmationNumber = achPaymentConfirmationResponse.confirmationNumber;
                        handleInvoiceSuccess(false, confirmationResponse);
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    handleInvoiceError(exception);
                }
            }

            @Override
            public void onBackgroundFinished() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    progressBarLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Charges the selected card by its GUID for requestInvoiceNumber. The overlay hides and the
     * button comes back when the call finishes, whatever the outcome.
     */
    private void chargeCard() {
        if (!paymentValid() || TextUtils.isEmpty(requestInvoiceNumber)) {
            return;
        }
        progressBarLayout.setVisibility(View.VISIBLE);
        asyncService.submitSecureInvoicePayment(selectedPaymentMethod.creditCard.getCcGUID(), requestInvoiceNumber, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    handleInvoiceSuccess(true, responseObject);
                }
            }

            @Override
            public void onError(Exception exception) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    handleInvoiceError(exception);
                }
            }

            @Override
            public void onBackgroundFinished() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    progressBarLayout.setVisibility(View.GONE);
                    AppUtils.updateEnabledState(submitSecurePaymentButton, true);
                }
            }
        });
    }

    @Override
    public void onSCAPaymentIntentReceived(String clientSecret) {
        scaInProgressTextView.setVisibility(View.VISIBLE);
        progressBarLayout.setVisibility(View.VISIBLE);
        progressBarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.search_call_out_semi_transparent));
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.MULTIPLY);
        AppUtils.updateEnabledState(submitSecurePaymentButton, false);
        asyncService.confirmPaymentIntent(clientSecret, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    handleInvoiceSuccess(true, responseObject);
                }
            }

            @Override
            public void onError(Exception exception) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    handleInvoiceError(exception);
                }
            }

            @Override
            public void onBackgroundFinished() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    scaInProgressTextView.setVisibility(View.GONE);
                    progressBarLayout.setVisibility(View.GONE);
                    progressBarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                    progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.inv_garnet), PorterDuff.Mode.MULTIPLY);
                    AppUtils.updateEnabledState(submitSecurePaymentButton, true);
                }
            }
        });
    }

    /**
     * Opens the SCA web page at the given URL with the app's redirection URL attached.
     */
    private void initiateSCA(String url) {
        SCAWebViewActivity_.intent(getActivity())
                .redirectionUrl(AppUtils.getSCARedirectionUrl())
                .url(url)
                .start();
    }

    /**
     * A successful response either needs the SCA step, which opens the web view at
     * authenticationUrl, or is final: a toast, local lots marked paid, the confirmation screen and
     * an analytics event. A failed response with an error shows its message in an alert.
     */
    private void handleInvoiceSuccess(boolean isCCPayment, Object responseObject) {
        if (responseObject != null && responseObject instanceof InvoicePaymentConfirmationResponse) {
            InvoicePaymentConfirmationResponse response = (InvoicePaymentConfirmationResponse) responseObject;
            if (response.success()) {
                if (response.requiresSCA()) {
                    initiateSCA(response.data.authenticationUrl);
                } else {
                    ToastUtils.showCenteredToast(getActivity(), getString(R.string.payment_successful), Toast.LENGTH_LONG);
                    if (invoiceResponse != null) {
                        // Update status of new charges lot and the remaining lots paid.
                        for (int i = 0; i < invoiceResponse.getAllInvoices().size(); i++) {
                            InvoiceResponse.Invoice invoice = invoiceResponse.getAllInvoices().get(i);

                            if (invoice.onlinePayable) {
                                subscriptionService.updateLotPaid(isCCPayment, invoice.lotRef);
                            } else {
                                boolean hasNewCharges = invoiceResponse.getInvoiceData().get(0).hasAdditionalCharges;
                                if (hasNewCharges && !invoice.restricted) {
                                    subscriptionService.updateLotPaid(isCCPayment, invoice.lotRef);
                                }
                            }
                        }
                    }
                    showConfirmationScreen(response.getConfirmationNumber(), true);
                    trackInvoicePayment();
                }
            } else if (response.hasError()) {
                AppUtils.showFancyAlert(getActivity(),
                        getString(R.string.payment_failed),
                        response.getErrorMessage());
            }
        }
    }

    /**
     * The exception's error message serves as an error code. Two codes flag the selected bank
     * account, and any entry with the same achGuid in the service's list, then rebuild the methods
     * so the account moves to the relink or insufficient-funds group.
     */
    private void handleInvoiceError(Exception exception) {
        if (exception != null && exception instanceof InvaluableException) {
            InvaluableException invaluableException = (InvaluableException)exception;
            String errorCode = invaluableException.getErrorMessage();
            if (TextUtils.isEmpty(errorCode)) {
                ToastUtils.showErrorMessage(getActivity(), invaluableException, getString(R.string.payment_failed));
            } else {
                switch (errorCode.toUpperCase()) {
                    case "ACH_ACCOUNT_REQUIRES_UPDATE":
                        AppUtils.showAlert(getActivity(),
                                getString(R.string.relink_required_title),
                                getString(R.string.relink_required),
                                getString(R.string.relink_now),
                                true,
                                true,
                                (dialog, which) -> relinkBank(selectedPaymentMethod.bankAccount));
                        selectedPaymentMethod.bankAccount.updateRequired = true;
                        List<BankAccount> bankAccounts = subscriptionService.getBankAccounts();
                        for (BankAccount bankAccount: bankAccounts) {
                            if (bankAccount.achGuid.equals(selectedPaymentMethod.bankAccount.achGuid)) {
                                bankAccount.updateRequired = true;
                            }
                        }
                        initializeCreditCard();
                        break;
                    case "ACCOUNT_BALANCE_TOO_LOW":
                        AppUtils.showFancyAlert(getActivity(),
                                getString(R.string.insufficient_funds_title),
                                getString(R.string.insufficient_funds_body));
                        selectedPaymentMethod.bankAccount.insufficientFunds = true;
                        List<BankAccount> bankAccountList = subscriptionService.getBankAccounts();
                        for (BankAccount bankAccount: bankAccountList) {
                            if (bankAccount.achGuid.equals(selectedPaymentMethod.bankAccount.achGuid)) {
                                bankAccount.insufficientFunds = true;
                            }
                        }
                        initializeCreditCard();
                        break;
                    default:
                        ToastUtils.showErrorMessage(getActivity(), invaluableException, getString(R.string.payment_failed));
                        break;
                }
            }
            // Failures are logged with the raw error message, the empty one included.
            trackInvoicePaymentFailures(invaluableException.getErrorMessage());
        } else {
            ToastUtils.showErrorMessage(getActivity(), (InvaluableException) exception, getString(R.string.payment_failed));
        }
        // The pay button state is recomputed after every error, so a newly flagged account
        // disables it.
        updateSubmitButtonState();
    }

    /**
     * Reset Invoice
     */

    protected void resetInvoice() {

    }

    /**
     * Plaid Callback
     *
     */

    private BankAccount bankAccountBeingRelinked;
    /**
     * Registered in a field initializer, since activity-result launchers must be registered before
     * the fragment is created. Success sends the first linked account, the institution name, the
     * session id and the public token, and raises setRecentlyAddedBankAsPrimary; an exit only
     * reports its session id.
     */
    private ActivityResultLauncher<LinkTokenConfiguration> linkAccountToPlaid = registerForActivityResult(new OpenPlaidLink(), result -> {
        if (result instanceof LinkSuccess) {
            setRecentlyAddedBankAsPrimary = true;
            AddBankAccountRequest request = new AddBankAccountRequest();
            request.accountID = ((LinkSuccess) result).getMetadata().getAccounts().get(0).getId();
            request.bankName = ((LinkSuccess) result).getMetadata().getInstitution().getName();
            request.linkSessionID = ((LinkSuccess) result).getMetadata().getLinkSessionId();
            request.publicToken = ((LinkSuccess) result).getPublicToken();
            asyncService.addBankAccount(request, null);
        } else {
            LinkExit linkExit = (LinkExit) result;
            AddBankAccountRequest request = new AddBankAccountRequest();
            request.linkSessionID = linkExit.getMetadata().getLinkSessionId();
            asyncService.linkExit(request, null);
        }
    });

    /**
     * On success, if the relinked account is the selected one, its update flag is cleared here and
     * in the service list, where it is also marked primary, before the server is told.
     * bankAccountBeingRelinked is cleared when that call ends, or at once when Link exits.
     */
    private ActivityResultLauncher<LinkTokenConfiguration> relinkAccountToPlaid = registerForActivityResult(new OpenPlaidLink(), result -> {
        if (result instanceof LinkSuccess) {
            // Remove update required from the selected bank account.
            if (selectedPaymentMethod.bankAccount != null &&
                    selectedPaymentMethod.bankAccount.achGuid.equals(bankAccountBeingRelinked.achGuid)) {
                selectedPaymentMethod.bankAccount.updateRequired = false;
                List<BankAccount> bankAccounts = subscriptionService.getBankAccounts();
                for (BankAccount bankAccount: bankAccounts) {
                    if (bankAccount.achGuid.equals(selectedPaymentMethod.bankAccount.achGuid)) {
                        bankAccount.updateRequired = false;
                        bankAccount.isPrimary = true;
                    }
                }
                updateCreditCardData();
            }

            progressBar.setVisibility(View.VISIBLE);
            asyncService.relinkBankAccount(bankAccountBeingRelinked, new ApiCallback() {
                @Override
                public void onBackgroundFinished() {
                    bankAccountBeingRelinked = null;

                }
            });
        } else {
            bankAccountBeingRelinked = null;
        }
    });

    /**
     * Remembers the account before asking for a link token for its achGuid, because the relink
     * result handler needs it. Link opens only if a token response arrives.
     */
    private void relinkBank(BankAccount bankAccount) {
        if (bankAccount == null) {
            return;
        }
        bankAccountBeingRelinked = bankAccount;
        LinkTokenRequest request = new LinkTokenRequest();
        request.achGuid = bankAccount.achGuid;

        asyncService.generateLinkToken(request, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                if (responseObject != null && responseObject instanceof LinkTokenResponse) {
                    LinkTokenConfiguration linkTokenConfiguration =
                            new LinkTokenConfiguration.Builder()
                            .token(((LinkTokenResponse) responseObject).linkToken)
                            .build();

                    relinkAccountToPlaid.launch(linkTokenConfiguration);
                }
            }
        });
    }

    /**
     * Update unsupported payment methods
     * @param creditCards
     * @param bankAccounts
     */
    protected void updateUnsupportedPaymentMethods(List<CreditCard> creditCards, List<BankAccount> bankAccounts) {
        // Sorts cards and bank accounts into the display lists and settles selectedPaymentMethod.
        // It works on card.clone() results, but bank accounts from the given list are flagged in
        // place. It does nothing if either list or the invoice is missing.
        if (creditCards == null || bankAccounts == null || invoiceResponse == null) {
            return;
        }
        boolean setToPrimary = false;
        boolean hasBackendPrimaryCard = false;

        List<CreditCard> newCardList = new ArrayList<>();
        for (CreditCard card: creditCards) {
            CreditCard clonedCard = card.clone();
            boolean isPrimary = clonedCard.isPrimary();
            boolean isUnsupportedCard = clonedCard.isCardUnsupported(invoiceResponse)
                    || clonedCard.isCardExpired();
            boolean setBankAsPRimaryMethod = selectedPaymentMethod.bankAccount != null;
            boolean isCardPrimaryFromServer = clonedCard.isPrimaryBackend;

            // If the invoice refuses cards, every card is marked unsupported and unselected.
            if (!invoiceResponse.isCreditCardPaymentAllowed()) {
                // Credit card payment is not allowed for this invoice.
                clonedCard.isPrimary = false;
                clonedCard.cardUnsupported = true;
            } else if (isPrimary && (!setBankAsPRimaryMethod || setRecentlyAddedCCAsPrimary)) {
                if (isUnsupportedCard) {
                    // set primary to false and unset the global card.
                    clonedCard.isPrimary = false;
                    selectedPaymentMethod.creditCard = null;
                    setToPrimary = true;
                } else {
                    // This card is supported set as primary.
                    selectedPaymentMethod.creditCard = clonedCard;
                    selectedPaymentMethod.bankAccount = null;
                }
            } else {
                clonedCard.isPrimary = false;
            }
            if (isCardPrimaryFromServer) {
                hasBackendPrimaryCard = true;
            }
            newCardList.add(clonedCard);
        }

        // Fallback: the first supported, unexpired card becomes primary when the primary card was
        // rejected, or when nothing is selected and no card is backend primary.
        if (setToPrimary || (selectedPaymentMethod.creditCard == null && !hasBackendPrimaryCard)) {
            for (CreditCard creditCard: newCardList) {
                if (!creditCard.isCardUnsupported() && !creditCard.isCardExpired()) {
                    creditCard.isPrimary = true;
                    selectedPaymentMethod.creditCard = creditCard;
                    break;
                }
            }
        }


        // Sorting goods and bad cards.
        expiredCards.clear();
        unSupportedCards.clear();
        backendPrimaryCard.clear();
        goodCards.clear();

        unSupportedBanks.clear();
        backendPrimaryBankAccount.clear();
        validBankAccounts.clear();
        bankAccountsThatNeedRelinking.clear();
        bankAccountsThatHaveInsufficientFunds.clear();

        // Each card goes to exactly one list, checked in this order, so an expired backend-primary
        // card lands in expiredCards.
        for (CreditCard card: newCardList) {
            if (card.isCardExpired()) {
                expiredCards.add(card);
            } else if (card.isCardUnsupported()) {
                unSupportedCards.add(card);
            } else if (card.isPrimaryBackend) {
                backendPrimaryCard.add(card);
            } else {
                goodCards.add(card);
            }
        }

        boolean setToPrimaryBankAccount = false;

        for (BankAccount bankAccount : bankAccounts) {
            boolean hasNoPrimaryMethod = selectedPaymentMethod.creditCard == null
                    && selectedPaymentMethod.bankAccount == null;
            boolean isBackendPrimary = bankAccount.isPrimaryBackend;

            // A backend primary account that needs relinking or lacks funds lets the next valid
            // account in list order be selected when nothing else is. Accounts earlier in the list
            // are not reconsidered.
            if (invoiceResponse.isACHPayable() && isBackendPrimary &&
                    (bankAccount.insufficientFunds || bankAccount.updateRequired)) {
                setToPrimaryBankAccount = true;
            }

            // Primary flags are cleared first and set again only through updatePrimaryBankAccount.
            bankAccount.isPrimary = false;
            if (!invoiceResponse.isACHPayable()) {
                // bank account not supported.
                bankAccount.bankUnsupported = true;
                unSupportedBanks.add(bankAccount);
            } else if (bankAccount.insufficientFunds) {
                // bank account has insufficient balance.
                bankAccountsThatHaveInsufficientFunds.add(bankAccount);
            } else if (bankAccount.updateRequired) {
                // bank account needs relinking.
                bankAccountsThatNeedRelinking.add(bankAccount);
            } else if (isBackendPrimary) {
                // primary bank account by backend.
                backendPrimaryBankAccount.add(bankAccount);
                // The backend primary account is selected when nothing else is, or right after a
                // bank account was added.
                if (hasNoPrimaryMethod || setRecentlyAddedBankAsPrimary) {
                    updatePrimaryBankAccount(bankAccount);
                }
            } else {
                // valid bank account.
                validBankAccounts.add(bankAccount);
                if (setToPrimaryBankAccount && hasNoPrimaryMethod) {
                    updatePrimaryBankAccount(bankAccount);
                    setToPrimaryBankAccount = false;
                }
            }

            // If the current selection has the same achGuid, it is re-pointed at this account
            // through updatePrimaryBankAccount, which finds it only in the backend-primary or
            // valid groups.
            if (selectedPaymentMethod.bankAccount != null &&
                    selectedPaymentMethod.bankAccount.achGuid.equalsIgnoreCase(bankAccount.achGuid)) {
                updatePrimaryBankAccount(bankAccount);
            }
        }
    }

    /**
     * Helper Methods
     */

    protected void updateSubmitButtonState() {
        // Enabled with a usable method and, for a payable US address, an address that is validated
        // and has hasAvalaraCalculatedTaxes set. Example: a card on a non-US invoice enables the
        // button, while the same card on a payable US invoice with an unvalidated address does
        // not.
        boolean hasValidPaymentMethod = selectedPaymentMethod.creditCard != null ||
                (selectedPaymentMethod.bankAccount != null
                        && !selectedPaymentMethod.bankAccount.insufficientFunds
                        && !selectedPaymentMethod.bankAccount.updateRequired);

        boolean isAddressValid = isAddressPayrixUSAndPayable() &&
                invoiceResponse.isAddressValidated() &&
                invoiceResponse.hasAvalaraCalculatedTaxes();

        AppUtils.updateEnabledState(submitSecurePaymentButton, hasValidPaymentMethod
                && (isAddressValid || !isAddressPayrixUSAndPayable()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the screen pauses.
        AppUtils.hideKeyboard(getActivity());
    }


    @Override
    public void onBankAccountsUpdated(List<BankAccount> bankAccounts) {
        // Rebuilds from the service's lists rather than the list passed in, then lowers
        // setRecentlyAddedBankAsPrimary so only the first update after linking favours the new
        // account.
        initializeCreditCard();
        updateSubmitButtonState();

        // reset to false every time bank accounts are updated.
        setRecentlyAddedBankAsPrimary = false;
    }

    @Override
    public void onAddNewCardRequested() {
        // The invoice is handed to the subscription service for the add-card screen to read.
        subscriptionService.setCurrentInvoice(invoiceResponse);
        AddCreditCardActivity_.intent(getActivity()).
                isInvoicePaymentAddCreditCard(true)
                .addCreditCardSource(AddCreditCardActivity.AddCreditCardSource.INVOICE)
                .start();
    }

    @Override
    public void onAddNewBankAccountRequested() {
        // A link token request without an achGuid starts the add-bank flow; Link opens when the
        // token arrives.
        asyncService.generateLinkToken(new LinkTokenRequest(), new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                super.onSuccess(responseObject);
                if (responseObject != null && responseObject instanceof LinkTokenResponse) {
                    LinkTokenConfiguration linkTokenConfiguration =
                            new LinkTokenConfiguration.Builder()
                                    .token(((LinkTokenResponse) responseObject).linkToken)
                                    .build();

                    linkAccountToPlaid.launch(linkTokenConfiguration);
                }
            }
        });
    }

    /**
     * Tracking
     */

    private void trackInvoicePayment() {
        Bundle params = new Bundle();
        // Logs the displayed total text, formatting included.
        params.putString("inv_invoice_total", totalAmountDue.getText().toString());
        fireBaseAnalyticsService.trackEvent("invoice_paid", params);
    }

    private void trackInvoicePaymentFailures(String errorMessage) {
        Bundle params = new Bundle();
        // The failure event carries only the error message.
        params.putString("inv_invoice_payment_failed_message", errorMessage);
        fireBaseAnalyticsService.trackEvent("invoice_payment_failed", params);
    }

    /**
     * Show confirmation screen.
     */
    protected void showConfirmationScreen(String confirmationNumber, boolean isInvoicePayment) {
        // Needs a BaseActivity host and a non-empty confirmation number. The confirmation fragment
        // is switched in only when isInvoicePayment is true.
        if (getActivity() != null && getActivity() instanceof BaseActivity && !TextUtils.isEmpty(confirmationNumber)) {
            InvoicePaymentConfirmationFragment_ confirmationFragment = new InvoicePaymentConfirmationFragment_();
            confirmationFragment.setConfirmationNumber(confirmationNumber);

            if (isInvoicePayment) {
                ((BaseActivity)getActivity()).getFragManager().switchToFragment(confirmationFragment, false, -1, -1);
            }
        }
    }
}
