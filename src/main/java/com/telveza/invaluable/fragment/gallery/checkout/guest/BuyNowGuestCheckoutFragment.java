/*
 * Runs the guest version of the buy-now checkout. The shipping form comes from the parent
 * fragment, a card comes from a separate add-card screen, and the guest picks a password here;
 * submitting creates an account and then files the card. initializeInvoiceData loads the current
 * lot and country lists, and updateUI sets up the screen. Text edits and card updates feed
 * updateSubmitButtonState. submitSecurePayment leads to createAccount, and on success to
 * addUserCreditCard, which returns control to the host activity. The window's soft-input mode is
 * switched to pan in onResume and restored from the saved softInputMode in onDetach.
 */
package com.telveza.invaluable.fragment.gallery.checkout.guest;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.AddCreditCardActivity_;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.api.model.request.AddNewCreditCardRequest;
import com.telveza.invaluable.api.model.request.CreateAccountRequest;
import com.telveza.invaluable.api.model.response.CreateAccountResponse;
import com.telveza.invaluable.api.model.response.user.Address;
import com.telveza.invaluable.api.model.response.user.ContactInfo;
import com.telveza.invaluable.api.model.response.user.CountriesResponse;
import com.telveza.invaluable.api.model.response.user.Country;
import com.telveza.invaluable.api.model.response.user.Pref;
import com.telveza.invaluable.api.model.response.user.User;
import com.telveza.invaluable.fragment.gallery.checkout.BuyNowCheckoutFragment;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.CreditCardValidationUtils;
import com.telveza.invaluable.util.ToastUtils;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * Reuses the parent's shipping fields, invoice views and services, and receives the card entered
 * on the add-card screen through the BuyNowGuestCreditCardAdded interface.
 */
@EFragment(R.layout.fragment_buy_now_guest_checkout)
public class BuyNowGuestCheckoutFragment extends BuyNowCheckoutFragment implements Interfaces.BuyNowGuestCreditCardAdded {

    @ViewById
    protected TextView totalAmountDueLabel;

    @ViewById
    protected TextView emailAddressTextView;

    @ViewById
    protected TextView excludesShippingTextView;

    @ViewById
    protected EditText passwordEditText;

    @ViewById
    protected TextView passwordText;

    @ViewById
    protected EditText confirmPasswordEditText;

    @ViewById
    protected TextView confirmPasswordText;

    @ViewById
    protected LinearLayout guestCheckoutView;

    /**
     * Runs after each edit of the password field: it recolors the password label, then
     * re-evaluates whether submission is allowed.
     */
    @AfterTextChange
    protected void passwordChanged() {
        validatePassword();
        updateSubmitButtonState();
    }

    /**
     * Same as the password handler but for the confirmation field, whose validity also depends on
     * the current password text.
     */
    @AfterTextChange
    protected void confirmPasswordChanged() {
        validateConfirmPassword();
        updateSubmitButtonState();
    }

    /**
     * Records the cancellation only after the parent's back handling has run.
     */
    @Override
    protected void back() {
        super.back();
        fireBaseAnalyticsService.trackEvent("buyNow_guest_account_creation_cancelled", new Bundle());
    }

    /**
     * Holds the window mode to restore in onDetach; if initializeInvoiceData returns early because
     * there is no lot, the mode is never captured and ADJUST_NOTHING is restored instead.
     */
    private int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;

    /**
     * Filled asynchronously by getAllCountries; until that response arrives chooseCreditCard falls
     * back to shipsToCountries.
     */
    private final List<Country> allCountries = new ArrayList<>();

