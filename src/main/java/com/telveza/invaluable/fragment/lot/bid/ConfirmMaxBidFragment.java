/*
 * Shows the second, confirm step of setting a maximum bid on a lot and submits the bid. initialize
 * reuses the inherited layout: it hides the picker views, reads the chosen amount and any dynamic
 * pricing from subscriptionService, and fills in the bid, buyer's premium and total rows. Two
 * one-shot layout listeners then size the scroll area around the pinned bottom card. placeBid
 * sends the stored finalBid and records analytics. On success it either refreshes the lot through
 * updateLot or finishes the activity and notifies subscribers. The fields shouldUpdateLotWhenDone
 * and incrementFromCurrentBid are set by the caller before the view is shown.
 */
package com.telveza.invaluable.fragment.lot.bid;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.SetMaxBidActivity_;
import com.telveza.invaluable.api.model.commonmodel.DynamicPricing;
import com.telveza.invaluable.api.model.commonmodel.main.BidType;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.request.OrderLotBidRequest;
import com.telveza.invaluable.api.model.response.user.AccountInfo;
import com.telveza.invaluable.api.model.response.user.CountryCurrency;
import com.telveza.invaluable.fragment.catalog.bottomsheet.CatalogBottomSheetFragment;
import com.telveza.invaluable.fragment.catalog.viewholder.CatalogInfoViewHolder;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.SettingsFragment;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.bottomsheet.BuyersPremiumBottomSheet;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;
import com.telveza.invaluable.util.ToastUtils;
import com.telveza.invaluable.util.constants.Constants;
import com.telveza.invaluable.widget.text.MultiFontTextView;

import java.util.HashMap;
import java.util.Map;

public class ConfirmMaxBidFragment extends SetLotMaxBidFragment {

    protected LinearLayout bidConfirmLayout;
    protected CardView lotInfoLayout;
    protected TextView maxBidValue;
    protected TextView setMaxBidText;
    protected TextView buyersPremiumValueOverflowed;
    protected TextView buyersPremiumPercentageOff;
    protected TextView buyersPremiumPercentageOffOverflowed;
    protected TextView buyersPremiumValue;
    protected TextView totalValue;
    protected TextView totalStrikedValue;
    protected TextView buyersPremiumStrikedValue;
    protected TextView byPlacingBidText;
    protected ImageView closeButton;
    protected CardView bottomPinnedContent;
    protected View bottomPinnedContentShadow;
    protected ScrollView scrollView;
    protected RelativeLayout promotionalBanner;
    protected ImageView promotionalIcon;
    protected MultiFontTextView promotionalText;
    protected LinearLayout progressBar;
    protected ViewGroup scheduleDetailsLayout;
    protected TextView scheduleDetailsAuctionName;
    protected MultiFontTextView scheduleDetailsDate;
    protected FrameLayout buyersPremiumLayout;
    protected LinearLayout buyersPremiumContent;
    protected TextView buyersPremiumText;
    protected LinearLayout overflowedLayout;
    protected FrameLayout setMaxBidTitleLayout;
    protected CardView pickerLayout;
    protected TextView continueText;
    protected Button continueButton;
    protected LinearLayout estimateAndBidLayouts;
    protected Button placeBidButton;
    protected FrameLayout mainContent;
    protected TextView excludesShippingTextView;

    /**
     * Chooses how a successful bid ends: true fetches the lot again and broadcasts LotUpdated;
     * false finishes at once and broadcasts LotBidPlaced with the amount.
     */
    private boolean shouldUpdateLotWhenDone;
    /**
     * Stays NEUTRAL_SAVINGS unless initialize finds dynamic pricing. It controls the promotional
     * banner, the struck-through rows and which click event showBottomSheet tracks.
     */
    private BidType bidType = BidType.NEUTRAL_SAVINGS;
    private DynamicPricing dynamicPricing;

    /**
     * Filled only by updateFinalBidValues from the subscription service. While it stays 0,
     * placeBid sends nothing.
     */
    private long finalBid = 0;
    /**
     * Sent in the success event only when the lot had no earlier max bid. It defaults to 1 if the
     * caller never sets it.
     */
    private long incrementFromCurrentBid = 1;

