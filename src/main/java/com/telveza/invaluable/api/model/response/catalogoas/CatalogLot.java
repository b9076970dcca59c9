/*
 * Models one lot entry of a catalog lot listing response: item data, per-user watch, bid and
 * invoice state, categories, catalog settings, dynamic pricing, links and a phone number, each
 * held as a separate part. assembleToLot flattens these parts into a new Lot with status, a
 * catalog stub, images, dates and invoice flags, reading mainly itemView and adding
 * userItemProperties where present. getLotRef and getCatalogRef never return null, and the catalog
 * one falls back to the last segment of the catalog link.
 */
package com.telveza.invaluable.api.model.response.catalogoas;

import com.telveza.invaluable.api.model.commonmodel.BidderCatalogStatus;
import com.telveza.invaluable.api.model.commonmodel.CatalogLink;
import com.telveza.invaluable.api.model.commonmodel.DynamicPricing;
import com.telveza.invaluable.api.model.commonmodel.InvaluableImage;
import com.telveza.invaluable.api.model.commonmodel.LotCategory;
import com.telveza.invaluable.api.model.commonmodel.LotStatus;
import com.telveza.invaluable.api.model.commonmodel.OASCatalog;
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
public class CatalogLot {

    public ItemView itemView;
    public UserItemProperties userItemProperties;
    public List<LotCategory> categories;
    public OASCatalog lotCatalog;
    public DynamicPricing dynamicPricing;
    public CatalogLink _links;
    public String phoneNumber;

    /**
     * Per-user state for this lot; assembleToLot reads it only when it is non-null, and otherwise
     * leaves the matching Lot fields unset.
     */
    public class UserItemProperties {
        public boolean watched;
        public boolean hasKeywordAlert;
        public boolean hasBid;
        public boolean winningBidder;
        public boolean highBidder;
        public boolean pendingBid;
        public String bidStatus;
        public Long maxBidAmount;
        public String invoiceStates;
        public Boolean isConciergeBid;
    }

    /**
     * Item data for the lot; when it is null, assembleToLot returns a Lot with only categories
     * set.
     */
    public class ItemView {
        public String title;
        public String description;
        public String lotNumber;
        public String lotNumberExtension;
        public Long lotId;
        public String ref;
        public String itemType;
        /**
         * Epoch milliseconds, used as the start date for live lots, or for timed lots when no
         * remaining time is given.
         */
        public Long catalogDateUTC;
        /**
         * Time left until a timed lot ends, counted from the moment assembleToLot runs; a negative
         * value means it has already ended.
         */
        public Long millisecondsRemaining;
        public Long estimateHigh;
        public Long estimateLow;
        public Double price;
        public Long bidCount;
        /**
         * Realized price as text, parsed as a number in assembleToLot.
         */
        public String priceResult;
        public String catalogRef;
        public boolean closed;
        public boolean restricted;
        public boolean inProgress;
        public boolean extended;
        public List<OASPhoto> photos;
        public Long postedDate;
        public String currency;
        public boolean isLive;
        public boolean isSold;
        public boolean hasReserve;
        public boolean reserveMet;
        public long reserve;
        public Long nextBidOnIncrement;
        public String medium;
        public String circa;
        public String dimensions;
        public String provenance;
        public String notes;
        public String literature;
        public String exhibited;
        public String artistFullName;
        public String artistRef;
        public String condition;
        public String weight;
        public boolean dynamicPricingEnabled;
    }

