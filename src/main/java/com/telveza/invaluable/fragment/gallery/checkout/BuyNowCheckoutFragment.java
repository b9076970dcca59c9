/*
 * Turns the inherited invoice payment screen into a checkout for a single buy-now lot.
 * initializeInvoiceData takes the current lot from subscriptionService and fetches its shipping
 * and tax cart. On success it requests the countries the seller ships to, and that callback calls
 * updateUI to build the screen. shippingAndTaxData holds the amounts:
 * updateBuyNowCheckoutShippingTax overwrites them for the entered address, and submitSecurePayment
 * copies them into the order together with the selected card. submitSecurePayment reads
 * shippingAndTaxData without a null check, so it depends on the cart load having completed first.
 */
package com.telveza.invaluable.fragment.gallery.checkout;

import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.commonmodel.AddressInfo;
import com.telveza.invaluable.api.model.commonmodel.BuyNowOrder;
import com.telveza.invaluable.api.model.commonmodel.BuyNowShippingTaxTotalResponse;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.gallery.BuyNowSubmitOrderResponse;
import com.telveza.invaluable.api.model.response.gallery.MiniCart;
import com.telveza.invaluable.api.model.response.memberdata.CreditCard;
import com.telveza.invaluable.api.model.response.user.ContactInfo;
import com.telveza.invaluable.api.model.response.user.Country;
import com.telveza.invaluable.fragment.gallery.sellerpage.bottomsheet.SellerBottomSheetFragment;
import com.telveza.invaluable.fragment.gallery.sellerpage.viewholder.SellerInfoViewHolder;
import com.telveza.invaluable.fragment.lot.invoice.InvoicePaymentFragment;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BuyNowCheckoutFragment extends InvoicePaymentFragment {

    protected TextView byClickingPlaceOrderText;
    protected Space buyNowCheckoutTopSpace;
    protected TextView sellerDoesNotShipNotice;
    /**
     * Filled in place by getShipsToCountries and handed out by getPossibleCountries, so callers
     * holding the list see later reloads.
     */
    protected final List<Country> shipsToCountries = new ArrayList<>();
    protected Lot checkoutLot;
    protected String lotRef;
    /**
     * Read only once, in initializeInvoiceData, so setShowErrorAlert has to be called before that
     * runs.
     */
    private boolean showErrorAlert = false;
    /**
     * The lot returned in the cart response. Its lotStatus carries item price, insurance,
     * shipping, tax and total, and is updated in place when the address changes.
     */
    private Lot shippingAndTaxData;

    @Override
    protected void submitSecurePayment() {
        // The address is checked before the card. Each failure shows a toast and returns before
        // any network call.
        if (!shippingInfoValid()) {
            ToastUtils.showCenteredToast(getContext(), "Please add shipping address to place this order", Toast.LENGTH_LONG);
            return;
        } else if (requestCreditCard == null) {
            ToastUtils.showCenteredToast(getContext(), "Please add new credit card to place this order", Toast.LENGTH_LONG);
            return;
        }
        BuyNowOrder buyNowOrder = new BuyNowOrder();
        buyNowOrder.lotRef = lotRef;
        buyNowOrder.orderShipAddress = new AddressInfo();
        buyNowOrder.orderShipAddress.addressStreet1 = requestAddress;
        buyNowOrder.orderShipAddress.addressCity = requestCity;
        buyNowOrder.orderShipAddress.stateCode = requestStateCode;
        buyNowOrder.orderShipAddress.stateName = requestState;
        buyNowOrder.orderShipAddress.postalCode = requestZipCode;
        buyNowOrder.orderShipAddress.countryCode = requestCountryCode;
        buyNowOrder.orderShipAddress.countryName = requestCountry;
        buyNowOrder.orderShipAddress.addressPhone = requestPhoneNumber;
        buyNowOrder.shipFirstName = requestFirstName;
        buyNowOrder.shipLastName = requestLastName;

        // Amounts are copied only when lotStatus exists; otherwise the order is sent without them.
        // The item price comes from currentBid.
        if (shippingAndTaxData.lotStatus != null) {
            buyNowOrder.itemPrice = shippingAndTaxData.lotStatus.currentBid;
            buyNowOrder.insurance =  shippingAndTaxData.lotStatus.insurance;
            buyNowOrder.shipping = shippingAndTaxData.lotStatus.shipping;
            buyNowOrder.tax = shippingAndTaxData.lotStatus.tax;
            buyNowOrder.totalAmount = shippingAndTaxData.lotStatus.totalAmount;
        }

        buyNowOrder.userCreditCardGUID = requestCreditCard.getCcGUID();
        // The button is disabled and the spinner shown before the request, so a second tap cannot
        // submit again. onError turns them back; the success path leaves the screen instead.
        AppUtils.updateEnabledState(submitSecurePaymentButton, false);
        progressBar.setVisibility(View.VISIBLE);
        AppUtils.hideKeyboard(getActivity());
        asyncService.buyNowSubmitOrder(buyNowOrder, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                // Callbacks can arrive after the user has left the screen, so nothing touches the
                // UI unless the fragment is still attached to a live activity.
                if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                    if (result != null && result instanceof BuyNowSubmitOrderResponse) {
                        final BuyNowSubmitOrderResponse buyNowSubmitOrderResponse = (BuyNowSubmitOrderResponse) result;
                        if (buyNowSubmitOrderResponse.submitOrderSuccessful()) {
                            fireBaseAnalyticsService.trackEvent("buyNow_item_checkout", getLotBundle(checkoutLot));
                            // The member id is passed through String.valueOf, so a null id is
                            // reported as "null".
                            fireBaseAnalyticsService.trackBuyNowPurchase(checkoutLot, String.valueOf((Object) prefs.memberId().get()), buyNowOrder.itemPrice);
                            subscriptionService.notifySubscribers(Interfaces.BuyNowItemPurchased.class, lotRef);
                            // This checkout screen is popped before showConfirmationScreen runs.
                            getActivity().onBackPressed();
                            showConfirmationScreen(buyNowSubmitOrderResponse.getConfirmationNumber(), true, false);
                        } else {
                            // A response whose flag reports failure goes through the same error
                            // path with no exception, so the generic message is shown.
                            onError(null);
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                    final String errorText;
                    if (e != null && e instanceof InvaluableException) {
                        errorText = ((InvaluableException) e).getErrorMessage();
                    } else {
                        errorText = "";
                    }
                    String displayText = errorText.isEmpty() ? "There was an error placing your order. Please try again later." : errorText;
                    AppUtils.showAlert(getActivity(), "Error", displayText, false, (dialog, which) -> {
                        // If the server text is "Item is sold" (any case), dismissing the alert
                        // notifies subscribers after a delay and leaves the screen. Other errors
                        // keep the user here to retry.
                        if (errorText.equalsIgnoreCase("Item is sold")) {
                            subscriptionService.notifySubscribersWithDelay(Interfaces.BuyNowItemPurchased.class, lotRef);
                            getActivity().onBackPressed();
                        }
                    });
                    AppUtils.updateEnabledState(submitSecurePaymentButton, true);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    protected void initializeInvoiceData() {
        titleTextView.setText(getString(R.string.scan_card));
        setBuyNowItem(true);
        checkoutLot = subscriptionService.getCurrentLot();
        if (checkoutLot == null) {
            return;
        }
        lotRef = checkoutLot.getLotRef();
        asyncService.getShippingTaxBuyNowCheckout(checkoutLot.getLotRef(), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                    if (result != null && result instanceof MiniCart) {
                        // The cart lot is stored before the country request starts, so updateUI
                        // finds it already set when the countries arrive.
                        shippingAndTaxData = ((MiniCart) result).getCheckoutLot();
                        getShipsToCountries();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // The only action offered is OK, which leaves the screen, because checkout
                    // cannot continue without a cart.
                    AppUtils.showAlert(getActivity(), "Error", "There was an error loading your cart. Please try again later.", false, (dialog, which) -> getActivity().onBackPressed());
                }
            }
        });

        if(showErrorAlert){
            AppUtils.showAlert(getActivity(), "Invalid Credit Card", "There was an error adding your credit card. Please try again or add a new card to complete your purchase.", false, null);
        }

        // Makes the matching part of the text open the seller terms sheet.
        AppUtils.makeTextClickable(byClickingPlaceOrderText, getString(R.string.change_password), v -> showTermsAndConditions());

        // The two-argument Html.fromHtml exists only from API 24; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //for 24 api and more
            excludesShippingTextView.setText(Html.fromHtml(getString(R.string.total_amount_due_star), Html.FROM_HTML_MODE_LEGACY));
        } else {
            //for older api
            excludesShippingTextView.setText(Html.fromHtml(getString(R.string.total_amount_due_star)));
        }
    }

    @Override
    protected List<Country> getPossibleCountries() {
        return shipsToCountries;
    }

    protected void getShipsToCountries() {
        asyncService.getShippingCountries(lotRef, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                    if (result != null && result instanceof List) {
                        // Clearing before addAll keeps repeated loads from duplicating countries.
                        shipsToCountries.clear();
                        shipsToCountries.addAll((List) result);
                        updateUI();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    AppUtils.showAlert(getActivity(), "Error", "There was an error loading your cart. Please try again later.", false, (dialog, which) -> getActivity().onBackPressed());
                }
            }
        });
    }

    /**
     * Does nothing until both the lot and the cart data exist, so the spinner stays up until then.
     * shipsTo defaults to true when there is no contact info. The notice appears only when the
     * seller does not ship to the contact's country and that country code is non-empty; a contact
     * with code "" never sees it.
     */
    protected void updateUI() {
        if (checkoutLot != null && shippingAndTaxData != null) {
            final ContactInfo contactInfo = subscriptionService.getContactInfo();
            boolean shipsTo = true;
            if(contactInfo != null){
                shipsTo = AppUtils.sellerShipsToCountry(contactInfo.getCountryCode(), shipsToCountries);
                sellerDoesNotShipNotice.setVisibility(!shipsTo && !contactInfo.getCountryCode().isEmpty() ? View.VISIBLE : View.GONE);
            }

            // Emptying the container first means repeated calls show one lot view, not several.
            if (invoiceContainer.getChildCount() > 0) {
                invoiceContainer.removeAllViews();
            }
            addLotInfo();
            submitSecurePaymentButton.setText(getString(R.string.provenance));
            itemTotalText.setText(getString(R.string.ixrerex_button_continue));
            insuranceTotalText.setText(getString(R.string.item_banned_title));

            taxTotalText.setText(getString(R.string.total_amount_due));
            // Writes the cart amounts here; the block at 339 may override some of them afterwards.
            updateTotalValues();

            invoiceNumber.setVisibility(View.GONE);
            catalogTitle.setVisibility(View.GONE);
            contactSellerLayout.setVisibility(View.GONE);
            byClickingPlaceOrderText.setVisibility(View.VISIBLE);
            payOnlineNowLayout.setVisibility(View.VISIBLE);
            paymentsMadeAmount.setVisibility(View.VISIBLE);

            buyNowCheckoutTopSpace.setVisibility(View.VISIBLE);
            submitSecurePaymentButton.setVisibility(View.VISIBLE);
            shippingAddressCardView.setVisibility(View.VISIBLE);
            shippingAddressText.setVisibility(View.VISIBLE);
            creditCardCardView.setVisibility(View.VISIBLE);
            creditCardInformationText.setVisibility(View.VISIBLE);
            // With no cached billing info, the cards are set up only after the billing request
            // finishes and the fragment is still attached. That can happen after the rest of this
            // method has run.
            if (subscriptionService.getBillingInfo() == null) {
                asyncService.updateBillingInfo(new ApiCallback() {
                    @Override
                    public void onBackgroundFinished() {
                        super.onBackgroundFinished();

                        if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached()) {
                            initializeCreditCard();
                        }
                    }
                });
            } else {
                initializeCreditCard();
            }

            // The saved contact address is prefilled only when the seller ships to its country, so
            // an address the seller cannot serve is never preselected.
            if(shipsTo){
                initializeAddress(subscriptionService.getContactInfo());
            }
            updateCreditCardData();
            updateShippingData();
            // Every shipping-terms and payment-method section follows the catalog's own flags.
            // With no catalog they keep whatever visibility the layout gave them.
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
            // When the seller does not ship to the contact country, insurance, shipping and tax
            // show "--" and all three totals show the item total. For an item total of $100 the
            // amount due reads $100.
            if(!shipsTo){
                insuranceTotal.setText("--");
                shippingItemTotal.setText("--");
                taxTotal.setText("--");
                totalAmountDue.setText(itemTotal.getText());
                invoiceTotal.setText(itemTotal.getText());
                payOnlineNow.setText(itemTotal.getText());
            }

            // The main view is revealed only after everything above has been filled in.
            progressBar.setVisibility(View.GONE);
            mainView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Copies the cart amounts into the views; the total goes into three places. Payments made
     * always reads zero, for example "($0.00)" when the currency symbol is "$".
     */
    protected void updateTotalValues(){
        itemTotal.setText(shippingAndTaxData.getItemTotal());
        insuranceTotal.setText(shippingAndTaxData.getInsurance());
        shippingItemTotal.setText(shippingAndTaxData.getShipping());
        taxTotal.setText(shippingAndTaxData.getTax());
        invoiceTotal.setText(shippingAndTaxData.getTotalAmount());
        totalAmountDue.setText(shippingAndTaxData.getTotalAmount());
        payOnlineNow.setText(shippingAndTaxData.getTotalAmount());
        paymentsMadeAmount.setText("(" + shippingAndTaxData.getCurrencySymbol() + "0.00)");
    }

    /**
     * Inflates a row, sets the lot title (formatted into a string resource) and the primary image,
     * and hides four child views this screen does not use. The row is appended to
     * invoiceContainer, so callers clear the container first.
     */
    protected void addLotInfo() {
        View removeLotView = LayoutInflater.from(getContext()).inflate(R.layout.layout_seller_terms, null);
        TextView mainTextView = removeLotView.findViewById(R.id.main);
        mainTextView.setText(String.format(getString(R.string.by_clicking_place_order), checkoutLot.getLotTitle()));
        mainTextView.setMaxLines(4);
        setLotImage(removeLotView.findViewById(R.id.lot_provenance), checkoutLot.getPrimaryImageUrl());
        View storeItemsMainLayout = removeLotView.findViewById(R.id.dropdown_menu);
        TextView toolTipArrow = removeLotView.findViewById(R.id.tutorial_box_arrow);
        TextView sellerNameResultTextView = removeLotView.findViewById(R.id.master);
        ImageView searchViewBack = removeLotView.findViewById(R.id.clear_search_history);
        storeItemsMainLayout.setVisibility(View.GONE);
        toolTipArrow.setVisibility(View.GONE);
        sellerNameResultTextView.setVisibility(View.GONE);
        searchViewBack.setVisibility(View.GONE);
        invoiceContainer.addView(removeLotView);
    }

    /**
     * Opens the seller terms bottom sheet. The catalog is attached only when the lot has one; the
     * sheet type is set either way.
     */
    private void showTermsAndConditions(){
        SellerBottomSheetFragment sellerBottomSheetFragment = new SellerBottomSheetFragment();
        if (checkoutLot.catalog != null) {
            sellerBottomSheetFragment.setCatalog(checkoutLot.catalog.assembleToOASCatalogForTerms());
        }
        sellerBottomSheetFragment.setSheetType(SellerInfoViewHolder.Option.SELLER_TERMS);
        sellerBottomSheetFragment.show(getChildFragmentManager(), sellerBottomSheetFragment.getTag());
    }

    public void setShowErrorAlert(boolean showError){
        showErrorAlert = showError;
    }

    /**
     * Asks the server for insurance, shipping, tax and total for the entered address. The order
     * carries only the lot ref and the address, without names or card. On success it overwrites
     * those four amounts in the cart data in place, so the next submit sends them, and it hides
     * the does-not-ship notice. currentBid is left unchanged. No error handler is overridden here,
     * so a failed request leaves the previous amounts on screen.
     */
    protected void updateBuyNowCheckoutShippingTax() {
        BuyNowOrder order = new BuyNowOrder();
        order.orderShipAddress = new AddressInfo();
        order.lotRef = lotRef;
        order.orderShipAddress.addressStreet1 = requestAddress;
        order.orderShipAddress.addressCity = requestCity;
        order.orderShipAddress.stateCode = requestStateCode;
        order.orderShipAddress.stateName = requestState;
        order.orderShipAddress.postalCode = requestZipCode;
        order.orderShipAddress.countryCode = requestCountryCode;
        order.orderShipAddress.countryName = requestCountry;
        order.orderShipAddress.addressPhone = requestPhoneNumber;

        asyncService.getShippingTotal(order, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                    if (result != null && result instanceof BuyNowShippingTaxTotalResponse) {
                        BuyNowShippingTaxTotalResponse response = (BuyNowShippingTaxTotalResponse) result;
                        if (shippingAndTaxData != null && shippingAndTaxData.lotStatus != null && response.getShippingTaxTotal() != null) {
                            shippingAndTaxData.lotStatus.insurance = response.getShippingTaxTotal().insurance;
                            shippingAndTaxData.lotStatus.tax = response.getShippingTaxTotal().tax;
                            shippingAndTaxData.lotStatus.shipping = response.getShippingTaxTotal().shipping;
                            shippingAndTaxData.lotStatus.totalAmount = response.getShippingTaxTotal().totalAmount;
                            updateTotalValues();
                            sellerDoesNotShipNotice.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected List<CreditCard> updateUnsupportedCards(List<CreditCard> cards) {
        if (cards == null || checkoutLot == null) {
            return new ArrayList<>();
        }

        final List<CreditCard> creditCards = new ArrayList<>();
        boolean newPrimaryCard = false;
        for (final CreditCard card : cards) {
            final CreditCard creditCard = card.clone();
            final boolean primary = creditCard.isPrimary();
            final boolean unsupported = creditCard.isCardUnsupported(checkoutLot);

            if (primary && !unsupported) {
                requestCreditCard = creditCard;
            } else if (primary) {
                newPrimaryCard = true;
            }
            creditCards.add(creditCard);
        }

        if (newPrimaryCard) {
            for (final CreditCard creditCard : creditCards) {
                if (!creditCard.isCardUnsupported()) {
                    creditCard.primary = true;
                    requestCreditCard = creditCard;
                    break;
                }
            }
        }

        // Collections.sort is stable, so supported cards move ahead of unsupported ones and each
        // group keeps its order. For [A unsupported, B supported], compare(A, B) returns 1, giving
        // [B, A].
        Collections.sort(creditCards, (cc1, cc2) -> {

            if (cc1.cardUnsupported != cc2.cardUnsupported) {
                return cc2.cardUnsupported ? -1 : 1;
            } else {
                return 0;
            }

        });
        return creditCards;
    }

    @Override
    protected void updateSubmitButtonState(){
        // Enabled only when the shipping info is valid and a card is selected, the same two
        // conditions submitSecurePayment checks.
        boolean isEnabled = shippingInfoValid() && (requestCreditCard != null);
        AppUtils.updateEnabledState(submitSecurePaymentButton, isEnabled);
    }
}
