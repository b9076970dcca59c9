/*
 * Binds one auction catalog to a home-screen card in a RecyclerView and routes taps on the card,
 * its buttons and the house name to a listener supplied by the adapter. The constructor looks up
 * every child view once. Each bind call then resets the visible state, fills in the title, house,
 * image, date and button labels, and finishes with updateAuctionStatus and
 * updateRegistrationStatus. Holders are recycled, so every branch sets its views explicitly, or
 * they are reset first, so values from a previously bound catalog don't carry over.
 */
package com.telveza.invaluable.fragment.home.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.BidderCatalogStatus;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;
import com.telveza.invaluable.util.DateTimeUtils;
import com.telveza.invaluable.util.ImageUtils;
import com.telveza.invaluable.widget.HorizontalProgressView;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * A card holder for the home list; every field except the listener is fixed at construction.
 */
public class NewAuctionViewHolder extends RecyclerView.ViewHolder {

    private final CardView mainLayout;
    private final Button enterLiveAuctionButton;
    private final Button exploreAuctionButton;
    private final TextView auctionHouseName;
    private final TextView catalogTitle;
    private final ImageView catalogType;
    private final TextView catalogDate;
    private final ImageView imageView;
    private final ImageView bpParityLayout;
    private final TextView auctionStatus;
    private final TextView registrationStatus;
    private final TextView viewCount;
    private final TextView bottomStatus;
    private final HorizontalProgressView horizontalProgressView;
    private final LinearLayout viewCountLayout;
    /**
     * Held weakly so the holder does not keep the adapter's listener alive, and replaced on every
     * bind so click handlers reach the listener last supplied.
     */
    private WeakReference<HomeAdapter.AuctionClickListener> auctionClickListener;

    /**
     * Resolves all child views once so repeated binds while scrolling avoid further findViewById
     * calls.
     */
    public NewAuctionViewHolder(View itemView) {
        super(itemView);

        mainLayout = itemView.findViewById(R.id.card_view);
        enterLiveAuctionButton = itemView.findViewById(R.id.enter_live_auction);
        exploreAuctionButton = itemView.findViewById(R.id.explore_auction);
        auctionHouseName = itemView.findViewById(R.id.auction_house_name);
        catalogTitle = itemView.findViewById(R.id.catalog_title);
        catalogType = itemView.findViewById(R.id.catalog_type);
        catalogDate = itemView.findViewById(R.id.catalog_date);
        imageView = itemView.findViewById(R.id.image);
        bpParityLayout = itemView.findViewById(R.id.bp_parity_layout);
        auctionStatus = itemView.findViewById(R.id.auction_status);
        registrationStatus = itemView.findViewById(R.id.registration_status);
        viewCount = itemView.findViewById(R.id.view_count);
        bottomStatus = itemView.findViewById(R.id.bottom_status);
        horizontalProgressView = itemView.findViewById(R.id.horizontal_progress);
        viewCountLayout = itemView.findViewById(R.id.view_count_layout);
    }

