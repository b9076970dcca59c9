/*
 * Shows one lot's details and a wheel picker of bid amounts so the user can choose a maximum bid.
 * After views are injected, the lot is read from the subscription service and, if its increment or
 * premium data is missing, fetched again before the text and picker are filled. Picker moves
 * update currentBid. Continue either starts auction registration (or sign-in) or asks the server
 * through updateBidTotal whether that amount hits a bid limit. The reply disables the button with
 * limit text, shows an error, rebuilds the picker, or opens the review screen. The registration
 * callbacks fetch the catalog again and route through the same registration switch.
 */
package com.telveza.invaluable.fragment.lot.bid;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.SetMaxBidActivity;
import com.telveza.invaluable.activity.SetMaxBidActivity_;
import com.telveza.invaluable.api.model.commonmodel.BidderCatalogStatus;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.KycStatus;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.request.UpdateBidTotalRequest;
import com.telveza.invaluable.api.model.response.UpdateBidTotalResponse;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AnimationUtils;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.DateTimeUtils;
import com.telveza.invaluable.util.ImageUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The two registration callbacks from the notification interfaces let the auction-registration
 * flow hand control back here. Both end in the same catalog fetch and registration switch used by
 * the Continue button.
 */
public class SetLotMaxBidFragment extends BaseFragment implements Interfaces.AuctionRegistrationRequested, Interfaces.AuctionRegistrationComplete {

    @ViewById(R.id.continuePlacingBidButton) protected Button continuePlacingBidButton;

    @ViewById(R.id.lotTitle) protected TextView lotTitle;
    @ViewById(R.id.lotImage) protected ImageView lotImage;
    @ViewById(R.id.pageTitle) protected TextView pageTitle;
    @ViewById(R.id.cancelButton) protected ImageView cancelButton;

    @ViewById(R.id.catalogTitle) protected TextView catalogTitle;
    @ViewById(R.id.auctionHouseName) protected TextView auctionHouseName;
    @ViewById(R.id.catalogDate) protected TextView catalogDate;

    @ViewById(R.id.startingBidText) protected TextView startingBidText;
    @ViewById(R.id.startingBidValue) protected TextView startingBidValue;
    @ViewById(R.id.yourMaxBidValue) protected TextView yourMaxBidValue;
    @ViewById(R.id.estimateValue) protected TextView estimateValue;

    @ViewById(R.id.bidPickerProgressBar) protected ProgressBar bidPickerProgressBar;
    @ViewById(R.id.bidPicker) protected NumberPicker bidPicker;

    @ViewById(R.id.estimateLayout) protected LinearLayout estimateLayout;
    @ViewById(R.id.progressBar) protected LinearLayout progressBar;
    @ViewById(R.id.vipLayout) protected LinearLayout vipLayout;
    @ViewById(R.id.startingBidLayout) protected LinearLayout startingBidLayout;
    @ViewById(R.id.yourMaxBidLayout) protected LinearLayout yourMaxBidLayout;

    @ViewById(R.id.yourBidWillBeHeldText) protected TextView yourBidWillBeHeldText;
    @ViewById(R.id.contactSellerBidLimitText) protected TextView contactSellerBidLimitText;

    protected Lot currentLot;
    protected String currentLotRef;
    /**
     * Picker index to select once amounts are built, or -1 for none. Only generateAmounts sets it,
     * for a concierge bid whose generated amount equals the user's existing max bid.
     */
    private Integer positionToScrollTo = -1;
    /**
     * Amount under the picker's selection, taken from bidValueInts. It is sent to the server by
     * checkIfBidLimitMet and stored as the final bid by confirmBid.
     */
    protected long currentBid;
    /**
     * Numeric values parallel to the picker's displayed strings, index for index. updateBidPicker
     * replaces this list only after the picker has been set up with it.
     */
    private List<Long> bidValueInts = new ArrayList<>();

    /**
     * When true, onResume plays the pulse animation on the Continue button each time the fragment
     * resumes.
     */
    protected boolean animateContinueButton = true;

    /**
     * When true, the view-tracking events in initViews and updateData are not sent.
     */
    protected boolean isConfirmMaxBidScreen = false;

