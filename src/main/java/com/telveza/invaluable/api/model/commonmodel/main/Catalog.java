/*
 * Holds one auction catalog as read from API data, and wraps its nullable nested parts (house,
 * auction terms, address, bidder status) in getters that return an empty string, zero, an empty
 * list or false instead of null. The bidder status object drives the live/timed, in-progress,
 * approval and registration answers, and getRegistrationStatus combines several of those checks in
 * a fixed priority. The start time is parsed from catalogDateIso unless setStartDate has been
 * called, after which the stored Date is used instead. Every accepted-card check goes through
 * getAvailableCCTypes, which builds a fresh list from the auction's card types.
 */
package com.telveza.invaluable.api.model.commonmodel.main;

import android.content.Context;
import android.text.TextUtils;

import com.telveza.invaluable.api.ConfigManager;
import com.telveza.invaluable.api.model.commonmodel.AuctionBuyersPremium;
import com.telveza.invaluable.api.model.commonmodel.BidderCatalogStatus;
import com.telveza.invaluable.api.model.commonmodel.CatalogAddress;
import com.telveza.invaluable.api.model.commonmodel.CatalogTerms;
import com.telveza.invaluable.api.model.commonmodel.House;
import com.telveza.invaluable.api.model.commonmodel.InvaluableDate;
import com.telveza.invaluable.api.model.commonmodel.InvaluableImage;
import com.telveza.invaluable.api.model.commonmodel.OASAuctionTerm;
import com.telveza.invaluable.api.model.commonmodel.OASCatalog;
import com.telveza.invaluable.service.InvaluableService_;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.CreditCardValidationUtils;
import com.telveza.invaluable.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Catalog {

    public Long catalogID;

    public String catalogRef;

    public Long catalogViewCount;

    public Long catalogDateInMillis;

    public String catalogDateIso;

    public String catalogTitle;

    public String catalogDateDisplayed;

    public Long catalogPostDateInMillis;

    public String catalogDateEnd;

    public String catalogTime;

    public boolean dynamicPricingEnabled;

    public House house;

    public CatalogTerms auction;

    public CatalogAddress catalogAddress;

    public BidderCatalogStatus bidderCatalogStatus;

    public String liveServerID;

    public String houseCatalogURL;

    public String viewingNotes;

    public String saleRoomNoticeURL;

    public String shippingURL;

    public String catalogStartDate;

    public String catalogEndDate;

    public String displayNotes;


    public String description;

    public Long lotCount;

    public String paymentMethodsText;

    public Integer lotsWithPhotosCount;

    public Boolean isUpcoming;

    public InvaluableImage coverImage;

    public Boolean hasPaymentProcessing;

    public Boolean isFeatured;

    public String featureImageURL;

    public boolean hasFeaturedLots;

    public InvaluableDate catalogDate;

    public InvaluableDate catalogPostDate;

    public ItemDisplay itemDisplay;

    public Date eventDate;

    // When set, getStartDate() returns startDate instead of parsing catalogDateIso.
    public boolean useStartDateInsteadOfISO = false;

    /**
     * Read by getStartDate only once useStartDateInsteadOfISO is true, but closingSoon reads this
     * field directly whatever the flag says, so it stays null there until setStartDate runs.
     */
    public Date startDate;
    /**
     * Nothing shown resets the flag, so after one call getStartDate ignores catalogDateIso for the
     * life of this object.
     */
    public void setStartDate(Date date) {
        startDate = date;
        useStartDateInsteadOfISO = true;
    }


    public boolean displayParityBanner;

    /**
     * Non-static inner class, so an instance can only be created through an enclosing Catalog.
     */
    public class ItemDisplay {

        public InvaluableDate date;

        public String createDate;

        public InvaluableDate postedDate;

        public Long dateInMillis;

        public Long houseID;
        public String houseName;

        public Boolean featured;

        public Double price;
        public ItemDisplayType itemDisplayType;
        public Long distance;
        public String distanceString;

        /**
         * Every flag is a boxed Boolean, so a flag absent from the data is null rather than false.
         */
        public class ItemDisplayType {

            public Boolean listing;
            public Boolean listingPhoto;
            public Boolean catalog;
            public Boolean auctionGroup;
            public Boolean timedAuctionGroup;
            public Boolean fixedPriceCatalog;
            public Boolean lot;
            public Boolean timedCatalog;
            public Boolean fixedPriceItem;
            public Boolean timedLot;
            public Boolean viewOnlyCatalog;
            public Boolean viewOnlyLot;
            public Long sortPriority;

        }

    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either gives false here.
     */
    public boolean hasCatalogLinkUrl() {
        return !TextUtils.isEmpty(linkCatalogURL);
    }

    public String getLinkCatalogURL() {
        return linkCatalogURL;
    }

    public String linkCatalogURL;

    /**
     * Returns "" when either the status object or its guid is missing, never null.
     */
    public String getLiveApprovalGuid () {
        return bidderCatalogStatus != null && bidderCatalogStatus.liveApprovalGuid != null ?
                bidderCatalogStatus.liveApprovalGuid : "";
    }

    /**
     * Takes the text after the last '=' in linkLiveButtonURL, so a URL ending in "id=42" yields
     * "42". If there is no '=' or the URL ends with '=', the substring is missing or empty and the
     * plain approvalId field is used, then "".
     */
    public String getUserApprovalId () {
        if (bidderCatalogStatus != null && bidderCatalogStatus.linkLiveButtonURL != null) {
            int index = bidderCatalogStatus.linkLiveButtonURL.lastIndexOf("=");
            if (index > -1 && index < bidderCatalogStatus.linkLiveButtonURL.length()) {
                String approvalId = bidderCatalogStatus.linkLiveButtonURL.substring(index + 1);
                if (!TextUtils.isEmpty(approvalId)) {
                    return approvalId;
                }
            }
        }
        if (bidderCatalogStatus != null && bidderCatalogStatus.approvalId != null) {
            return bidderCatalogStatus.approvalId;
        }
        return "";
    }

    /**
     * getCatalogRef turns a null ref into "", so the map value is never null.
     */
    public Map<String, String> getHeapTrackingMap() {
        Map<String, String> trackingMap = new HashMap<>();
        trackingMap.put("Catalog Ref", getCatalogRef());
        return trackingMap;
    }

    /**
     * A missing count is reported as 0.
     */
    public Long getLotCount() {
        return lotCount == null ? 0 : lotCount;
    }

    /**
     * A null Boolean counts as false.
     */
    public boolean hasOnlinePaymentProcessing() {
        return hasPaymentProcessing != null && hasPaymentProcessing;
    }

    /**
     * True when at least one of the four card brands appears in the catalog's card types.
     */
    public boolean acceptsCreditCards() {
        return hasVisaProcessing() || hasAmExProcessing() || hasDiscoverProcessing () || hasMasterCardProcessing();
    }

    /**
     * Compares each creditCardAbbr, ignoring case, with the Visa API name; entries whose
     * abbreviation is null are skipped. The three methods that follow use the same pattern for
     * other brands.
     */
    public boolean hasVisaProcessing () {
        for (PaymentType type : getAvailableCCTypes()) {
            String visaApiName = CreditCardValidationUtils.CardType.VISA.getApiCardName();
            if (type.creditCardAbbr != null && type.creditCardAbbr.equalsIgnoreCase(visaApiName)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasMasterCardProcessing () {
        for (PaymentType type : getAvailableCCTypes()) {
            String masterApiName = CreditCardValidationUtils.CardType.MASTER.getApiCardName();
            if (type.creditCardAbbr != null && type.creditCardAbbr.equalsIgnoreCase(masterApiName)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasDiscoverProcessing () {
        for (PaymentType type : getAvailableCCTypes()) {
            String discoverApiName = CreditCardValidationUtils.CardType.DISCOVER.getApiCardName();
            if (type.creditCardAbbr != null && type.creditCardAbbr.equalsIgnoreCase(discoverApiName)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasAmExProcessing () {
        for (PaymentType type : getAvailableCCTypes()) {
            String amexApiName = CreditCardValidationUtils.CardType.AM_EX.getApiCardName();
            if (type.creditCardAbbr != null && type.creditCardAbbr.equalsIgnoreCase(amexApiName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a new list on each call, empty when the auction or its card list is null; adding to
     * or removing from it leaves the auction's own list unchanged.
     */
    public List<PaymentType> getAvailableCCTypes () {
        List<PaymentType> listType = new ArrayList<>();
        if (auction != null && auction.availableCreditCardTypes != null) {
            for (PaymentType type: auction.availableCreditCardTypes) {
                listType.add(type);
            }
        }
        return listType;
    }

    public String getCoverImageUrl() {
        return coverImage != null ? coverImage.getLargeURL() : "";
    }

    public boolean hasCatalogLocation () {
       return !getCatalogLocation().isEmpty();
    }

    /**
     * Trims the location, so text made only of spaces counts as no location in hasCatalogLocation.
     */
    public String getCatalogLocation() {
        return catalogAddress != null && catalogAddress.location != null ?
                catalogAddress.location.trim() : "";
    }

    /**
     * Drops the ", <country>" part when the short location ends with the country reported by
     * ipCountry(); for example "Paris, France" becomes "Paris" when that country is "France".
     * replaceAll takes a regular expression and removes every match, not only the trailing one.
     */
    public String getCatalogLocationShort(Context context) {
        String location = catalogAddress != null && catalogAddress.locationShort != null ?
                catalogAddress.locationShort.trim() : "";
        if (location.endsWith(", " + InvaluableService_.getInstance_(context).ipCountry())) {
            location = location.replaceAll(", " + InvaluableService_.getInstance_(context).ipCountry(), "");
        }
        return location;
    }

    public boolean hasGoogleMapUrl () {
        return !getGoogleMapUrl().isEmpty();
    }

    public String getGoogleMapUrl () {
        return catalogAddress != null && catalogAddress.googleMapURL != null ?
                catalogAddress.googleMapURL : "";
    }

    public boolean hasPhoneNumber () {
        return false;
    }

    public String getPhoneNumber () {
        return catalogAddress != null && catalogAddress.addressPhone != null ?
                AppUtils.getFormattedPhoneNumber(catalogAddress.addressPhone) : "";
    }

    public boolean hasDescription () {
        return !getDescription().isEmpty();
    }

    public String getDescription() {
        return description != null ? description : "";
    }

    public boolean hasAuctionPaymentMethods () {
        return !getAuctionPaymentMethods().isEmpty();
    }

    /**
     * A non-empty catalog-level paymentMethodsText wins; otherwise the auction's text is used, and
     * "" when that is missing too.
     */
    public String getAuctionPaymentMethods () {
        return !TextUtils.isEmpty(paymentMethodsText) ? paymentMethodsText :
           auction != null && auction.auctionPaymentMethodsText != null ?
                auction.auctionPaymentMethodsText : "";
    }

    public boolean hasAuctionShippingText () {
        return !getAuctionShippingText().isEmpty();
    }


    public String getAuctionShippingText () {
        return auction != null && auction.auctionShippingText != null ?
                auction.auctionShippingText : "";
    }

    /**
     * True when there is at least one auction term or non-empty conditions-of-sale text.
     */
    public boolean showTermsAndConditions() {
        return hasAuctionTerms() || hasConditionsOfSale();
    }

    public boolean hasAuctionTerms() {
        return auction != null && auction.auctionTerms != null && !auction.auctionTerms.isEmpty();
    }

    public List<CatalogTerms.AuctionTerm> getAuctionTerms() {
        return auction != null && auction.auctionTerms != null ?
                auction.auctionTerms : new ArrayList<CatalogTerms.AuctionTerm>();
    }

    /**
     * Any missing link in the chain gives false; an empty termsText also gives false.
     */
    public boolean hasConditionsOfSale() {
        return auction != null && auction.auctionConditionsOfSale != null
                && auction.auctionConditionsOfSale.termsText != null ?
                !auction.auctionConditionsOfSale.termsText.isEmpty() : false;
    }

    public String getConditionsOfSale() {
        if (auction != null && auction.auctionConditionsOfSale != null
                && auction.auctionConditionsOfSale.termsText != null) {
            return auction.auctionConditionsOfSale.termsText;
        } else {
            return "";
        }
    }

    public Long getCatalogID() {
        return catalogID;
    }

    public boolean hasCatalogTitle () {
        return !getCatalogTitle().isEmpty();
    }

    public String getCatalogTitle() {
        return catalogTitle != null ? catalogTitle : "";
    }

    public String getCatalogRef() {
        return catalogRef == null ? "" : catalogRef;
    }

    public Date getEventLocalDate() {
        return eventDate;
    }

    public boolean hasHouseName() {
        return !getHouseName().isEmpty();
    }

    public String getHouseName() {
        return house != null && house.houseName != null ?
                house.houseName : "";
    }

    public String getHouseRef() {
        return house != null && house.houseRef != null ?
                house.houseRef : "";
    }

    public String getCatalogDateIso() {
        return catalogDateIso != null ? catalogDateIso : "";
    }

    /**
     * When timed is null, both this and isTimedAuction return false, so a catalog can be neither
     * live nor timed.
     */
    public boolean isLiveAuction() {
        return bidderCatalogStatus != null && bidderCatalogStatus.timed != null && !bidderCatalogStatus.timed;
    }

    public boolean isTimedAuction() {
        return bidderCatalogStatus != null && bidderCatalogStatus.timed != null && bidderCatalogStatus.timed;
    }

    public boolean isLiveAuctionAndInProgress() {
        return isLiveAuction() && isInProgress();
    }

    public boolean isTimedAuctionAndInProgress() {
        return isTimedAuction() && isInProgress();
    }

    public String getCatalogStartDateString() {
        return catalogStartDate != null ? catalogStartDate : "";
    }

    public String getCatalogTimeString() {
        return catalogTime != null ? catalogTime : "";
    }

    /**
     * An explicit inProgress flag wins. Otherwise both a start date and a status object are
     * needed, and the console must be open along with either the current time being past the start
     * or the live flag being set. For example, with the console open, live false and a start an
     * hour ago, the result is true; with the console closed it is false whatever the time.
     */
    public boolean isInProgress() {

        if (bidderCatalogStatus != null && bidderCatalogStatus.inProgress != null
                && bidderCatalogStatus.inProgress) {
            return true;
        }

        Date startDate = getStartDate();
        Date currentDate = new Date();
        if (startDate != null && bidderCatalogStatus != null) {
            return (currentDate.after(startDate) && bidderCatalogStatus.consoleOpen != null && bidderCatalogStatus.consoleOpen)
                    || (bidderCatalogStatus.live != null && bidderCatalogStatus.live && bidderCatalogStatus.consoleOpen != null
                    && bidderCatalogStatus.consoleOpen);
        } else {
            return false;
        }
    }

    /**
     * A null catalogDateIso reaches the parser as "", so the result depends on how DateTimeUtils
     * handles empty text.
     */
    public Date getStartDate() {
        return !useStartDateInsteadOfISO ? DateTimeUtils.getDateFromISO(getCatalogDateIso()) :
                startDate;
    }

    //Status Section
    public boolean isApproved() {
        return bidderCatalogStatus != null && bidderCatalogStatus.showApprovedText != null
                && bidderCatalogStatus.showApprovedText;
    }

    public boolean userHasBidLimit() {
        return bidderCatalogStatus != null && bidderCatalogStatus.originalBidLimit != null;
    }

    /**
     * Gives 0 when there is no bid limit, so 0 cannot be told apart from "no limit" here.
     */
    public long getBidLimit() {
        return userHasBidLimit() ? bidderCatalogStatus.originalBidLimit : 0;
    }

    public long getCreditRemaining() {
        return bidderCatalogStatus != null && bidderCatalogStatus.creditRemaining != null
                ? bidderCatalogStatus.creditRemaining : 0;
    }

    /**
     * A declined registration also counts as pending.
     */
    public boolean isPending() {
        return (bidderCatalogStatus != null && bidderCatalogStatus.showPendingText != null
                && bidderCatalogStatus.showPendingText) || isDeclined();
    }

    public boolean isDeclined() {
        return bidderCatalogStatus != null && bidderCatalogStatus.showDeclinedText != null
                && bidderCatalogStatus.showDeclinedText;
    }

    public boolean isViewOnly() {
        return bidderCatalogStatus != null && bidderCatalogStatus.isViewOnly;
    }

    /**
     * "%1s" only sets a minimum width of one, so the result is the base URL, "/catalog/" and the
     * ref; a null ref gives a trailing empty segment.
     */
    public String getCalendarUrl() {
        return String.format("%1s/catalog/%2s", ConfigManager.get().getBaseUrl(), getCatalogRef());
    }

    /**
     * A known isUpcoming value decides on its own. Otherwise catalogDateIso is parsed directly,
     * ignoring any date set through setStartDate, and a date that cannot be parsed gives false.
     */
    public boolean isAuctionEnded () {
        if (isUpcoming != null) {
            return !isUpcoming;
        } else {
            Date startDate = DateTimeUtils.getDateFromISO(catalogDateIso);
            Date currentDate = new Date();
            return startDate != null && currentDate.after(startDate);
        }
    }

    public boolean isUpcoming () {
        return isUpcoming != null && isUpcoming;
    }

    public boolean closingSoon() {
        return DateTimeUtils.auctionInLessThan24Hours(startDate);
    }

    public boolean isAllowedToBid() {
        return bidderCatalogStatus != null && bidderCatalogStatus.showBidButton != null
                && bidderCatalogStatus.showBidButton;
    }

    public boolean isDynamicPricingEnabled() {
        return dynamicPricingEnabled;
    }

    /**
     * Requires the register flag and that the user is neither approved nor pending, which also
     * rules out declined users.
     */
    public boolean canRegisterToBid() {
        return bidderCatalogStatus != null && bidderCatalogStatus.showRegisterToBidText != null
                && bidderCatalogStatus.showRegisterToBidText && !isApproved() && !isPending();
    }

    /**
     * Packs the conditions of sale and every auction term into an OASCatalog. The conditions entry
     * is always created, with "" as its text when the catalog has none, and the terms keep their
     * original order.
     */
    public OASCatalog assembleToOASCatalogForTerms () {
        OASCatalog catalog = new OASCatalog();
        catalog.groupView = new OASCatalog.GroupView();
        catalog.groupView.conditionsOfSale = new OASAuctionTerm();
        catalog.groupView.conditionsOfSale.title = "Conditions Of Sale";
        catalog.groupView.conditionsOfSale.text = getConditionsOfSale();
        catalog.groupView.auctionTerms = new ArrayList<>();
        for (CatalogTerms.AuctionTerm catalogAuctionTerm : getAuctionTerms()) {
            OASAuctionTerm auctionTerm = new OASAuctionTerm();
            auctionTerm.title = catalogAuctionTerm.termsTitle;
            auctionTerm.text = catalogAuctionTerm.termsText;
            catalog.groupView.auctionTerms.add(auctionTerm);
        }
        return catalog;
    }

    public boolean isKycBidLimited() {
        return bidderCatalogStatus != null && bidderCatalogStatus.kycBidLimited;
    }

    public boolean isDisplayParityBanner() {
        return displayParityBanner;
    }

    /**
     * Checks run in priority order: view-only gives NO_STATUS first, then approved, pending (which
     * includes declined), register-to-bid and ended. Only when all of these fail is NO_STATUS
     * returned. For example, an approved user on an ended auction gets APPROVED_TO_BID, not
     * REGISTRATION_CLOSED.
     */
    public BidderCatalogStatus.RegistrationStatus getRegistrationStatus() {
        if (isViewOnly()) {
            return BidderCatalogStatus.RegistrationStatus.NO_STATUS;
        }
        return isApproved() ? BidderCatalogStatus.RegistrationStatus.APPROVED_TO_BID
                : (isPending() ? BidderCatalogStatus.RegistrationStatus.PENDING
                : (canRegisterToBid() ? BidderCatalogStatus.RegistrationStatus.REGISTER_TO_BID
                : (isAuctionEnded() ? BidderCatalogStatus.RegistrationStatus.REGISTRATION_CLOSED
                : BidderCatalogStatus.RegistrationStatus.NO_STATUS)));
    }

    /**
     * Returns the auction's own list when present, so changes to it affect the catalog; otherwise
     * it returns a new empty list.
     */
    public List<AuctionBuyersPremium> getBuyersPremiums() {
        return auction != null && auction.auctionBuyersPremiums != null ?
                auction.auctionBuyersPremiums : new ArrayList<AuctionBuyersPremium>();
    }

    public List<CatalogTerms.AuctionBiddingIncrement> getBiddingIncrements() {
        return auction != null && auction.auctionBiddingIncrements != null ?
                auction.auctionBiddingIncrements : new ArrayList<CatalogTerms.AuctionBiddingIncrement>();
    }

    public BidderCatalogStatus getBidderCatalogStatus() {
        return bidderCatalogStatus;
    }

    public void setBidderCatalogStatus(BidderCatalogStatus bidderCatalogStatus) {
        this.bidderCatalogStatus = bidderCatalogStatus;
    }

    public void setCatalogRef(String catalogRef) {
        this.catalogRef = catalogRef;
    }
}
