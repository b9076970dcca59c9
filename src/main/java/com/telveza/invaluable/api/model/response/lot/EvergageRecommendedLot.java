/*
 * Converts one recommended-lot record parsed by Gson into the app's Lot model. Gson fills the
 * public fields, with "_id" and "custom" renamed through annotations. assembleToLot then copies
 * those fields into a new Lot, sets isEvergageAd, takes a bid count from the free-text price
 * description and turns the bid value text into sold flags. No other state is kept, so each call
 * builds a fresh Lot.
 */
package com.telveza.invaluable.api.model.response.lot;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.telveza.invaluable.api.model.commonmodel.BidderCatalogStatus;
import com.telveza.invaluable.api.model.commonmodel.InvaluableImage;
import com.telveza.invaluable.api.model.commonmodel.LotStatus;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;

import java.util.List;

public class EvergageRecommendedLot {
    @SerializedName("_id")
    public String id;
    public String name;
    public String type;
    public String url;
    public String currency;
    public String imageUrl;
    public Double price;
    public String priceDescription;
    @SerializedName("custom")
    public AuctionDetails auctionDetails;
    public Dimensions dimensions;

    public class AuctionDetails {
        public String bidEstimate;
        public String bidValue;
    }

    public class Dimensions {
        @SerializedName("ItemClass")
        public List<String> itemClass;
    }

    public Lot assembleToLot() {
        Lot lot = new Lot();
        lot.isEvergageAd = true;
        lot.lotTitle = name;
        lot.lotRef = id;
        lot.lotStatus = new LotStatus();
        lot.lotStatus.currencyCode = currency;
        // Truncates toward zero, so a price of 99.99 becomes a current bid of 99; a missing price
        // leaves currentBid null rather than 0.
        lot.lotStatus.currentBid = price == null ? null : price.longValue();

        // Keeps each digit character and drops the rest, so "1,234 bids" gives 1234. Text with no
        // digits leaves an empty string, parseLong throws and lotBidCount stays unset, as it also
        // does when the digits overflow a long.
        if(priceDescription != null) {
            String digits = "";
            for (int i = 0; i < priceDescription.length(); i++) {
                char digit = priceDescription.charAt(i);
                if (TextUtils.isDigitsOnly(digit + "")) {
                    digits += digit;
                }
            }
            try {
                lot.lotStatus.lotBidCount = Long.parseLong(digits);
            } catch (NumberFormatException ignored) {}
        }

        if(auctionDetails != null) {
            if(auctionDetails.bidValue != null) {
                // The match is case-sensitive, so "sold for 500" sets both flags and "Sold" does
                // not; the raw text is copied to currentBidAmount in either case.
                if(auctionDetails.bidValue.contains("sold")) {
                    lot.lotStatus.showSoldLotText = true;
                    lot.lotStatus.showRealizedPrice = true;
                }
                lot.lotStatus.currentBidAmount = auctionDetails.bidValue;
            }
            lot.lotEstimateText = auctionDetails.bidEstimate;
        }

        lot.primaryImage = new InvaluableImage();
        lot.primaryImage.largeURL = imageUrl;
        // An empty Catalog and BidderCatalogStatus are attached so that code reading
        // lot.catalog.bidderCatalogStatus gets objects, not null.
        lot.catalog = new Catalog();
        lot.catalog.bidderCatalogStatus = new BidderCatalogStatus();

        return lot;
    }
}