    protected void showPlaceBidToolTipAlert() {
        AppUtils.showFancyAlert(
            getActivity(),
            "",
            "As long as the auction description does not misrepresent the item, winning bids accepted by the " +
                "auctioneer are binding commitments to purchase by the winning bidder. The auctioneer has " +
                "discretion over all bidding, including whether to accept a bid or not, and may bid on behalf " +
                "of the owner up to an undisclosed minimum reserve value set before the auction that must be " +
                "reached to sell the item. Invaluable monitors winning bids that result in unpaid items and " +
                "shares information across its auctioneer network to increase transparency and assist in " +
                "managing bidder risk, including by limiting bidder access.");
    }

    /**
     * Shows the alert only for non-USD lots with dynamic pricing. This is the same case in which
     * initialize picks the label variant with an image.
     */
    protected void buyersPremiumTooltip() {
        if (isNonUSHouseAndDPEnabled()) {
            AppUtils.showFancyAlert(
                getActivity(),
                getString(R.string.buyers_premium),
                getString(R.string.buyers_premium_if_you_win));
        }
    }

    /**
     * Does nothing unless the lot uses dynamic pricing. For NEUTRAL_SAVINGS no click event is
     * tracked, yet the sheet still opens; the sheet gets NEGATIVE_SAVINGS only for negative
     * savings and POSITIVE_SAVINGS for every other type.
     */
    protected void showBottomSheet() {
        if (currentLot != null && currentLot.isDynamicPricingEnabled()) {
            if (bidType.equals(BidType.POSITIVE_SAVINGS)) {
                AppUtils.trackHeap(getActivity(), "INV Android -  Bid Modal - Click - Dynamic Pricing Learn More (Savings)",
                    new HashMap<String, String>());
            } else if (bidType.equals(BidType.NEGATIVE_SAVINGS)) {
                AppUtils.trackHeap(getActivity(), "INV Android -  Bid Modal - Click - Dynamic Pricing Learn More ($10 Min)",
                    new HashMap<String, String>());
            }
            BuyersPremiumBottomSheet bpTooltipSheet = new BuyersPremiumBottomSheet();
            bpTooltipSheet.setShowReturnToMyBid(true);
            bpTooltipSheet.setBidType(bidType.equals(BidType.NEGATIVE_SAVINGS) ? BidType.NEGATIVE_SAVINGS : BidType.POSITIVE_SAVINGS);
            bpTooltipSheet.show(getChildFragmentManager(), bpTooltipSheet.getTag());
        }
    }

    protected void explainConfirmMaxBidToolTip() {
        AppUtils.showFancyAlert(
            getActivity(),
            getString(R.string.your_maximum_bid),
            "Your maximum bid is the highest amount you are willing to bid on this item. We automatically place your " +
                "bid at the increment above competing bids up to your maximum bid amount. Your maximum bid is not disclosed " +
                "to the auctioneer, who only receives your bid amount necessary to beat competition or the reserve, not more.  " +
                "The auctioneer has discretion over all bidding, including whether to accept a bid or not, and may bid on behalf of " +
                "the owner up to an undisclosed minimum reserve value set before the auction that must be reached to sell the item.",
            getString(R.string.got_it));
    }

