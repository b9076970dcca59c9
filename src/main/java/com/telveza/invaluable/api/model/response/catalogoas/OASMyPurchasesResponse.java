/*
 * Wraps a paged purchases response whose embedded entries getAllLots converts into Lot objects,
 * one per entry in list order. Each PurchasedLot builds its Lot as a won, sold item: sold and won
 * text are always shown, and high bidder, pending and outbid text are always off. Invoice state,
 * additional-charge data and payment processing flags are carried onto the Lot, and
 * getTotalElementCount reports the page total, or 0 when absent.
 */
package com.telveza.invaluable.api.model.response.catalogoas;

import com.google.gson.annotations.SerializedName;
import com.telveza.invaluable.api.model.commonmodel.BidderCatalogStatus;
import com.telveza.invaluable.api.model.commonmodel.InvaluableImage;
import com.telveza.invaluable.api.model.commonmodel.LotStatus;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.commonmodel.main.OASPhoto;
import com.telveza.invaluable.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@SuppressWarnings("unused")
public class OASMyPurchasesResponse {

    public Embedded _embedded;
    public Page page;



    public class Embedded {
        public List<PurchasedLot> purchasedItemViewList;
    }

    public class PurchasedLot {
        public String title;
        public String description;
        public String lotNumber;
        public String lotNumberExtension;
        public String ref;
        public Long estimateHigh;
        public Long estimateLow;
        public Double price;
        public Long bidCount;
        public Long purchaseDate;
        public Long catalogDateUTC;
        public Long maxBidAmount;
        public boolean watched;
        public List<OASPhoto> photos;
        public String currency;
        public boolean isLive;
        public String itemType;
        /**
         * Gson reads the JSON key invoiceStates into this field.
         */
        @SerializedName("invoiceStates") public String invoiceState;
        public boolean hasAdditionalCharges;
        public boolean additionalChargesPaid;
        public Long additionalChargeDate;

        /**
         * Decides the final hasPaymentProcessing value, since it is applied after the invoice
         * state switch.
         */
        public boolean paymentProcessingEnabled;
        public boolean hasUPI;

