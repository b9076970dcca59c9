/*
 * Binds one lot tile in the live auction catalog grid, using the lot id and two position indexes
 * passed to bind. bind tints the card by comparing this holder's adapter position with the lot
 * being auctioned or viewed. It then looks up the lot's live entry in the subscription service
 * and, through that entry's lot ref, the full Lot. Banned lots show only the banned layout,
 * resolved lots get their number, image, sale price and bid badge, and unresolved ones show a
 * progress spinner. loadImage fetches the thumbnail with Glide through the weakly held activity.
 */
package com.telveza.invaluable.fragment.live.auctioncatalogviewholder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.liveauction.LiveAuctionLot;
import com.telveza.invaluable.notification.InvaluableSubscriptionService;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;

import java.lang.ref.WeakReference;

public class LiveAuctionCatalogLotViewHolder extends RecyclerView.ViewHolder {

    /**
     * A value of -1 means no such lot; bind only highlights when an index is zero or more and
     * equals getAdapterPosition.
     */
    public int indexOfLotBeingViewed = -1;
    public int indexOfLotBeingAuctioned = -1;

    public TextView lotNumber;
    public ImageView lotImage;
    public ProgressBar progressBar;
    public CardView lotItemContainer;
    public ImageView bidPlacedImageView;
    public TextView salePrice;
    public TextView lotNumber2;
    public LinearLayout lotSoldLayout;
    public LinearLayout bannedLotLayout;
    public TextView bannedTitle;

    /**
     * Id from the latest bind call, used as the key into the service's console lots.
     */
    public long lotId;

    public InvaluableSubscriptionService subscriptionService;
    /**
     * A weak reference does not keep the activity from being collected; loadImage checks it before
     * every request.
     */
    public WeakReference<Activity> activity;

    public LiveAuctionCatalogLotViewHolder(@NonNull View itemView, WeakReference<Activity> activity) {
        super(itemView);

        lotNumber = itemView.findViewById(R.id.lot_name);
        lotImage = itemView.findViewById(R.id.lot_image);
        progressBar = itemView.findViewById(R.id.progress_bar);
        lotItemContainer = itemView.findViewById(R.id.lot_item_container);
        bidPlacedImageView = itemView.findViewById(R.id.bid_placed);
        salePrice = itemView.findViewById(R.id.sale_price);
        lotNumber2 = itemView.findViewById(R.id.lot_name_2);
        lotSoldLayout = itemView.findViewById(R.id.lot_sold_layout);
        bannedLotLayout = itemView.findViewById(R.id.banned_lot_layout);
        bannedTitle = itemView.findViewById(R.id.banned_title);

        // The service instance comes from the item view's context, and its lot collections feed
        // every bind call.
        subscriptionService = InvaluableSubscriptionService_.getInstance_(itemView.getContext());
        this.activity = activity;
    }