    @Override
    protected void close() {
        // Skips the back press when the fragment is detached or the activity is already finishing,
        // so a late tap does not act on a dying activity.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }

    protected void showPromiseAlert() {
        AppUtils.trackHeap(getActivity(), "INV Android -  Bid Modal - Click - Invaluable Bidder Confidence Tooltip",
            new HashMap<String, String>());
        showGuaranteeAlert();
    }

    /**
     * Opens the auction-terms sheet for the lot's catalog. It returns early when there is no lot,
     * no catalog, or the fragment is not attached, because the sheet needs both the catalog and
     * the child fragment manager.
     */
    protected void termsAndConditions() {
        if (currentLot == null || currentLot.catalog == null || !isAdded()) {
            return;
        }
        CatalogBottomSheetFragment bpTooltipSheet = new CatalogBottomSheetFragment();
        bpTooltipSheet.setCurrencyCode(currentLot.getCurrencyCode());
        // Takes the first table entry whose country code matches the stored IP country. If none
        // matches, no local currency is set and the sheet gets only the lot currency.
        for (CountryCurrency cc : Constants.COUNTRY_CURRENCY_CODES) {
            if (cc.countryCode.equals(prefs.ipCountry().getOr(""))) {
                bpTooltipSheet.setLocalCurrencyCode(cc.currencyCode);
                break;
            }
        }
        bpTooltipSheet.setFirstAvailableBidIncrement(subscriptionService.getFinalBidValue());
        bpTooltipSheet.setCatalog(currentLot.catalog);
        bpTooltipSheet.setSheetType(CatalogInfoViewHolder.Option.AUCTION_TERMS);
        bpTooltipSheet.show(getChildFragmentManager(), bpTooltipSheet.getTag());
    }

    protected void placeBid() {
        // Needs both a lot reference and a positive amount. With no final bid from the
        // subscription service, finalBid stays 0 and the tap does nothing.
        if (!TextUtils.isEmpty(currentLotRef) && finalBid > 0) {
            final OrderLotBidRequest orderLotBidRequest = new OrderLotBidRequest();
            orderLotBidRequest.bidAmount = finalBid;
            orderLotBidRequest.lotRef = currentLotRef;
            orderLotBidRequest.conciergeBid = isLBC;
            service.trackConversion("Submit_Bid",
                currentLot.algoliaIndexName,
                currentLot.algoliaQueryID,
                currentLot.algoliaObjectID
            );

            // The progress overlay is shown here and never hidden in this method, because both
            // callback paths finish the activity or hand off to updateLot.
            progressBar.setVisibility(View.VISIBLE);
            if (isLBC) {
                // Classifies a concierge bid against the previous max bid. For example, a previous
                // max of 0 gives New Bid; 500 then 300 gives Bid Decreased; 500 then 700 gives Bid
                // Increased.
                boolean isNewBid = currentLot.getMyMaxBid().equals(0L);
                boolean isDecreaseBid = !isNewBid &&
                    currentLot.getMyMaxBid() > 0 &&
                    finalBid < currentLot.getMyMaxBid();
                Map<String, String> trackingMap = new HashMap<>();
                trackingMap.put("bid", isNewBid ? "INV Android New Bid" :
                    isDecreaseBid ? "INV Android Bid Decreased" : "INV Android Bid Increased");
                AppUtils.trackHeap(getActivity(), "INV Android Bid Modal Screen 2 - Concierge Bid - Click Submit", trackingMap);
            }
            Map<String, String> trackingMap = new HashMap<>();
            trackingMap.putAll(currentLot.getDynamicPricingMap(finalBid));
            trackingMap.putAll(currentLot.getHeapTrackingMap());
            AppUtils.trackHeap(getActivity(), "INV Android - Absentee Bid Modal 2 - Click - Place Bid", trackingMap);

            // The first argument is true only for a concierge bid lower than the current max bid.
            // It uses the same comparison as isDecreaseBid above.
            asyncService.placeLotBid(isLBC && finalBid < currentLot.getMyMaxBid(), orderLotBidRequest, new ApiCallback() {
                @Override
                public void onSuccess(Object responseObject) {
                    // The request can finish after the user has left the screen, so every UI and
                    // tracking step is skipped once the activity is gone or the fragment is
                    // detached.
                    if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                        return;
                    }

                    ToastUtils.handleGenericPostSuccess(responseObject, getActivity(),
                        (isLBC) ? "Concierge Bid Scheduled" : "Bid Successful",
                        "Failed to place a bid on this lot");
                    // Reads the premium and total already shown on screen, so updateFinalBidValues
                    // must have filled them before the bid is placed.
                    trackAbsenteeBidPlaced(finalBid, AppUtils.formatAmount(currentLot.getCurrencyCode(), Long.valueOf(finalBid)));
                    service.trackAbsenteeBids();
                    if (!isLBC) {
                        AppUtils.trackHeap(getActivity(), "INV Android Absentee Bid Tracking",
                            currentLot.getHeapTrackingMap());
                    }
                    // A max bid of zero or less means this was the user's first bid on the lot, so
                    // only first bids report the increment count and the action source.
                    if (currentLot != null && currentLot.getMyMaxBid() <= 0) {
                        Map<String, String> trackingMap = new HashMap<>();
                        trackingMap.put("INV Android Number of increments above Current Bid", String.valueOf(incrementFromCurrentBid));
                        if (getActivity() instanceof SetMaxBidActivity_) {
                            trackingMap.put("Action Source",
                                ((SetMaxBidActivity_)getActivity()).getActionSource().getSource());
                        }
                        trackingMap.putAll(currentLot.getDynamicPricingMap(finalBid));
                        if (isLBC) {
                            AppUtils.trackHeap(getActivity(), "INV Android PDP - Concierge Bid - Success Event", trackingMap);
                        } else {
                            AppUtils.trackHeap(getActivity(), "INV Android PDP - Absentee Bid - Success Event", trackingMap);
                        }
                    }
                    // updateLot finishes the activity only after fresh lot details arrive. The
                    // else branch finishes at once and notifies LotBidPlaced subscribers with a
                    // delay.
                    if (shouldUpdateLotWhenDone) {
                        updateLot();
                    } else {
                        getActivity().finish();
                        subscriptionService.notifySubscribersWithDelay(Interfaces.LotBidPlaced.class, currentLotRef, finalBid);
                    }
                }

                @Override
                public void onError(Exception exception) {
                    if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                        return;
                    }
                    // Any failure closes the screen and shows a toast built from the exception,
                    // with a fixed fallback message.
                    getActivity().finish();
                    ToastUtils.handlePostErrorToast(getActivity(), exception, "Auction Registration Failed");
                }
            });
        }
    }

    /**
     * Fetches the lot again after a successful bid. Only a non-null Lot response finishes the
     * activity and broadcasts LotUpdated. Any other response leaves the screen open, and this
     * callback overrides no error handler.
     */
    private void updateLot() {
        asyncService.getLotDetail(currentLotRef, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (responseObject != null && responseObject instanceof Lot) {
                    getActivity().finish();
                    subscriptionService.notifySubscribersWithDelay(Interfaces.LotUpdated.class, (Lot) responseObject);
                }
            }
        });
    }

    /**
     * Calls equals on the currency code itself, so it expects the lot and its currency code to be
     * present.
     */
    private boolean isNonUSHouseAndDPEnabled() {
        return !currentLot.getCurrencyCode().equals("USD") && currentLot.isDynamicPricingEnabled();
    }

    /**
     * Must run after the view fields are bound. The order matters: dynamic pricing and bidType are
     * read before updateFinalBidValues and before the banner visibility, both of which depend on
     * them.
     */
    protected void initialize() {
        super.initViews();
        buyersPremiumText.setText(getString(isNonUSHouseAndDPEnabled() ? R.string.buyers_premium_with_image : R.string.buyers_premium));
        estimateAndBidLayouts.setVisibility(View.GONE);

        // May be null when no dynamic pricing was computed on the previous step. In that case
        // premium and total fall back to the lot's own calculation.
        DynamicPricing temp = subscriptionService.getSetMaxBidDynamicPricing();
        dynamicPricing = temp;
        if (dynamicPricing != null) {
            bidType = dynamicPricing.getBidType();
        }

        bottomPinnedContent.setVisibility(View.VISIBLE);

        // Concierge bids replace the disclaimer text first, so makePlacingBidTextClickable at the
        // end searches this new text for its phrases.
        if (isLBC) {
            AppUtils.trackHeap(getActivity(), "INV Android Bid Modal Screen 2 - Concierge Bid - View", new HashMap<String, String>());
            AppUtils.setTMSuperScript(byPlacingBidText, getString(R.string.by_clicking_schedule_bid_concierge));
        }

        Map<String, String> trackingMap = new HashMap<>();
        trackingMap.putAll(currentLot.getDynamicPricingMap(subscriptionService.getFinalBidValue()));
        trackingMap.putAll(currentLot.getHeapTrackingMap());
        AppUtils.trackHeap(getActivity(), "INV Android - View - Absentee Bid Modal 2", trackingMap);

        cancelButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setImageResource(R.drawable.ic_arrow_back_white_48dp);

        // An ordinary bid only gets a confirm title. A concierge bid restyles the button and shows
        // the schedule block, whose date line appears only when the lot has a start date.
        if (!isLBC) {
            pageTitle.setText(getString(R.string.bid_review_confirm));
        } else {
            AppUtils.setTMSuperScript(placeBidButton, getString(R.string.schedule_bid_concierge));
            placeBidButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.inv_gold));
            scheduleDetailsLayout.setVisibility(View.VISIBLE);
            scheduleDetailsAuctionName.setText(currentLot.getCatalogTitle());
            if (currentLot.getStartDate() != null) {
                scheduleDetailsDate.setText(
                        String.format(getString(R.string.lcb_scheduled_for_date), AppUtils.getScheduledLBCDate(currentLot.getStartDate())));
            }
        }

        // Hides the title, picker, continue and hold-notice views so that only the confirmation
        // layout remains visible.
        hideSuperViews();
        showRequiredViews();

        updateFinalBidValues();

        // On API 24 and above, fromHtml takes a mode flag. Older releases have only the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            excludesShippingTextView.setText(Html.fromHtml(getString(R.string.excludes_shipping), Html.FROM_HTML_MODE_LEGACY));
        } else {
            excludesShippingTextView.setText(Html.fromHtml(getString(R.string.excludes_shipping)));
        }

        fireBaseAnalyticsService.trackEvent("confirm_max_bid_page_opened", new Bundle());

        // The pinned card's height is known only after layout, so this listener waits for it and
        // removes itself to run once. It then gives the scroll view a bottom margin of that height
        // so the last rows are not covered by the card.
        bottomPinnedContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bottomPinnedContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int bottomPinnedContentHeight = bottomPinnedContent.getHeight();
                ViewGroup.MarginLayoutParams params = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
                params.bottomMargin = bottomPinnedContentHeight;
                scrollView.setLayoutParams(params);
                // Runs once, after the new margin has been laid out. If the scroll view is shorter
                // than its content, the content scrolls under the card, so the card is raised by
                // 4dp and the shadow view is placed just above it.
                mainContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        checkIfBPContentDoenstFit();
                        mainContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (scrollView.getHeight() < mainContent.getHeight()) {
                            bottomPinnedContent.setElevation(ConversionUtils.dpToPx(4));
                            ViewGroup.MarginLayoutParams marginLayoutParams = (FrameLayout.LayoutParams) bottomPinnedContentShadow.getLayoutParams();
                            marginLayoutParams.bottomMargin = bottomPinnedContent.getHeight();
                            bottomPinnedContentShadow.setLayoutParams(marginLayoutParams);
                            bottomPinnedContentShadow.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });

        // The banner shows for both savings types and stays gone for NEUTRAL_SAVINGS. The icon and
        // text are still set either way.
        promotionalBanner.setVisibility(bidType.equals(BidType.NEGATIVE_SAVINGS) || bidType.equals(BidType.POSITIVE_SAVINGS) ? View.VISIBLE : View.GONE);
        promotionalIcon.setImageResource(R.drawable.ic_promotional_invaluable);
        promotionalText.setText(getString(R.string.buyers_premium_structure));

        AppUtils.addSmallScaleAnimationOnTouch(promotionalBanner, promotionalBanner);

        makePlacingBidTextClickable();
    }

    /**
     * Turns two phrases of the disclaimer into links and makes the text before the first phrase
     * and after the second open the bid alert. Text between the two phrases stays plain. Nothing
     * changes unless both phrases are found.
     */
    public void makePlacingBidTextClickable() {
        SpannableString ss = new SpannableString(byPlacingBidText.getText());
        // Each span turns off the link underline and uses the regular text colour. The two phrase
        // links get a separate UnderlineSpan, so only they look underlined.
        ClickableSpan clickableSpanOne = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                termsAndConditions();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.inv_onyx));
            }
        };

        ClickableSpan clickableSpanTwo = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                showAppDetail(SettingsFragment.AppDetail.TERMS_AND_CONDITIONS);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.inv_onyx));
            }
        };

        ClickableSpan clickableSpanZero = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                showPlaceBidToolTipAlert();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.inv_onyx));
            }
        };

        ClickableSpan clickableSpanThree = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                showPlaceBidToolTipAlert();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.inv_onyx));
            }
        };

        ForegroundColorSpan fcsTwo = new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.inv_garnet));

        int firstClickableStart = byPlacingBidText.getText().toString().indexOf("Terms of Sale");
        int secondClickableStart = byPlacingBidText.getText().toString().indexOf("Invaluable’s Terms.");
        if (firstClickableStart != -1 && secondClickableStart != -1) {
            // The added 13 and 19 are the character lengths of the two searched phrases, so each
            // span ends right after its phrase. For example, a first phrase found at index 40
            // spans 40 to 53.
            int firstClickableEnd = firstClickableStart + 13;
            ss.setSpan(clickableSpanOne, firstClickableStart, firstClickableEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new UnderlineSpan(), firstClickableStart, firstClickableEnd, 0);
            int secondClickableEnd = secondClickableStart + 19;
            ss.setSpan(clickableSpanTwo, secondClickableStart, secondClickableEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new UnderlineSpan(), secondClickableStart, secondClickableEnd, 0);
            ss.setSpan(clickableSpanZero, 0, firstClickableStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(clickableSpanThree, secondClickableEnd, byPlacingBidText.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            byPlacingBidText.setText(ss);
            // LinkMovementMethod is what routes taps to the ClickableSpans. A transparent
            // highlight hides the selection colour while a link is pressed.
            byPlacingBidText.setMovementMethod(LinkMovementMethod.getInstance());
            byPlacingBidText.setHighlightColor(Color.TRANSPARENT);
        }
    }

    /**
     * Compares the label width plus the value width with the row's width. For example, 120 + 200 =
     * 320 in a 300-wide row overflows, so the inline value and percentage are hidden and the
     * overflow layout shows them instead.
     */
    private void checkIfBPContentDoenstFit() {
        int layoutWidth = buyersPremiumLayout.getWidth();
        int contentWidth = buyersPremiumText.getWidth() + buyersPremiumContent.getWidth();
        if (contentWidth > layoutWidth) {
            buyersPremiumValue.setVisibility(View.GONE);
            buyersPremiumPercentageOff.setVisibility(View.GONE);
            overflowedLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Without dynamic pricing, the premium comes from the lot for this bid and the total is the
     * bid plus the premium. For example, a bid of 1000 with a premium of 250 shows a total of
     * 1250. With dynamic pricing, both values come from it directly.
     */
    private void updateFinalBidValues() {
        if (currentLot == null)
            return;

        // A null value leaves finalBid at 0 and the max bid text unchanged, which later keeps
        // placeBid from sending.
        Long final_bid = subscriptionService.getFinalBidValue();
        if (final_bid != null) {
            finalBid = final_bid;
            maxBidValue.setText(AppUtils.formatAmount(currentLot.getCurrencyCode(), Double.valueOf(final_bid.longValue())));
        }

        double premium = dynamicPricing != null ? dynamicPricing.getBpPostMinMax() :
            currentLot.getBuyersPremiumForBid(final_bid);
        // The pre-discount amounts are filled only when dynamic pricing reports positive savings.
        // Otherwise 0.0 is formatted, but those rows are hidden unless bidType is
        // POSITIVE_SAVINGS.
        double bpPreMinMax = dynamicPricing != null && dynamicPricing.hasPositiveSavings() ?
            dynamicPricing.getBpPreMinMax() : 0.0;
        buyersPremiumValue.setText(AppUtils.formatAmount(currentLot.getCurrencyCode(), premium));
        buyersPremiumValueOverflowed.setText(AppUtils.formatAmount(currentLot.getCurrencyCode(), premium));
        buyersPremiumStrikedValue.setText(AppUtils.formatAmount(currentLot.getCurrencyCode(), bpPreMinMax));
        // Adds the strike-through flag with OR, so the view keeps its existing paint flags.
        buyersPremiumStrikedValue.setPaintFlags(buyersPremiumStrikedValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        double total = dynamicPricing != null ? dynamicPricing.getTotalPostMinMax() :
            (premium + (final_bid == null ? 0 : final_bid));
        double totalPreMinMax = dynamicPricing != null  && dynamicPricing.hasPositiveSavings() ?
            dynamicPricing.getTotalPreMinMax() : 0.0;

        totalValue.setText(AppUtils.formatAmount(currentLot.getCurrencyCode(), total));
        totalStrikedValue.setText(AppUtils.formatAmount(currentLot.getCurrencyCode(), totalPreMinMax));
        totalStrikedValue.setPaintFlags(totalStrikedValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        buyersPremiumPercentageOff.setText(dynamicPricing == null ? "" : dynamicPricing.getBpSavingsPercentageString());
        buyersPremiumPercentageOffOverflowed.setText(dynamicPricing != null ? dynamicPricing.getBpSavingsPercentageString() : "");
        totalStrikedValue.setVisibility(bidType.equals(BidType.POSITIVE_SAVINGS) ? View.VISIBLE : View.GONE);
        buyersPremiumStrikedValue.setVisibility(bidType.equals(BidType.POSITIVE_SAVINGS) ? View.VISIBLE : View.GONE);
        buyersPremiumPercentageOff.setVisibility(bidType.equals(BidType.POSITIVE_SAVINGS) ? View.VISIBLE : View.GONE);

        // The percentage-off label stays hidden for every bid type
        buyersPremiumPercentageOff.setVisibility(View.GONE);
    }

    private void showRequiredViews() {
        bidConfirmLayout.setVisibility(View.VISIBLE);
    }

    /**
     * These are inherited views from the amount-picking layout. Hiding them leaves this screen
     * showing only the confirmation content.
     */
    private void hideSuperViews() {
        setMaxBidTitleLayout.setVisibility(View.GONE);
        pickerLayout.setVisibility(View.GONE);
        continueText.setVisibility(View.GONE);
        continueButton.setVisibility(View.GONE);
        yourBidWillBeHeldText.setVisibility(View.GONE);
    }

    /**
     * Sends the placed bid to the analytics services. The premium and total are taken from the
     * visible text, so they match what the user confirmed. It returns early when the premium view
     * was never bound.
     */
    private void trackAbsenteeBidPlaced(long bidValue, String readableBidValue) {
        if (buyersPremiumValue == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("inv_bid_value", bidValue);
        bundle.putString("inv_bid_amount", readableBidValue);
        bundle.putString("inv_buyers_premium", buyersPremiumValue.getText().toString());
        AccountInfo accountInfo = subscriptionService.getAccountInfo();
        // The member id is added only when account info is available. The event is sent without it
        // otherwise.
        if (accountInfo != null) {
            bundle.putString("inv_member_id_string", String.valueOf(accountInfo.getUserId()));
        }
        bundle.putString("inv_bid_total", totalValue.getText().toString());
        fireBaseAnalyticsService.trackEvent("absentee_bid_placed", bundle);
        fireBaseAnalyticsService.addToCart(currentLot, bidValue);
        if (currentLot != null) {
            facebookAnalyticsService.logAddedToCartEvent(currentLot.getLotRef(), currentLot.getCurrencyCode(), bidValue);
        }
        Map<String, String> trackingMap = new HashMap<>();
        trackingMap.put("bidAmount", String.valueOf(bidValue));
        if (currentLot != null && !TextUtils.isEmpty(currentLot.getCurrencyCode())) {
            trackingMap.put("currency", currentLot.getCurrencyCode());
        }
        AppUtils.trackHeap(getActivity(), "Bid", trackingMap);

        trackEvergageAddToCart(currentLot.getLotRef(), currentLot.getLotTitle(), currentLot.getCurrencyCode(), bidValue);
    }

    /**
     * Auction registration events are ignored on this screen.
     */
    @Override
    public void onAuctionRegistrationRequested(String catalogRef) {

    }

    @Override
    public void onAuctionRegistrationCompleted(String catalogRef) {

    }

    @Override
    public void onResume() {
        // Cleared before calling super so the inherited resume code reads false and does not
        // animate the continue button that this screen hides.
        animateContinueButton = false;
        super.onResume();
    }

    public void setIsConfirmMaxBidScreen() {
        isConfirmMaxBidScreen = true;
    }

    /**
     * Must be set before a bid succeeds, because the success callback reads it to choose between
     * refreshing the lot and finishing at once.
     */
    public void setShouldUpdateLotWhenDone(boolean shouldUpdateLot) {
        shouldUpdateLotWhenDone = shouldUpdateLot;
    }

    /**
     * Only reported in the first-bid success event, so setting it after the bid is placed has no
     * effect.
     */
    public void setIncrementFromCurrentBid(long increments) {
        this.incrementFromCurrentBid = increments;
    }
}
