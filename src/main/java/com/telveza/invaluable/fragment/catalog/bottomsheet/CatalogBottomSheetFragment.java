/*
 * Builds the contents of a bottom-sheet dialog that shows one section of catalog information:
 * house terms, auction terms with buyer's premium and bid-increment tables, the description, or
 * payment and shipping details. The caller hands in the catalog, the section type and the currency
 * code through the setters, and these must be set before setupDialog runs, since that method reads
 * them once to fill the inflated layout. setupDialog picks the section from sheetType, reveals
 * only that section's views and fills them, appending table rows and term views as it goes.
 * addBiddingIncrementRow and the two terms-view factories create those child views. When the sheet
 * is dismissed inside a live auction screen, the status bar colour is reset.
 */
package com.telveza.invaluable.fragment.catalog.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.LiveAuctionActivity;
import com.telveza.invaluable.api.model.commonmodel.AuctionBuyersPremium;
import com.telveza.invaluable.api.model.commonmodel.CatalogTerms;
import com.telveza.invaluable.api.model.commonmodel.DynamicPricing;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.fragment.catalog.viewholder.CatalogInfoViewHolder;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.bottomsheet.BaseBottomSheetFragment;
import com.telveza.invaluable.util.AnimationUtils;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.constants.Constants;
import com.telveza.invaluable.widget.text.Font;
import com.telveza.invaluable.widget.text.FontTextView;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

public class CatalogBottomSheetFragment extends BaseBottomSheetFragment {

    private LinearLayout parentLayout;
    private Catalog catalog;
    private TextView title;
    private TextView paymentOptionsTitle;
    private TextView paymentOptions;
    private TextView shippingTerms;
    private LinearLayout acceptedFormsOfPaymentLayout;
    private LinearLayout shippingTermsLayout;
    private LinearLayout acceptsOnlinePaymentLayout;
    private LinearLayout auctionBuyersPremiumLayout;
    private TextView auctionBuyersPremiumTextView;
    private LinearLayout invaluableAuctionTermsLayout;
    private LinearLayout auctionTermsLayout;
    private LinearLayout auctionTermsContainer;
    private LinearLayout nextBiddingIncrementsContainer;
    private LinearLayout nextBiddingIncrementsLayout;
    private LinearLayout biddingIncrementsLayout;
    private LinearLayout biddingIncrementsTable;
    private LinearLayout descriptionLayout;
    private TextView description;
    private ImageView visa;
    private ImageView discover;
    private ImageView amEx;
    private ImageView master;
    private ImageView close;
    private TextView invaluableAuctionTerms;
    private Long firstAvailableBidIncrement;
    private String currencyCode;
    private String localCurrencyCode;
    private CatalogInfoViewHolder.Option sheetType;
    private RelativeLayout promotionalLayout;
    private TextView promotionalText;

    public CatalogBottomSheetFragment() {

    }