    @Override
    @Click
    protected void submitSecurePayment() {
        // All three checks run before any early return so both password labels are recolored even
        // when the shipping check fails first.
        boolean shippingAddressIsValid = shippingInfoValid();
        boolean passwordIsValid = validatePassword();
        boolean confirmPasswordIsValid = validateConfirmPassword();

        if (!shippingAddressIsValid) {
            ToastUtils.showCenteredToast(getActivity(), "Please add shipping address", Toast.LENGTH_LONG);
            return;
        }

        // A null request means onGuestCheckoutCCUpdated has not yet delivered card details.
        if (request == null) {
            ToastUtils.showCenteredToast(getActivity(), "Please add new credit card", Toast.LENGTH_LONG);
            return;
        }

        if (!passwordIsValid) {
            ToastUtils.showCenteredToast(getActivity(), getString(R.string.payment_intent), Toast.LENGTH_LONG);
            return;
        }

        if (!confirmPasswordIsValid) {
            ToastUtils.showCenteredToast(getActivity(), "Confirm password does not match password entered", Toast.LENGTH_LONG);
            return;
        }

        // Hides the keyboard before the network call starts so the progress bar is visible.
        AppUtils.hideKeyboard(getActivity());
        createAccount();
    }

    @Override
    protected void chooseCreditCard() {
        // Builds a ContactInfo from the current shipping form and hands it to subscriptionService
        // so the add-card screen can prefill billing details; the state text is written to both
        // province and stateName.
        ContactInfo currentContactInfo = new ContactInfo();
        currentContactInfo.data = new ContactInfo.Data();
        // Uses the full country list once loaded, otherwise only the countries the seller ships
        // to.
        currentContactInfo.data.countries = allCountries.isEmpty() ? shipsToCountries : allCountries;
        currentContactInfo.data.states = AppUtils.getStates(requestCountryCode);
        currentContactInfo.data.user = new User();
        currentContactInfo.data.user.firstName = firstName.getText().toString();
        currentContactInfo.data.user.lastName = lastName.getText().toString();
        currentContactInfo.data.user.userAddress = new Address();
        currentContactInfo.data.user.userAddress.addressCity = city.getText().toString();
        currentContactInfo.data.user.userAddress.addressStreet1 = address.getText().toString();
        currentContactInfo.data.user.userAddress.countryCode = requestCountryCode;
        currentContactInfo.data.user.userAddress.countryName = country.getText().toString();
        currentContactInfo.data.user.userAddress.stateCode = requestStateCode;
        currentContactInfo.data.user.userAddress.province = state.getText().toString();
        currentContactInfo.data.user.userAddress.stateName = state.getText().toString();
        currentContactInfo.data.user.userAddress.postalCode = zip.getText().toString();
        currentContactInfo.data.user.userAddress.showStates = AppUtils.hasStatesPreDefined(requestCountryCode);
        subscriptionService.setContactInfo(currentContactInfo);
        subscriptionService.setCurrentCatalog(checkoutLot.catalog);
        // Passes the current request, null on first use, so an already entered card can be
        // reopened, and flags the buy-now variant of the add-card flow.
        AddCreditCardActivity_.intent(this).request(request).isBuyNowAddCreditCard(true).start();
        getActivity().overridePendingTransition(2130772024, -1);
    }

