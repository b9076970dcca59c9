/*
 * Binds one auction lot to a recyclable card: the image, title, timing line, bid, estimate or
 * sold-price text, the localized-currency line, win, invoice and payment status, and the concierge
 * bid badge, and wires each click to caller-supplied listeners. The three bindItem overloads all
 * end in the thirteen-argument version. That version sends isEvergageAd items to showEvergageItem;
 * for other items it runs the full path and then calls showLocalizedCurrency, setupBPParityLayout
 * and setupLotStatus in that order. setupLotStatus can therefore override what the earlier steps
 * set, such as hiding the estimate and type icon on past lots. Because the holder is reused,
 * lastImageUrl, imageHeight, imageWidth and contentsTarget carry over between binds, and most view
 * visibilities are set again on each bind.
 */
package com.telveza.invaluable.fragment.home.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.LotStatus;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.util.AnimationUtils;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;
import com.telveza.invaluable.util.DateTimeUtils;
import com.telveza.invaluable.util.ImageUtils;
import com.telveza.invaluable.widget.text.CustomTypefaceSpan;
import com.telveza.invaluable.widget.image.DynamicHeightWidthImageView;
import com.telveza.invaluable.widget.text.Font;
import com.telveza.invaluable.widget.text.MultiFontTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps direct references to the card's child views, looked up once in the constructor, so each
 * bind only reconfigures them. Callers get events through the five nested listener interfaces
 * declared at the end of the class.
 */
public class RecommendedLotViewHolder extends RecyclerView.ViewHolder {

    private TextView estimateTextView;
    private TextView currentBidTextView;
    private FrameLayout mainLayout;
    /**
     * Shows the formatted current bid, an optional converted local price and the bid count. After
     * layout it may be rewritten so the bid count sits on its own line.
     */
    private MultiFontTextView localizedCurrency;

    private ProgressBar progressBar;
    private DynamicHeightWidthImageView lotImage;
    private TextView subscribeToViewSalePriceView;
    private TextView loginToViewSalePriceView;
    private TextView myMaxBidTextView;
    private TextView lotTitle;
    private TextView inProgressText;
    private ImageView lotType;
    private LinearLayout lotDateTime;
    private FloatingActionButton favoriteButton;
    private LinearLayout paymentOptionsLayout;
    private ImageView visaImageView;
    private ImageView amExImageView;
    private ImageView masterImageView;
    private ImageView discoverImageView;
    private TextView registrationStatus;

    private CardView payInvoiceLayout;
    private Button payInvoiceButton;
    private TextView preparingInvoice;
    private TextView subtleViewInvoiceButton;
    private LinearLayout preparingInvoiceLayout;
    private TextView additionalChargesDate;
    private TextView itemNotPayableText;
    private ImageView moreButton;
    private ImageView preparingInvoiceTip;

    private LinearLayout bpParityLayout;
    private ImageView bpParityImageView;

    /**
     * The concierge bid views are protected, so subclasses can reach them. They are shown only for
     * open lots with isConciergeBid set.
     */
    protected TextView lcbBidBadgeText;
    protected ImageView lcbBidBadgeIcon;
    protected TextView lcbMaxBid;
    protected LinearLayout lcbHighBidderBadgeLayout;
    /**
     * Background behind the concierge bid layout; it is toggled together with lbcLayout.
     */
    private View lcbBackgroundView;
    private LinearLayout lbcLayout;

    /**
     * When this badge ends up visible, setupLotStatus hides registrationStatus, so the two never
     * show together from that method.
     */
    private LinearLayout upiBadge;
    /**
     * URL of the image last started for this holder; empty means nothing was loaded or a
     * placeholder is shown. bindItem compares it case-insensitively with the next lot's URL to
     * decide whether to cancel the old load.
     */
    private String lastImageUrl = "";
    /**
     * Source image dimensions from the last lot that had a large image URL; they start at zero.
     * showPlaceHolder does not reset them, so a placeholder bind sizes lotImage with the previous
     * image's values.
     */
    private float imageHeight = 0f;
    private float imageWidth = 0f;
    /**
     * Image request target returned by ImageUtils.loadStaggeredImage; clearContents hands it to
     * Glide to cancel, so a reused card does not receive an older lot's image.
     */
    private Target<?> contentsTarget;


    /**
     * Each id must exist in the inflated layout; findViewById returns null for a missing id, and
     * the bind methods dereference every field without checks.
     */
    public RecommendedLotViewHolder(View itemView) {
        super(itemView);
        upiBadge = itemView.findViewById(R.id.upi_badge);
        additionalChargesDate = itemView.findViewById(R.id.additional_charges_date);
        localizedCurrency = itemView.findViewById(R.id.localized_currency);
        moreButton = itemView.findViewById(R.id.more);
        progressBar = itemView.findViewById(R.id.progress);
        lotImage = itemView.findViewById(R.id.lot_image);
        lotType = itemView.findViewById(R.id.lot_type);
        lotTitle = itemView.findViewById(R.id.lot_title);
        lotDateTime = itemView.findViewById(R.id.lot_date_time);
        inProgressText = itemView.findViewById(R.id.in_progress_text);
        mainLayout = itemView.findViewById(R.id.main);
        favoriteButton = itemView.findViewById(R.id.favorite_button);
        registrationStatus = itemView.findViewById(R.id.registration_status);
        preparingInvoice = itemView.findViewById(R.id.preparing_invoice);
        payInvoiceLayout = itemView.findViewById(R.id.pay_invoice_layout);
        payInvoiceButton = itemView.findViewById(R.id.pay_invoice_button);
        itemNotPayableText = itemView.findViewById(R.id.item_not_payable);
        paymentOptionsLayout = itemView.findViewById(R.id.payment_options_layout);
        visaImageView = itemView.findViewById(R.id.visa);
        masterImageView = itemView.findViewById(R.id.master);
        discoverImageView = itemView.findViewById(R.id.discover);
        amExImageView = itemView.findViewById(R.id.amex);
        bpParityLayout = itemView.findViewById(R.id.bp_parity_layout);
        bpParityImageView = itemView.findViewById(R.id.bp_parity_icon);
        estimateTextView = itemView.findViewById(R.id.estimate_text);
        currentBidTextView = itemView.findViewById(R.id.current_bid_text);
        subscribeToViewSalePriceView = itemView.findViewById(R.id.subscribe_to_view_sale_price);
        loginToViewSalePriceView = itemView.findViewById(R.id.login_to_view_sale_price);
        myMaxBidTextView = itemView.findViewById(R.id.my_max_bid_text);
        subtleViewInvoiceButton = itemView.findViewById(R.id.paid_view_invoice);
        preparingInvoiceLayout = itemView.findViewById(R.id.preparing_invoice_layout);
        preparingInvoiceTip = itemView.findViewById(R.id.preparing_invoice_tip);
        lbcLayout = itemView.findViewById(R.id.lcb_bid_status_layout);
        lcbHighBidderBadgeLayout = itemView.findViewById(R.id.lcb_high_bidder_bid_badge);
        lcbBidBadgeText = itemView.findViewById(R.id.vip_bid_badge_text);
        lcbBidBadgeIcon = itemView.findViewById(R.id.vip_bid_badge_icon);
        lcbMaxBid = itemView.findViewById(R.id.lcb_max_bid);
        lcbBackgroundView = itemView.findViewById(R.id.lcb_bottom_background);
    }

