/*
 * Converts one search hit into the app's Lot model. assembleToLot copies text, estimate, bid and
 * flag fields from itemView, and builds a fresh LotStatus, Catalog and image objects. It adds the
 * watch flag from userItemProperties when that is present. Image sizing depends on the screen
 * width read from the Context, and the start date comes from the event's local time. getLotRef
 * gives a null-safe ref without building a Lot.
 */
package com.telveza.invaluable.api.model.response.searchoas;

import android.content.Context;
import android.text.TextUtils;

import com.telveza.invaluable.api.model.commonmodel.BidderCatalogStatus;
import com.telveza.invaluable.api.model.commonmodel.CatalogLink;
import com.telveza.invaluable.api.model.commonmodel.InvaluableImage;
import com.telveza.invaluable.api.model.commonmodel.LotStatus;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.commonmodel.main.OASPhoto;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchLot {

    public ItemView itemView;
    public UserItemProperties userItemProperties;
    public CatalogLink _links;

    public Lot assembleToLot(Context context){
        Lot lot = new Lot();
        // Without an itemView, the Lot is returned as constructed, with none of the fields below
        // set.
        if(itemView != null) {
            lot.endTimeIso = "";
            lot.lotDescription = itemView.description;
            lot.lotTitle = itemView.title;
            lot.lotRef = itemView.ref;
            lot.lotNumber = itemView.lotNumber;
            lot.lotEstimateText = itemView.getEstimateText();
            lot.lotEstimateHigh = itemView.estimateHigh;
            lot.lotEstimateLow = itemView.estimateLow;
            lot.bidCount = itemView.bidCount;
            lot.displayParityBanner = itemView.displayParityBanner;

            lot.lotStatus = new LotStatus();
            lot.lotStatus.lotBidCount = itemView.bidCount;
            lot.lotStatus.currencyCode = itemView.currency;

            // The price is parsed only when it is non-empty and all digits. For example, "1500"
            // sets currentBid to 1500 and formats it with the lot currency, while "1,500" or
            // "12.50" leaves currentBid and currentBidAmount unset.
            if(!TextUtils.isEmpty(itemView.price) && TextUtils.isDigitsOnly(itemView.price)) {
                lot.lotStatus.currentBid = Long.parseLong(itemView.price);
                lot.lotStatus.currentBidAmount = AppUtils.formatAmount(itemView.currency, lot.lotStatus
                        .currentBid);
            }

            // Without user properties, watchingLot keeps whatever value LotStatus starts with.
            if(userItemProperties != null) {
                lot.lotStatus.watchingLot = userItemProperties.watched;
            }


            lot.catalog = new Catalog();
            lot.catalog.bidderCatalogStatus = new BidderCatalogStatus();
            lot.catalog.bidderCatalogStatus.live = itemView.live;
            lot.catalog.bidderCatalogStatus.timed = itemView.timed;


            lot.primaryImage = new InvaluableImage();
            // The primary image uses the first photo's URL and size. With no photos, it stays an
            // empty InvaluableImage.
            if(itemView.photos != null && !itemView.photos.isEmpty()) {
                lot.primaryImage.largeURL = itemView.photos.get(0).getImageUrl();
                lot.primaryImage.width = itemView.photos.get(0).getWidth();
                lot.primaryImage.height = itemView.photos.get(0).getHeight();
            }

            // carousel images are sized to the screen width and a fixed 300dp height
            List<InvaluableImage> imageInvaluableList = new ArrayList<>();
            InvaluableImage imageInvaluable;
            int screenWidth = 0;

            // A null context leaves screenWidth at 0, so every carousel image gets a width of 0.
            if(context != null) {
                screenWidth = AppUtils.getScreenWidth(context);
            }
            if(itemView.photos != null) {
                // Every photo, including the one already used as the primary image, becomes one
                // carousel entry, in the same order.
                for (OASPhoto photo : itemView.photos) {
                    imageInvaluable = new InvaluableImage();
                    imageInvaluable.largeURL = photo.getImageUrl();
                    imageInvaluable.width = (long) screenWidth;
                    imageInvaluable.height = (long) (ConversionUtils.dpToPx(300f));
                    imageInvaluableList.add(imageInvaluable);
                }
            }
            lot.carousel = imageInvaluableList;

            // The start date defaults to the current time. When eventLocalDate is present, it
            // replaces that time as milliseconds since the epoch.
            Date startDate = new Date();
            if(itemView.eventLocalDate != null){
                startDate.setTime(itemView.eventLocalDate);
            }
            lot.setStartDate(startDate);
        }
        return lot;
    }

    public String getLotRef(){
        // Returns an empty string when either itemView or its ref is missing.
        return itemView != null && itemView.ref != null ? itemView.ref: "";
    }

    public class ItemView {

        public String currencySymbol;
        public String description;
        public String ref;
        public String title;
        public String lotNumber;
        public String price;
        public String priceResult;
        public String currency;
        public Long estimateLow;
        public Long estimateHigh;
        public List<OASPhoto> photos;
        public Long bidCount;
        public Boolean timed;
        public Boolean live;
        public Long postedDate;
        public Long eventLocalDate;
        public Boolean viewOnly;
        public boolean displayParityBanner;

        public String getCurrencySymbol() {
            // A missing symbol falls back to "$", which both estimate parts then use.
            return currencySymbol == null? "$": currencySymbol;
        }

        public String getEstimateText(){
            // Both estimates must be present and positive, or the text is empty. With low 1000,
            // high 5000 and no symbol, the result is "$", then the formatted 1000, then " - $",
            // then the formatted 5000.
            if(estimateLow != null && estimateHigh != null && estimateLow > 0 && estimateHigh > 0){
                return getCurrencySymbol() + AppUtils.getNumberWithCommas(estimateLow)
                        + " - " + getCurrencySymbol() + AppUtils.getNumberWithCommas(estimateHigh);
            }
            return "";
        }

        public class SellerView{
            public String ref;
            public Long sellerId;
            public String sellerName;
        }

    }

    public class UserItemProperties {

        public Boolean watched;

    }
}