    /**
     * Must run on the main thread because it changes view layout params, visibility and listeners;
     * the click lambdas capture this call's catalog, so a rebind retargets every tap.
     */
    public void bind(Catalog catalog, HomeAdapter.AuctionClickListener auctionClickListener) {
        // The cast assumes the card is a direct RecyclerView child; the width is screen width
        // minus 40dp, so if dpToPx gives 105px on a 1080px-wide screen the card is 975px wide.
        RecyclerView.LayoutParams editLayoutParams = (RecyclerView.LayoutParams) mainLayout.getLayoutParams();
        editLayoutParams.width = (int) (AppUtils.getScreenWidth(mainLayout.getContext()) - ConversionUtils.dpToPx(40.0F));
        mainLayout.setLayoutParams(editLayoutParams);
        // Hidden on every bind; nothing later in this class shows it again.
        horizontalProgressView.setVisibility(View.GONE);

        // Each handler below calls get() and skips the callback when it returns null, so a
        // collected listener makes taps do nothing instead of crashing.
        this.auctionClickListener = new WeakReference<>(auctionClickListener);

        imageView.setBackgroundColor(ContextCompat.getColor(imageView.getContext(), R.color.white));
        ImageUtils.loadImage(imageView.getContext(), catalog.getCoverImageUrl(), imageView,
                R.drawable.ic_icon_placeholder, false, false);

        mainLayout.setOnClickListener(v -> {
            if (this.auctionClickListener.get() != null) {
                this.auctionClickListener.get().onAuctionClicked(catalog);
            }
        });

        // The whole card and the explore button send the same event, so the card opens the auction
        // either way.
        exploreAuctionButton.setOnClickListener(v -> {
            if (this.auctionClickListener.get() != null) {
                this.auctionClickListener.get().onAuctionClicked(catalog);
            }
        });

        enterLiveAuctionButton.setOnClickListener(v -> {
            if (this.auctionClickListener.get() != null) {
                this.auctionClickListener.get().onEnterLiveAuctionClicked(catalog);
            }
        });

        // Text is set through HeapInternal helpers throughout this class instead of calling
        // setText directly.
        HeapInternal.suppress_android_widget_TextView_setText(catalogTitle, catalog.getCatalogTitle());

        HeapInternal.suppress_android_widget_TextView_setText(auctionHouseName, "by " + catalog.getHouseName());

        // These two visibilities are opposite, so exactly one of the enter-live and explore
        // buttons is visible for any catalog.
        enterLiveAuctionButton.setVisibility(catalog.isLiveAuctionAndInProgress()
                ? View.VISIBLE
                : View.GONE);

        exploreAuctionButton.setVisibility(catalog.isLiveAuctionAndInProgress()
                ? View.GONE
                : View.VISIBLE);

        bpParityLayout.setVisibility(catalog.isDisplayParityBanner()
                ? View.VISIBLE
                : View.GONE);

        // Only the explore button's label and background change here; its visibility was already
        // decided above. A timed auction that is closing soon or in progress takes the red style
        // first, before the ended check is reached.
        if (catalog.isTimedAuction() && (catalog.closingSoon() || catalog.isInProgress())) {
            HeapInternal.suppress_android_widget_TextView_setText(exploreAuctionButton, exploreAuctionButton.getContext().getString(R.string.happening_now));
            exploreAuctionButton.setBackground(ContextCompat.getDrawable(exploreAuctionButton.getContext(), R.drawable.bg_rounded_button_red));
        } else if(catalog.isAuctionEnded()) {
            HeapInternal.suppress_android_widget_TextView_setText(exploreAuctionButton, exploreAuctionButton.getContext().getString(R.string.view_past_catalog));
            exploreAuctionButton.setBackground(ContextCompat.getDrawable(exploreAuctionButton.getContext(), R.drawable.bg_rounded_button_onyx));
        }else {
            HeapInternal.suppress_android_widget_TextView_setText(exploreAuctionButton, exploreAuctionButton.getContext().getString(R.string.explore_this_auction));
            exploreAuctionButton.setBackground(ContextCompat.getDrawable(exploreAuctionButton.getContext(), R.drawable.bg_rounded_button_onyx));
        }

        // Makes the house-name part of the "by ..." label tappable, routing taps to
        // onAuctionHouseNameClicked with this catalog.
        AppUtils.makeTextClickable(auctionHouseName, catalog.getHouseName(), v -> {
            if (this.auctionClickListener.get() != null) {
                this.auctionClickListener.get().onAuctionHouseNameClicked(catalog);
            }
        });

        // With no start date the current time is formatted, so the card then shows today's date.
        final Date date = catalog.getStartDate() == null ? new Date() : catalog.getStartDate();
        if(date != null) {
            String formattedDate = DateTimeUtils.getDateStringFeatured(date, true, false);
            boolean liveAuction = catalog.isLiveAuction();

            // The icon tells live from timed auctions, and the tint below then marks whether the
            // auction is in progress.
            catalogType.setImageResource(liveAuction ? R.drawable.ic_icon_auction_live : R.drawable.ic_icon_auction_timed);

            // Both branches set the tint and the text color, so a recycled card that was red goes
            // back to onyx when the new catalog is not in progress.
            if (catalog.isInProgress()) {
                AppUtils.setImageViewTint(catalogType.getContext(), catalogType, R.color.inv_red);
                catalogDate.setTextColor(ContextCompat.getColor(catalogType.getContext(), R.color.inv_red));
                formattedDate += " ";

            } else {
                AppUtils.setImageViewTint(catalogType.getContext(), catalogType, R.color.inv_onyx);
                catalogDate.setTextColor(ContextCompat.getColor(catalogType.getContext(), R.color.inv_onyx));
                formattedDate += " ";
            }

            HeapInternal.suppress_android_widget_TextView_setText(catalogDate, formattedDate);
        }

        // The status pill and bottom text are set after the main fields and the registration badge
        // last.
        updateAuctionStatus(catalog);
        updateRegistrationStatus(catalog);
    }

