/*
 * Renders one row of a live-auction lot list, showing the lot's number, how far it is from the
 * live lot, its bid amounts, its bid status badge and a favorite toggle. bindItem is the only
 * entry point and sets every view from the Lot, the LiveAuctionLot and the live flag on each bind.
 * A banned lot stops early with a reduced layout. A live lot animates its current bid, while other
 * lots show fixed text. The private status helpers only toggle the two status views and the
 * high-bidder badge, and clicks are forwarded through a weakly held listener.
 */
package com.telveza.invaluable.fragment.live;

import android.animation.AnimatorSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.LotStatus;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.liveauction.LiveAuctionLot;
import com.telveza.invaluable.fragment.live.old.LiveAuctionAllLotsAdapter;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ImageUtils;
import com.telveza.invaluable.widget.text.MultiFontBidCountDownTextView;
import com.telveza.invaluable.widget.text.MultiFontTextView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class LiveLotViewHolder extends RecyclerView.ViewHolder {
	private AppCompatImageView lotImageView;
	private TextView lotTitleTextView;
	private LinearLayout mainLayout;
	private View favoriteButtonTappableArea;
	private ImageView favoriteButton;
	private MultiFontBidCountDownTextView currentBidTextView;
	private MultiFontTextView maxBidTextView;
	private LinearLayout liveNowTextLayout;
	private TextView lotNumberTextView;
	private TextView lotsAwayTextView;
	private TextView bannedInfoTextView;
	private AppCompatImageView bannedImageView;
	/**
	 * Kept across binds so that a recycled holder can cancel a still-running bid animation before
	 * it shows a different lot.
	 */
	private AnimatorSet bidCountDownAnimatorSet;

	/**
	 * Both status views get the same text and background. The first is shown for unsold lots, and
	 * the second for sold lots and for every won status.
	 */
	private TextView bidStatusTextView;
	private TextView bidStatusTextView2;
	private LinearLayout lbcHighBidderBadge;

	/**
	 * Held weakly so this holder does not keep the listener alive. Each click handler returns
	 * quietly once the referent has been collected.
	 */
	private WeakReference<LiveAuctionAllLotsAdapter.LotClickListener> listener;

	/**
	 * Looks up every child view once, so that each later bindItem call on a recycled row only
	 * updates existing views.
	 */
	public LiveLotViewHolder(View itemView) {
		super(itemView);

		favoriteButton = itemView.findViewById(R.id.favorite_button);
		lotImageView = itemView.findViewById(R.id.lot_image);
		bannedImageView = itemView.findViewById(R.id.banned_image);
		lotTitleTextView = itemView.findViewById(R.id.lot_title);
		mainLayout = itemView.findViewById(R.id.main_layout);
		currentBidTextView = itemView.findViewById(R.id.current_bid);
		maxBidTextView = itemView.findViewById(R.id.max_bid);
		liveNowTextLayout = itemView.findViewById(R.id.live_now_text);
		lotNumberTextView = itemView.findViewById(R.id.lot_number);
		lotsAwayTextView = itemView.findViewById(R.id.lots_away);
		bannedInfoTextView = itemView.findViewById(R.id.banned_info);
		bidStatusTextView = itemView.findViewById(R.id.bid_status);
		bidStatusTextView2 = itemView.findViewById(R.id.bid_status_2);
		lbcHighBidderBadge = itemView.findViewById(R.id.lcb_high_bidder_bid_badge);
		favoriteButtonTappableArea = itemView.findViewById(R.id.favorite_button_tappable_area);
	}

	/**
	 * The listener is rebound on every call, so click handlers always reach the listener passed
	 * most recently. lotsAway is null for lots that have passed, and lastCurrentBid is the value
	 * the live bid animation starts from.
	 */
	public void bindItem(final Lot lot, final LiveAuctionLot auctionLot, boolean isLiveLot, Integer lotsAway, int lastCurrentBid, LiveAuctionAllLotsAdapter.LotClickListener listener) {
		this.listener = new WeakReference<>(listener);
		
		// Background and live label are set before any early return, so a banned row still drops
		// the live styling left from an earlier bind.
		mainLayout.setBackgroundResource(isLiveLot ? R.drawable.bg_live_bottom_sheet_live_item : R.drawable.bg_white);
		liveNowTextLayout.setVisibility(isLiveLot ? View.VISIBLE : View.GONE);

		// For example, lotsAway null on a non-banned, non-live lot shows the passed label, and
		// lotsAway of 3 shows the count. lotsAway of 0 hides the label unless the lot is sold.
		if((lotsAway == null && auctionLot != null && !auctionLot.isBanned() && !isLiveLot) || (lotsAway != null && lotsAway > 0) || (lot != null && lot.itemSold())) {
			lotsAwayTextView.setVisibility(View.VISIBLE);
		} else {
			lotsAwayTextView.setVisibility(View.GONE);
		}

		if (lotsAway != null) {
			String infoMsg = String.format(
					lotsAwayTextView
							.getContext()
							.getString(
									lotsAway == 1
											? R.string.lot_away
											: R.string.lots_away
							),
					lotsAway
			);

			lotsAwayTextView.setText(infoMsg);
		} else {
			// Here lotsAway is null, so the text is the passed label. A sold lot overwrites it
			// further down.
			String infoMsg = String.format(
					lotsAwayTextView
							.getContext()
							.getString(R.string.passed_lowercased)
			);
			lotsAwayTextView.setText(infoMsg);
		}


		if (auctionLot != null) {
			lotNumberTextView.setText("Lot " + auctionLot.getLotNumber());

			// A banned lot clears both click listeners and shows only the banned views, so nothing
			// from the Lot is rendered even when one is given.
			if (auctionLot.isBanned()) {
				mainLayout.setOnClickListener(null);
				favoriteButtonTappableArea.setOnClickListener(null);
				showBannedLotPermutationViews(true);

				// Nothing else to set for a banned lot
				return;
			}
		}

		if (lot != null) {
			if (auctionLot != null) lotNumberTextView.setText("Lot " + auctionLot.getLotNumber());

			// Sold takes precedence over the lots-away or passed text set above, even though the
			// label was made visible for sold lots earlier.
			if (lot.itemSold()) {
				lotsAwayTextView.setText(
						lotsAwayTextView
								.getContext()
								.getString(R.string.sold_lowercased)
				);
			}

			// Sold lots dim the title, lot number and both bid amounts with the same disabled
			// colour. Unsold lots restore the normal colour on recycled rows.
			lotTitleTextView.setTextColor(
					ContextCompat.getColor(
							lotTitleTextView.getContext(),
							lot.itemSold() ? R.color.inv_onyx_disabled : R.color.inv_onyx
					)
			);
			lotNumberTextView.setTextColor(
					ContextCompat.getColor(
							lotTitleTextView.getContext(),
							lot.itemSold() ? R.color.inv_onyx_disabled : R.color.inv_onyx
					)
			);
			currentBidTextView.setTextColor(
					ContextCompat.getColor(
							lotTitleTextView.getContext(),
							lot.itemSold() ? R.color.inv_onyx_disabled : R.color.inv_onyx
					)
			);
			maxBidTextView.setTextColor(
					ContextCompat.getColor(
							lotTitleTextView.getContext(),
							lot.itemSold() ? R.color.inv_onyx_disabled : R.color.inv_onyx
					)
			);

			// This must run before the max-bid visibility and the status switch below, because it
			// hides those views and they are then shown again only where needed.
			showBannedLotPermutationViews(false);

			ImageUtils.loadImage(
					lotImageView.getContext(),
					lot.getPrimaryImageUrl(),
					lotImageView,
					R.drawable.ic_icon_placeholder,
					false,
					true
			);

			lotTitleTextView.setText(lot.getLotTitle());

			// The old animation has to be cancelled before the current-bid view is given new text
			// or a new value. Otherwise a recycled row could keep counting toward the previous
			// lot's amount.
			if (bidCountDownAnimatorSet != null) {
				bidCountDownAnimatorSet.cancel();
				bidCountDownAnimatorSet = null;
			}

			// A live lot counts from lastCurrentBid to the price result if sold, or to the current
			// bid otherwise, over 1000 ms. intValue() drops any fraction of that amount.
			if (isLiveLot) {
				bidCountDownAnimatorSet = new AnimatorSet();
				bidCountDownAnimatorSet.setDuration(1000);
				currentBidTextView.setValue(lastCurrentBid);
				currentBidTextView.setLot(lot);
				currentBidTextView.setCurrencyCode(lot.getCurrencyCode());
				bidCountDownAnimatorSet.playTogether(
						currentBidTextView.getValueAnimator((lot.itemSold() ? lot.getPriceResult() : lot.getCurrentBid()).intValue())
				);
				bidCountDownAnimatorSet.start();
			} else {
				// A non-live lot gets fixed text: the label is Sold or Current, and the amount is
				// the price result or the current bid to match.
				currentBidTextView.setText(
						String.format(
								currentBidTextView.getContext().getString(R.string.book_medium_bid_format),
								lot.itemSold() ? "Sold" : "Current",
								lot.getAmountWithCurrencySymbol(lot.itemSold() ? lot.getPriceResult() : lot.getCurrentBid())
						)
				);
			}

			// A lot the user won shows the price result as "My Max". Any other lot shows its max
			// bid or live bid.
			maxBidTextView.setText(
					String.format(
							maxBidTextView.getContext().getString(R.string.book_medium_bid_format),
							"My Max",
							lot.getAmountWithCurrencySymbol(lot.userWonLot() ? lot.getPriceResult() : lot.getMaxBidOrLiveBid())
					)
			);

			// The max line appears only when the user has a max bid above zero and the lot is not
			// sold.
			maxBidTextView.setVisibility(lot.getMyMaxBid() > 0 && !lot.itemSold() ? View.VISIBLE : View.GONE);

			// Every status view is reset first, so that a status left over from a previous lot
			// does not stay visible when the new lot's case shows nothing.
			bidStatusTextView.setVisibility(View.GONE);
			bidStatusTextView2.setVisibility(View.GONE);
			lbcHighBidderBadge.setVisibility(View.GONE);

			// Bid status badges only apply to upcoming, sold or live lots
			boolean updateUi = lotsAway != null || lot.itemSold() || isLiveLot;

			switch (lot.getBidStatus()) {
				case OUTBID:
					if (!updateUi) {
						break;
					}

					outbid(lot.itemSold(), isLiveLot);
					break;
				case BID_PLACED:
					if (!updateUi) {
						break;
					}

					bidPlaced(lot.itemSold(), isLiveLot);
					break;
				case BID_PENDING:
					if (!updateUi) {
						break;
					}

					bidPending(lot.itemSold(), isLiveLot);
					break;
				// Won statuses skip the updateUi check, so the won badge also shows on lots that
				// have passed.
				case WON:
				case WON_INVOICE_PAID:
				case WON_PREPARING_INVOICE:
					won();
					break;
				default:
					bidStatusTextView.setVisibility(View.GONE);
					bidStatusTextView2.setVisibility(View.GONE);
					break;
			}

			// A concierge bid where the user is high bidder replaces the plain status with the
			// badge, but only for non-live lots. A live lot hides all three views.
			if (lot.isConciergeBid && lot.getBidStatus().equals(LotStatus.BidStatus.BID_PLACED) && updateUi) {
				lbcHighBidderBadge.setVisibility(isLiveLot ? View.GONE : View.VISIBLE);
				bidStatusTextView.setVisibility(View.GONE);
				bidStatusTextView2.setVisibility(View.GONE);
			}

			mainLayout.setOnClickListener(view -> {
				if (lot == null
						|| this.listener == null
						|| this.listener.get() == null) {
					return;
				}

				this.listener.get().onLotClicked(lot);
			});

			// Tapping the badge does nothing once the user's concierge bid has been outbid.
			lbcHighBidderBadge.setOnClickListener(view -> {
				if (lot.isUserLBCOutBid()
						|| this.listener == null
						|| this.listener.get() == null) {
					return;
				}

				this.listener.get().onLBCHighBidBadgeClicked();
			});

			// The icon reflects the watching state at bind time. A tap only tells the listener, so
			// the icon changes on the next bind.
			updateFavoriteIcon(lot);

			favoriteButtonTappableArea.setOnClickListener(view -> {
				if (this.listener == null || this.listener.get() == null || lot == null) {
					return;
				}

				// The new state is the inverse of the current watching flag. Analytics are tracked
				// only when adding a favorite, not when removing one.
				boolean favoriting = !lot.isWatchingLot();
				if (favoriting) {
					Map<String, String> properties = new HashMap<>();
					properties.put("Lot Ref", lot == null ? "" : lot.getLotRef());
					properties.put("Catalog Ref", lot == null ? "" : lot.getCatalogRef());

					AppUtils.trackHeap(favoriteButton.getContext(), "INV Android BC - Catalog Drawer - Click - Lot Favorite", properties);
				}

				this.listener.get().onLotFavorited(lot, favoriting);
			});
		}
	}

	private void updateFavoriteIcon(Lot lot) {
		int favoriteIcon = lot.isWatchingLot() ?
				R.drawable.ic_icon_favorite_checked_new :
				R.drawable.ic_icon_favorite_unchecked_new;

		favoriteButton.setImageResource(favoriteIcon);
	}

	private void won() {
		bidStatusTextView.setText(bidStatusTextView.getContext().getString(R.string.you_won).toLowerCase());
		bidStatusTextView2.setText(bidStatusTextView.getContext().getString(R.string.you_won).toLowerCase());
		bidStatusTextView.setBackground(ContextCompat.getDrawable(bidStatusTextView.getContext(), R.drawable.bg_won));
		bidStatusTextView2.setBackground(ContextCompat.getDrawable(bidStatusTextView.getContext(), R.drawable.bg_won));
		bidStatusTextView.setVisibility(View.GONE);

		// Won is always shown in the second status view
		bidStatusTextView2.setVisibility(View.VISIBLE);
		lbcHighBidderBadge.setVisibility(View.GONE);
	}

	/**
	 * A live lot hides all status views, whatever the sold flag. Otherwise the outbid text goes
	 * into the first view for unsold lots or the second for sold ones.
	 */
	private void outbid(boolean soldItem, boolean isLive) {
		if (isLive) {
			bidStatusTextView.setVisibility(View.GONE);
			bidStatusTextView2.setVisibility(View.GONE);
			lbcHighBidderBadge.setVisibility(View.GONE);
			return;
		}

		bidStatusTextView.setText(bidStatusTextView.getContext().getString(R.string.live_auction_outbid).toLowerCase());
		bidStatusTextView2.setText(bidStatusTextView.getContext().getString(R.string.live_auction_outbid).toLowerCase());
		bidStatusTextView.setBackground(ContextCompat.getDrawable(bidStatusTextView.getContext(), R.drawable.bg_outbid_oval));
		bidStatusTextView2.setBackground(ContextCompat.getDrawable(bidStatusTextView.getContext(), R.drawable.bg_outbid_oval));

		// Sold lots show the status in the second view
		bidStatusTextView.setVisibility(soldItem ? View.GONE : View.VISIBLE);
		bidStatusTextView2.setVisibility(soldItem ? View.VISIBLE : View.GONE);
		lbcHighBidderBadge.setVisibility(View.GONE);
	}

	/**
	 * Follows the same live, sold and unsold layout rules as outbid, using the high-bidder text
	 * and background.
	 */
	private void bidPlaced(boolean soldItem, boolean isLive) {
		if (isLive) {
			bidStatusTextView.setVisibility(View.GONE);
			bidStatusTextView2.setVisibility(View.GONE);
			lbcHighBidderBadge.setVisibility(View.GONE);
			return;
		}

		bidStatusTextView.setText(bidStatusTextView.getContext().getString(R.string.high_bidder).toLowerCase());
		bidStatusTextView2.setText(bidStatusTextView.getContext().getString(R.string.high_bidder).toLowerCase());
		bidStatusTextView.setBackground(ContextCompat.getDrawable(bidStatusTextView.getContext(), R.drawable.bg_high_bidder));
		bidStatusTextView2.setBackground(ContextCompat.getDrawable(bidStatusTextView.getContext(), R.drawable.bg_high_bidder));

		// Sold lots show the status in the second view
		bidStatusTextView.setVisibility(soldItem ? View.GONE : View.VISIBLE);
		bidStatusTextView2.setVisibility(soldItem ? View.VISIBLE : View.GONE);
		lbcHighBidderBadge.setVisibility(View.GONE);
	}

	/**
	 * Follows the same live, sold and unsold layout rules as outbid, using the pending text and
	 * background.
	 */
	private void bidPending(boolean soldItem, boolean isLive) {
		if (isLive) {
			bidStatusTextView.setVisibility(View.GONE);
			bidStatusTextView2.setVisibility(View.GONE);
			lbcHighBidderBadge.setVisibility(View.GONE);
			return;
		}

		bidStatusTextView.setText(bidStatusTextView.getContext().getString(R.string.pending).toLowerCase());
		bidStatusTextView2.setText(bidStatusTextView.getContext().getString(R.string.pending).toLowerCase());
		bidStatusTextView.setBackground(ContextCompat.getDrawable(bidStatusTextView.getContext(), R.drawable.bg_pending_registration));
		bidStatusTextView2.setBackground(ContextCompat.getDrawable(bidStatusTextView.getContext(), R.drawable.bg_pending_registration));

		// Sold lots show the status in the second view
		bidStatusTextView.setVisibility(soldItem ? View.GONE : View.VISIBLE);
		bidStatusTextView2.setVisibility(soldItem ? View.VISIBLE : View.GONE);
		lbcHighBidderBadge.setVisibility(View.GONE);
	}

	/**
	 * Max bid, both status views and the badge are hidden in both modes. For non-banned lots,
	 * bindItem decides afterwards which of them to show again.
	 */
	private void showBannedLotPermutationViews(boolean showBannedPermutation) {
		bannedImageView.setVisibility(showBannedPermutation ? View.VISIBLE : View.GONE);
		bannedInfoTextView.setVisibility(showBannedPermutation ? View.VISIBLE : View.GONE);
		favoriteButton.setVisibility(showBannedPermutation ? View.GONE : View.VISIBLE);
		lotImageView.setVisibility(showBannedPermutation ? View.GONE : View.VISIBLE);
		lotTitleTextView.setVisibility(showBannedPermutation ? View.GONE : View.VISIBLE);
		currentBidTextView.setVisibility(showBannedPermutation ? View.GONE : View.VISIBLE);
		maxBidTextView.setVisibility(View.GONE);
		bidStatusTextView.setVisibility(View.GONE);
		bidStatusTextView2.setVisibility(View.GONE);
		lbcHighBidderBadge.setVisibility(View.GONE);
	}
}