    // When returning to this screen from Auction Registration
    private boolean catalogFetchForPlaceBidInProgress = false;

    // this is the highest bid we know is good, starts at -1 and is updated when a bid total check passes without a bid limit
    private long maxGoodBidValue = -1;
    /**
     * Amount the server last reported as meeting the bid limit, or -1 while unknown. Once it is
     * positive, the picker listener marks any amount at or above it as limit-met without asking
     * the server.
     */
    private long lastKnownBidLimit = -1;

    // LBC trigger will be true if the activity was opened for a Live Bid Concierge bid
    protected boolean isLBC = false;

    /******************** KYC Fields ********************/
    public String bidLimitErrorMessage = "";
    /**
     * Fetched at most once, inside checkIfBidLimitMet, when a limit-met reply is KYC-limited and
     * no status is cached yet. It chooses which message updateBidLimitMetState shows.
     */
    private KycStatus kycStatus;
    /**
     * Both values are overwritten by every successful updateBidTotal reply. The limit is formatted
     * into the KYC messages.
     */
    public boolean kycBidLimited = false;
    public Long kycBidLimit = -1L;

    /**
     * Each amount sent by checkIfBidLimitMet is appended here before the request goes out, so
     * repeats of the same amount are added again.
     */
    private List<Long> bidLimitCheckedValues = new ArrayList<>();
    private Handler bidLimitCheckHandler = new Handler();
    private Runnable bidLimitCheckRunnable = () -> {
        if (!bidLimitCheckedValues.contains(currentBid) && !(lastKnownBidLimit > 0 && currentBid > lastKnownBidLimit) && !(maxGoodBidValue > 0 && currentBid <= maxGoodBidValue)) {
            checkIfBidLimitMet(false);
        }
    };

    /******************** Actions ********************/
    @Click(R.id.setYourMaxBidToolTipButton) protected void explainSetMaxBidToolTip() {
        // Opens a dialog with fixed text explaining confidential absentee maximum bids, with a
        // single dismiss button.
        AppUtils.showFancyAlert(getActivity(), getString(R.string.set_your_max_bid_without_image),
            "Auctioneers help owners realize the highest value for their items at auction. Invaluable confidential absentee bidding is an effective way to automatically bid at live auctions, without traveling to or waiting for the auction.  Your maximum bid is not disclosed to the auctioneer, who only receives your bid amount necessary to beat competing bids, or the reserve, not more.   Invaluable automatically places your bid at the increment above competing bids, up to your maximum bid amount. As long as the auctioneer’s description does not misrepresent the item, winning bids accepted by the auctioneer are binding commitments to purchase by the winning bidder.  The auctioneer has discretion over all bidding, including whether to accept a bid or not, and may bid on behalf of the owner up to an undisclosed minimum reserve value set before the auction that must be reached to sell the item.",
            getString(R.string.got_it)
        );
    }

    @Click(R.id.estimateTooltipButton) protected void explainEstimateToolTip() {
        // Same dialog pattern, explaining that auctioneer estimates are guidance and not market
        // value.
        AppUtils.showFancyAlert(getActivity(), getString(R.string.auctioneer_estimate_without_image),
            "Auctioneer estimates may guide bidders about owners’ value expectations. Bidders should not rely on auction estimates as indicators of market value.",
            getString(R.string.got_it)
        );
    }