    /**
     * Inflates the sheet layout, forces the sheet fully open when shown, fills the section chosen
     * by sheetType from the catalog, then makes the sheet at least screen-tall, wires the close
     * button, and attaches the base class's callback to the sheet behaviour.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_bottom_sheet_catalog_detail, null);
        dialog.setContentView(contentView);
        // Runs once the dialog is on screen, when the material design_bottom_sheet frame exists.
        // Setting STATE_EXPANDED there opens the sheet fully instead of at its peek height.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from((FrameLayout) bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        // With no catalog or no section type, the sheet keeps the bare inflated layout. Returning
        // here also skips the minimum height, the close button listener and the behaviour callback
        // set further down.
        if (catalog == null || sheetType == null) {
            return;
        }



        title = contentView.findViewById(R.id.title);
        promotionalLayout = contentView.findViewById(R.id.promotional_banner);
        promotionalText = contentView.findViewById(R.id.promotional_text);

        // A null rate leaves the promotional text as the layout defines it. Otherwise both bounds
        // are scaled by the rate, so a rate of 0.8 gives 8.0 and 8000.0 before formatting.
        Double conversion = subscriptionService.getAuctionCurrency(currencyCode);

        if (conversion != null) {
            // Removing ".00" drops zero cents from whole amounts. Each bound is then shown with a
            // leading "~" because it is only an approximate conversion.
            String low = AppUtils.formatAmount(currencyCode, 10.0 * conversion).replace(".00", "");
            String high = AppUtils.formatAmount(currencyCode, 10000.0 * conversion).replace(".00", "");
            HeapInternal.suppress_android_widget_TextView_setText(promotionalText, String.format(getString(R.string.buyers_premium_varies_with_conversion), "~" + low, "~" + high));
        }


        // Each case looks up and fills only its own section's views, so fields for other sections
        // stay null for this instance.
        switch (sheetType) {
            case INVALUABLE_TERMS:
                HeapInternal.suppress_android_widget_TextView_setText(title, getString(R.string.invaluable_terms));
                invaluableAuctionTermsLayout = contentView.findViewById(R.id.invaluable_terms_layout);
                invaluableAuctionTerms = contentView.findViewById(R.id.catalog_invaluable_terms);

                invaluableAuctionTermsLayout.setVisibility(View.VISIBLE);
                // House terms come from a fixed HTML constant rather than from the catalog.
                AppUtils.setHtmlText(invaluableAuctionTerms, Constants.TERMS_AND_CONDITIONS);
                break;
            case AUCTION_TERMS:

                // The promotional banner filled above is shown only for auction terms, and only on
                // catalogs with dynamic pricing enabled.
                if (catalog != null && catalog.isDynamicPricingEnabled()) {
                    promotionalLayout.setVisibility(View.VISIBLE);
                }
                HeapInternal.suppress_android_widget_TextView_setText(title, getString(R.string.auction_terms));
                auctionTermsLayout = contentView.findViewById(R.id.auction_terms_layout);
                auctionTermsContainer = contentView.findViewById(R.id.auction_terms_container);
                nextBiddingIncrementsContainer = contentView.findViewById(R.id.next_bid_increments_container);
                nextBiddingIncrementsLayout = contentView.findViewById(R.id.next_bid_increments_layout);

                auctionTermsLayout.setVisibility(catalog.showTermsAndConditions() ? View.VISIBLE : View.GONE);

                auctionBuyersPremiumLayout = contentView.findViewById(R.id.buyers_premium_layout);
                auctionBuyersPremiumTextView = contentView.findViewById(R.id.buyers_premium_value);

                auctionBuyersPremiumLayout.setVisibility(catalog.getBuyersPremiums().isEmpty() ? View.GONE : View.VISIBLE);

                biddingIncrementsLayout = contentView.findViewById(R.id.bid_increments_layout);
                biddingIncrementsTable = contentView.findViewById(R.id.bid_increments_container);

                biddingIncrementsLayout.setVisibility(catalog.getBiddingIncrements().isEmpty() ? View.GONE : View.VISIBLE);

                // Increment rows go into biddingIncrementsTable, separate from the terms views
                // appended to auctionTermsContainer below.
                if (!catalog.getBiddingIncrements().isEmpty()) {
                    // The header row passes false, so it uses the grey layout. Data rows then
                    // alternate white, grey, white and so on, starting from true here.
                    boolean isWhiteBackgroundRow = true;
                    addBiddingIncrementRow(true,
                            false,
                            getString(R.string.from),
                            getString(R.string.to),
                            getString(R.string.increment),
                            false,
                            biddingIncrementsTable);

                    for (CatalogTerms.AuctionBiddingIncrement increment: catalog.getBiddingIncrements()) {

                        addBiddingIncrementRow(false,
                                isWhiteBackgroundRow,
                                increment.getFromAmount(currencyCode),
                                increment.getToAmount(currencyCode),
                                increment.getBiddingIncrementAmount(currencyCode),
                                false,
                                biddingIncrementsTable);

                        isWhiteBackgroundRow = !isWhiteBackgroundRow;
                    }

                }
                // Exactly one premium shows only its amount. Otherwise each premium becomes a
                // "range : amount" line joined by newlines. For example, two premiums give "range1
                // : amt1\nrange2 : amt2", while an empty list yields an empty string; its layout
                // was already set to GONE above.
                if (catalog.getBuyersPremiums().size() == 1) {
                    HeapInternal.suppress_android_widget_TextView_setText(auctionBuyersPremiumTextView, catalog.getBuyersPremiums().get(0).getBuyersPremiumAmount(catalog != null && catalog.isDynamicPricingEnabled()));
                } else {
                    String premiumText = "";
                    for (AuctionBuyersPremium premium: catalog.getBuyersPremiums()) {
                        if (!premiumText.isEmpty()) {
                            premiumText += "\n";
                        }
                        premiumText += premium.getFromToAmounts() + " : " + premium.getBuyersPremiumAmount(catalog != null && catalog.isDynamicPricingEnabled());
                    }
                    HeapInternal.suppress_android_widget_TextView_setText(auctionBuyersPremiumTextView, premiumText);
                }

                // Conditions of sale, when present, always come before the per-term entries. Each
                // title and text pair is inflated fresh because a view can be attached to only one
                // parent.
                if (catalog.showTermsAndConditions()) {
                    if (catalog.hasConditionsOfSale()) {
                        TextView termsTitle = getTermsTitleView();
                        TextView termsText = getTermsTextView();
                        HeapInternal.suppress_android_widget_TextView_setText(termsTitle, getString(R.string.conditions_of_sale));
                        AppUtils.setHtmlText(termsText, catalog.getConditionsOfSale());

                        auctionTermsContainer.addView(termsTitle);
                        auctionTermsContainer.addView(termsText);
                    }

                    for (int i = 0; i < catalog.getAuctionTerms().size(); i++) {
                        CatalogTerms.AuctionTerm auctionTerm = catalog.getAuctionTerms().get(i);
                        // The check reads the termsText field directly, but the shown text comes
                        // from getTermsText(). Terms with empty text add neither a title nor a
                        // body.
                        if (!TextUtils.isEmpty(auctionTerm.termsText)) {
                            TextView termsTitle = getTermsTitleView();
                            TextView termsText = getTermsTextView();
                            HeapInternal.suppress_android_widget_TextView_setText(termsTitle, auctionTerm.getTermsTitle());
                            AppUtils.setHtmlText(termsText, auctionTerm.getTermsText());

                            auctionTermsContainer.addView(termsTitle);
                            auctionTermsContainer.addView(termsText);
                        }
                    }
                }
                break;
            case DESCRIPTION:
                HeapInternal.suppress_android_widget_TextView_setText(title, getString(R.string.catalog_description));
                descriptionLayout = contentView.findViewById(R.id.description_layout);
                description = contentView.findViewById(R.id.catalog_description);

                // The layout is hidden when there is no description. The text is set only when it
                // is present.
                descriptionLayout.setVisibility(catalog.hasDescription() ? View.VISIBLE : View.GONE);
                if (catalog.hasDescription()) {
                    AppUtils.setHtmlText(description, catalog.getDescription());
                }
                break;
            case SHIPPING_INFO:
                HeapInternal.suppress_android_widget_TextView_setText(title, getString(R.string.payment_shipping_info));
                shippingTermsLayout = contentView.findViewById(R.id.shipping_terms_layout);
                shippingTerms = contentView.findViewById(R.id.catalog_shipping_terms);
                shippingTermsLayout.setVisibility(catalog.hasAuctionShippingText() ? View.VISIBLE : View.GONE);
                if (catalog.hasAuctionShippingText()) {
                    AppUtils.setHtmlText(shippingTerms, catalog.getAuctionShippingText());
                }

                acceptsOnlinePaymentLayout = contentView.findViewById(R.id.accept_online_payment_layout);

                visa = contentView.findViewById(R.id.visa);
                amEx = contentView.findViewById(R.id.amex);
                discover = contentView.findViewById(R.id.discover);
                master = contentView.findViewById(R.id.master);

                // The card-icon row and its animation depend on AppUtils.showCCIcons for this
                // catalog. Passing null as the last argument to the animation leaves that
                // parameter unset.
                boolean showCCIcons = AppUtils.showCCIcons(catalog);

                acceptsOnlinePaymentLayout.setVisibility(showCCIcons ? View.VISIBLE : View.GONE);

                if (showCCIcons) {
                    AnimationUtils.animateAcceptPaymentOptions(catalog, visa, discover, amEx, master, null);
                }

                acceptedFormsOfPaymentLayout = contentView.findViewById(R.id.accepted_forms_payment_layout);
                paymentOptions = contentView.findViewById(R.id.catalog_payment_options);
                paymentOptionsTitle = contentView.findViewById(R.id.catalog_payment_options_title);
                acceptedFormsOfPaymentLayout.setVisibility(catalog.hasAuctionPaymentMethods() ? View.VISIBLE : View.GONE);
                if (catalog.hasAuctionPaymentMethods()) {
                    // When online payment processing exists, the listed methods are titled as
                    // additional forms; otherwise they are titled as the accepted forms.
                    HeapInternal.suppress_android_widget_TextView_setText(paymentOptionsTitle, catalog.hasOnlinePaymentProcessing() ?
                            getString(R.string.additional_forms_payment) :
                            getString(R.string.accepted_forms_payment));
                    HeapInternal.suppress_android_widget_TextView_setText(paymentOptions, catalog.getAuctionPaymentMethods());
                }
                break;
        }

        int screenHeight = AppUtils.getScreenHeight(getContext());
        parentLayout = contentView.findViewById(R.id.parent_layout);
        // A minimum height of the full screen height makes the expanded sheet fill the screen even
        // for short content.
        parentLayout.setMinimumHeight(screenHeight);

        close = contentView.findViewById(R.id.close);
        close.setOnClickListener(view -> {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            dismiss();
        });

        View parent = (View) contentView.getParent();

        // The inflated view's parent is the sheet frame inside the dialog's CoordinatorLayout.
        // Only there can its layout params carry a BottomSheetBehavior to attach the callback to.
        if (parent != null && parent.getLayoutParams() != null && parent.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior != null && behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior) behavior).setBottomSheetCallback(callback);
            }
        }
    }

    /**
     * Fills the next-bid table with dynamic-pricing tiers: one header, then one alternating row
     * per tier showing the hammer amount, the premium percentage and any savings. An empty list
     * returns before the layout is made visible, so the table stays as the layout defines it.
     */
    private void showTerms(List<DynamicPricing> dynamicPricing) {

        if (dynamicPricing.isEmpty())
            return;

        // This scan finds out whether any tier has positive savings, before any rows are built.
        // The result is passed to every row as showSaveColumn.
        boolean showSavings = false;
        boolean isWhiteBackgroundRow = true;
        for (DynamicPricing dp : dynamicPricing) {
            if (dp.hasPositiveSavings()) {
                showSavings = true;
                break;
            }
        }



        nextBiddingIncrementsLayout.setVisibility(View.VISIBLE);
        // The header's third value is empty, so addBiddingIncrementRow shows no "Save:" cell for
        // it.
        addBiddingIncrementRow(true,
                false,
                getString(R.string.bid_amount),
                getString(R.string.premium),
                "",
                false,
                nextBiddingIncrementsContainer);

        // The "0.#" pattern keeps at most one decimal and drops a trailing zero, so 12.0 becomes
        // "12" and 12.34 becomes "12.3".
        DecimalFormat df = new DecimalFormat("0.#");

        for (DynamicPricing dp : dynamicPricing) {
            String savings = "";

            // Tiers without positive savings pass an empty string, which leaves that row's save
            // cell hidden.
            if (dp.hasPositiveSavings()) {

                // A null currency code falls back to "USD" here and for the bid amount below.
                savings = AppUtils.formatAmountWithSymbol(currencyCode != null ? currencyCode: "USD",
                        AppUtils.getNumberWithCommas(df.format(dp.getBpSavings())));
            }

            String bidAmountStr = AppUtils.formatAmountWithSymbol(currencyCode != null ? currencyCode : "USD",
                    AppUtils.getNumberWithCommas(dp.hammer.toString()));

            addBiddingIncrementRow(false,
                    isWhiteBackgroundRow,
                    bidAmountStr,
                    dp.getBpPostMinMaxPercentageString(),
                    savings,
                    showSavings,
                    nextBiddingIncrementsContainer);

            isWhiteBackgroundRow = !isWhiteBackgroundRow;
        }

    }

