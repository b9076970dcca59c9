/*
 * Maps a catalog response onto a Catalog through assembleToCatalog, carrying over its seller,
 * group terms, payment cards, links and location. Getters that read groupView answer questions
 * about accepted cards and terms. They copy or deduplicate groupView's lists and return empty
 * lists or strings when data is missing. assembleToCatalog builds a fresh Catalog and bidder
 * status on each call. It also overwrites this object's groupView with groupModel when one is set,
 * so getters called afterwards read the group model's data. The parity banner and payment
 * processing flags are merged from the catalog and its group, so either source can switch them on.
 */
package com.telveza.invaluable.api.model.commonmodel;

import android.text.TextUtils;

import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.OASPaymentType;
import com.telveza.invaluable.api.model.commonmodel.main.PaymentType;
import com.telveza.invaluable.util.CreditCardValidationUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Catalog model that can be assembled into a {@link Catalog} via {@link #assembleToCatalog()}.
 */
public class OASCatalog {
    public String ref;
    public String catalogTitle;
    public String description;
    public Long eventDate;
    public boolean isUpcoming;
    public boolean isLive;
    public boolean isTimed;
    public boolean isViewOnly;
    public boolean inProgress;
    public boolean dynamicPricingEnabled;
    public boolean paymentProcessingEnabled;
    public boolean displayParityBanner;
    public boolean hasFeaturedLots;
    public GroupView groupModel;
    public GroupView groupView;
    /**
     * When both seller fields are set, assembleToCatalog takes the house from sellerModel.
     */
    public SellerView sellerModel;
    public SellerView sellerView;
    public BidderCatalogStatus bidderCatalogStatus;
    public List<Reference> links;
    public Location location;

    /**
     * True when the group lists at least one accepted card; paymentProcessingEnabled plays no part
     * here.
     */
    public boolean hasOnlinePaymentProcessing() {
        return !getAvailableCCTypes().isEmpty();
    }

    // region Checks for available cc types

    public boolean hasVisaProcessing() {
        // Each card check compares the card's API name with an accepted type's abbr, ignoring
        // case. Entries with a null abbr are skipped, and a missing group or card list gives
        // false.
        String cardType = CreditCardValidationUtils.CardType.VISA.getApiCardName();
        for (OASPaymentType type : getAvailableCCTypes()) {
            if (type.abbr != null && type.abbr.equalsIgnoreCase(cardType)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasMasterCardProcessing() {
        String cardType = CreditCardValidationUtils.CardType.MASTER.getApiCardName();
        for (OASPaymentType type : getAvailableCCTypes()) {
            if (type.abbr != null && type.abbr.equalsIgnoreCase(cardType)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasDiscoverProcessing() {
        String cardType = CreditCardValidationUtils.CardType.DISCOVER.getApiCardName();
        for (OASPaymentType type : getAvailableCCTypes()) {
            if (type.abbr != null && type.abbr.equalsIgnoreCase(cardType)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasAmExProcessing() {
        String cardType = CreditCardValidationUtils.CardType.AM_EX.getApiCardName();
        for (OASPaymentType type : getAvailableCCTypes()) {
            if (type.abbr != null && type.abbr.equalsIgnoreCase(cardType)) {
                return true;
            }
        }
        return false;
    }

    // endregion

    public List<OASPaymentType> getAvailableCCTypes() {
        // Returns a new list on each call, so adding to it or removing from it leaves groupView's
        // list unchanged. It is empty when the group or its card list is missing.
        List<OASPaymentType> types = new ArrayList<>();

        if (groupView != null && groupView.acceptedCreditCards != null) {
            for (OASPaymentType type : groupView.acceptedCreditCards) {
                types.add(type);
            }
        }

        return types;
    }

    public List<OASAuctionTerm> getAuctionTerms() {
        List<OASAuctionTerm> terms = new ArrayList<>();
        if (groupView != null && groupView.auctionTerms != null) {
            for (OASAuctionTerm term : groupView.auctionTerms) {
                // contains relies on OASAuctionTerm.equals, which compares text and formatted
                // title with nulls read as empty. A term equal to an earlier one is dropped and
                // first-seen order is kept, so two terms titled Shipping with the same text
                // collapse into one.
                if (!terms.contains(term))
                    terms.add(term);

            }
        } else {
            return new ArrayList<>();
        }
        return terms;
    }

    public boolean hasSellerTerms() {
        return !getAuctionTerms().isEmpty();
    }

    /**
     * Both conditions-of-sale getters read the raw fields rather than OASAuctionTerm's getters, so
     * the title here is not passed through formatTermsTitle.
     */
    public String getConditionsOfSale() {
        return (groupView != null &&
                groupView.conditionsOfSale != null &&
                groupView.conditionsOfSale.text != null) ?
                groupView.conditionsOfSale.text : "";
    }

    public String getConditionsOfSaleTitle() {
        return (groupView != null &&
                groupView.conditionsOfSale != null &&
                groupView.conditionsOfSale.title != null) ?
                groupView.conditionsOfSale.title : "";
    }

    public String getShippingTerms() {
        if (hasSellerTerms()) {
            for (OASAuctionTerm term : getAuctionTerms()) {
                // Compares the raw title, not the formatted getTitle, ignoring case. The first
                // match wins and its text is returned as is, which can be null; hasShippingTerms
                // uses TextUtils.isEmpty to cover both null and empty.
                if ("Shipping".equalsIgnoreCase(term.title)) {
                    return term.text;
                }
            }
        }
        return "";
    }

    public boolean hasShippingTerms() {
        return !TextUtils.isEmpty(getShippingTerms());
    }

    public boolean hasConditionsOfSale() {
        return !TextUtils.isEmpty(getConditionsOfSale());
    }

    public String getPaymentMethodsText() {

        return (groupView != null &&
                groupView.paymentMethodsText != null &&
                groupView.paymentMethodsText != null) ?
                groupView.paymentMethodsText : "";

    }

    public boolean hasPaymentMethodsText() {
        return !TextUtils.isEmpty(getPaymentMethodsText());
    }

    public Catalog assembleToCatalog() {
        Catalog catalog = new Catalog();
        catalog.isUpcoming = isUpcoming;
        catalog.catalogRef = ref;
        catalog.dynamicPricingEnabled = dynamicPricingEnabled;
        catalog.catalogTitle = catalogTitle;
        catalog.description = description;
        catalog.hasFeaturedLots = hasFeaturedLots;
        // eventDate is read as epoch milliseconds. When it is null, the event date stays at the
        // current time and setStartDate is not called.
        catalog.eventDate = new Date();
        if (eventDate != null) {
            catalog.eventDate.setTime(eventDate);
            catalog.setStartDate(catalog.eventDate);
        }

        // Written with its full name because the simple name BidderCatalogStatus here resolves to
        // the nested input class declared below.
        com.telveza.invaluable.api.model.commonmodel.BidderCatalogStatus bCS = new com.telveza.invaluable.api.model.commonmodel.BidderCatalogStatus();
        catalog.bidderCatalogStatus = bCS;
        bCS.live = isLive;
        bCS.timed = isTimed;
        bCS.isViewOnly = isViewOnly;
        // The console counts as open only for a live catalog that is in progress.
        bCS.consoleOpen = isLive && inProgress;
        bCS.inProgress = inProgress;

        // Provisional value. It is overwritten from the group when groupView is set, then ORed
        // back with this flag further down.
        catalog.hasPaymentProcessing = paymentProcessingEnabled;

        // Both flags start from isUpcoming. A present bidder status turns the register text off,
        // and only an empty approvalStat turns it back on. For example, approvalStat p on an
        // upcoming catalog gives showPendingText true and showRegisterToBidText false. Any code
        // other than a, d or p sets neither the approved nor the pending text.
        bCS.showBidButton = isUpcoming;
        bCS.showRegisterToBidText = isUpcoming;

        if (bidderCatalogStatus != null) {
            bCS.liveApprovalGuid = bidderCatalogStatus.liveApprovalGuid;
            bCS.approvalId = bidderCatalogStatus.approvalId;
            bCS.showRegisterToBidText = false;

            if (!TextUtils.isEmpty(bidderCatalogStatus.approvalStat)) {
                switch (bidderCatalogStatus.approvalStat) {
                    case "a":
                        bCS.showApprovedText = true;
                        break;
                    case "d":
                    case "p":
                        bCS.showPendingText = true;
                        break;
                    default:
                        break;
                }
            } else {
                bCS.showRegisterToBidText = isUpcoming;
            }
        }

        if (sellerView != null) {
            catalog.house = new House();
            catalog.house.houseName = sellerView.sellerName;
            catalog.house.houseRef = sellerView.ref;
        }
        // Checked after sellerView, so when both are present the house comes from sellerModel.
        if (sellerModel != null) {
            catalog.house = new House();
            catalog.house.houseName = sellerModel.sellerName;
            catalog.house.houseRef = sellerModel.ref;
        }

        // A cover image is created whenever links is non-null, even with no catalogFullImage
        // entry; in that case largeURL stays unset. If several entries match, the last one wins.
        if (links != null) {
            catalog.coverImage = new InvaluableImage();
            for (Reference reference : links) {
                if (reference.rel != null) {
                    if (reference.rel.equals("catalogFullImage")) {
                        catalog.coverImage.largeURL = reference.href;
                    }
                }
            }
        }

        // groupModel, when present, replaces groupView
        if (groupModel != null) groupView = groupModel;

        // The group replacement just above stays on this instance, so later calls to
        // getAvailableCCTypes or getAuctionTerms read groupModel's lists.
        if (groupView != null) {
            catalog.auction = new CatalogTerms();

            catalog.auction.auctionShippingText = groupView.shippingText;
            // The conditions-of-sale term is always created when a group exists. Its text and
            // title stay null if the group has none.
            catalog.auction.auctionConditionsOfSale = new CatalogTerms.AuctionTerm();
            catalog.auction.auctionBiddingIncrements = groupView.bidIncrements;
            catalog.paymentMethodsText = groupView.paymentMethodsText;
            if (groupView.conditionsOfSale != null) {
                catalog.auction.auctionConditionsOfSale.termsText = groupView.conditionsOfSale.text;
                catalog.auction.auctionConditionsOfSale.termsTitle = groupView.conditionsOfSale.title;
            }
            if (groupView.auctionTerms != null) {
                catalog.auction.auctionTerms = new ArrayList<>();
                // Copies every term with raw titles, duplicates included, unlike getAuctionTerms,
                // which deduplicates.
                for (OASAuctionTerm term : groupView.auctionTerms) {
                    CatalogTerms.AuctionTerm auctionTerm = new CatalogTerms.AuctionTerm();
                    auctionTerm.termsTitle = term.title;
                    auctionTerm.termsText = term.text;
                    catalog.auction.auctionTerms.add(auctionTerm);
                }
            }
            if (groupView.acceptedCreditCards != null) {
                catalog.auction.availableCreditCardTypes = new ArrayList<>();
                for (OASPaymentType type : groupView.acceptedCreditCards) {
                    PaymentType paymentType = new PaymentType(type.abbr, type.name);
                    catalog.auction.availableCreditCardTypes.add(paymentType);
                }
            }
            catalog.auction.auctionBuyersPremiums = groupView.buyersPremiums;
            catalog.displayParityBanner = groupView.displayParityBanner;
            // Replaces the provisional value that was set from this object's own flag.
            catalog.hasPaymentProcessing = groupView.paymentProcessingEnabled;
        }

        // Both flags end up true if either the catalog or its group sets them. For example, a
        // group paymentProcessingEnabled of false with the catalog's own flag true gives true.
        catalog.displayParityBanner |= displayParityBanner;
        catalog.hasPaymentProcessing = catalog.hasPaymentProcessing | paymentProcessingEnabled;

        if (location != null) {
            catalog.catalogAddress = new CatalogAddress();
            // Pieces are joined with a comma and a space; the street lines are trimmed, while city
            // and country are used as given. For example, street1 " 12 Main St ", no street2, city
            // Springfield, state IL, no zip and country US give "12 Main St, Springfield, IL, US".
            String fullAddress = "";
            if (!TextUtils.isEmpty(location.addressStreet1)) {
                fullAddress += location.addressStreet1.trim();
            }
            if (!TextUtils.isEmpty(location.addressStreet2)) {
                fullAddress += ", " + location.addressStreet2.trim();
            }
            if (!TextUtils.isEmpty(location.addressCity)) {
                fullAddress += ", " + location.addressCity;
            }
            String state = location.stateCode == null ? "" : location.stateCode;
            String zip = location.postalCode == null ? "" : location.postalCode;

            if (!TextUtils.isEmpty(state) || !TextUtils.isEmpty(zip)) {
                // State and zip share one segment, and trimming drops the space when either is
                // empty. The segment is skipped only when both are empty.
                fullAddress += ", " + (state + " " + zip).trim();
            }

            if (!TextUtils.isEmpty(location.countryCode)) {
                fullAddress += ", " + location.countryCode;
            }
            catalog.catalogAddress.location = fullAddress;
            // The raw location field becomes the short form, and the phone is copied unchanged.
            catalog.catalogAddress.locationShort = location.location;
            catalog.catalogAddress.addressPhone = location.addressPhone;
        }

        return catalog;
    }

    /**
     * Address parts that assembleToCatalog joins into a single display line.
     */
    public class Location {
        public String location;
        public String addressStreet1;
        public String addressStreet2;
        public String addressCity;
        public String stateCode;
        public String countryCode;
        public String postalCode;
        public String addressPhone;
    }

    public class Links {
        public Reference catalogImage;
        public Reference catalogFullImage;
    }

    public class SellerView {
        public String sellerName;
        public String ref;
    }

    /**
     * Approval data for the bidder. assembleToCatalog reads approvalStat, approvalId and
     * liveApprovalGuid from it.
     */
    public static class BidderCatalogStatus {
        public boolean consoleOpen;
        public String approvalStat;
        public String approvalId;
        public String liveApprovalGuid;
    }

    /**
     * Group-level terms, accepted cards and flags. Whichever of groupView or groupModel is used
     * fills the auction section and can switch on the banner and payment flags.
     */
    public static class GroupView {
        public String shippingText;
        public String paymentMethodsText;
        public List<OASPaymentType> acceptedCreditCards;
        public List<OASAuctionTerm> auctionTerms;
        public List<AuctionBuyersPremium> buyersPremiums;
        public List<CatalogTerms.AuctionBiddingIncrement> bidIncrements;
        public OASAuctionTerm conditionsOfSale;
        public boolean displayParityBanner;
        public boolean paymentProcessingEnabled;
    }
}