    @Click(R.id.cancelButton) protected void close() {
        // Back is only sent to an activity that is present and not already finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }

    @Click(R.id.continuePlacingBidButton) protected void continuePlacingBid() {
        // Set while the catalog is fetched again after a registration event. Taps in that window
        // are dropped, so registration cannot start twice.
        if (catalogFetchForPlaceBidInProgress) {
            return;
        }

        BidderCatalogStatus.RegistrationStatus registrationStatus = currentLot.getRegistrationStatus();

        // Registration is only started from inside SetMaxBidActivity and only when the lot still
        // needs registering. Otherwise the tap goes on to the approved-or-pending check, and in
        // any other state it does nothing.
        if (getActivity() != null && getActivity() instanceof SetMaxBidActivity &&
                registrationStatus != null && registrationStatus.equals(BidderCatalogStatus.RegistrationStatus.REGISTER_TO_BID)) {

            boolean isLoggedIn = prefs.isLoggedIn().getOr(false);
            // The lot's catalog is stored in the shared subscription service before either branch
            // runs.
            subscriptionService.setCurrentCatalog(currentLot.catalog);

            if(isLoggedIn) {
                progressBar.setVisibility(View.VISIBLE);
                initiateAuctionRegistration(registrationStatus);
            } else {
                // A signed-out user cannot register yet, so registration for this catalog is
                // queued as a pending action before the sign-in screen is shown.
                pendingActionService.queueRegisterToBidCatalog(currentLot.getCatalogRef());
                ((SetMaxBidActivity)getActivity()).showSSOScreen();
            }

        } else if (currentLot.isApproved() || currentLot.isPending()) {
            // USER CAN BID OR HAS BEEN APPROVED / PENDING FOR THE BID
            checkIfBidLimitMet(true);
            // The overlay hides after one second whether or not the bid-total reply has arrived.
            showProgressThenHide(progressBar, 1000);
        }
    }

    /**
     * Runs once the views are injected. With no current lot there is nothing to show, so the
     * screen backs out right away.
     */
    @AfterViews protected void initViews() {
        currentLot = subscriptionService.getCurrentLot();
        if (currentLot == null) {
            getActivity().onBackPressed();
            return;
        }

        // The concierge flag comes from the hosting activity and decides the title, the tracking,
        // the VIP row, and whether the check request is a concierge bid.
        isLBC = getActivity() != null && getActivity() instanceof SetMaxBidActivity_ && ((SetMaxBidActivity_) getActivity()).isLiveBidConciergeBid();
        if (isLBC) {
            AppUtils.setTMSuperScript(pageTitle, getString(R.string.schedule_bid_concierge));
            if (!isConfirmMaxBidScreen) {
                AppUtils.trackHeap(getActivity(),"INV Android Bid Modal Screen 1 - Concierge Bid - View", new HashMap<>());
            }
        }

        if (!isConfirmMaxBidScreen) {
            HashMap<String, String> map = new HashMap<>();
            map.putAll(currentLot.getDynamicPricingMap(currentLot.getNextPossibleBid()));
            map.putAll(currentLot.getHeapTrackingMap());
            AppUtils.trackHeap(getActivity(),"INV Android - View - Absentee Bid Modal 1", map);
        }

        vipLayout.setVisibility(isLBC ? View.VISIBLE : View.GONE);
        // The bid-held note appears only for a concierge bid, and never on the confirm-screen
        // fragment.
        yourBidWillBeHeldText.setVisibility(!isLBC || this instanceof ConfirmMaxBidFragment_ ? View.GONE : View.VISIBLE);

        // Without the catalog, its auction, the bidding increments and the buyers' premiums, the
        // lot is fetched in full first. updateData then runs from the callback on the new lot
        // instead of the one held locally.
        if (currentLot.catalog == null || currentLot.catalog.auction == null || currentLot.catalog.auction.auctionBiddingIncrements == null || currentLot.catalog.auction.auctionBuyersPremiums == null) {
            asyncService.getLotDetail(currentLot.getLotRef(), new ApiCallback() {
                @Override
                public void onSuccess(Object responseObject) {
                    // The reply is ignored if the activity has gone or the response is not a Lot,
                    // so the picker stays hidden.
                    if (getActivity() == null || getActivity().isFinishing() || responseObject == null || !(responseObject instanceof Lot)) {
                        return;
                    }

                    currentLot = (Lot) responseObject;
                    updateData();
                }
            });
        } else {
            updateData();
        }
    }

    protected void updateData() {
        // A missing lot or an empty lot ref sends the user back after a 300 ms delay, again only
        // if the activity is still alive.
        if (currentLot == null || currentLot.getLotRef().isEmpty()) {
            // RETURN TO PREVIOUS SCREEN IF LOT IS NULL OR HAS NO REF
            new Handler().postDelayed(() -> {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().onBackPressed();
                }
            }, 300);
            return;
        }

        // The lot ref is cached before the views and picker are filled from the same lot.
        currentLotRef = currentLot.getLotRef();

        updateLotData();
        updateBidPickerValues();

        if (!isConfirmMaxBidScreen) {
            fireBaseAnalyticsService.trackEvent("set_max_bid_page_opened", new Bundle());
        }
    }