    /**
     * Shortest overload: passes isUpcomingLot as null so the computed closed state stands,
     * isSearchLot false, showLotTitle false (title without the lot number) and
     * displayMyMaxBidAmount true.
     */
    public void bindItem(final Lot recommendedItem,
                         final ViewSoldPriceClickListener viewSoldPriceClickListener,
                         final OnFavoriteClickListener favoriteClickListener,
                         final OnPayInvoiceClickListener payInvoiceClickListener,
                         final OnMoreClickListener moreClickListener,
                         final UPIBadgeClickListener upiBadgeClickListener,
                         final boolean isMyCurrentBid,
                         final boolean isPastLot,
                         final boolean displayPastPrice) {

        bindItem(recommendedItem, viewSoldPriceClickListener, favoriteClickListener, payInvoiceClickListener,
                moreClickListener, upiBadgeClickListener, isMyCurrentBid, null, isPastLot,
                false, false, displayPastPrice, true);
    }

    /**
     * Adds the upcoming and search flags; the title is still shown without the lot number, and the
     * max bid amount is still shown.
     */
    public void bindItem(final Lot recommendedItem,
                         final ViewSoldPriceClickListener viewSoldPriceClickListener,
                         final OnFavoriteClickListener favoriteClickListener,
                         final OnPayInvoiceClickListener payInvoiceClickListener,
                         final OnMoreClickListener moreClickListener,
                         final UPIBadgeClickListener upiBadgeClickListener,
                         final boolean isMyCurrentBid,
                         final Boolean isUpcomingLot,
                         final boolean isPastLot,
                         final boolean isSearchLot,
                         final boolean displayPastPrice) {
        bindItem(recommendedItem, viewSoldPriceClickListener, favoriteClickListener, payInvoiceClickListener,
                moreClickListener, upiBadgeClickListener, isMyCurrentBid, isUpcomingLot, isPastLot,
                isSearchLot, false, displayPastPrice, true);
    }