        /**
         * Each call builds a new Lot from this entry's fields alone.
         */
        public Lot assembleToLot(){
            Lot lot = new Lot();
            // A missing charge date becomes the epoch, Date(0), rather than null.
            lot.setAdditionalChargeDate(new Date(additionalChargeDate==null?0:additionalChargeDate));
            lot.setHasAdditionalCharges(hasAdditionalCharges);
            lot.setAdditionalChargesPaid(additionalChargesPaid);
            lot.setHasUPI(hasUPI);
            lot.setEndTimeIso("");
            lot.setLotDescription(description);
            lot.setLotTitle(title);
            lot.setLotRef(ref);
            // A null extension adds nothing; e.g. 12 with extension A gives 12A.
            lot.setLotNumber(lotNumber + (lotNumberExtension == null ? "" : lotNumberExtension));
            lot.setLotEstimateHigh(estimateHigh);
            lot.setLotEstimateLow(estimateLow);
            lot.setBidCount(bidCount);
            lot.setLotStatus(new LotStatus());
            // The current bid truncates the fraction, e.g. 99.9 becomes 99, while the price result
            // below keeps the full Double.
            lot.getLotStatus().setCurrentBid(price==null? null:price.longValue());
            lot.setBidCount(bidCount);
            lot.getLotStatus().setLotBidCount(bidCount);
            lot.getLotStatus().setCurrencyCode(currency);
            lot.getLotStatus().setShowSoldLotText(true);

            lot.getLotStatus().setCurrentBidAmount(AppUtils.formatAmount(currency, lot.getLotStatus().getCurrentBid()));
            // Unlike the catalog lot listing, both bounds are formatted with the currency through
            // formatAmount and joined with a spaced hyphen; a zero or missing bound gives No
            // Estimate.
            if (estimateHigh != null &&
                    estimateLow != null &&
                    estimateHigh > 0 &&
                    estimateLow > 0) {
                lot.setLotEstimateText(AppUtils.formatAmount(currency, estimateLow) + " - " + AppUtils.formatAmount(currency, estimateHigh));
            } else {
                lot.setLotEstimateText("No Estimate");
            }

            // Only a positive price sets the result amount and shows the realized price; zero or
            // null leaves them unset.
            if (price != null && price > 0) {
                try {
                    lot.getLotStatus().setPriceResultAmount(AppUtils.formatAmount(currency, price));
                    lot.getLotStatus().setPriceResult(price);
                    lot.getLotStatus().setShowRealizedPrice(true);
                } catch (NumberFormatException e) {
                }
            }
            lot.getLotStatus().setWatchingLot(watched);
            lot.getLotStatus().setMyMaxBid(maxBidAmount);
            lot.getLotStatus().setShowWonLotText(true);
            lot.getLotStatus().setShowHighBidderText(false);
            lot.getLotStatus().setShowPendingText(false);
            lot.getLotStatus().setShowOutbidText(false);

            // The catalog stub has no ref here, only bidder status, with live and timed set as
            // opposites.
            lot.setCatalog(new Catalog());
            lot.getCatalog().setBidderCatalogStatus(new BidderCatalogStatus());
            lot.getCatalog().getBidderCatalogStatus().setLive(isLive);
            lot.getCatalog().getBidderCatalogStatus().setTimed(!isLive);

            // The primary image takes URL and size from the first photo, and the carousel gets one
            // URL-only image per photo, staying empty rather than null without photos.
            lot.setPrimaryImage(new InvaluableImage());
            if (photos != null && photos.size() > 0) {
                lot.getPrimaryImage().setLargeURL(photos.get(0).getImageUrl());
                lot.getPrimaryImage().setWidth(photos.get(0).getWidth());
                lot.getPrimaryImage().setHeight(photos.get(0).getHeight());
            }

            List<InvaluableImage> carousel = new ArrayList<>();
            if (photos != null) {
                for (OASPhoto photo : photos) {
                    InvaluableImage image = new InvaluableImage();
                    image.setLargeURL(photo.getImageUrl());
                    carousel.add(image);
                }
            }
            lot.setCarousel(carousel);

            SimpleDateFormat df = new SimpleDateFormat();
            df.setTimeZone(TimeZone.getDefault());
            Calendar lotDate = Calendar.getInstance();
            // A missing catalog date becomes the epoch, not the current time.
            lotDate.setTime(new Date(catalogDateUTC !=null? catalogDateUTC : 0));
            lot.setStartDate(lotDate.getTime());

            if (invoiceState != null) {
                // The three payable states share one branch, with achPaymentPending true only for
                // PENDING_ACH_FUNDING and lastPaymentFailed true only for ACH_FAILED_AND_PAYABLE;
                // case is ignored, and unknown states leave the invoice flags unset.
                switch (invoiceState.toUpperCase()) {
                    case "PAYABLE":
                    case "PENDING_ACH_FUNDING":
                    case "ACH_FAILED_AND_PAYABLE":
                        lot.setHasInvoice(true);
                        lot.setHasPaymentProcessing(true);
                        lot.setInvoiceIsPaid(false);
                        lot.setRestricted(false);
                        lot.setAchPaymentPending(invoiceState.equalsIgnoreCase("PENDING_ACH_FUNDING"));
                        lot.setLastPaymentFailed(invoiceState.equalsIgnoreCase("ACH_FAILED_AND_PAYABLE"));
                        break;
                    case "PAID":
                        lot.setHasInvoice(true);
                        lot.setInvoiceIsPaid(true);
                        lot.setHasPaymentProcessing(true);
                        lot.setRestricted(false);
                        break;
                    case "NOT_ONLINE_PAYABLE":
                        lot.setHasInvoice(true);
                        lot.setRestricted(true);
                        lot.setInvoiceIsPaid(false);
                        lot.setHasPaymentProcessing(false);
                        break;
                    case "NOT_YET_CREATED":
                        lot.setHasInvoice(false);
                        lot.setInvoiceIsPaid(false);
                        lot.setRestricted(false);
                        break;
                    default:
                        break;

                }
            }

            // Runs after the switch, so paymentProcessingEnabled decides the final
            // hasPaymentProcessing whatever the invoice state set.
            lot.setHasPaymentProcessing(paymentProcessingEnabled);

            return lot;
        }
    }



    public int getTotalElementCount(){
        if (this.page != null && this.page.totalElements != null){
            return this.page.totalElements;
        }else {
            return 0;
        }
    }

    /**
     * Returns an empty list, never null, when nothing is embedded.
     */
    public List<Lot> getAllLots(){
        List<Lot> result = new ArrayList<Lot>();
        if (this._embedded != null && this._embedded.purchasedItemViewList != null){
            for (PurchasedLot l:this._embedded.purchasedItemViewList) {
                Lot lot = l.assembleToLot();
                result.add(lot);
            }
        }
        return result;
    }


    public class Page {
        public Integer totalElements;
    }
}