    /**
     * Update registration status.
     */
    private void updateRegistrationStatus(Catalog catalog) {
        // Made visible first so the default case is the only path that hides the badge on a
        // recycled view.
        registrationStatus.setVisibility(View.VISIBLE);
        switch (catalog.getRegistrationStatus()) {
            // Declined registrations fall through and show the same pending label and background
            // as pending ones.
            case PENDING:
            case DECLINED:
                HeapInternal.suppress_android_widget_TextView_setText(registrationStatus, registrationStatus.getContext().getString(R.string.pending));
                registrationStatus.setBackgroundResource(R.drawable.bg_pending_registration);
                break;
            case APPROVED_TO_BID:
                HeapInternal.suppress_android_widget_TextView_setText(registrationStatus, registrationStatus.getContext().getString(R.string.approved));
                registrationStatus.setBackgroundResource(R.drawable.bg_approved_to_bid);
                break;
            // Any other status hides the badge altogether.
            default:
                registrationStatus.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Update auction status.
     */
    private void updateAuctionStatus(Catalog catalog) {
        // Resets the pill to visible and onyx and hides the view count, so each branch below only
        // changes what differs from that baseline.
        auctionStatus.setVisibility(View.VISIBLE);
        viewCountLayout.setVisibility(View.GONE);
        auctionStatus.setBackgroundResource(R.drawable.bg_onyx_oval);

        if (catalog.isLiveAuction()) {
            // Live
            if (catalog.isLiveAuctionAndInProgress()) {
                // In progress
                HeapInternal.suppress_android_widget_TextView_setText(bottomStatus, bottomStatus.getContext().getString(R.string.live_auction_in_progress_bid_now));
                // A live auction in progress shows the view count in place of the status pill.
                viewCountLayout.setVisibility(View.VISIBLE);
                auctionStatus.setVisibility(View.GONE);

            } else if (catalog.isUpcoming()) {
                // Upcoming
                HeapInternal.suppress_android_widget_TextView_setText(bottomStatus, String.format(
                        bottomStatus.getContext().getString(R.string.live_bidding_begins_in),
                        DateTimeUtils.getTimeUntil(catalog.getStartDate(), false)));

                HeapInternal.suppress_android_widget_TextView_setText(auctionStatus, auctionStatus.getContext().getString(R.string.accepting_bids));

            } else {
                // Completed
                HeapInternal.suppress_android_widget_TextView_setText(bottomStatus, bottomStatus.getContext().getString(R.string.the_auction_has_ended));
                HeapInternal.suppress_android_widget_TextView_setText(auctionStatus, auctionStatus.getContext().getString(R.string.auction_closed));
            }

        } else {
            // Timed
            if (!catalog.isUpcoming() && !catalog.isInProgress()) {
                // Completed
                HeapInternal.suppress_android_widget_TextView_setText(bottomStatus, bottomStatus.getContext().getString(R.string.auction_has_ended));
                HeapInternal.suppress_android_widget_TextView_setText(auctionStatus, auctionStatus.getContext().getString(R.string.auction_closed));
            } else if (catalog.isInProgress()) {
                // In progress
                HeapInternal.suppress_android_widget_TextView_setText(bottomStatus, bottomStatus.getContext().getString(R.string.closing_now));
                auctionStatus.setBackgroundResource(R.drawable.bg_red_oval);
                HeapInternal.suppress_android_widget_TextView_setText(auctionStatus, auctionStatus.getContext().getString(R.string.closing_now));

            } else if (catalog.closingSoon()) {
                // Closing soon
                HeapInternal.suppress_android_widget_TextView_setText(bottomStatus, String.format(
                        bottomStatus.getContext().getString(R.string.timed_bidding_closes_in),
                        DateTimeUtils.getTimeUntil(catalog.getStartDate(), false)));

                auctionStatus.setBackgroundResource(R.drawable.bg_red_oval);
                HeapInternal.suppress_android_widget_TextView_setText(auctionStatus, auctionStatus.getContext().getString(R.string.closing_soon));

            } else {
                // Accepting bids
                HeapInternal.suppress_android_widget_TextView_setText(bottomStatus, String.format(
                        bottomStatus.getContext().getString(R.string.timed_bidding_closes_in),
                        DateTimeUtils.getTimeUntil(catalog.getStartDate(), false)));

                // The pill keeps the onyx background set at the top of the method.
                HeapInternal.suppress_android_widget_TextView_setText(auctionStatus, auctionStatus.getContext().getString(R.string.accepting_bids));
            }
        }
    }
}
