/*
 * Binds one lot card in a home feed list: title, estimate, image, bid line with an optional
 * local-currency amount, watch button, bid-status pill and VIP badge. The constructor looks up the
 * child views once, and bind refills them each time the recycled holder shows another lot. Clicks
 * reach the host only through a weak reference to the listener passed to bind. After the bid text
 * is set, a one-shot layout listener rewrites it with a line-break format when the bid word wraps
 * alone onto the last line. When shouldStagger is set, bind also resizes the card for a staggered
 * grid.
 */
package com.telveza.invaluable.fragment.home.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.LotStatus;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;
import com.telveza.invaluable.util.ImageUtils;
import com.telveza.invaluable.widget.text.LocalizedBidTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PreviewItemViewHolder extends RecyclerView.ViewHolder {

    ///////////////////////////////////////////////////////////////////////////
    // Bindable views
    //
    private TextView titleView;
    private TextView estimateView;
    private LocalizedBidTextView bidView;
    private ImageView imageView;

    ///////////////////////////////////////////////////////////////////////////
    // Interactive views
    //
    private FrameLayout mainLayout;
    private FloatingActionButton favoriteButton;
    private TextView bidStatusText;

    ///////////////////////////////////////////////////////////////////////////
    // LCB VIP BADGE
    //
    protected LinearLayout lcbHighBidderBadgeLayout;
    protected TextView lcbBidBadgeText;
    protected ImageView lcbBidBadgeIcon;

    ///////////////////////////////////////////////////////////////////////////
    // Weak reference listener
    //
    private WeakReference<HomeAdapter.LotClickListener> lotsPreviewClickListener;


    /**
     * Looks up every child view once per holder. The badge views are found through itemView, which
     * is the same view passed to super.
     */
    public PreviewItemViewHolder(@NonNull View view) {
        super(view);
        titleView = view.findViewById(R.id.title);
        estimateView = view.findViewById(R.id.estimate);
        bidView = view.findViewById(R.id.bid);
        imageView = view.findViewById(R.id.image);
        mainLayout = view.findViewById(R.id.main_layout);
        favoriteButton = view.findViewById(R.id.favorite_button);
        bidStatusText = view.findViewById(R.id.bid_status);
        lcbHighBidderBadgeLayout = itemView.findViewById(R.id.lcb_high_bidder_bid_badge);

        lcbBidBadgeText = itemView.findViewById(R.id.vip_bid_badge_text);
        lcbBidBadgeIcon = itemView.findViewById(R.id.vip_bid_badge_icon);
    }

    /**
     * Same as the full overload with forceLotTitle false, so the title shows without the lot
     * number.
     */
    public void bind(final Lot lot, final boolean isEvergageAd, final boolean shouldStagger, final LotsSectionType lotsSectionType, HomeAdapter.LotClickListener lotClickListener) {
        bind(lot, isEvergageAd, shouldStagger, false, lotsSectionType, lotClickListener);
    }

    public void bind(final Lot lot, final boolean isEvergageAd, final boolean shouldStagger, final boolean forceLotTitle, final LotsSectionType lotsSectionType, HomeAdapter.LotClickListener lotClickListener) {
        // Each bind replaces the weak reference, so the click lambdas below always call the
        // listener given by the latest bind.
        lotsPreviewClickListener = new WeakReference<>(lotClickListener);
        // With forceLotTitle, a lot number string "12" and title "Vase" give "12: Vase".
        titleView.setText(forceLotTitle ? lot.getLotNumberString() + ": " + lot.getLotTitle() : lot.getLotTitle());
        titleView.requestLayout();
        // The estimate is hidden only for the DISCOVER_PREMIUM_LOTS section; a null section type
        // shows it.
        estimateView.setVisibility(lotsSectionType != null && lotsSectionType.equals(LotsSectionType.DISCOVER_PREMIUM_LOTS) ? View.GONE : View.VISIBLE);
        estimateView.setText("Est: " + lot.getLotEstimateText(true).replaceAll(" USD", ""));
        // This check uses the no-argument estimate text and runs after the visibility set above. A
        // "No Estimate" result in any letter case hides the row in every section.
        if (lot.getLotEstimateText().equalsIgnoreCase("No Estimate")) {
            estimateView.setVisibility(View.GONE);
        }
        ImageUtils.loadImage(imageView.getContext(), lot.getPrimaryImageUrl(), imageView, R.drawable.ic_icon_placeholder, false, false);

        final Context context = bidView.getContext();
        InvaluablePreferences_ preferences = new InvaluablePreferences_(context);
        // An unset country falls back to an empty string before it is mapped to a local currency
        // code.
        String ipCountry = preferences.ipCountry().getOr("");
        String localCurrencyCode = AppUtils.getLocalCurrencyCode(ipCountry);
        final Double localizedConversion = InvaluableSubscriptionService_.getInstance_(context).getLocalizedCurrency(lot.getCurrencyCode());
        // A local amount is added only when the card is not an ad, the lot is neither sold nor
        // ended, a conversion rate exists, and the lot's currency differs from the local one.
        boolean hasLocalizedAmount = !isEvergageAd && !lot.itemSold() && !lot.isAuctionEnded() && localizedConversion != null && !lot.getCurrencyCode().equals(localCurrencyCode);

        final String finalActualBidAmount = AppUtils.formatLotCardCurrency(lot.getCurrencyCode(), lot.getCurrentBidAmount());
        // Gives "" for zero bids, "1 bid" for one and, for example, "3 bids" for three.
        final String bidCount = lot.getBidCount() > 0 ? (lot.getBidCount() + (lot.getBidCount() == 1 ? " bid" : " bids")) : "";
        final String finalBidCount = String.format(" %s", bidCount);

        // The color is reset on every bind because the holder is reused for other lots.
        bidView.setTextColor(ContextCompat.getColor(bidView.getContext(), R.color.inv_onyx));
        if (hasLocalizedAmount && !TextUtils.isEmpty(localCurrencyCode)) {
            String localizedAmount = "(" + lot.getLocalizedBidAmountForLotCard(localizedConversion, localCurrencyCode) + ")";

            // Each pair of spaces in the formatted result becomes one space, so the leading spaces
            // added to the amount and count pieces do not double the spacing.
            bidView.setText(String.format(bidView.getContext().getString(R.string.localized_bid_format), finalActualBidAmount, " " + localizedAmount, finalBidCount).replaceAll("  ", " "));
        } else {
            bidView.setText(String.format(bidView.getContext().getString(R.string.localized_bid_format), finalActualBidAmount, "", finalBidCount).replaceAll("  ", " "));
        }

        // Handle line break for bids
        final boolean finalHasLocalizedAmount = hasLocalizedAmount;
        // The line count is only known after layout, so the wrap check waits for the next global
        // layout. Every bind adds its own listener.
        bidView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    // The listener removes itself first, so it runs once, and the setText below
                    // cannot trigger it again.
                    bidView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    List<CharSequence> lines = new ArrayList<>();
                    int lineCount = bidView.getLineCount();
                    for (int i = 0; i < lineCount; i++) {
                        int lineStart = bidView.getLayout().getLineStart(i);
                        int lineEnd = bidView.getLayout().getLineEnd(i);
                        lines.add(bidView.getText().subSequence(lineStart, lineEnd));
                    }
                    // Example: if "$100 (€92) 3 bids" wraps so that the last line is "bids", the
                    // text is rebuilt with the new-line format. That format takes bidCount without
                    // the leading space.
                    if (lines.size() > 1 && lines.get(lines.size() - 1).toString().startsWith("bid")) {
                        if (finalHasLocalizedAmount && !TextUtils.isEmpty(localCurrencyCode)) {
                            String localizedAmount = "(" + lot.getLocalizedBidAmountForLotCard(localizedConversion, localCurrencyCode) + ")";
                            bidView.setText(String.format(bidView.getContext().getString(R.string.localized_bid_format_new_line_bid), finalActualBidAmount, " " + localizedAmount, bidCount).replaceAll("  ", " "));
                        } else {
                            bidView.setText(String.format(bidView.getContext().getString(R.string.localized_bid_format_new_line_bid), finalActualBidAmount, "", bidCount).replaceAll("  ", " "));
                        }
                    }
                } catch (Exception e) {
                    // keep the text as already set
                }
            }
        });

        // Clicks forward this lot and its section type to the listener from the latest bind.
        mainLayout.setOnClickListener(view -> {
            if (lotsPreviewClickListener != null) {
                lotsPreviewClickListener.get().onLotClicked(lot, lotsSectionType);
            }
        });
        favoriteButton.setOnClickListener(view -> {
            if (lotsPreviewClickListener != null) {
                // The watch flag is flipped on the lot object before the listener is told, then
                // the button is redrawn from the new flag.
                lot.lotStatus.watchingLot = !lot.isWatchingLot(); // update favorite flag
                lotsPreviewClickListener.get().onLotFavorited(lot, lot.isWatchingLot(), lotsSectionType);
                AppUtils.updateFavoriteButton(favoriteButton, lot);
            }
        });
        AppUtils.addScaleAnimationOnTouch(favoriteButton, favoriteButton);
        // This draws the lot's current watch state when the holder is bound.
        AppUtils.updateFavoriteButton(favoriteButton, lot);
        boolean hasBidStatus = true;
        // Only the three listed statuses get a pill text and background. Any other status marks
        // the pill as absent.
        switch (lot.getBidStatus()) {
            case BID_PLACED:
                bidStatusText.setText("   high bidder   ");
                bidStatusText.setBackgroundResource(R.drawable.bg_high_bidder);
                break;
            case BID_PENDING:
                bidStatusText.setText("   pending   ");
                bidStatusText.setBackgroundResource(R.drawable.bg_pending_registration);
                break;
            case OUTBID:
                bidStatusText.setText("   outbid   ");
                bidStatusText.setBackgroundResource(R.drawable.bg_outbid);
                break;
            default:
                hasBidStatus = false;
        }

        // A concierge bid that is the high bid in the MY_BIDS section shows the VIP badge instead
        // of the plain high-bidder pill.
        boolean isVipBid = lot.isConciergeBid && lot.getBidStatus().equals(LotStatus.BidStatus.BID_PLACED) && lotsSectionType == LotsSectionType.MY_BIDS;
        if (isVipBid) {
            hasBidStatus = false;
        }
        lcbHighBidderBadgeLayout.setVisibility(isVipBid ? View.VISIBLE : View.GONE);
        // Outside the MY_BIDS section the pill is always hidden, whatever the bid status.
        hasBidStatus = hasBidStatus && lotsSectionType == LotsSectionType.MY_BIDS;
        bidStatusText.setVisibility(hasBidStatus ? View.VISIBLE : View.GONE);

        if (shouldStagger) {
            // The cast requires the item's layout params to be StaggeredGridLayoutManager params,
            // so shouldStagger must only be true when the list uses that layout manager.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) mainLayout.getLayoutParams();
            layoutParams.width = LayoutParams.MATCH_PARENT;
            layoutParams.height = LayoutParams.WRAP_CONTENT;
            // The side margins of 12dp and the bottom margin of 35dp are converted to pixels for
            // the current screen density.
            layoutParams.leftMargin = (int) ConversionUtils.dpToPx(12f);
            layoutParams.rightMargin = (int) ConversionUtils.dpToPx(12f);
            layoutParams.bottomMargin = (int) ConversionUtils.dpToPx(35f);
            mainLayout.setLayoutParams(layoutParams);
            ((LinearLayout.LayoutParams) imageView.getLayoutParams()).width = LayoutParams.MATCH_PARENT;
            titleView.setMinLines(1);
            titleView.setMinHeight(1);
            titleView.invalidate();
        }
    }

    public LinearLayout getLcbBidBadgeLayout() {
        return lcbHighBidderBadgeLayout;
    }
}