    @Override public void onResume() {
        super.onResume();

        if (animateContinueButton) {
            animateContinueButton();
        }
    }

    private void animateContinueButton() {
        // Pulses the Continue button with a decelerating scale sequence that overshoots and
        // settles back to full size.
        AnimationUtils.scaleXYCentered(continuePlacingBidButton, 200, 0, null, new DecelerateInterpolator(), 1, new float[]{0.9f, 1.1f, 1f, 1.05f, 1f});
    }

    protected void updateBidPickerValues() {
        // The picker is hidden first and shown again only by the delayed reveal in
        // updateBidPicker. If the fragment is detached, it simply stays hidden.
        bidPicker.setVisibility(View.INVISIBLE);

        if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
            return;
        }

        generateAmounts();
    }

    protected void generateAmounts() {
        // Builds the display strings and their numeric values together, starting from the lot's
        // bid-picker minimum.
        long nextBidAmount = currentLot.getBidPickerMinValue();
        List<String> amounts = new ArrayList<>();
        List<Long> bidValueInts = new ArrayList<>();
        // With no bids yet, the minimum itself can be bid, so it becomes entry 0. Otherwise the
        // first entry is the next value above it.
        if (currentLot.getBidCount() == 0) {
            // IF BID COUNT ZERO, INCLUDE THE MINIMUM PICKER VALUE AS THE FIRST AMOUNT
            amounts.add(AppUtils.formatAmount(currentLot.getCurrencyCode(), nextBidAmount));
            bidValueInts.add(nextBidAmount);
        }

        // LOOP AT LEAST 100 ITEMS FORWARD AND UNTIL PAST THE HIGH ESTIMATE PLUS 2000, AT MOST 1000 AMOUNTS
        // MATCH TO THE NEXT BID AMOUNT INSTEAD OF FETCHING SERVER FOR ALLOWED AMOUNTS
        int maxCounter = 100;
        int counter = maxCounter;
        // There are at least 100 iterations, and more until the amount passes the high estimate
        // plus 2000, but never more than 1000 entries. Example: start 100, no bids, next value
        // always plus 10, high estimate 500. Entries run 100, 110, and so on up to 2500, which is
        // 241 in all.
        while ((counter > 0 || nextBidAmount < (currentLot.getLotEstimateHigh() + 2000)) && amounts.size() < 1000) {
            // The counter goes down on every pass, including passes that find no next value, so
            // those also count toward the 100.
            --counter;

            long newBid = currentLot.getNextBidValue(nextBidAmount);
            // The index is the current list size, which is where newBid lands if it is appended
            // below, so it points at the user's existing max bid.
            if (newBid == currentLot.getMyMaxBid() && isLBC) {
                positionToScrollTo = bidValueInts.size();
            }
            if (newBid != -1) {
                nextBidAmount = newBid;
            }

            // A -1 reply means there is no next value from this amount. The amount is nudged up by
            // one unit and the search tries again.
            if (newBid == -1) {
                nextBidAmount += 1;
                continue;
            }

            // Amounts whose formatted text is already listed are skipped, so both lists stay
            // parallel and the picker shows no duplicate rows.
            if (!amounts.contains(AppUtils.formatAmount(currentLot.getCurrencyCode(), nextBidAmount))) {
                amounts.add(AppUtils.formatAmount(currentLot.getCurrencyCode(), nextBidAmount));
                bidValueInts.add(nextBidAmount);
            }
        }
        // NumberPicker takes its displayed values as a String array, so the list is copied into
        // one.
        String[] bidValues = new String[amounts.size()];
        for (int i = 0; i < amounts.size(); i++) {
            bidValues[i] = amounts.get(i);
        }

        // AFTER GENERATING ARRAYS, UPDATE THE BIDPICKER ON UI THREAD WITH POST
        updateBidPicker(bidValues,bidValueInts);
    }

    @UiThread protected void updateBidPicker(final String[] amounts, final List<Long> bidValueInts) {
        /** THIS CODE MUST RUN ON MAIN THREAD **/
        if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
            return;
        }

        // An empty list leaves the picker hidden and currentBid unchanged.
        if (amounts.length == 0) {
            return;
        }

        // With wrapping off, scrolling stops at the first and last amounts instead of looping from
        // the highest back to the lowest.
        bidPicker.setWrapSelectorWheel(false);
        bidPicker.setMinValue(0);
        // Picker values are indexes from 0 to length minus 1, used to look up both arrays.
        bidPicker.setMaxValue(amounts.length - 1);
        bidPicker.setDisplayedValues(amounts);

        // Each change maps the index to its amount and stores it in currentBid. Once a limit is
        // known, the button state is updated locally: with a 5000 limit, picking 5000 disables
        // Continue and picking 4900 enables it again.
        bidPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            long bidValue = bidValueInts.get(newVal);
            currentBid = bidValue;

            if (lastKnownBidLimit > 0) {
                updateBidLimitMetState(bidValue >= lastKnownBidLimit, bidLimitErrorMessage);
            }
            checkBidLimitOncePickerStops();
        });

        // Default to first item as bid instead of keeping null (this is to support items with no current bid)
        if (bidValueInts.size() > 0) {
            // Defaults the bid to the first entry, so a lot with no current bid still has an
            // amount to check.
            currentBid = bidValueInts.get(0);
        }

        // The stored position is used only when it falls inside the new list.
        if (positionToScrollTo > -1 && positionToScrollTo < bidValueInts.size()) {
            bidPicker.setValue(positionToScrollTo);
            currentBid = bidValueInts.get(positionToScrollTo);
        }

        // The picker appears and the spinner goes after 800 ms. The null checks cover views that
        // may be gone by then.
        bidPickerProgressBar.postDelayed(new Runnable() {
            @Override public void run() {
                if (bidPicker != null && bidPickerProgressBar != null) {
                    bidPicker.setVisibility(View.VISIBLE);
                    bidPickerProgressBar.setVisibility(View.GONE);
                }
            }
        }, 800);

        // Stored last so that confirmBid searches the same list the picker now shows.
        this.bidValueInts = bidValueInts;
    }



    private void updateLotData() {
        // The lot image loads only when a primary image exists; otherwise the view keeps what it
        // already shows.
        if (currentLot != null && currentLot.primaryImage != null) {
            String imageUrl = currentLot.primaryImage.getLargeURL();
            ImageUtils.loadImage(lotImage.getContext(), imageUrl, lotImage, R.drawable.ic_icon_placeholder, true);
        }
        lotTitle.setText(String.valueOf(currentLot.lotTitle));
        catalogTitle.setText(currentLot.getCatalogTitle());
        auctionHouseName.setText(currentLot.getByHouseName());

        // Estimate, bid rows and date are each filled from the same current lot.
        setupEstimateText();
        setupBidAmount();
        setupDate();
    }

    private void updateBidLimitMetState(boolean bidLimitMet, String errorMessage) {
        // Meeting the limit disables Continue and swaps its label and background. Below the limit,
        // the button, label and background go back to normal and the limit text is hidden.
        AppUtils.updateEnabledState(continuePlacingBidButton, !bidLimitMet);
        continuePlacingBidButton.setText(getString(bidLimitMet ? R.string.bid_limit_met : R.string.continue_));
        continuePlacingBidButton.setBackground(ContextCompat.getDrawable(getContext(), bidLimitMet ? R.drawable.bg_rounded_button_bid_limit_met : R.drawable.bg_rounded_button_onyx));

        contactSellerBidLimitText.setVisibility(bidLimitMet ? View.VISIBLE : View.GONE);
        if(bidLimitMet) {
            // A KYC-limited user with a known status gets a verification message. ELIGIBLE and
            // INELIGIBLE show the KYC limit and a tappable phrase; FAILED shows a retry phrase.
            // PENDING and REJECTED show text only, and any other status leaves the text as it was.
            if (kycBidLimited && kycStatus != null) {
                switch (kycStatus) {
                    case ELIGIBLE:
                    case INELIGIBLE:
                        contactSellerBidLimitText.setText(String.format(getString(R.string.set_max_bid_get_verified), AppUtils.formatAmount(this.currentLot.getCurrencyCode(), this.kycBidLimit)));
                        AppUtils.makeTextClickable(contactSellerBidLimitText, "get verified. ", view -> {
                            showIxrerexIntroductionScreen();
                        });
                        break;
                    case FAILED:
                        contactSellerBidLimitText.setText(String.format(getString(R.string.set_max_bid_failed)));
                        AppUtils.makeTextClickable(contactSellerBidLimitText, "Please try again ", view -> {
                            showIxrerexIntroductionScreen();
                        });
                        break;
                    case PENDING:
                        contactSellerBidLimitText.setText(String.format(getString(R.string.set_max_bid_pending), AppUtils.formatAmount(this.currentLot.getCurrencyCode(), this.kycBidLimit)));
                        break;
                    case REJECTED:
                        contactSellerBidLimitText.setText(String.format(getString(R.string.set_max_bid_denied), AppUtils.formatAmount(this.currentLot.getCurrencyCode(), this.kycBidLimit)));
                        break;
                    default:
                        break;
                }

            } else {
                // Without KYC, the amount is cut from the server message between the currency
                // symbol and the first period. For a dollar lot, "Your limit is $5,000. Contact
                // the seller" yields "$5,000". Java's currency symbol depends on the device
                // locale.
                int currencyIndex = errorMessage.indexOf(Currency.getInstance(currentLot.getCurrencyCode()).getSymbol());
                int pointIndex = errorMessage.indexOf(".");

                // The period must come after the symbol. Otherwise the full server message is
                // shown as it is.
                if(currencyIndex > -1 && pointIndex > -1 && pointIndex > currencyIndex) {
                    contactSellerBidLimitText.setText(String.format(getString(R.string.set_max_bid_ah_limit), errorMessage.substring(currencyIndex, pointIndex)));
                } else {
                    contactSellerBidLimitText.setText(errorMessage);
                }
            }
        }
    }

    /**
     * Records the verification click in both analytics services, then hands off to the hosting
     * activity, which must be a BaseActivity.
     */
    private void showIxrerexIntroductionScreen() {
        AppUtils.trackHeap(getActivity(),"INV Android - Bid Modal - Click - Get Verified (KYC, Ixrerex)", new HashMap<>());
        fireBaseAnalyticsService.trackEvent("ixrerex_flow_initiated_from_setMaxBid", new Bundle());
        ((BaseActivity)getActivity()).showIxrerexIntroductionScreen();
    }

    private void setupDate() {
        Date currentDate = currentLot.getStartDate();
        // With no start date, the date row is hidden rather than left empty.
        if (currentDate != null){
            catalogDate.setText(DateTimeUtils.getDateStringFeatured(currentDate, false, false));;
        } else {
            catalogDate.setVisibility(View.GONE);
        }
    }

    private void setupEstimateText() {
        // Lots without an estimate show the no-estimate string instead.
        estimateValue.setText(currentLot.hasEstimate() ? currentLot.getLotEstimateText() : getString(R.string.no_estimate));
    }

    private void setupBidAmount() {
        // The lot decides whether the current-or-starting bid row is shown, and supplies both its
        // label and its amount.
        boolean hasCurrentBid = currentLot.showCurrentBid();
        startingBidLayout.setVisibility(hasCurrentBid ? View.VISIBLE : View.GONE);

        if (hasCurrentBid) {
            startingBidText.setText(currentLot.getCurrentOrStartingBid());
            startingBidValue.setText(currentLot.getCurrentBidAmount(true));
        }

        // The user's own max-bid row is shown only when that max bid is positive.
        yourMaxBidLayout.setVisibility(currentLot.getMyMaxBid() > 0 ? View.VISIBLE : View.GONE);
        if (currentLot.getMyMaxBid() > 0) {
            yourMaxBidValue.setText(AppUtils.formatAmount(currentLot.getCurrencyCode(), currentLot.getMyMaxBid()));
        }

    }

    private void confirmBid() {
        if (isLBC) {
            AppUtils.trackHeap(getActivity(), "INV Android Bid Modal Screen 1 - Concierge Bid - Click Continue", new HashMap<>());
        }

        // TRACK HEAP EVENT FOR ANDROID
        HashMap<String, String> map = new HashMap<>();
        // The tracked pricing map is built for the chosen amount, not the next possible bid used
        // on the view event.
        map.putAll(currentLot.getDynamicPricingMap(currentBid));
        map.putAll(currentLot.getHeapTrackingMap());
        AppUtils.trackHeap(getActivity(),"INV Android - Absentee Bid Modal 1 - Click - Continue", map);

        // The tracking above is sent even when the host is not SetMaxBidActivity, but no review
        // screen is opened in that case.
        if (getActivity() == null || !(getActivity() instanceof SetMaxBidActivity)) {
            return;
        }

        subscriptionService.setFinalBidValue(currentBid);

        // The loop leaves the 1-based position of currentBid in the list; with no match it leaves
        // the list size. For [100, 110, 120] and a bid of 110 it gives 2.
        int bidIncrementIndex = 0;
        for (Long listValue : bidValueInts) {
            bidIncrementIndex++;
            if (listValue.equals(currentBid)) {
                break;
            }
        }

        ((SetMaxBidActivity)(getActivity())).showBidReviewAndConfirmScreen(bidIncrementIndex == 1 && currentLot.getBidCount() == 0 ? 0 : bidIncrementIndex);
    }

    private void setDividerColor(NumberPicker picker, int color) {

        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    pf.set(picker, colorDrawable);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

    }

    /**
     * The flag is cleared once a catalog response arrives. Until then,
     * continuePlacingBid returns immediately.
     */
    @Override public void onAuctionRegistrationRequested(final String catalogRef) {
        // The catalog is fetched again so registration is routed by its current status and not the
        // one cached on the lot.
        progressBar.setVisibility(View.VISIBLE);
        catalogFetchForPlaceBidInProgress = true;

        asyncService.getCatalog(catalogRef, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                // Cleared before the checks, so every early return below lets Continue work again.
                catalogFetchForPlaceBidInProgress = false;
                if (getActivity() == null || getActivity().isFinishing() || !(getActivity() instanceof SetMaxBidActivity)
                        || !isAdded() || isDetached() || responseObject == null || !(responseObject instanceof Catalog)) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    return;
                }

                Catalog catalog = (Catalog)responseObject;

                if (catalog == null) {
                    return;
                }

                // The fetched catalog replaces the lot's own before the registration status is
                // read from it.
                currentLot.catalog = catalog;

                BidderCatalogStatus.RegistrationStatus registrationStatus = catalog.getRegistrationStatus();

                initiateAuctionRegistration(registrationStatus);
                catalogFetchForPlaceBidInProgress = false;
            }

            @Override
            public void onError(Exception e) {
                catalogFetchForPlaceBidInProgress = false;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void checkBidLimitOncePickerStops() {
        // No check while the picker scrolls; the bid limit is checked when continuing
    }

    private void checkIfBidLimitMet(boolean proceedToConfirmBid) {
        // The request carries the lot, the selected amount, the lot currency and the concierge
        // flag. The amount is recorded before sending.
        UpdateBidTotalRequest updateBidTotalRequest = new UpdateBidTotalRequest();
        updateBidTotalRequest.lotRef = currentLot.getLotRef();
        updateBidTotalRequest.bidAmount = currentBid;
        updateBidTotalRequest.currencyCode = currentLot.getCurrencyCode();
        updateBidTotalRequest.conciergeBid = isLBC;

        bidLimitCheckedValues.add(currentBid);

        // Stored dynamic pricing is cleared before the request, so no earlier result stays stored
        // while the reply is pending.
        subscriptionService.setSetMaxBidDynamicPricing(null);

        asyncService.updateBidTotal(updateBidTotalRequest, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                // The reply is dropped when the activity has gone or the response has the wrong
                // type.
                if (getActivity() == null || getActivity().isFinishing() || responseObject == null || !(responseObject instanceof UpdateBidTotalResponse)) {
                    return;
                }

                UpdateBidTotalResponse response = (UpdateBidTotalResponse)responseObject;

                subscriptionService.setSetMaxBidDynamicPricing(response.getDynamicPricing());
                kycBidLimited = response.kycBidLimited();
                kycBidLimit = response.getKycBidLimit();

                Log.d(getClass().getName(),"KycBidLimited: " + kycBidLimited + ". Bid Limit: " + kycBidLimit);

                final boolean bidLimitMet = response.bidLimitMet();

                final String errorMessage = response.getErrorMessage();

                if (bidLimitMet) {
                    // The limit is taken as the amount held in currentBid when the reply arrives.
                    lastKnownBidLimit = currentBid;
                    bidLimitErrorMessage = errorMessage;
                    // The KYC status is fetched only once and then cached, and the button state is
                    // updated after it arrives. Without KYC limiting, or with a cached status, the
                    // update happens straight away.
                    if(kycBidLimited && kycStatus == null) {
                        asyncService.getCurrentKycStatus(new ApiCallback() {
                            @Override
                            public void onSuccess(Object responseObject) {
                                if (getActivity() == null || getActivity().isFinishing() || responseObject == null || !(responseObject instanceof KycStatus)) {
                                    return;
                                }
                                kycStatus = (KycStatus)responseObject;
                                updateBidLimitMetState(bidLimitMet, errorMessage);
                            }
                        });
                    } else {
                        updateBidLimitMetState(bidLimitMet, errorMessage);
                    }
                } else {
                    // make sure set the maxGoodBidValue now before auto check if concierge bid
                    maxGoodBidValue = currentBid;

                    boolean needToShowErrorForLBC = false;

                    // for a concierge bid below the existing max bid the error is skipped
                    if (isLBC && currentBid < currentLot.getMyMaxBid()) {
                        needToShowErrorForLBC = true;
                    }

                    // With an error, nothing proceeds. An increment error that comes with
                    // suggested bids sets the lot's current bid to the first correct increment,
                    // rebuilds the picker and alerts. Any other error is only shown.
                    if (!TextUtils.isEmpty(errorMessage) && !needToShowErrorForLBC) {
                        // error not null, bid amount is not good to bid on
                        if (errorMessage.equalsIgnoreCase("Please enter a bid in line with the increments for this auction.") && response.hasNextThreeBidsOnIncrement()) {
                            // we know bid amount is not on increment AND we have a good value to bid on (eg. the NextBids array has data)
                            // use that first value to set the current bid on the lot, that updates the numberpicker and force it to be a good value
                            long firstCorrectIncrement = response.getFirstCorrectIncrement();
                            currentLot.lotStatus.currentBid = firstCorrectIncrement;

                            updateBidPickerValues();

                            AppUtils.showFancyAlert(getActivity(), "Bid Error", "The bid amount " + AppUtils.formatAmount(currentLot.getCurrencyCode(), currentBid) + " was not in line with the increments for this auction. Please select a different amount.");
                        } else {
                            AppUtils.showFancyAlert(getActivity(), "Bid Error", errorMessage);
                            return;
                        }

                    } else {
                        // no error to show and bid limit not met, so proceed to confirm the bid
                        if (proceedToConfirmBid) {
                            confirmBid();
                        }
                    }

                }

            }
        });
    }

    /**
     * REGISTER_TO_BID opens the registration screen. Approved, pending and declined all go to the
     * bid check with proceeding enabled. Any other status shows an error.
     */
    private void initiateAuctionRegistration(BidderCatalogStatus.RegistrationStatus registrationStatus) {
        switch (registrationStatus) {
            case REGISTER_TO_BID: {
                ((BaseActivity)getActivity()).showAuctionRegistrationScreen(true);
                break;
            }
            case APPROVED_TO_BID:
                checkIfBidLimitMet(true);
                break;
            case PENDING:
                checkIfBidLimitMet(true);
                break;
            case DECLINED: {
                checkIfBidLimitMet(true);
                break;
            }
            default: {
                AppUtils.showAlert(getActivity(), getString(R.string.error), getString(R.string.unable_to_register));
                break;
            }
        }

        // The overlay is hidden as soon as the action is dispatched, while any bid check is still
        // running.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override public void onAuctionRegistrationCompleted(String catalogRef) {
        // Uses the lot's own catalog ref rather than the one passed in, then repeats the same
        // fetch-and-route path.
        onAuctionRegistrationRequested(currentLot.getCatalogRef());
    }
}