    /**
     * Inflates one table row into container. Rows with isWhiteBackgroundRow true use the white
     * layout; all others use the grey one. boldText switches the three main cells between the
     * medium and book fonts. Inflating with a null root means layout_* attributes on the row's
     * root element are dropped before the row is added.
     */
    private void addBiddingIncrementRow(boolean boldText, boolean isWhiteBackgroundRow, String from, String to, String increment, boolean showSaveColumn, LinearLayout container) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        View incrementRow = layoutInflater.inflate(isWhiteBackgroundRow ? R.layout.layout_catalog_bidding_increment_row : R.layout.layout_catalog_bidding_increment_row_grey, null);
        FontTextView fromTextView = incrementRow.findViewById(R.id.from);
        FontTextView toTextView = incrementRow.findViewById(R.id.to);
        FontTextView incrementTextView = incrementRow.findViewById(R.id.increment);
        FontTextView saveColumn = incrementRow.findViewById(R.id.off);

        View divider = incrementRow.findViewById(R.id.third_column_divider);
        // Rows for the next-bid table hide the third column and its divider. In that table the
        // third value is savings: if it is non-empty, it is shown as "Save: " plus the value in
        // the separate save cell. For example, a value of "$5" shows as "Save: $5".
        if (container.equals(nextBiddingIncrementsContainer)) {
            divider.setVisibility(View.GONE);
            incrementTextView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(increment)) {
                HeapInternal.suppress_android_widget_TextView_setText(saveColumn, "Save: "+increment);
                saveColumn.setVisibility(View.VISIBLE);
            }
        }

        Font boldFont = Font.GothamMedium;
        Font regularFont = Font.GothamBook;


        fromTextView.setFont(boldText ? boldFont : regularFont);
        toTextView.setFont(boldText ? boldFont : regularFont);
        incrementTextView.setFont(boldText ? boldFont : regularFont);

        HeapInternal.suppress_android_widget_TextView_setText(fromTextView, from);
        HeapInternal.suppress_android_widget_TextView_setText(toTextView, to);
        // This still sets the increment cell's text even when the cell is hidden for the next-bid
        // table.
        HeapInternal.suppress_android_widget_TextView_setText(incrementTextView, increment);

        container.addView(incrementRow);

    }

    /**
     * Returns a new, unattached title view each call, so every term gets its own view.
     */
    private TextView getTermsTitleView() {
        TextView termsTitle = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_catalog_terms_title, null);
        return termsTitle;
    }

    /**
     * Like getTermsTitleView, returns a new, unattached body view for one term's text.
     */
    private TextView getTermsTextView() {
        TextView termsText = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_catalog_terms_text, null);
        return termsText;
    }

    /**
     * Must be called before setupDialog runs; a null value makes setupDialog skip filling any
     * section.
     */
    public void setSheetType(CatalogInfoViewHolder.Option sheetType) {
        this.sheetType = sheetType;
    }

    /**
     * Must be set before setupDialog runs, together with the sheet type; its fields decide which
     * views are shown.
     */
    public void setCatalog(Catalog catalog) {
        this.catalog = catalog;
    }

    /**
     * After the sheet closes, a live auction host whose main fragment exists and whose own sheet
     * is not collapsed gets its status bar animated to the bottom-sheet background colour. Any
     * other host gets no change.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() instanceof LiveAuctionActivity) {
            if (((LiveAuctionActivity) getActivity()).getLiveAuctionMainFragment() != null &&
                        !((LiveAuctionActivity) getActivity()).getLiveAuctionMainFragment().isBottomSheetCollapsed()) {
                    ((BaseActivity) getActivity()).animateLiveStatusBar(ContextCompat.getColor(getActivity(), R.color.bottom_sheet_bg));
                }
            }
    }

    /**
     * Stores the value in its field; setupDialog and the row builders shown here do not read it.
     */
    public void setFirstAvailableBidIncrement(Long firstAvailableBidIncrement) {
        this.firstAvailableBidIncrement = firstAvailableBidIncrement;
    }

    /**
     * The code used to convert and format every amount in the sheet. setupDialog passes it to the
     * rate lookup and the increment getters, and showTerms falls back to "USD" when it is null.
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Stores a second currency code separate from currencyCode; the methods shown here format
     * amounts with currencyCode only.
     */
    public void setLocalCurrencyCode(String currencyCode) {
        this.localCurrencyCode = currencyCode;
    }
}