    @Override
    protected void initializeInvoiceData() {
        // Sets the title and buy-now mode before the lot check, so they apply even when no lot is
        // available.
        titleTextView.setText(getString(R.string.scan_card));
        setBuyNowItem(true);
        checkoutLot = subscriptionService.getCurrentLot();
        if (checkoutLot == null) {
            return;
        }
        lotRef = checkoutLot.getLotRef();

        // Saves the window's current mode so onDetach can put it back after onResume switches to
        // pan.
        softInputMode = getActivity().getWindow().getAttributes().softInputMode;

        // The two-argument Html.fromHtml exists only from API 24; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            excludesShippingTextView.setText(Html.fromHtml(getString(R.string.item_total), Html.FROM_HTML_MODE_LEGACY));
            totalAmountDueLabel.setText(Html.fromHtml(getString(R.string.verification_failed), Html.FROM_HTML_MODE_LEGACY));
        } else {
            excludesShippingTextView.setText(Html.fromHtml(getString(R.string.item_total)));
            totalAmountDueLabel.setText(Html.fromHtml(getString(R.string.verification_failed)));
        }
        emailAddressTextView.setText(emailAddress);
        // Starts disabled; updateSubmitButtonState enables it only once shipping, card and both
        // passwords are valid.
        AppUtils.updateEnabledState(submitSecurePaymentButton, false);
        // Two separate lookups: shipsToCountries for the shipping picker and the full list for
        // billing on the add-card screen.
        getShipsToCountries();
        getAllCountries();
    }

    private void getAllCountries() {
        // Replaces the list only on a CountriesResponse; a null or other payload leaves the
        // previous contents, and because onError is not overridden a failed call leaves the list
        // empty and the fallback in effect.
        asyncService.getCountries(new ApiCallback() {

            @Override
            public void onSuccess(Object data) {
                if (data != null && data instanceof CountriesResponse) {
                    allCountries.clear();
                    allCountries.addAll(((CountriesResponse) data).getCountries());
                }
            }
        });
    }

    @Override
    protected void updateUI() {
        if (checkoutLot == null) {
            return;
        }

        // Clears earlier invoice rows so repeated updateUI calls do not stack duplicate lot info
        // from addLotInfo.
        if (invoiceContainer.getChildCount() > 0) {
            invoiceContainer.removeAllViews();
        }

        addLotInfo();
        // Both placeholders are shown in red until onGuestCheckoutCCUpdated or the shipping form
        // replaces them.
        currentShippingAddressTextView.setText(getString(R.string.add_shipping_information));
        currentShippingAddressTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.inv_red));
        currentCreditCardTextView.setText(getString(R.string.add_new_credit_card));
        currentCreditCardTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.inv_red));
        submitSecurePaymentButton.setText(getString(R.string.create_an_account));
        itemTotalText.setText(getString(R.string.ixrerex_button_continue));
        insuranceTotalText.setText(getString(R.string.item_banned_title));
        taxTotalText.setText(getString(R.string.total_amount_due));

        // Guest totals show only the lot's current bid; shipping, tax and insurance are not known
        // before an account exists.
        updateTotalValues();
        currentCreditCardIcon.setVisibility(View.GONE);
        sellerDoesNotShipNotice.setVisibility(View.GONE);
        invoiceNumber.setVisibility(View.GONE);
        catalogTitle.setVisibility(View.GONE);
        paymentsMadeLayout.setVisibility(View.GONE);
        contactSellerLayout.setVisibility(View.GONE);
        payOnlineNowLayout.setVisibility(View.GONE);
        byClickingPlaceOrderText.setVisibility(View.GONE);
        // Hides the invoice-specific sections of the shared layout and shows the guest form,
        // shipping card and credit card sections.
        guestCheckoutView.setVisibility(View.VISIBLE);
        buyNowCheckoutTopSpace.setVisibility(View.VISIBLE);
        submitSecurePaymentButton.setVisibility(View.VISIBLE);
        shippingAddressCardView.setVisibility(View.VISIBLE);
        shippingAddressText.setVisibility(View.VISIBLE);
        creditCardCardView.setVisibility(View.VISIBLE);
        creditCardInformationText.setVisibility(View.VISIBLE);
        excludesShippingTextView.setVisibility(View.VISIBLE);

        // With no catalog the shipping-terms and payment-method sections keep whatever visibility
        // the layout already had.
        if (checkoutLot.catalog != null) {
            shippingTermsLayout.setVisibility(checkoutLot.catalog.hasAuctionShippingText() ? View.VISIBLE : View.GONE);
            if (checkoutLot.catalog.hasAuctionShippingText()) {
                AppUtils.setHtmlText(shippingTerms, checkoutLot.catalog.getAuctionShippingText());
            }
            acceptsOnlinePaymentLayout.setVisibility(checkoutLot.catalog.hasOnlinePaymentProcessing() ? View.VISIBLE : View.GONE);
            visa.setVisibility(checkoutLot.catalog.hasVisaProcessing() ? View.VISIBLE : View.GONE);
            amEx.setVisibility(checkoutLot.catalog.hasAmExProcessing() ? View.VISIBLE : View.GONE);
            discover.setVisibility(checkoutLot.catalog.hasDiscoverProcessing() ? View.VISIBLE : View.GONE);
            master.setVisibility(checkoutLot.catalog.hasMasterCardProcessing() ? View.VISIBLE : View.GONE);
            acceptedFormsOfPaymentLayout.setVisibility(checkoutLot.catalog.hasAuctionPaymentMethods() ? View.VISIBLE : View.GONE);
            if (checkoutLot.catalog.hasAuctionPaymentMethods()) {
                paymentOptionsTitle.setText(checkoutLot.catalog.hasOnlinePaymentProcessing() ? getString(R.string.ixrerex_accessibility_camera_switch_to_back) : getString(R.string.ive_won_lot));
                paymentOptions.setText(checkoutLot.catalog.getAuctionPaymentMethods());
            }
        }

        // The progress bar is swapped for the main view only after every view has been configured.
        progressBar.setVisibility(View.GONE);
        mainView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void updateTotalValues() {
        // The same current bid is written to the item, invoice and amount-due fields; the others
        // show "--".
        itemTotal.setText(checkoutLot.getCurrentBidAmount());
        invoiceTotal.setText(checkoutLot.getCurrentBidAmount());
        totalAmountDue.setText(checkoutLot.getCurrentBidAmount());
        insuranceTotal.setText("--");
        shippingItemTotal.setText("--");
        taxTotal.setText("--");
    }

    /**
     * Recolors the label; used by the text-change handler and on submit.
     */
    private boolean validatePassword() {
        return validatePassword(true);
    }

    /**
     * updateLabels is false when called from updateSubmitButtonState, so a card update does not
     * recolor password labels the user has not touched yet.
     */
    private boolean validatePassword(boolean updateLabels) {
        boolean passwordIsValid = true;
        String password = passwordEditText.getText().toString().trim();
        // Whitespace is trimmed first, so a password of only spaces counts as empty and fails.
        if (password.isEmpty() || !AppUtils.passwordMeetsRequirement(password)) passwordIsValid = false;

        if (updateLabels) {
            passwordText.setTextColor(passwordIsValid ? ContextCompat.getColor(getContext(), R.color.primary) :
                    ContextCompat.getColor(getContext(), R.color.inv_progress_color));
        }

        return passwordIsValid;
    }

    private boolean validateConfirmPassword() {
        return validateConfirmPassword(true);
    }

    /**
     * The confirmation must equal the trimmed password exactly: with "secret1 " typed in both
     * fields, the password becomes "secret1" while the confirmation keeps its trailing space, so
     * they do not match.
     */
    private boolean validateConfirmPassword(boolean updateLabels) {
        String password = passwordEditText.getText().toString().trim();
        String confirmPassword = confirmPasswordEditText.getText().toString();
        boolean passwordIsValid = AppUtils.passwordMeetsRequirement(password) && password.equals(confirmPassword) && !password.isEmpty();

        if (updateLabels) {
            confirmPasswordText.setTextColor(passwordIsValid ? ContextCompat.getColor(getContext(), R.color.primary) :
                    ContextCompat.getColor(getContext(), R.color.inv_progress_color));
        }

        return passwordIsValid;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getActivity().getWindow().setSoftInputMode(softInputMode);
    }

    /**
     * Card details from the add-card screen; null until delivered, and submission stays disabled
     * while it is null.
     */
    private AddNewCreditCardRequest request;

    /**
     * A null request clears the stored card and leaves the card text unchanged, but the button
     * state is still recomputed so submission becomes disabled.
     */
    @Override
    public void onGuestCheckoutCCUpdated(AddNewCreditCardRequest request) {
        this.request = request;

        if (request != null) {
            currentCreditCardIcon.setVisibility(request == null ? View.GONE : View.VISIBLE);
            // Without both type and number the icon is hidden and the red placeholder text stays.
            if (request.ccType == null || request.ccNumber == null) {
                currentCreditCardIcon.setVisibility(View.GONE);
            } else {
                String cardName;
                // The type is uppercased so "visa" and "VISA" match the same case; an unrecognized
                // type hides the icon and leaves the card name empty.
                switch (request.ccType.toUpperCase()) {
                    case "MC":
                        currentCreditCardIcon.setImageResource(R.drawable.ic_delete_white_48dp);
                        cardName = CreditCardValidationUtils.CardType.MASTER.getReadableCardName();
                        break;
                    case "VISA":
                        currentCreditCardIcon.setImageResource(R.drawable.ic_edit_white_24dp);
                        cardName = CreditCardValidationUtils.CardType.VISA.getReadableCardName();
                        break;
                    case "AMEX":
                        currentCreditCardIcon.setImageResource(R.drawable.ic_chevron_right_white_48dp);
                        cardName = CreditCardValidationUtils.CardType.AM_EX.getReadableCardName();
                        break;
                    case "DISC":
                        currentCreditCardIcon.setImageResource(R.drawable.ic_credit_card);
                        cardName = CreditCardValidationUtils.CardType.DISCOVER.getReadableCardName();
                        break;
                    default:
                        currentCreditCardIcon.setVisibility(View.GONE);
                        cardName = "";
                        break;
                }
                String exp = "";
                // Only the last two characters of the year are shown, e.g. ccExpiryYear "4567"
                // with month "8" gives a second line "Exp 8/67"; a year shorter than two
                // characters omits the expiry line.
                if (request.ccExpiryYear != null && request.ccExpiryYear.length() >= 2) {
                    exp = "\n" + String.format("Exp %1s/%2s", request.ccExpiryMonth, request.ccExpiryYear.substring(request.ccExpiryYear.length() - 2));
                }
                currentCreditCardTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.primary));
                // Shows the last four characters of ccNumber, so the number must be at least four
                // characters long or substring throws.
                currentCreditCardTextView.setText(String.format("%1s ending in %2s", cardName, request.ccNumber.substring(request.ccNumber.length() - 4)) + exp);
            }
        }
        // Runs for null and non-null requests alike so the button reflects the new card state.
        updateSubmitButtonState();
    }

    /**
     * Disabling the button and showing progress first blocks a second submission while the request
     * is in flight.
     */
    private void createAccount() {
        AppUtils.updateEnabledState(submitSecurePaymentButton, false);
        progressBar.setVisibility(View.VISIBLE);
        CreateAccountRequest createAccountRequest = new CreateAccountRequest();
        // The email address serves as both username and email.
        createAccountRequest.userName = emailAddress;
        createAccountRequest.email = emailAddress;
        createAccountRequest.password = passwordEditText.getText().toString();
        createAccountRequest.firstName = requestFirstName;
        createAccountRequest.lastName = requestLastName;
        createAccountRequest.userPrefs = new Pref();
        createAccountRequest.userPrefs.sendNewsLetter = true;
        createAccountRequest.userAddress = new Address();
        createAccountRequest.userAddress.addressCity = city.getText().toString();
        createAccountRequest.userAddress.addressPhone = AppUtils.getFormattedPhoneNumber(phone.getText().toString());
        createAccountRequest.userAddress.addressStreet1 = address.getText().toString();
        createAccountRequest.userAddress.postalCode = zip.getText().toString();
        createAccountRequest.userAddress.province = state.getText().toString();
        createAccountRequest.userAddress.countryCode = requestCountryCode;
        createAccountRequest.userAddress.addressPhone = AppUtils.getFormattedPhoneNumber(phone.getText().toString());
        // Countries without a state list (hasStates false) send an empty stateCode rather than
        // whatever requestStateCode holds.
        if (!hasStates) {
            createAccountRequest.userAddress.stateCode = "";
        } else {
            createAccountRequest.userAddress.stateCode = requestStateCode;
        }

        asyncService.createNewAccount(createAccountRequest, new ApiCallback() {

            @Override
            public void onSuccess(Object data) {
                // The response can arrive after the fragment is gone, so views are touched only
                // while it is still attached to a live activity.
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }

                // A missing or unexpected payload is treated as a failure and shows the generic
                // message.
                if (data == null || !(data instanceof CreateAccountResponse)) {
                    handleCreateAccountFailure(true);
                    progressBar.setVisibility(View.GONE);
                    return;
                }

                CreateAccountResponse response = (CreateAccountResponse) data;
                // On success the login state is stored locally, then the card is submitted; the
                // progress bar stays visible because addUserCreditCard hands off to the activity.
                if (response.success()) {
                    fireBaseAnalyticsService.trackEvent("new_account_created", new Bundle());
                    // Falls back to -1 when the response has no member id; the first name is read
                    // only when that id is present, otherwise it is empty.
                    long memberId = response.data != null && response.data.memberID != null ? response.data.memberID : -1;
                    String firstName = response.data != null && response.data.memberID != null ? response.data.firstName : "";
                    service.savePassword(createAccountRequest.password);
                    prefs.email().put(emailAddress);
                    prefs.isLoggedIn().put(true);
                    prefs.memberId().put(memberId);
                    prefs.firstName().put(firstName);
                    service.updateUserData();
                    service.setupNotificationsAfterLogin();
                    addUserCreditCard();
                    fireBaseAnalyticsService.trackEvent("buyNow_guest_account_created", new Bundle());
                } else {
                    // A server message is shown when present; the generic message is shown only
                    // when it is empty, so exactly one toast appears.
                    if (!response.getErrorMessage().isEmpty()) {
                        ToastUtils.showCenteredToast(getContext(), response.getErrorMessage(), Toast.LENGTH_LONG);
                    }
                    handleCreateAccountFailure(response.getErrorMessage().isEmpty());
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Exception error) {
                // The superclass handling runs before the attachment check, so it happens even if
                // the fragment is gone.
                super.onError(error);

                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }

                handleCreateAccountFailure(true);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A null button means the views are gone, so nothing is shown; otherwise the button is
     * re-enabled so the user can correct fields and retry.
     */
    private void handleCreateAccountFailure(boolean showErrorMessage) {
        if (submitSecurePaymentButton == null) {
            return;
        }

        if (showErrorMessage) {
            ToastUtils.showCenteredToast(getContext(), "Please make sure that the shipping address and passwords are entered correctly", Toast.LENGTH_LONG);
        }
        AppUtils.updateEnabledState(submitSecurePaymentButton, true);
    }

    /**
     * Runs only after account creation succeeds and login state is saved; success and failure both
     * hand control to the activity, with the flag true only on error.
     */
    private void addUserCreditCard() {
        asyncService.submitCreditCard(request, new ApiCallback() {

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                ((BaseActivity) getActivity()).showBuyNowCheckoutAfterGuestCheckout(false);
            }

            @Override
            public void onError(Exception error) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                ((BaseActivity) getActivity()).showBuyNowCheckoutAfterGuestCheckout(true);
            }
        });
    }

    /**
     * Must be set before initializeInvoiceData to appear on screen; createAccount also uses it as
     * username and email. It defaults to an empty string.
     */
    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    private String emailAddress = "";

    /**
     * Enables submission only when shipping is valid, a card request exists and both password
     * checks pass; label coloring is turned off here.
     */
    @Override
    protected void updateSubmitButtonState() {
        boolean shippingInfoValid = shippingInfoValid();
        boolean secondarySection = request != null;
        boolean passwordIsValid = validatePassword(false);
        boolean confirmPasswordIsValid = validateConfirmPassword(false);
        AppUtils.updateEnabledState(submitSecurePaymentButton, shippingInfoValid && secondarySection && passwordIsValid && confirmPasswordIsValid);
    }

}