    /**
     * Builds a fresh Lot on each call and caches nothing, so the current time used for timed end
     * dates moves with each call.
     */
    public Lot assembleToLot() {
        Lot lot = new Lot();

        lot.categories = categories;

        if (itemView != null) {
            lot.setEndTimeIso("");
            lot.setLotDescription(itemView.description);
            lot.setLotTitle(itemView.title);
            lot.setLotRef(itemView.ref);
            // The catalog-level flag wins whenever lotCatalog is present, even if itemView says
            // otherwise.
            lot.dynamicPricingEnabled = lotCatalog != null? lotCatalog.dynamicPricingEnabled : itemView.dynamicPricingEnabled;
            lot.dynamicPricing = dynamicPricing;
            // Appends the extension when present, e.g. number 12 with extension A gives 12A; a
            // null extension adds nothing.
            lot.setLotNumber(itemView.lotNumber + (itemView.lotNumberExtension == null ? "" : itemView.lotNumberExtension));
            lot.setLotID(itemView.lotId);
            lot.setLotEstimateHigh(itemView.estimateHigh);
            lot.setLotEstimateLow(itemView.estimateLow);
            lot.setBidCount(itemView.bidCount);
            lot.setClosed(itemView.closed);
            lot.setInProgress(itemView.inProgress);
            lot.setRestricted(itemView.restricted);
            lot.setNextBidOnIncrement(itemView.nextBidOnIncrement);
            // A new LotStatus has to be set here before the getLotStatus calls below, which all
            // write into it.
            lot.setLotStatus(new LotStatus());
            lot.getLotStatus().setShowBiddingExtended(itemView.extended);
            lot.setLotMedium(itemView.medium);
            lot.setLotCirculationDate(itemView.circa);
            lot.setLotCondition(itemView.condition);
            lot.setLotDimensions(itemView.dimensions);
            lot.setLotProvenance(itemView.provenance);
            lot.setLotNotes(itemView.notes);
            lot.setLotLiterature(itemView.literature);
            lot.setLotExhibited(itemView.exhibited);
            lot.setLotArtistName(itemView.artistFullName);
            lot.setLotArtistRef(itemView.artistRef);
            // longValue truncates the fraction, e.g. 1250.75 becomes 1250, and the formatted
            // current bid amount below is built from this truncated value.
            lot.getLotStatus().setCurrentBid(itemView.price == null ? null : itemView.price.longValue());
            lot.setBidCount(itemView.bidCount);
            lot.getLotStatus().setLotBidCount(itemView.bidCount);
            lot.getLotStatus().setCurrencyCode(itemView.currency);
            lot.getLotStatus().setShowSoldLotText(itemView.isSold);
            lot.getLotStatus().setHasReserve(itemView.hasReserve);
            lot.getLotStatus().setReserveMet(itemView.reserveMet);
            lot.getLotStatus().setCurrentBidAmount(AppUtils.formatAmount(itemView.currency, lot.getLotStatus().getCurrentBid()));
            // Both estimates must be present and positive; e.g. low 1000 and high 2000 give the
            // two getNumberWithCommas results joined by a hyphen, while a zero or missing bound
            // gives No Estimate.
            if (itemView.estimateHigh != null &&
                    itemView.estimateLow != null &&
                    itemView.estimateHigh > 0 &&
                    itemView.estimateLow > 0) {
                lot.setLotEstimateText(AppUtils.getNumberWithCommas(itemView.estimateLow) + "-" + AppUtils.getNumberWithCommas(itemView.estimateHigh));
            } else {
                lot.setLotEstimateText("No Estimate");
            }

            // A non-numeric result throws NumberFormatException, which is swallowed, so no price
            // result is stored and showRealizedPrice stays unset; e.g. 1250.75 is stored whole as
            // priceResult but formatted as 1250.
            if (itemView.priceResult != null && !itemView.priceResult.isEmpty()) {
                try {
                    if (itemView.priceResult != null) {
                        Double priceResult = Double.parseDouble(itemView.priceResult);
                        lot.getLotStatus().setPriceResultAmount(AppUtils.formatAmount(itemView.currency, priceResult.longValue()));
                        lot.getLotStatus().setPriceResult(priceResult);
                    }
                    lot.getLotStatus().setShowRealizedPrice(itemView.isSold);
                } catch (NumberFormatException e) {
                }
            }

            // The concierge flag maps null to false, and the outbid text shows only when bidStatus
            // equals outbid in any letter case.
            if (userItemProperties != null) {
                lot.getLotStatus().setWatchingLot(userItemProperties.watched);
                lot.setHasKeywordAlert(userItemProperties.hasKeywordAlert);
                lot.getLotStatus().setWatchingLot(userItemProperties.watched);
                lot.getLotStatus().setMyMaxBid(userItemProperties.maxBidAmount);
                lot.getLotStatus().setShowWonLotText(userItemProperties.winningBidder);
                lot.getLotStatus().setShowHighBidderText(userItemProperties.highBidder);
                lot.getLotStatus().setShowPendingText(userItemProperties.pendingBid);
                lot.setConciergeBid(userItemProperties.isConciergeBid == null ? false:userItemProperties.isConciergeBid);
                lot.getLotStatus().setShowOutbidText(
                        userItemProperties.bidStatus != null && userItemProperties.bidStatus.equalsIgnoreCase("outbid")
                );
            }
            // The catalog is a stub holding only the ref and bidder status, with live and timed
            // always set as opposites.
            lot.setCatalog(new Catalog());
            lot.getCatalog().setCatalogRef(itemView.catalogRef);
            lot.getCatalog().setBidderCatalogStatus(new BidderCatalogStatus());
            lot.getCatalog().getBidderCatalogStatus().setLive(itemView.isLive);
            lot.getCatalog().getBidderCatalogStatus().setTimed(!itemView.isLive);

            // The primary image takes URL and size from the first photo; the carousel gets one
            // image per photo with only the URL, and is empty rather than null when there are no
            // photos.
            lot.setPrimaryImage(new InvaluableImage());


            if (itemView.photos != null && itemView.photos.size() > 0) {
                lot.getPrimaryImage().setLargeURL(itemView.photos.get(0).getImageUrl());
                lot.getPrimaryImage().setWidth(itemView.photos.get(0).getWidth());
                lot.getPrimaryImage().setHeight(itemView.photos.get(0).getHeight());
            }

            List<InvaluableImage> carousel = new ArrayList<>();
            if (itemView.photos != null) {
                for (OASPhoto photo : itemView.photos) {
                    InvaluableImage image = new InvaluableImage();
                    image.setLargeURL(photo.getImageUrl());
                    carousel.add(image);
                }
            }
            lot.setCarousel(carousel);
            lot.setSellerPhoneNumber(phoneNumber);

            SimpleDateFormat df = new SimpleDateFormat();
            df.setTimeZone(TimeZone.getDefault());
            Date lotDate;
            // For a timed lot with a remaining time, the end is now plus that time, e.g. -5000 ms
            // gives an end five seconds ago and forces closed, and the same moment also becomes
            // the start date. Otherwise no end date is set, and the start is catalogDateUTC, or
            // the current time when that is null.
            if (!itemView.isLive && itemView.millisecondsRemaining != null) {
                if (itemView.millisecondsRemaining < 0)
                    lot.setClosed(true);
                Date currentDate = Calendar.getInstance().getTime();
                long end_time = currentDate.getTime() + itemView.millisecondsRemaining;
                lotDate = new Date(end_time);
                lot.setEndDate(lotDate);
            } else {
                if (itemView.catalogDateUTC != null) {
                    lotDate = new Date(itemView.catalogDateUTC);
                } else {
                    lotDate = new Date();
                }
            }
            lot.setStartDate(lotDate);

            // Runs after setRestricted from itemView, so a recognized invoice state overrides the
            // restricted flag; matching ignores case, and unknown states change nothing.
            if (userItemProperties != null && userItemProperties.invoiceStates != null) {
                switch (userItemProperties.invoiceStates.toUpperCase()) {
                    case "NOT_YET_CREATED":
                        lot.setHasInvoice(false);
                        lot.setInvoiceIsPaid(false);
                        lot.setRestricted(false);
                        break;
                    case "NOT_ONLINE_PAYABLE":
                        lot.setHasInvoice(true);
                        lot.setInvoiceIsPaid(false);
                        lot.setRestricted(true);
                        break;
                    case "PAYABLE":
                        lot.setHasInvoice(true);
                        lot.setInvoiceIsPaid(false);
                        lot.setRestricted(false);
                        lot.setHasPaymentProcessing(true);
                        break;
                    case "PAID":
                        lot.setHasInvoice(true);
                        lot.setInvoiceIsPaid(true);
                        lot.setRestricted(false);
                        break;
                    default:
                        break;
                }
            }
        } else {
            return lot;
        }

        return lot;
    }

    /**
     * Returns an empty string rather than null when the item or its ref is missing.
     */
    public String getLotRef(){
        if (this.itemView != null && this.itemView.ref != null){
            return this.itemView.ref;
        }
       return "";
    }

    public String getCatalogRef(){
        if (this.itemView != null && this.itemView.catalogRef != null){
            return this.itemView.catalogRef;
        }
        // Falls back to the text after the last slash of the catalog link, e.g. /catalogs/XYZ
        // gives XYZ; a link with no slash, or one ending in a slash, gives an empty string.
        if (this._links != null && this._links.catalog != null && this._links.catalog.href != null){
            String href = _links.catalog.href == null? "": _links.catalog.href;
            int index = href.lastIndexOf("/");
            if (index > -1 ){
                return href.substring(index + 1);
            }
        }
        return "";
    }

}