    /**
     * A null lot returns at once and leaves whatever the card showed before. Every listener may be
     * null; each click handler checks before calling it, so a null listener makes that click a
     * no-op.
     */
    public void bindItem(final Lot recommendedItem,
                         final ViewSoldPriceClickListener viewSoldPriceClickListener,
                         final OnFavoriteClickListener favoriteClickListener,
                         final OnPayInvoiceClickListener payInvoiceClickListener,
                         final OnMoreClickListener moreClickListener,
                         final UPIBadgeClickListener upiBadgeClickListener,
                         final boolean isMyCurrentBid,
                         final Boolean isUpcomingLot,
                         final boolean isPastLot,
                         final boolean isSearchLot,
                         final boolean showLotTitle,
                         final boolean displayPastPrice,
                         final boolean displayMyMaxBidAmount) {
        if (recommendedItem == null) {
            return;
        }
        // Set before the ad check, so ad cards get this handler as well.
        upiBadge.setOnClickListener(v -> {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
            if (upiBadgeClickListener != null) {
                upiBadgeClickListener.onUPIBadgeClicked();
            }
        });

        // Tracks the click with the lot's catalog ref before forwarding it. With a null listener,
        // neither the tracking nor the callback happens.
        AppUtils.makeTextClickable(loginToViewSalePriceView, "Log in to view price history", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                if (viewSoldPriceClickListener != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Catalog Ref", recommendedItem.getCatalogRef());
                    AppUtils.trackHeap(loginToViewSalePriceView.getContext(),
                            "INV Android Past Lot - Lot Card - Click Log in to view Sold Price", params);
                    viewSoldPriceClickListener.loginToViewPrice();
                }
            }
        });

        // Same pattern as the login prompt, but it sends a different tracking event and calls
        // subscribeToViewPrice.
        AppUtils.makeTextClickable(subscribeToViewSalePriceView, "Upgrade subscription to view", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                if (viewSoldPriceClickListener != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Catalog Ref", recommendedItem.getCatalogRef());
                    AppUtils.trackHeap(subscribeToViewSalePriceView.getContext(),
                            "INV Android Past Lot - Lot Card - Click Upgrade Subscription to View (Sold Price)", params);
                    viewSoldPriceClickListener.subscribeToViewPrice();
                }
            }
        });

        // Closed if the caller says the lot is past or the lot reports itself closed. This value
        // feeds the localized-currency check, setupLotStatus and the concierge badge, while
        // lotCompleted below drives only the date and sold-price display.
        final boolean lotClosed = isPastLot || recommendedItem.lotClosed();
        // The banner needs all four conditions: charges exist and have a date, and they are
        // neither paid nor waiting on an ACH payment. The format gives month and day without
        // padding and a two-digit year.
        if (recommendedItem.hasAdditionalCharges && recommendedItem.additionalChargeDate != null &&
                !recommendedItem.additionalChargesPaid && !recommendedItem.achPaymentPending) {
            // SimpleDateFormat built this way uses the device's default locale and time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("M/d/yy");
            HeapInternal.suppress_android_widget_TextView_setText(additionalChargesDate,
                    "New charges added - " + sdf.format(recommendedItem.additionalChargeDate));
            additionalChargesDate.setVisibility(View.VISIBLE);
        } else {
            additionalChargesDate.setVisibility(View.GONE);
        }

        // Skipped on a first bind or after a placeholder, because lastImageUrl is empty then. When
        // the URL changed, the old request is cancelled and the progress bar shown before the new
        // load starts below.
        if (lastImageUrl != null && !TextUtils.isEmpty(lastImageUrl)) {
            if (!recommendedItem.getPrimaryImageUrl().equalsIgnoreCase(lastImageUrl)) {
                clearContents();
                lastImageUrl = recommendedItem.getPrimaryImageUrl();
            }
        }
        // The click sends the opposite of the current watching state, which is the state being
        // requested: a watched lot sends false.
        AppUtils.updateFavoriteButton(favoriteButton, recommendedItem);
        favoriteButton.setOnClickListener(v -> {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
            if (favoriteClickListener != null) {
                favoriteClickListener.onFavoriteClicked(recommendedItem.getLotRef(), !recommendedItem.isWatchingLot());
            }
        });

        // Ad items skip the rest of this method: dates, bid text, invoice status, the more menu
        // and the concierge badge.
        if (recommendedItem.isEvergageAd) {
            showEvergageItem(recommendedItem);
        } else {

            // The following three lines restore views that showEvergageItem hides, in case this
            // holder last showed an ad.
            AppUtils.addScaleAnimationOnTouch(favoriteButton, favoriteButton);
            lotDateTime.setVisibility(View.GONE);
            lotType.setVisibility(View.VISIBLE);
            inProgressText.setVisibility(View.VISIBLE);

            // An image is loaded only when a large URL is present and non-empty; its height and
            // width are saved for sizing below. Any other case shows the placeholder.
            if (recommendedItem.primaryImage != null) {
                if (!recommendedItem.primaryImage.getLargeURL().isEmpty()) {
                    lastImageUrl = recommendedItem.primaryImage.getLargeURL();
                    imageHeight = recommendedItem.primaryImage.getHeight().floatValue();
                    imageWidth = recommendedItem.primaryImage.getWidth().floatValue();
                    contentsTarget = ImageUtils.loadStaggeredImage(lotImage.getContext(),
                            lastImageUrl, lotImage, progressBar);
                } else {
                    showPlaceHolder();
                }
            } else {
                showPlaceHolder();
            }

            // The target width is half the screen width minus 8dp. For example, on a 1080px screen
            // where 8dp converts to 24px, it gives 540 − 24 = 516px.
            float designatedImageWidth = (AppUtils.getScreenWidth(lotImage.getContext()) / 2) - ConversionUtils.dpToPx(8f);
            // Sizes lotImage from the stored source dimensions and the target width. These may be
            // zero before any image has been bound.
            ImageUtils.setImageViewHeightWidth(imageHeight, imageWidth, designatedImageWidth, lotImage);

            // Lot number, colon and title; it is used only when showLotTitle is true, otherwise
            // the bare title is shown.
            final String previewTitle = recommendedItem.getLotNumberString() + ": " + recommendedItem.getLotTitle();
            HeapInternal.suppress_android_widget_TextView_setText(lotTitle,
                    !showLotTitle ? recommendedItem.getLotTitle() : previewTitle);
            // Starts as the lot's own closed state; the tint logic below can also set it to true
            // when the date has passed and the lot is no longer in progress.
            boolean lotCompleted = recommendedItem.lotClosed();
            lotDateTime.setVisibility(View.GONE);

            // Choice of reference date: the lot's start date when useStartDateInsteadOfISO is set;
            // the catalog ISO date for live auctions; otherwise the end-time ISO, falling back to
            // the catalog ISO. Any of these parses may yield null, which leads to the
            // catalog-string branch below.
            Date startDate;
            if (recommendedItem.useStartDateInsteadOfISO) {
                startDate = recommendedItem.getStartDate();
            } else if (recommendedItem.isLiveAuction()) {
                startDate = DateTimeUtils.getDateFromISO(recommendedItem.getCatalogDateIso());
            } else {
                startDate = DateTimeUtils.getDateFromISO(recommendedItem.getEndTimeIso());
                if (startDate == null) {
                    // Fall back to the catalog date when there is no end time
                    startDate = DateTimeUtils.getDateFromISO(recommendedItem.getCatalogDateIso());
                }
            }

            // The date string is built before the tint decision, so a lot that is set to completed
            // only in the final tint branch still gets a date string formatted as open.
            if (startDate != null) {
                String startDateString = DateTimeUtils.getDateStringFeatured(startDate, false,
                        lotCompleted || lotClosed);

                lotType.setImageResource(recommendedItem.isLiveAuction() ?
                        R.drawable.ic_icon_auction_live : R.drawable.ic_icon_auction_timed);

                // Not after the date means it has not been reached yet. Such a lot is tinted as
                // upcoming unless it is a live auction already in progress, which then falls
                // through to the inProgress check.
                if (!new Date().after(startDate) && !recommendedItem.isLiveAuctionAndInProgress()) {
                    AppUtils.setImageViewTint(lotImage.getContext(), lotType, R.color.primaryTextColor);
                    inProgressText.setTextColor(ContextCompat.getColor(lotImage.getContext(), R.color.primaryTextColor));
                } else if (recommendedItem.inProgress()) {
                    AppUtils.setImageViewTint(lotImage.getContext(), lotType, R.color.inv_red);
                    inProgressText.setTextColor(ContextCompat.getColor(lotImage.getContext(), R.color.inv_red));
                } else {
                    // Started and no longer in progress: treat the lot as closed
                    AppUtils.setImageViewTint(lotImage.getContext(), lotType, R.color.primaryTextColor);
                    inProgressText.setTextColor(ContextCompat.getColor(lotImage.getContext(), R.color.primaryTextColor));
                    lotCompleted = true;
                }
                // A trailing space is appended to the date string.
                String timeString = startDateString + " ";
                lotDateTime.setVisibility(View.VISIBLE);
                HeapInternal.suppress_android_widget_TextView_setText(inProgressText, timeString);
            } else {
                // No parseable date: the catalog start date and time strings are shown, joined by
                // a single space.
                lotDateTime.setVisibility(View.VISIBLE);
                HeapInternal.suppress_android_widget_TextView_setText(inProgressText, String.format("%s %s", recommendedItem
                        .getCatalogStartDateString(), recommendedItem.getCatalogTimeString()));
            }

            // An explicit isUpcomingLot of true forces the open display. The null check comes
            // first because the parameter is a boxed Boolean, and unboxing null would throw.
            boolean lotHasClosed = lotCompleted;
            if (isUpcomingLot != null && isUpcomingLot) {
                lotHasClosed = false;
            }

            // Read here for the login state used by the sold-price prompt and by setupLotStatus.
            InvaluablePreferences_ prefs = new InvaluablePreferences_(loginToViewSalePriceView.getContext());

            // The localized line replaces currentBidTextView only when there is a bid above zero
            // and the lot is open. For example, a bid of 0 keeps the plain Starting Bid label
            // visible.
            final boolean shouldDisplayLocalizedCurrency = recommendedItem.getCurrentBid() > 0 && !lotClosed;
            currentBidTextView.setVisibility(shouldDisplayLocalizedCurrency ? View.GONE : View.VISIBLE);
            // Both price prompts start hidden; only the closed branch below may show one.
            loginToViewSalePriceView.setVisibility(View.GONE);
            subscribeToViewSalePriceView.setVisibility(View.GONE);

            // The closed or sold branch always hides the localized line. If realized prices may be
            // shown, it shows the sale price when displayPastPrice is true; otherwise it shows a
            // login prompt to logged-out users and an upgrade prompt to logged-in ones.
            if (lotClosed || lotHasClosed || recommendedItem.itemSold()) {
                localizedCurrency.setVisibility(View.GONE);
                if (recommendedItem.showRealizedPrice()) {
                    if (!recommendedItem.userWonLot() && recommendedItem.getMyMaxBid() < 0) {

                    }

                    if (displayPastPrice) {
                        HeapInternal.suppress_android_widget_TextView_setText(currentBidTextView, "Sold: "
                                + AppUtils.formatLotCardCurrency(recommendedItem.getCurrencyCode(),
                                recommendedItem.getSalePrice()));
                        currentBidTextView.setVisibility(View.VISIBLE);
                    } else {
                        if (!prefs.isLoggedIn().get()) {
                            currentBidTextView.setVisibility(View.GONE);
                            loginToViewSalePriceView.setVisibility(View.VISIBLE);
                        } else {
                            currentBidTextView.setVisibility(View.GONE);
                            subscribeToViewSalePriceView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    currentBidTextView.setVisibility(View.GONE);
                }
            } else if (recommendedItem.showCurrentBid()) {
                final String bidLabel;
                if (recommendedItem.getBidCount() == 0) {
                    bidLabel = "Starting Bid: ";
                } else {
                    bidLabel = "Current Bid: ";
                }

                if (recommendedItem.isEvergageAd) {
                    HeapInternal.suppress_android_widget_TextView_setText(currentBidTextView, bidLabel + recommendedItem.getCurrentBidAmount());
                } else {
                    HeapInternal.suppress_android_widget_TextView_setText(currentBidTextView, bidLabel + AppUtils.formatLotCardCurrency(recommendedItem.getCurrencyCode(), recommendedItem.getCurrentBidAmount()));
                }
            } else {
                currentBidTextView.setVisibility(View.GONE);
            }

            // The visible text trims the estimate, while the visibility test below uses the
            // untrimmed text. The card hides the view whenever that text equals No Estimate,
            // ignoring case.
            HeapInternal.suppress_android_widget_TextView_setText(estimateTextView, recommendedItem.hasEstimate() ?
                    "Est: " + recommendedItem.getLotEstimateText(true).trim() : "Est: No Estimate");

            String estimateText = recommendedItem.getLotEstimateText(true);
            estimateTextView.setVisibility(estimateText.equalsIgnoreCase("No Estimate") ?
                    View.GONE : View.VISIBLE);

            // Shown only for a positive max bid when the caller asks for it; the concierge branch
            // at the end hides it again for open concierge lots.
            if (recommendedItem.getMyMaxBid() > 0 && displayMyMaxBidAmount) {
                myMaxBidTextView.setVisibility(View.VISIBLE);
                HeapInternal.suppress_android_widget_TextView_setText(myMaxBidTextView,
                        "My Max Bid: " + AppUtils.formatLotCardCurrency(recommendedItem.getCurrencyCode(),
                                recommendedItem.getMyMaxBid().toString()));
            } else {
                myMaxBidTextView.setVisibility(View.GONE);
            }


            Context c = inProgressText.getContext();

            // Search cards with a date replace the timing line. Past the date: Live Now or Ending
            // Now in red. Under 5 minutes: countdown in red. Under 8 days: countdown in the normal
            // color. Later: the plain date. The 5-minute test must come before the 8-day one,
            // since any time under 5 minutes is also under 8 days.
            if (isSearchLot && !lotClosed && startDate != null) {
                String daysHoursString = DateTimeUtils.getTimeUntil(startDate);
                if (new Date().after(startDate)) {
                    AppUtils.setImageViewTint(lotImage.getContext(), lotType,
                            R.color.inv_red);
                    inProgressText.setTextColor(ContextCompat.getColor(inProgressText.getContext(), R.color.inv_red));
                    HeapInternal.suppress_android_widget_TextView_setText(inProgressText, (recommendedItem.isLiveAuction() ?
                            c.getString(R.string.live_now) : c.getString(R.string.ending_now)));
                } else if (DateTimeUtils.auctionIsLessThan5MinsAway(startDate)) {
                    AppUtils.setImageViewTint(lotImage.getContext(), lotType,
                            R.color.inv_red);
                    inProgressText.setTextColor(ContextCompat.getColor(inProgressText.getContext(), R.color.inv_red));
                    // The away and left resources are used as format strings, with the time-until
                    // text as their argument; live auctions use away, timed ones use left.
                    HeapInternal.suppress_android_widget_TextView_setText(inProgressText, String.format(recommendedItem.isLiveAuction() ?
                            c.getString(R.string.away) : c.getString(R.string.left), daysHoursString));
                } else if (DateTimeUtils.auctionIsLessThan8DaysAway(startDate)) {
                    AppUtils.setImageViewTint(lotImage.getContext(), lotType,
                            R.color.primaryTextColor);
                    inProgressText.setTextColor(ContextCompat.getColor(inProgressText.getContext(), R.color.primaryTextColor));
                    HeapInternal.suppress_android_widget_TextView_setText(inProgressText, String.format(recommendedItem.isLiveAuction() ?
                            c.getString(R.string.away) : c.getString(R.string.left), daysHoursString));
                } else {
                    AppUtils.setImageViewTint(lotImage.getContext(), lotType,
                            R.color.primaryTextColor);
                    String startDateString = DateTimeUtils.getDateStringFeatured(startDate, false,
                            false);
                    inProgressText.setTextColor(ContextCompat.getColor(inProgressText.getContext(), R.color.primaryTextColor));
                    HeapInternal.suppress_android_widget_TextView_setText(inProgressText, startDateString);
                }
                lotDateTime.setVisibility(View.VISIBLE);
            }
            // Runs after the bid label so that the localized line's visibility and text follow
            // shouldDisplayLocalizedCurrency, not the label logic.
            showLocalizedCurrency(shouldDisplayLocalizedCurrency, false, recommendedItem, localizedCurrency.getContext());

            // The payment card and the subtle view-invoice link both send the same callback with
            // this lot; which one is visible is decided in setupLotStatus.
            payInvoiceLayout.setOnClickListener(v -> {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                if (payInvoiceClickListener != null) {
                    payInvoiceClickListener.onPayInvoiceButtonClicked(recommendedItem);
                }
            });
            subtleViewInvoiceButton.setOnClickListener(v -> {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                if (payInvoiceClickListener != null) {
                    payInvoiceClickListener.onPayInvoiceButtonClicked(recommendedItem);
                }
            });
            // The layout is made clickable only while an invoice is being prepared, and the
            // handler checks that state again at click time before calling the listener.
            if (recommendedItem.isPreparingInvoice()) {
                preparingInvoiceLayout.setClickable(true);
                preparingInvoiceLayout.setOnClickListener(v -> {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                    if (recommendedItem.isPreparingInvoice() && payInvoiceClickListener != null) {
                        payInvoiceClickListener.onPreparingInvoiceTextClicked();
                    }
                });
            } else {
                preparingInvoiceLayout.setClickable(false);
            }

            // The overflow button shows only on current-bid cards, but its handler is attached on
            // every bind.
            moreButton.setVisibility(isMyCurrentBid ? View.VISIBLE : View.GONE);
            moreButton.setOnClickListener(v -> {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                // A new popup menu is built on each tap, so removals and retitling reflect the lot
                // bound at that moment.
                final PopupMenu popupMenu = new PopupMenu(moreButton.getContext(), moreButton);
                popupMenu.inflate(R.menu.menu_current_bid);

                if (!recommendedItem.hasSellerPhone()) {
                    popupMenu.getMenu().removeItem(R.id.contact_seller);
                }

                // Retitles the item at position 0, counted after the contact-seller removal above.
                if (recommendedItem.isConciergeBid) {
                    popupMenu.getMenu().getItem(0).setTitle("Edit Bid");
                }

                // Every path returns false, and a null listener ignores the selection entirely.
                popupMenu.setOnMenuItemClickListener(item1 -> {
                    if (moreClickListener == null) {
                        return false;
                    }
                    switch (item1.getItemId()) {
                        case R.id.increase_bid:
                            moreClickListener.onIncreaseBidRequested(recommendedItem);
                            break;
                        case R.id.cancel_bid:
                            moreClickListener.onCancelBidRequested(recommendedItem);
                            break;
                        case R.id.contact_seller:
                            moreClickListener.onContactSellerRequested(recommendedItem);
                            break;
                        default:
                            break;
                    }
                    return false;
                });
                // Applies the custom font to each remaining item before the menu is shown.
                Menu menu = popupMenu.getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    applyFontToMenuItem(menu.getItem(i));
                }
                popupMenu.show();
            });

            setupBPParityLayout(recommendedItem);
            // lotClosed is passed as setupLotStatus's past flag, and an unset login preference
            // counts as logged out.
            setupLotStatus(recommendedItem, lotClosed, prefs.isLoggedIn().getOr(false));

            // Open concierge lots swap the max-bid line for the concierge layout. The high-bidder
            // badge shows only for BID_PLACED; for any other status registrationStatus is made
            // visible, which overrides setupLotStatus, including its UPI rule.
            if (recommendedItem.isConciergeBid && !lotClosed) {
                myMaxBidTextView.setVisibility(View.GONE);
                lcbBackgroundView.setVisibility(View.VISIBLE);
                lbcLayout.setVisibility(View.VISIBLE);
                lcbHighBidderBadgeLayout.setVisibility(recommendedItem.getBidStatus().equals(LotStatus.BidStatus.BID_PLACED) ?
                        View.VISIBLE : View.GONE);
                registrationStatus.setVisibility(!recommendedItem.getBidStatus().equals(LotStatus.BidStatus.BID_PLACED) ?
                        View.VISIBLE : View.GONE);
                // The formatted max bid is inserted into the lcb_max_bid_regular string resource.
                HeapInternal.suppress_android_widget_TextView_setText(lcbMaxBid, String.format(lcbBidBadgeIcon.getContext().getString(R.string.lcb_max_bid_regular),
                        AppUtils.formatLotCardCurrency(recommendedItem.getCurrencyCode(), recommendedItem.getMyMaxBid().toString())));
            } else {
                lcbHighBidderBadgeLayout.setVisibility(View.GONE);
                lbcLayout.setVisibility(View.GONE);
                lcbBackgroundView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the visibility from the caller's flag, then always rewrites the text. The local
     * currency comes from the stored IP country, which defaults to empty. The conversion rate
     * comes from the subscription service for the lot's currency. A local price is added only for
     * non-ad, unsold, not-ended lots that have a known rate and a currency different from the
     * local one.
     */
    private void showLocalizedCurrency(boolean shouldDisplayLocalizedCurrency, boolean isEvergageItem,
                                       Lot recommendedItem, Context context) {
        localizedCurrency.setVisibility(shouldDisplayLocalizedCurrency ? View.VISIBLE : View.GONE);
        InvaluablePreferences_ prefs = new InvaluablePreferences_(context);
        String ipCountry = prefs.ipCountry().getOr("");
        String localCurrencyCode = AppUtils.getLocalCurrencyCode(ipCountry);
        InvaluableSubscriptionService_ service = InvaluableSubscriptionService_.getInstance_(context);
        Double conversion = service.getLocalizedCurrency(recommendedItem.getCurrencyCode());
        boolean showLocalizedCurrency = (!isEvergageItem
                && !recommendedItem.itemSold() && !recommendedItem.isAuctionEnded() && conversion != null &&
                !recommendedItem.getCurrencyCode().equals(localCurrencyCode));
        String price = AppUtils.formatLotCardCurrency(recommendedItem.getCurrencyCode(),
                recommendedItem.getCurrentBidAmount());
        // Bid count text: 1 gives "1 bid", 3 gives "3 bids", 0 gives an empty string, which makes
        // bidstring a single space.
        String bids = recommendedItem.getBidCount() > 0 ? recommendedItem.getBidCount()+ (recommendedItem.getBidCount() == 1 ? " bid" : " bids") : "";
        String bidstring = String.format(" %s", bids);
        localizedCurrency.setTextColor(ContextCompat.getColor(localizedCurrency.getContext(), R.color.inv_onyx));

        if(showLocalizedCurrency && !TextUtils.isEmpty(localCurrencyCode)) {
            String localizedPrice = "(" + recommendedItem.getLocalizedBidAmountForLotCard(conversion, localCurrencyCode) + ")";
            // The three format arguments are the price, the localized part and the bid text.
            // Collapsing double spaces removes the gaps left when a part is empty or already
            // starts with a space.
            HeapInternal.suppress_android_widget_TextView_setText(localizedCurrency, String.format(
                            localizedCurrency.getContext().getString(R.string.localized_bid_format),
                            price, " " + localizedPrice, bidstring)
                    .replaceAll("  "," "));
        }
        else{
            HeapInternal.suppress_android_widget_TextView_setText(localizedCurrency, String.format(
                            localizedCurrency.getContext().getString(R.string.localized_bid_format),
                            price, "", bidstring)
                    .replaceAll("  "," "));
        }
        // A new listener is added on each call and removes itself on its first layout pass, so it
        // runs once per bind with the measured line breaks.
        localizedCurrency.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        try {
                            removeOnGlobalLayoutListener(localizedCurrency, this);
                            final List<CharSequence> chars = new ArrayList<>();
                            // Copies each laid-out line's text so the last line can be checked.
                            int lineCount = localizedCurrency.getLineCount();
                            for (int i = 0; i < lineCount; i++) {
                                int lineStart = localizedCurrency.getLayout().getLineStart(i);
                                int lineEnd = localizedCurrency.getLayout().getLineEnd(i);
                                chars.add(localizedCurrency.getText().subSequence(lineStart, lineEnd));
                            }

                            // When the bid count wraps onto its own line, switch to the new-line format
                            if (chars.size() > 1 && chars.get(chars.size()-1).toString().startsWith("bid")) {
                                // Rebuilds the text with the new-line format. It passes bids
                                // without the leading space that bidstring adds.
                                if(showLocalizedCurrency && !TextUtils.isEmpty(localCurrencyCode)) {
                                    String localizedPrice = "(" + recommendedItem.getLocalizedBidAmountForLotCard(conversion, localCurrencyCode) + ")";
                                    HeapInternal.suppress_android_widget_TextView_setText(localizedCurrency, String.format(
                                                    localizedCurrency.getContext().getString(R.string.localized_bid_format_new_line_bid),
                                                    price, " " + localizedPrice, bids)
                                            .replaceAll("  "," "));
                                }
                                else{
                                    // Any exception while measuring or rewriting leaves the first
                                    // text in place.
                                    HeapInternal.suppress_android_widget_TextView_setText(localizedCurrency, String.format(
                                                    localizedCurrency.getContext().getString(R.string.localized_bid_format_new_line_bid),
                                                    price, "", bids)
                                            .replaceAll("  "," "));
                                }
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
    }

    /**
     * Wraps the title in a span covering its full length, with the GothamBook typeface, the
     * primary text color and an absolute size from the body text dimension.
     */
    private void applyFontToMenuItem(MenuItem mi) {
        Typeface font = Font.GothamBook.getTypeface(lotImage.getContext());
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        mNewTitle.setSpan(new CustomTypefaceSpan("", font, ContextCompat
                .getColor(lotImage.getContext(), R.color.primaryTextColor)), 0,
                mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan sizeSpan =
                new AbsoluteSizeSpan(lotImage.getResources().getDimensionPixelSize(
                        R.dimen.default_text_body1));
        mNewTitle.setSpan(sizeSpan, 0, mi.getTitle().length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }

    /**
     * Synchronized on the holder. Invoice views and the note are reset to hidden, and the UPI
     * badge is set from hasUPI. Each status case then sets three flags. showPayInvoicePayment
     * selects the garnet view-invoice button and the note. showPayAch asks for payment.
     * visibilityPreparingInvoice, despite its name, decides whether the registrationStatus pill
     * shows.
     */
    private synchronized void setupLotStatus(final Lot recommendedItem, final boolean isPastLot,
                                             final boolean isLoggedIn) {
        final LotStatus.BidStatus bidStatus = recommendedItem.getBidStatus();
        final boolean showPayInvoicePayment;
        final boolean showPayAch;
        final boolean visibilityPreparingInvoice;

        subtleViewInvoiceButton.setVisibility(View.GONE);
        preparingInvoiceLayout.setVisibility(View.GONE);
        preparingInvoiceTip.setVisibility(View.GONE);
        itemNotPayableText.setVisibility(View.GONE);
        upiBadge.setVisibility(recommendedItem.hasUPI ? View.VISIBLE : View.GONE);

        switch (bidStatus) {
            // Restricted items and items without payment processing get a View Invoice button
            // rather than a payment flow.
            case WON_VIEW_INVOICE_RESTRICTED_ITEM:
            case WON_VIEW_INVOICE_NO_PAYMENT_PROCESSING:
                visibilityPreparingInvoice = false;
                showPayInvoicePayment = true;
                showPayAch = false;
                break;
            case WON_INVOICE_PENDING_PAYMENT:
                visibilityPreparingInvoice = false;
                showPayInvoicePayment = false;
                showPayAch = true;
                break;
            // Paid: a subtle view-invoice link if an invoice exists, a paid pill, and the UPI
            // badge hidden so the pill is not suppressed below. The preparing layout is shown with
            // its text hidden.
            case WON_INVOICE_PAID:
                if(recommendedItem.hasInvoice()) {
                    subtleViewInvoiceButton.setVisibility(View.VISIBLE);
                }
                HeapInternal.suppress_android_widget_TextView_setText(registrationStatus, "   paid   ");
                registrationStatus.setBackgroundResource(R.drawable.bg_paid_oval);
                upiBadge.setVisibility(View.GONE);
                showPayInvoicePayment = false;
                showPayAch = false;
                visibilityPreparingInvoice = true;
                preparingInvoiceLayout.setVisibility(View.VISIBLE);
                preparingInvoice.setVisibility(View.GONE);
                break;
            case WON:
                preparingInvoiceLayout.setVisibility(View.VISIBLE);
                HeapInternal.suppress_android_widget_TextView_setText(preparingInvoice, preparingInvoice.getContext().getString(R.string.won));
                preparingInvoice.setVisibility(View.VISIBLE);
                showPayInvoicePayment = false;
                showPayAch = false;
                visibilityPreparingInvoice = false;
                break;
            // The tip icon's layout params are changed in place to center it vertically, with a
            // 6dp left margin.
            case WON_PREPARING_INVOICE:
                showPayInvoicePayment = false;
                showPayAch = false;
                visibilityPreparingInvoice = false;
                preparingInvoiceTip.setVisibility(View.VISIBLE);
                preparingInvoiceLayout.setVisibility(View.VISIBLE);
                ((LinearLayout.LayoutParams) preparingInvoiceTip.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
                ((LinearLayout.LayoutParams) preparingInvoiceTip.getLayoutParams()).setMargins((int) ConversionUtils.dpToPx(6f), 0, 0, 0);
                HeapInternal.suppress_android_widget_TextView_setText(preparingInvoice, preparingInvoice.getContext().getString(R.string.preparing_invoice));
                preparingInvoice.setVisibility(View.VISIBLE);
                break;
            // OUTBID, BID_PLACED and BID_PENDING share one shape. On past lots they show sold or
            // passed text with no pill; on open lots they show a pill with their own label and
            // background.
            case OUTBID:
                if (isPastLot) {
                    showPayInvoicePayment = false;
                    showPayAch = false;
                    showSoldText(!recommendedItem.itemSold(), isLoggedIn);
                    visibilityPreparingInvoice = false;
                } else {
                    showPayInvoicePayment = false;
                    showPayAch = false;
                    visibilityPreparingInvoice = true;
                    HeapInternal.suppress_android_widget_TextView_setText(registrationStatus, "   outbid   ");
                    registrationStatus.setBackgroundResource(R.drawable.bg_outbid);
                }
                break;
            case BID_PLACED:
                if (isPastLot) {
                    showSoldText(!recommendedItem.itemSold(), isLoggedIn);
                    visibilityPreparingInvoice = false;
                    showPayInvoicePayment = false;
                    showPayAch = false;
                } else {
                    showPayInvoicePayment = false;
                    showPayAch = false;
                    visibilityPreparingInvoice = true;
                    HeapInternal.suppress_android_widget_TextView_setText(registrationStatus, "   high bidder   ");
                    registrationStatus.setBackgroundResource(R.drawable.bg_high_bidder);
                }
                break;
            case BID_PENDING:
                if (isPastLot) {
                    showPayInvoicePayment = false;
                    showPayAch = false;
                    showSoldText(!recommendedItem.itemSold(), isLoggedIn);
                    visibilityPreparingInvoice = false;
                } else {
                    showPayInvoicePayment = false;
                    showPayAch = false;
                    visibilityPreparingInvoice = true;
                    HeapInternal.suppress_android_widget_TextView_setText(registrationStatus, "   pending   ");
                    registrationStatus.setBackgroundResource(R.drawable.bg_pending_registration);
                }

                break;
            case SOLD:
                // Passing false makes showSoldText set the sold text and then hide the whole
                // layout, so a SOLD status shows no text here.
                showSoldText(false, isLoggedIn);
                visibilityPreparingInvoice = false;
                showPayInvoicePayment = false;
                showPayAch = false;
                break;
            default:
                // Unlisted statuses show sold or passed text only when the lot is past or the
                // status is PAST; otherwise nothing is shown.
                if (isPastLot || bidStatus == LotStatus.BidStatus.PAST) {
                    showPayInvoicePayment = false;
                    showPayAch = false;
                    showSoldText(!recommendedItem.itemSold(), isLoggedIn);
                    visibilityPreparingInvoice = false;
                } else {
                    showPayInvoicePayment = false;
                    showPayAch = false;
                    visibilityPreparingInvoice = false;
                }
                break;
        }

        // Unpaid additional charges always require a payment
        final boolean showPayment;
        // Unpaid additional charges force the payment card and hide the subtle view-invoice link,
        // whatever the bid status; otherwise the payment card follows the ACH flag.
        if (recommendedItem.hasAdditionalCharges && !recommendedItem.additionalChargesPaid) {
            subtleViewInvoiceButton.setVisibility(View.GONE);
            showPayment = true;
        } else {
            showPayment = showPayAch;
        }

        registrationStatus.setVisibility(visibilityPreparingInvoice ? View.VISIBLE : View.GONE);
        // A visible UPI badge hides the pill whatever the status decided.
        if (upiBadge.getVisibility() == View.VISIBLE) {
            registrationStatus.setVisibility(View.GONE);
        }

        // The button is garnet with View Invoice in the view-invoice case, otherwise onyx with Pay
        // Invoice. A pending ACH payment then overrides both the style and the text.
        payInvoiceButton.setBackground(showPayInvoicePayment ? ContextCompat.getDrawable(payInvoiceButton.getContext(), R.drawable.bg_rounded_button_garnet) :
                ContextCompat.getDrawable(payInvoiceButton.getContext(), R.drawable.bg_rounded_button_onyx));

        HeapInternal.suppress_android_widget_TextView_setText(payInvoiceButton, showPayInvoicePayment ?
                payInvoiceButton.getContext().getString(R.string.view_invoice) : payInvoiceButton.getContext().getString(R.string.pay_invoice));
        // Note text priority: ACH pending, then last payment failed, then not payable.
        if (recommendedItem.achPaymentPending) {
            payInvoiceButton.setBackground(ContextCompat.getDrawable(payInvoiceButton.getContext(), R.drawable.bg_rounded_button_ach_pending));
            HeapInternal.suppress_android_widget_TextView_setText(payInvoiceButton, payInvoiceButton.getContext().getString(R.string.payment_pending));
            HeapInternal.suppress_android_widget_TextView_setText(itemNotPayableText, itemNotPayableText.getContext().getString(R.string.ach_pending));
        } else if (recommendedItem.lastPaymentFailed) {
            HeapInternal.suppress_android_widget_TextView_setText(itemNotPayableText,
                    itemNotPayableText.getContext().getString(R.string.invoice_payment_failed));
        } else {
            HeapInternal.suppress_android_widget_TextView_setText(itemNotPayableText, itemNotPayableText.getContext().getString(R.string.item_not_payable));
        }
        // For example, a failed payment on an unpaid invoice shows the note with the failure text,
        // even though showPayInvoicePayment is false.
        itemNotPayableText.setVisibility(showPayInvoicePayment ||
                recommendedItem.lastPaymentFailed || recommendedItem.achPaymentPending ? View.VISIBLE : View.GONE);
        // The payment card shows if any of the three conditions holds; the card-logo row shows
        // only when payment is required.
        payInvoiceLayout.setVisibility((showPayment || showPayInvoicePayment ||
                recommendedItem.achPaymentPending) ? View.VISIBLE : View.GONE);
        paymentOptionsLayout.setVisibility(showPayment ?
                View.VISIBLE : View.GONE);

        if (showPayment) {
            // Animates the accepted card logos for the lot's catalog.
            AnimationUtils.animateAcceptPaymentOptions(recommendedItem.catalog, visaImageView, discoverImageView,
                    amExImageView, masterImageView, null);
        }

        if (!showPayment) {
            paymentOptionsLayout.setVisibility(View.GONE);
        }
        // Runs after bindItem has set these views, so past lots end with no estimate, no type icon
        // and the normal time color.
        if (isPastLot) {
            estimateTextView.setVisibility(View.GONE);
            lotType.setVisibility(View.GONE);
            inProgressText.setTextColor(ContextCompat.getColor(inProgressText.getContext(), R.color.primaryTextColor));
        }
    }

    /**
     * The banner follows the lot's flag; the parity icon's visibility is not changed here.
     */
    private void setupBPParityLayout(final Lot lot) {
        if (lot.isDisplayParityBanner()) {
            bpParityLayout.setVisibility(View.VISIBLE);
        } else {
            bpParityLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Passed items show the passed text. For sold items the sold text is set and then the whole
     * layout is hidden, so nothing appears.
     */
    private void showSoldText(boolean didItemPass, boolean isLoggedIn) {
        preparingInvoiceLayout.setVisibility(View.VISIBLE);
        preparingInvoice.setVisibility(View.VISIBLE);
        HeapInternal.suppress_android_widget_TextView_setText(preparingInvoice,
                preparingInvoice.getContext().getString(didItemPass ? R.string.passed : R.string.sold));
        if (!didItemPass) {
            preparingInvoiceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels any load, then undoes clearContents' hiding: the progress bar is hidden and the
     * placeholder drawable shown. Clearing lastImageUrl makes the next bind skip the URL
     * comparison.
     */
    public void showPlaceHolder() {
        clearContents();
        lastImageUrl = "";
        progressBar.setVisibility(View.GONE);
        lotImage.setVisibility(View.VISIBLE);
        lotImage.setImageResource(R.drawable.ic_icon_placeholder);
    }

    /**
     * Accessors that let the adapter attach its own handlers or animations to these views.
     */
    public FrameLayout getMainLayout() {
        return mainLayout;
    }

    public LinearLayout getLcbBidBadgeLayout() {
        return lcbHighBidderBadgeLayout;
    }

    public DynamicHeightWidthImageView getLotImage() {
        return lotImage;
    }

    public ImageView getMoreButton() {
        return moreButton;
    }

    /**
     * INVISIBLE keeps the image's space in the layout while the progress bar shows; the request is
     * cancelled and the reference dropped so it is not cleared twice.
     */
    public void clearContents() {
        lotImage.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        if (contentsTarget != null) {
            Glide.with(lotImage.getContext()).clear(contentsTarget);
            contentsTarget = null;
        }
    }

    /**
     * Ads load their image without updating lastImageUrl or the stored dimensions. The localized
     * line is forced visible with the ad flag set, so no conversion is added, and most status,
     * timing and payment views are hidden.
     */
    private void showEvergageItem(Lot lot) {
        if (lot == null) {
            return;
        }
        String newUrl = lot.getPrimaryImageUrl();

        // The progress bar is hidden right after the load starts, further below.
        contentsTarget = ImageUtils.loadStaggeredImage(lotImage.getContext(),
                newUrl, lotImage, progressBar);

        HeapInternal.suppress_android_widget_TextView_setText(lotTitle, lot.getLotTitle());
        currentBidTextView.setVisibility(View.GONE);
        showLocalizedCurrency(true, true, lot, localizedCurrency.getContext());
        lbcLayout.setVisibility(View.GONE);
        lcbHighBidderBadgeLayout.setVisibility(View.GONE);
        loginToViewSalePriceView.setVisibility(View.GONE);
        subscribeToViewSalePriceView.setVisibility(View.GONE);
        // Ads use the full Estimate label rather than Est, and the text is not trimmed.
        HeapInternal.suppress_android_widget_TextView_setText(estimateTextView, "Estimate: " + lot.getLotEstimateText(true));
        lotImage.setVisibility(View.VISIBLE);
        lotTitle.setVisibility(View.VISIBLE);
        String estimateText = lot.getLotEstimateText(true);
        estimateTextView.setVisibility(estimateText.equalsIgnoreCase("No Estimate") ?
                View.GONE : View.VISIBLE);

        progressBar.setVisibility(View.GONE);
        lotType.setVisibility(View.GONE);
        lotDateTime.setVisibility(View.GONE);
        inProgressText.setVisibility(View.GONE);
        registrationStatus.setVisibility(View.GONE);
        myMaxBidTextView.setVisibility(View.GONE);
        bpParityLayout.setVisibility(View.GONE);
        bpParityImageView.setVisibility(View.GONE);
        preparingInvoiceLayout.setVisibility(View.GONE);
        payInvoiceLayout.setVisibility(View.GONE);
    }

    /**
     * Removes a listener from the view's current tree observer; the localized-currency layout
     * listener uses it to run only once.
     */
    public void removeOnGlobalLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener) {
        v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    public interface OnFavoriteClickListener {
        /**
         * isWatchingLot receives the requested new state, the negation of the lot's current
         * watching flag.
         */
        void onFavoriteClicked(String lotRef, boolean isWatchingLot);
    }

    public interface OnPayInvoiceClickListener {
        void onPayInvoiceButtonClicked(Lot lot);
        /**
         * The second method is called only when the lot is preparing an invoice at the time of the
         * tap.
         */
        void onPreparingInvoiceTextClicked();
    }

    /**
     * Called from the overflow popup items, each with the lot bound when the menu was opened.
     */
    public interface OnMoreClickListener {
        void onIncreaseBidRequested(Lot lot);
        void onCancelBidRequested(Lot lot);
        void onContactSellerRequested(Lot lot);
    }

    public interface UPIBadgeClickListener {
        void onUPIBadgeClicked();
    }

    /**
     * The first method is called from the logged-out prompt, the second from the upgrade prompt,
     * after tracking the click.
     */
    public interface ViewSoldPriceClickListener {
        void loginToViewPrice();
        void subscribeToViewPrice();
    }
}
