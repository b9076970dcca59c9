/*
 * Fills a featured-lot card with the lot's image, "lot number: title", an estimate line, and a bid
 * line. The bid line joins the formatted current bid, an optional converted local amount in
 * parentheses, and the bid count. After the first layout pass, a one-time global-layout listener
 * checks whether the wrapped text's last line starts with "Bid"; if so it sets the text again
 * using the format for a line break before the bid count. Taps on the card and on the favourite
 * button go to a weakly held HomeAdapter.LotClickListener, tagged FEATURED_LOTS.
 */
package com.telveza.invaluable.fragment.home.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ImageUtils;
import com.telveza.invaluable.widget.text.LocalizedBidTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FeaturedCatalogLotViewHolder extends RecyclerView.ViewHolder {

    private FloatingActionButton favoriteButton;
    private ImageView imageView;
    private FrameLayout mainLayout;
    private TextView lotTitle;
    private TextView estimateTextView;
    private LocalizedBidTextView currentBidText;

    private WeakReference<HomeAdapter.LotClickListener> lotsPreviewClickListener;

    public FeaturedCatalogLotViewHolder(@NonNull View itemView) {
        super(itemView);
        favoriteButton = itemView.findViewById(R.id.favorite_button);
        imageView = itemView.findViewById(R.id.image);
        mainLayout = itemView.findViewById(R.id.main_layout);
        lotTitle = itemView.findViewById(R.id.lot_title);
        estimateTextView = itemView.findViewById(R.id.estimate_text);
        currentBidText = itemView.findViewById(R.id.current_bid_text);
    }

    public void bind(@NonNull final Lot lot, @NonNull final HomeAdapter.LotClickListener lotsPreviewClickListener) {
        this.lotsPreviewClickListener = new WeakReference<>(lotsPreviewClickListener);
        ImageUtils.loadImage(imageView.getContext(), lot.getPrimaryImageUrl(), imageView,
                R.drawable.ic_icon_placeholder, false, false);

        String lotTitleString = lot.getLotNumberString() + ": " + lot.getLotTitle();
        lotTitle.setText(lotTitleString);

        // The text is set even when there is no estimate, but in that case the view is hidden.
        estimateTextView.setText(lot.hasEstimate() ? "Est: " + lot.getLotEstimateText(true) : "Est: No Estimate");
        estimateTextView.setVisibility(lot.hasEstimate() ? View.VISIBLE : View.GONE);

        // Interim text; both branches below replace it.
        currentBidText.setText(lot.getCurrentBidAmount(false));

        // Bid/Localized Text Section
        String currencyCodeFromIp = new InvaluablePreferences_(currentBidText.getContext()).ipCountry().getOr("");
        String localCurrencyCode = AppUtils.getLocalCurrencyCode(currencyCodeFromIp);
        Double localizedConversion = InvaluableSubscriptionService_.getInstance_(currentBidText.getContext()).
                getLocalizedCurrency(lot.getCurrencyCode());
        // The local amount is shown only for a lot that is neither sold nor ended, that has a
        // conversion rate for its currency, and whose currency differs from the local one.
        final boolean doShowLocalizedAmount = !lot.itemSold() && !lot.isAuctionEnded() && localizedConversion != null &&
                !lot.getCurrencyCode().equals(localCurrencyCode);

        // First (paren)section of Bid/Localized TextView
        currentBidText.setTextColor(ContextCompat.getColor(currentBidText.getContext(),
                R.color.inv_onyx));
        final String finalCurrentBidAmount = AppUtils.formatLotCardCurrency(lot.getCurrencyCode(),
                lot.getCurrentBidAmount());
        final boolean hasBids = lot.getBidCount() > 0;
        // Example: a count of 1 gives "1 bid", 3 gives "3 bids", and 0 gives "", which leaves
        // formattedBidCount as a single space.
        final String numberOfBids = hasBids ? lot.getBidCount() + (lot.getBidCount() == 1 ? " bid" : " bids") : "";
        final String formattedBidCount = String.format(" %s", numberOfBids);

        // Second (paren)section of Bid/Localized TextView
        currentBidText.setTextColor(ContextCompat.getColor(currentBidText.getContext(),
                R.color.inv_onyx));
        // An empty local currency code also drops the converted amount.
        if (doShowLocalizedAmount && !TextUtils.isEmpty(localCurrencyCode)) {
            String localizedBid = "(" + lot.getLocalizedBidAmountForLotCard(localizedConversion, localCurrencyCode) + ")";
            currentBidText.setText(String.format(currentBidText.getContext().getString(R.string.localized_bid_format),
                    finalCurrentBidAmount, " " + localizedBid, formattedBidCount).replaceAll("  ", " "));
        } else {
            currentBidText.setText(String.format(currentBidText.getContext().getString(R.string.localized_bid_format),
                    finalCurrentBidAmount, "", formattedBidCount).replaceAll("  ", " "));
        }

        final boolean finalShouldDisplayLocalizedAmount = doShowLocalizedAmount;
        currentBidText.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        try {
                            // The listener removes itself first, so it runs once per bind and
                            // later layout passes do not redo the text.
                            currentBidText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            List<CharSequence> lineList = new ArrayList<>();
                            int linesCount = currentBidText.getLineCount();

                            // Copies the text of each rendered line from the TextView's Layout,
                            // using each line's start and end offsets.
                            for (int i = 0; i < linesCount; i++) {
                                int start = currentBidText.getLayout().getLineStart(i);
                                int end = currentBidText.getLayout().getLineEnd(i);
                                lineList.add(currentBidText.getText().subSequence(start, end));
                            }

                            // Applies only when the text wrapped onto two or more lines and the
                            // last one begins with "Bid"; the new-line format then gets
                            // numberOfBids without its leading space.
                            if (lineList.size() > 1) {
                                if (lineList.get(lineList.size() - 1).toString().startsWith("Bid")) {
                                    if (finalShouldDisplayLocalizedAmount && !TextUtils.isEmpty(localCurrencyCode)) {
                                        String localizedBid = "(" +
                                                lot.getLocalizedBidAmountForLotCard(localizedConversion, localCurrencyCode) + ")";
                                        currentBidText.setText(String.format(currentBidText.getContext().getString(R.string.localized_bid_format_new_line_bid),
                                                finalCurrentBidAmount, " " + localizedBid, numberOfBids).replaceAll("  ", " "));
                                    } else {
                                        currentBidText.setText(String.format(currentBidText.getContext().getString(R.string.localized_bid_format_new_line_bid),
                                                finalCurrentBidAmount, "", numberOfBids).replaceAll("  ", " "));
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });

        mainLayout.setOnClickListener(v -> {
            // Once the weak reference is cleared, a tap on the card does nothing.
            if (FeaturedCatalogLotViewHolder.this.lotsPreviewClickListener != null && FeaturedCatalogLotViewHolder.this.lotsPreviewClickListener.get() != null) {
                FeaturedCatalogLotViewHolder.this.lotsPreviewClickListener.get().onLotClicked(lot, LotsSectionType.FEATURED_LOTS);
            }
        });

        favoriteButton.setOnClickListener(v -> {
            if (FeaturedCatalogLotViewHolder.this.lotsPreviewClickListener != null && FeaturedCatalogLotViewHolder.this.lotsPreviewClickListener.get() != null) {
                // The watch flag is flipped on the lot before the listener is called, so the
                // listener gets the new state; the button is then redrawn from it.
                lot.lotStatus.watchingLot = !lot.isWatchingLot();
                FeaturedCatalogLotViewHolder.this.lotsPreviewClickListener.get().onLotFavorited(lot, lot.isWatchingLot(), LotsSectionType.FEATURED_LOTS);
                AppUtils.updateFavoriteButton(favoriteButton, lot);
            }
        });

        // Sets the button from the lot's current watch state each time the card is bound.
        AppUtils.updateFavoriteButton(favoriteButton, lot);
    }

}