    public void bind(long lotId, boolean userIsManuallyScrolling, int indexOfLotBeingViewed, int indexOfLotBeingAuctioned) {

        // The indexes and id are stored before the null checks, so these fields reflect the latest
        // call even when bind returns early.
        this.lotId = lotId;
        this.indexOfLotBeingAuctioned = indexOfLotBeingAuctioned;
        this.indexOfLotBeingViewed = indexOfLotBeingViewed;

        // With either reference missing nothing is updated, so the views keep whatever the
        // previous binding set.
        if (subscriptionService == null || activity == null) {
            return;
        }

        // The auctioned check comes first and wins: with both indexes at 4 and the holder at
        // position 4 the card is red, not onyx. The zero-or-more guard also keeps an unattached
        // position of -1 from matching.
        if (indexOfLotBeingAuctioned >= 0 && indexOfLotBeingAuctioned == getAdapterPosition()) {
            lotItemContainer.setCardBackgroundColor(ContextCompat.getColor(lotItemContainer.getContext(), R.color.inv_red));
        } else if (indexOfLotBeingViewed >= 0 && indexOfLotBeingViewed == getAdapterPosition()) {
            lotItemContainer.setCardBackgroundColor(ContextCompat.getColor(lotItemContainer.getContext(), R.color.inv_onyx));
        } else {
            lotItemContainer.setCardBackgroundColor(ContextCompat.getColor(lotItemContainer.getContext(), R.color.white));
        }

        // Two-step lookup: first the console entry by lotId, then the full Lot keyed by that
        // entry's lot ref.
        LiveAuctionLot liveAuctionLot = subscriptionService.getLiveAuctionConsoleLots().get(lotId);
        Lot lot = null;
        if (liveAuctionLot != null) {
            // Banned visibility is set for every found entry, which resets recycled views that
            // last showed a banned lot.
            bannedLotLayout.setVisibility(liveAuctionLot.isBanned() ? View.VISIBLE : View.GONE);
            if (liveAuctionLot.isBanned()) {
                bidPlacedImageView.setVisibility(View.GONE);
                lotSoldLayout.setVisibility(View.GONE);

                // Returns before the lot text, image and progress bar are touched.
                return;
            }

            lot = subscriptionService.getAllLotsForLiveAuction().get(liveAuctionLot.getLotRef());
        }

        // Lot stays null both when no console entry exists and when the lot ref has no matching
        // Lot.
        if (lot != null) {
            // Both labels get the same text; when a sale price exists, lotNumber is hidden below.
            lotNumber.setText("Lot " + lot.getLotNumber());
            lotNumber2.setText("Lot " + lot.getLotNumber());
            loadImage(lot.getPrimaryImageUrl());
            progressBar.setVisibility(View.GONE);

            // A non-empty sale price marks the lot as sold: a price such as "$500" shows the sold
            // layout with that text, while null or "" shows the plain lot number.
            if (!TextUtils.isEmpty(lot.getSalePrice())) {
                salePrice.setText(lot.getSalePrice());
                lotSoldLayout.setVisibility(View.VISIBLE);
                lotNumber.setVisibility(View.GONE);
            } else {
                lotNumber.setVisibility(View.VISIBLE);
                lotSoldLayout.setVisibility(View.GONE);
            }

            // The four WON statuses share the won color; every other status uses the sold color.
            // The background is set even when the sold layout is hidden.
            switch (lot.getBidStatus()) {
                case WON:
                case WON_INVOICE_PAID:
                case WON_INVOICE_PENDING_PAYMENT:
                case WON_PREPARING_INVOICE:
                    lotSoldLayout.setBackgroundColor(ContextCompat.getColor(lotSoldLayout.getContext(), R.color.live_auction_won));
                    break;

                default:
                    lotSoldLayout.setBackgroundColor(ContextCompat.getColor(lotSoldLayout.getContext(), R.color.live_auction_sold));
                    break;
            }

            bidPlacedImageView.setVisibility(lot.bidPlaced() ? View.VISIBLE : View.GONE);
        } else {
            // Resets every view a previous binding may have filled and shows the spinner in place
            // of the image.
            lotSoldLayout.setVisibility(View.GONE);
            bannedLotLayout.setVisibility(View.GONE);
            bidPlacedImageView.setVisibility(View.GONE);
            lotNumber.setText("");
            lotNumber2.setText("");
            lotImage.setImageDrawable(null);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void loadImage(String url) {

        // Skips the request when the activity is gone or finishing, or the image view is null;
        // Glide.with ties the request to that activity.
        if (activity != null && activity.get() != null && !activity.get().isFinishing() && lotImage != null) {
            // String.valueOf passes a null url on as the text "null" instead of a null model;
            // override decodes the image at 100 by 100 pixels.
            Glide.with(activity.get())
                    .load(String.valueOf(url))
                    .override(100, 100)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            if (lotImage != null) {
                                lotImage.setVisibility(View.VISIBLE);
                                // The placeholder drawable marks a failed load; the view is made
                                // visible in both callbacks.
                                lotImage.setImageResource(R.drawable.ic_icon_placeholder);
                            }

                            // Returning false lets Glide also pass the failure on to its target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            if (lotImage != null) {
                                lotImage.setVisibility(View.VISIBLE);
                            }

                            // Returning false lets Glide put the drawable into lotImage itself;
                            // this listener only makes the view visible.
                            return false;
                        }
                    })
                    .fitCenter()
                    .skipMemoryCache(false)
                    .priority(Priority.IMMEDIATE)
                    .into(lotImage);
        }
    }

    public ImageView getLotImage() {
        return lotImage;
    }
}
