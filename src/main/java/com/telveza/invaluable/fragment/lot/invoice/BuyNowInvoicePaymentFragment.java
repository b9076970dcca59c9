/*
 * Fills the inherited invoice payment screen with the invoice of a buy-now lot.
 * initializeInvoiceData takes the current lot from subscriptionService, requests its invoice
 * asynchronously and, once the fragment is still on screen, stores the response and calls
 * updateUI. updateUI rebuilds the invoice container, labels, visibility, read-only shipping
 * address, accepted card brands and totals from that response, loading billing info first when
 * none is cached. updateUnsupportedCards copies the user's cards, picks a supported primary card
 * as requestCreditCard and orders supported cards ahead of unsupported ones.
 */
package com.telveza.invaluable.fragment.lot.invoice;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.lot.BuyNowLotInvoiceResponse;
import com.telveza.invaluable.api.model.response.memberdata.CreditCard;
import com.telveza.invaluable.api.model.response.user.ContactInfo;
import com.telveza.invaluable.api.model.response.user.User;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

public class BuyNowInvoicePaymentFragment
        extends InvoicePaymentFragment {

    @ViewById(R.id.buy_now_checkout_top_space)
    protected Space buyNowCheckoutTopSpace;

    /**
     * Lot captured when invoice data is initialised; updateUI and addLotInfo read its title, image
     * and reference from here.
     */
    private Lot buyNowLot;
    /**
     * Set only by a successful invoice callback; while null, updateUI and updateTotalValues return
     * without touching the views.
     */
    private BuyNowLotInvoiceResponse invoiceResponse;

    @ViewById(R.id.add_payment_verified_logo)
    protected LinearLayout termsAndPaymentsLayout;


    @Override
    protected void initializeInvoiceData() {
        buyNowLot = subscriptionService.getCurrentLot();
        // With no current lot nothing is requested, so the screen keeps whatever state the parent
        // gave it.
        if (buyNowLot == null) {
            return;
        }
        setBuyNowItem(true);
        setBuyNowLotRef(buyNowLot.getLotRef());

        asyncService.getBuyNowLotInvoice(buyNowLot.getLotRef(), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                // The callback may arrive after the user has left; these checks prevent touching
                // views of a finishing activity or a detached fragment.
                if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached()) {
                    // Responses of any other type are dropped silently and the screen stays as it
                    // was.
                    if (data != null && data instanceof BuyNowLotInvoiceResponse) {
                        invoiceResponse = (BuyNowLotInvoiceResponse) data;
                        // subscriptionService now holds the invoice's version of the lot, while
                        // buyNowLot keeps the one read at start.
                        subscriptionService.setCurrentLot(invoiceResponse.getLot());
                        updateUI();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // When the invoice cannot be loaded the user sees an alert, and dismissing it
                    // navigates back from this screen.
                    AppUtils.showAlert(getActivity(), "Error", "Invoice Not Available", false, (dialogInterface, i) -> {
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    });
                }
            }
        });
    }

    @UiThread
    protected void updateUI() {

        if (buyNowLot == null || invoiceResponse == null) {
            return;
        }

        // Clearing first prevents the lot row from appearing twice when updateUI runs again.
        if (invoiceContainer.getChildCount() > 0) {
            invoiceContainer.removeAllViews();
        }

        addLotInfo();

        this.requestInvoiceNumber = invoiceResponse.getInvoiceId();

        titleTextView.setText(getString(R.string.scan_card));
        invoiceNumber.setText(String.format(getString(R.string.ixrerex_accessibility_flash_activate), invoiceResponse.getInvoiceId()));

        this.submitSecurePaymentButton.setText(getString(R.string.phone));

        // item total rows
        this.itemTotalText.setText(getString(R.string.ixrerex_button_continue));
        this.insuranceTotalText.setText(getString(R.string.item_banned_title));
        this.taxTotalText.setText(getString(R.string.total_amount_due));

        this.ifShippingNotIncludedTextView.setVisibility(View.GONE);
        this.excludesShippingTextView.setVisibility(View.GONE);
        this.catalogTitle.setVisibility(View.GONE);
        this.contactSellerLayout.setVisibility(View.GONE);
        this.payOnlineNowLayout.setVisibility(View.VISIBLE);
        this.paymentsMadeAmount.setVisibility(View.VISIBLE);
        this.buyNowCheckoutTopSpace.setVisibility(View.VISIBLE);
        this.submitSecurePaymentButton.setVisibility(View.VISIBLE);
        this.shippingAddressCardView.setVisibility(View.VISIBLE);
        this.shippingAddressText.setVisibility(View.VISIBLE);
        this.creditCardCardView.setVisibility(View.VISIBLE);
        this.creditCardInformationText.setVisibility(View.VISIBLE);

        // Without cached billing info the card section is initialised only after the background
        // refresh finishes and the fragment is still attached; otherwise it is initialised at
        // once.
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

        // Wraps the invoice's shipping name and address in a ContactInfo so the inherited
        // initializeAddress can render it; the card, text and edit icon are then disabled, making
        // the address read-only here.
        ContactInfo contactInfo = new ContactInfo();
        contactInfo.data = new ContactInfo.Data();
        contactInfo.data.user = new User();
        contactInfo.data.user.userAddress = invoiceResponse.getInvoiceAddress();
        contactInfo.data.user.firstName = invoiceResponse.getShippingFirstName();
        contactInfo.data.user.lastName = invoiceResponse.getShippingLastName();
        initializeAddress(contactInfo);
        shippingAddressCardView.setClickable(false);
        shippingAddressInfo.setClickable(false);
        shippingAddressEditIcon.setVisibility(View.GONE);

        Lot lot = invoiceResponse.getLot();
        // Catalog flags drive the shipping terms, card brand icons and payment-method text; when
        // the lot or its catalog is null these views keep their previous visibility.
        if (lot != null && lot.catalog != null) {
            shippingTermsLayout.setVisibility(lot.catalog.hasAuctionShippingText() ? View.VISIBLE : View.GONE);
            if (lot.catalog.hasAuctionShippingText()) {
                AppUtils.setHtmlText(this.shippingTerms, lot.catalog.getAuctionShippingText());
            }

            acceptsOnlinePaymentLayout.setVisibility(lot.catalog.hasOnlinePaymentProcessing() ? View.VISIBLE : View.GONE);
            visa.setVisibility(lot.catalog.hasVisaProcessing() ? View.VISIBLE : View.GONE);
            amEx.setVisibility(lot.catalog.hasAmExProcessing() ? View.VISIBLE : View.GONE);
            discover.setVisibility(lot.catalog.hasDiscoverProcessing() ? View.VISIBLE : View.GONE);
            master.setVisibility(lot.catalog.hasMasterCardProcessing() ? View.VISIBLE : View.GONE);

            acceptedFormsOfPaymentLayout.setVisibility(lot.catalog.hasAuctionPaymentMethods() ? View.VISIBLE : View.GONE);
            if (lot.catalog.hasAuctionPaymentMethods()) {
                this.paymentOptionsTitle.setText(lot.catalog.hasOnlinePaymentProcessing() ? getString(R.string.ixrerex_accessibility_camera_switch_to_back) : getString(R.string.ive_won_lot));
                this.paymentOptions.setText(lot.catalog.getAuctionPaymentMethods());
            }
        }

        // For a paid invoice the card section, terms and submit button are hidden and the title
        // changes, overriding the visibility set above.
        if (invoiceResponse.getLot() != null && invoiceResponse.getLot().isInvoicePaid()) {
            creditCardCardView.setVisibility(View.GONE);
            creditCardInformationText.setVisibility(View.GONE);
            termsAndPaymentsLayout.setVisibility(View.GONE);
            titleTextView.setText(getString(R.string.search_asian_art));
            this.submitSecurePaymentButton.setVisibility(View.GONE);
        }

        // Totals, card and shipping are refreshed only after all visibility decisions, so those
        // updates work on the final layout.
        updateTotalValues();
        updateCreditCardData();
        updateShippingData();

        progressBar.setVisibility(View.GONE);
        mainView.setVisibility(View.VISIBLE);
    }

    protected void updateTotalValues() {
        if (invoiceResponse == null) {
            return;
        }

        // Values are shown as the strings the response returns, with no formatting here.
        itemTotal.setText(invoiceResponse.getItemPriceTotal());
        insuranceTotal.setText(invoiceResponse.getItemInsuranceTotal());
        shippingItemTotal.setText(invoiceResponse.getItemShippingTotal());
        taxTotal.setText(invoiceResponse.getItemTaxTotal());
        invoiceTotal.setText(invoiceResponse.getInvoiceTotal());
        totalAmountDue.setText(invoiceResponse.getTotalDue());

        payOnlineNow.setText(invoiceResponse.getTotalDue());
        // The paid amount is wrapped in parentheses, e.g. a paid total of "$10.00" is shown as
        // "($10.00)".
        paymentsMadeAmount.setText("(" + invoiceResponse.getPaidTotal() + ")");
    }

    protected void addLotInfo() {
        // Inflated with a null parent, so the layout params of the XML root are not applied before
        // addView places it in the container.
        View lotView = LayoutInflater.from(getContext()).inflate(R.layout.layout_seller_terms, null);

        TextView tv = (TextView) lotView.findViewById(R.id.main);
        // Needs buyNowLot to be non-null; updateUI checks this before calling here.
        tv.setText(String.format(getString(R.string.by_clicking_place_order), buyNowLot.getLotTitle()));
        tv.setMaxLines(4);

        ImageView image = lotView.findViewById(R.id.lot_provenance);
        setLotImage(image, buyNowLot.getPrimaryImageUrl());

        //Hide useless stuff
        lotView.findViewById(R.id.dropdown_menu).setVisibility(View.GONE);
        lotView.findViewById(R.id.tutorial_box_arrow).setVisibility(View.GONE);
        lotView.findViewById(R.id.master).setVisibility(View.GONE);
        lotView.findViewById(R.id.clear_search_history).setVisibility(View.GONE);
        invoiceContainer.addView(lotView);
    }

    @Override
    protected List<CreditCard> updateUnsupportedCards(final List<CreditCard> creditCards) {

        // A null card list or no lot yields an empty list and leaves requestCreditCard unchanged.
        if (creditCards == null || buyNowLot == null) {
            return new ArrayList<>();
        }

        boolean changedPrimary = false;

        List<CreditCard> sortedList = new ArrayList<>();
        for (final CreditCard creditCard : creditCards) {
            CreditCard copy = creditCard.clone();
            final boolean primary = copy.isPrimary();
            // Reads invoiceResponse.getLot(), so this relies on the invoice having been loaded
            // before the cards are processed.
            final boolean cardUnsupported = copy.isCardUnsupported(invoiceResponse.getLot());
            // A supported primary card becomes the payment card; an unsupported primary only sets
            // changedPrimary so a replacement is chosen below.
            if (primary) {
                if (!cardUnsupported) {
                    requestCreditCard = copy;
                } else {
                    changedPrimary = true;
                }
            }
            sortedList.add(copy);
        }

        if (changedPrimary) {
            // The first card in list order for which the no-argument isCardUnsupported() is false
            // becomes primary and the payment card; if there is none, requestCreditCard is not
            // changed.
            for (final CreditCard creditCard : sortedList) {
                if (!creditCard.isCardUnsupported()) {
                    creditCard.primary = true;
                    requestCreditCard = creditCard;
                    break;
                }
            }
        }

        // Collections.sort is stable, so only the cardUnsupported field decides the order: [A
        // unsupported, B, C] becomes [B, C, A], with B and C keeping their relative order.
        Collections.sort(sortedList, (card1, card2) -> {
            if (card1.cardUnsupported != card2.cardUnsupported) {
                return card1.cardUnsupported ? 1 : -1;
            }
            return 0;
        });

        return sortedList;
    }
}
