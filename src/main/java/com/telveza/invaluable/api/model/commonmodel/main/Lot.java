/*
 * Models one auction lot as Gson fills it from JSON, plus the rules that turn its raw fields into
 * display strings, bid amounts and statuses. Most derived values read two nested objects:
 * lotStatus, which holds bid, price and currency data, and catalog, which holds auction terms,
 * dates and registration. When either object is null, methods fall back to "", 0, false or a
 * neutral enum value. getBidStatus combines the sold, closed, invoice and catalog checks defined
 * here into one status. The setters at the end let code build or patch a lot without a payload.
 */
package com.telveza.invaluable.api.model.commonmodel.main;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.telveza.invaluable.api.ConfigManager;
import com.telveza.invaluable.api.model.commonmodel.AuctionBuyersPremium;
import com.telveza.invaluable.api.model.commonmodel.BidderCatalogStatus;
import com.telveza.invaluable.api.model.commonmodel.CatalogTerms;
import com.telveza.invaluable.api.model.commonmodel.DynamicPricing;
import com.telveza.invaluable.api.model.commonmodel.InvaluableDate;
import com.telveza.invaluable.api.model.commonmodel.InvaluableImage;
import com.telveza.invaluable.api.model.commonmodel.LotCategory;
import com.telveza.invaluable.api.model.commonmodel.LotStatus;
import com.telveza.invaluable.api.model.response.artist.ArtistBio;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Lot
{
    public Long lotID;
    public String lotRef;
    public String lotNumber;
    public InvaluableImage primaryImage;
    public List<InvaluableImage> carousel;
    public String imgUrl;
    /**
     * Gson maps the JSON key "lotCirca" onto this field, so the annotation value must keep
     * matching the payload even if the field is renamed.
     */
    @SerializedName("lotCirca")
    public String lotCirculationDate;
    public String linkLotURL;
    public boolean restricted;
    public boolean isBanned;
    public String lotTitle;
    public String lotDescription;
    public String lotMedium;
    public String lotArtistRef;
    public String lotArtistName;
    public String lotExhibited;
    public String lotLiterature;
    public String lotDimensions;
    public String lotProvenance;
    public String lotCondition;
    public Long lotEstimateLow;
    public Long lotEstimateHigh;
    public String lotEstimateText;
    public Long bidCount;
    public Long nextBidOnIncrement;
    public String lotNotes;
    public boolean hasAdditionalCharges;
    public Date additionalChargeDate;
    public boolean additionalChargesPaid;
    public boolean lastPaymentFailed;
    public boolean achPaymentPending;
    public boolean inProgress;
    public boolean closed;
    public boolean hasUPI;
    /**
     * Returns the raw flag only. getBidType also needs the dynamicPricing object to be present
     * before it uses dynamic pricing.
     */
    public boolean isDynamicPricingEnabled()
    {
        return dynamicPricingEnabled;
    }
    public boolean dynamicPricingEnabled;
    public boolean isConciergeBid;
    public boolean isEvergageAd;
    public ArtistBio artist;

    public boolean hasSellerPhone() {
        return !TextUtils.isEmpty(sellerPhoneNumber);
    }

    public String getSellerPhoneNumber() {
        return sellerPhoneNumber;
    }

    public String sellerPhoneNumber;

    /**
     * Falls back to NEUTRAL_SAVINGS when the flag is off or when the flag is on but no
     * dynamicPricing object arrived, so a partial payload never reaches a null dereference here.
     */
    public BidType getBidType()
    {
        if (dynamicPricingEnabled && dynamicPricing != null)
            return dynamicPricing.getBidType();
        else
            return BidType.NEUTRAL_SAVINGS;
    }

    public DynamicPricing dynamicPricing;

    // Algolia search tracking
    public String algoliaQueryID;
    public Long algoliaObjectID;
    public Integer algoliaItemPosition;
    public String algoliaIndexName;

    public Catalog catalog;
    /*
     * Used for catalogRef when the catalog object is not available
     * */
    public String catalogRef;

    /**
     * Rebuilds the link from the configured base URL and getLotRef instead of returning the
     * linkLotURL field. With base B and lotRef "abc" it yields B + "/auction-lot/_abc", and with a
     * null lotRef it ends in "_". The "%1s" width of 1 never pads a non-empty value.
     */
    public String getLinkLotURL()
    {
        return String.format("%1s/auction-lot/_%2s",
                ConfigManager.get().getBaseUrl(),
                getLotRef());
    }

    /**
     * Uses getCatalogRef, so the catalog object's ref wins over the loose catalogRef field. When
     * both are missing the path ends in "/catalog/".
     */
    public String getLinkCatalogURL()
    {
        return String.format("%1s/catalog/%2s",
                ConfigManager.get().getBaseUrl(),
                getCatalogRef());
    }

    public Date startDate;
    public Date endDate;
    public String endTimeIso;
    /**
     * Stays false for Gson-built lots unless the payload sets it. setStartDate turns it on as a
     * side effect.
     */
    public boolean useStartDateInsteadOfISO = false;

    public Long endTimeMillis;
    public String endTimeText;
    public LotStatus lotStatus;
    public List<LotCategory> categories;

    public Date getStartDate()
    {
        return startDate;
    }

    /**
     * Besides storing the date, this flips useStartDateInsteadOfISO to true, so assigning the
     * field directly does not have the same effect.
     */
    public void setStartDate(Date startDate)
    {
        this.startDate = startDate;
        useStartDateInsteadOfISO = true;
    }

    /**
     * A missing high estimate reads as 0, so callers comparing against it never unbox null.
     */
    public Long getLotEstimateHigh()
    {
        if(lotEstimateHigh == null)
            return 0L;
        return lotEstimateHigh;
    }

    /**
     * Non-static inner class, so every ItemDisplay instance is tied to an enclosing Lot.
     */
    public class ItemDisplay
    {
        public Double price;
        public InvaluableDate date;
        public Boolean featured;
    }
    public ItemDisplay itemDisplay;
    public Boolean hasInvoice;
    public Boolean invoiceIsPaid;
    public boolean hasKeywordAlert;
    public Boolean hasPaymentProcessing;
    public Boolean displayParityBanner;

    /**
     * The wrapper Booleans may be null when the key is absent from JSON, and null counts as false
     * here and in isInvoicePaid.
     */
    public boolean hasInvoice()
    {
        return hasInvoice != null && hasInvoice;
    }

    public boolean isInvoicePaid()
    {
        return invoiceIsPaid != null && invoiceIsPaid;
    }

    public Long getLotID()
    {
        if(lotID == null)
            return 0L;
        else
            return lotID;
    }

    /**
     * Prefers the primary image's large URL, then the flat imgUrl, then "", so callers never
     * receive null from this method.
     */
    public String getPrimaryImageUrl()
    {
        if (primaryImage != null)
            return primaryImage.getLargeURL();
        else
            return (imgUrl != null) ? imgUrl : "";
    }

    /**
     * When the server sends showSoldLotText, that flag decides even if it is false. Only when it
     * is absent does a positive priceResult count as sold. Example: flag null and priceResult 500
     * gives true, while flag false and priceResult 500 gives false.
     */
    public boolean itemSold()
    {
        if(lotStatus != null && lotStatus.showSoldLotText != null)
            return lotStatus.showSoldLotText;
        else
            return priceResultValid();
    }

    public boolean isAuctionEnded() {
        return catalog != null && catalog.isAuctionEnded();
    }

    public String getSalePrice() {
        return getSalePrice(false);
    }

    /**
     * Returns "" unless itemSold is true. A lot marked sold by flag but with no priceResult is
     * formatted as amount 0 in the lot's currency code, which itself is "" when lotStatus lacks
     * one.
     */
    public String getSalePrice(boolean formatWithCurrencyCode) {
        Long price = 0L;

        if (itemSold()) {
            if(lotStatus != null && lotStatus.priceResult != null)
                price = lotStatus.priceResult.longValue();

            String currencyCode = getCurrencyCode();
            String realizedPrice = AppUtils.formatAmount(currencyCode, price);

            return realizedPrice;
        }

        return "";
    }

    public Long getPriceResult()
    {
        if(lotStatus != null && lotStatus.priceResult != null)
            return lotStatus.priceResult.longValue();
        else
            return 0L;
    }


    public boolean hasCatalog()
    {
        return catalog != null;
    }

    public String getCatalogRef()
    {
        if(hasCatalog())
            return catalog.getCatalogRef();
        else
            return (catalogRef != null) ?catalogRef : "";
    }

    /**
     * Always puts the lot and catalog refs, which are "" when missing. A category at level 0 goes
     * under "Super Category" and one at level 1 under "Category". Levels are compared through
     * toString, and any other level is ignored. If two categories share a level, the later one in
     * the list overwrites the earlier.
     */
    public Map<String, String> getHeapTrackingMap()
    {
        Map<String,String> lotProperties = new HashMap<>();
        lotProperties.put("Lot Ref", getLotRef());
        lotProperties.put("inv_catalog_ref", getCatalogRef());
        if (categories != null)
            for (LotCategory category : categories)
            {
                if (category.categoryLevel != null && category.categoryLevel.toString().equals("0"))
                    lotProperties.put("Super Category", category.categoryName);
                else if (category.categoryLevel != null && category.categoryLevel.toString().equals("1"))
                    lotProperties.put("Category", category.categoryName);
            }

        return lotProperties;
    }

    public String getLotRef()
    {
        return (lotRef == null ? "" : lotRef);
    }

    /**
     * Requires the image object and a non-empty large URL. A present image with an empty URL
     * counts as no image.
     */
    public boolean hasPrimaryImage()
    {
        return primaryImage != null && !primaryImage.getLargeURL().isEmpty();
    }

    public InvaluableImage getPrimaryImage()
    {
        return primaryImage;
    }

    /**
     * Builds new InvaluableImage objects holding only the large URL, height and width of each
     * non-null carousel entry, so changing the returned images does not touch carousel. A non-null
     * but empty carousel gives an empty list. The imgUrl fallback applies only when carousel
     * itself is null.
     */
    public List<InvaluableImage> getCarouselImages()
    {
        List<InvaluableImage> carouselImages = new ArrayList<>();
        if(carousel != null)
        {
            for (InvaluableImage carouselItem: carousel) {
                if(carouselItem != null) {
                    InvaluableImage image = new InvaluableImage();
                    image.largeURL = carouselItem.getLargeURL();
                    image.height = carouselItem.getHeight();
                    image.width = carouselItem.getWidth();
                    carouselImages.add(image);
                }
            }
        } else if (imgUrl != null) {
            InvaluableImage image = new InvaluableImage();
            image.largeURL = imgUrl;
            carouselImages.add(image);
        }

        return carouselImages;
    }

    public String getLotNumber()
    {
        return lotNumber != null ? lotNumber : "";
    }

    /**
     * Prefixes "Lot " for display, so lotNumber "12" gives "Lot 12", and a missing number gives ""
     * rather than "Lot ".
     */
    public String getLotNumberString()
    {
        return lotNumber != null ? "Lot " + lotNumber : "";
    }

    public boolean isWatchingLot()
    {
        return (lotStatus != null && lotStatus.watchingLot != null && lotStatus.watchingLot);
    }

    /**
     * Currency.getInstance throws IllegalArgumentException for an empty or unknown code, so this
     * requires lotStatus to carry a valid ISO code whenever amount is non-null. The symbol follows
     * the default locale and is placed directly before the comma-grouped number, with no space.
     */
    public String getAmountWithCurrencySymbol(Long amount) {
        if (amount != null) {
            String currency = Currency.getInstance(getCurrencyCode()).getSymbol();
            String amountWithCurrency = String.format("%1$s%2$s", currency, AppUtils.getNumberWithCommas(amount));
            return amountWithCurrency;
        }
        return "";
    }

    public String getCurrentBidAmount()
    {
        return getCurrentBidAmount(true);
    }

    /**
     * Two paths. For ad lots that carry a preformatted currentBidAmount string, the digits inside
     * that string are regrouped with commas and the surrounding text is kept. Otherwise, or when
     * that string has three or fewer digits, the numeric currentBid is formatted, and "" is
     * returned when it is missing or not positive.
     */
    public String getCurrentBidAmount(boolean showCurrencySymbol)
    {
        if (isEvergageAd && lotStatus != null && !TextUtils.isEmpty(lotStatus.currentBidAmount)) {   //additional formatting for the advertisement string; the current bid is still used to determine the actual bid amount
            String formattedCurrentBidString = lotStatus.currentBidAmount;

            String amount = "";                     //digits of the amount
            int indexOfStartOfAmount = -1;          //where the dollars string starts
            int numberOfDigitsInAmount = 0;         //how many digits the value has


            try {
                // Every digit anywhere in the string is appended, not just the first run. For
                // example, "<b>$12,500</b>" yields amount "12500", with the start index at the
                // '1'.
                for (int i = 0; i < formattedCurrentBidString.length(); i++) {

                    if (Character.isDigit(formattedCurrentBidString.charAt(i))) {

                        if (indexOfStartOfAmount == -1)                //find beginning of dollar value
                            indexOfStartOfAmount = i;

                        amount += formattedCurrentBidString.charAt(i); //there is a lot of processing with substrings
                        numberOfDigitsInAmount++;                    //so rebuilding dollar value is easier
                    }
                }

                //find end of dollar value
                int indexOfEndOfAmount = -1;

                // Scans from the end for the last digit, so in the example above the end index is
                // the final '0', and "</b>" becomes the suffix.
                for (int i = formattedCurrentBidString.length() - 1; i >= 0; i--) {                 //work backwards

                    if (Character.isDigit(formattedCurrentBidString.charAt(i))) {
                        indexOfEndOfAmount = i;
                        break;
                    }
                }

                // When the text has no digits or only up to three digits, control falls out of
                // this block into the numeric currentBid path below; the string itself is not
                // returned.
                if (indexOfStartOfAmount > -1 && indexOfEndOfAmount > -1 && numberOfDigitsInAmount > 3) {  //insert commas into the value

                    // Everything between the first and last digit, including any existing commas,
                    // is dropped and regenerated. The example becomes "<b>$" plus the regrouped
                    // 12500 plus "</b>".
                    String htmlpreCurrencyString = formattedCurrentBidString.substring(0, indexOfStartOfAmount);   //everything before amount

                    // Long.parseLong throws NumberFormatException for a run of more than 19
                    // digits, and the catch below handles only StringIndexOutOfBoundsException.
                    String rebuiltDollarAmount = Long.parseLong(amount) + "";                                 //converts to long
                    rebuiltDollarAmount = AppUtils.getNumberWithCommas(Long.parseLong(rebuiltDollarAmount));  //gets formatted with commas

                    String htmlPostCurrencyString = formattedCurrentBidString.substring(indexOfEndOfAmount + 1);    //everything after currency

                    return htmlpreCurrencyString + rebuiltDollarAmount + htmlPostCurrencyString;
                }
            }
            catch (StringIndexOutOfBoundsException e)
            {
                // If slicing fails, the server's string is shown exactly as received.
                return lotStatus.currentBidAmount;
            }
        }

        if(lotStatus != null && lotStatus.currentBid != null && lotStatus.currentBid > 0)
            return AppUtils.formatAmount(getCurrencyCode(), AppUtils.getNumberWithCommas(lotStatus.currentBid.longValue()), showCurrencySymbol);
        else
            return "";
    }

    public String getLocalizedBidAmount(double rate, String currencyCode)
    {
        return getLocalizedBidAmount(rate, currencyCode, false);
    }

    /**
     * Converts the bid with the given rate and rounds any fraction up before grouping. For
     * example, bid 1001 at rate 0.79 is 790.79, which becomes 791. The result is cast to int, and
     * "" is returned when there is no positive bid.
     */
    public String getLocalizedBidAmount(double rate, String currencyCode, boolean showCurrencySymbol)
    {
        if(lotStatus != null && lotStatus.currentBid != null && lotStatus.currentBid > 0)
            return AppUtils.formatAmount(currencyCode, AppUtils.getNumberWithCommas(String.valueOf((int)Math.ceil(lotStatus.currentBid * rate))), showCurrencySymbol);
        else
            return "";
    }

    /**
     * Same conversion and rounding as getLocalizedBidAmount, but the output goes through the
     * lot-card currency formatter and no symbol flag is passed.
     */
    public String getLocalizedBidAmountForLotCard(double rate, String currencyCode)
    {
        if(lotStatus != null && lotStatus.currentBid != null && lotStatus.currentBid > 0)
            return AppUtils.formatLotCardCurrency(currencyCode, AppUtils.getNumberWithCommas(String.valueOf((int)Math.ceil(lotStatus.currentBid * rate))));
        else
            return "";
    }

    /**
     * True only when the JDK reports the code itself as the symbol for the default locale. An
     * empty code returns false before Currency.getInstance, which would otherwise throw.
     */
    private boolean currencyCodeMatchesSymbol()
    {
        if (TextUtils.isEmpty(getCurrencyCode()))
            return false;

        String currency = Currency.getInstance(getCurrencyCode()).getSymbol();
        return getCurrencyCode().equalsIgnoreCase(currency);
    }

    /**
     * The minimum bid the picker offers. It is 10 when there is no current bid. Otherwise the
     * user's own max bid is used if it is positive, at least the current bid, and not a concierge
     * bid. Next comes nextBidOnIncrement if it is at least the current bid, and the current bid is
     * the last fallback. Example: current 100 with max 150 gives 150; with no max and increment
     * 110 it gives 110; with increment 90 it gives 100.
     */
    public long getBidPickerMinValue()
    {
        long minBidValue = 10;
        if(lotStatus != null && lotStatus.currentBid != null)
        {
            long currentBid = lotStatus.currentBid;
            if (getMyMaxBid() > 0 && getMyMaxBid() >= currentBid && !isConciergeBid)
            {
                minBidValue = getMyMaxBid();
            }
            else if (nextBidOnIncrement != null && nextBidOnIncrement >= currentBid)
            {
                currentBid = nextBidOnIncrement;
                minBidValue = currentBid;
            }
            else
            {
                minBidValue = currentBid;
            }
        }

        return minBidValue;
    }

    /**
     * Starts from the server's next increment when present, else from the current bid (0 when
     * absent), then passes that value through the catalog's increment scale.
     */
    public long getNextPossibleBid()
    {
        long nextPossibleBid;

        if(nextBidOnIncrement == null)
            nextPossibleBid = getCurrentBid();
        else
            nextPossibleBid = nextBidOnIncrement;

        return getNextBidValue(nextPossibleBid);
    }

    /**
     * Walks the auction's increment bands in list order. Bands missing min or max are skipped, and
     * a bid outside every band, or a lot with no catalog or auction, is returned unchanged. Inside
     * a band the increment is added, but first the bid snaps to the band minimum when it is less
     * than one increment above it. Example: with band 0–100 and increment 10, bid 45 gives 55 and
     * bid 5 gives 0 + 10 = 10.
     */
    public long getNextBidValue(long startingPrice)
    {
        long bid = startingPrice;

        if(catalog == null || catalog.auction == null)
            return bid;

        long prevMaxPriceForScale = -1;

        boolean foundServerMaxBid = false;
        if(catalog.auction.auctionBiddingIncrements != null) {
            for (CatalogTerms.AuctionBiddingIncrement biddingIncrement : catalog.auction.auctionBiddingIncrements) {
                if (biddingIncrement.min != null && biddingIncrement.max != null) {
                    // Reached only on the band after one whose max equalled the bid. When this
                    // band starts at a different value the bid jumps to its min (prior max 100,
                    // next min 101 gives 101). When it starts exactly at that max the result is
                    // -1, so callers must handle a negative value.
                    if (foundServerMaxBid) {
                        if (biddingIncrement.min != prevMaxPriceForScale)
                            bid = biddingIncrement.min;
                        else
                            bid = -1;
                        break;
                    }

                    if (bid >= biddingIncrement.min && bid <= biddingIncrement.max) {
                        // A bid sitting exactly on a band's max moves to the next band. If that
                        // band was the last one, the loop ends and the bid is returned unchanged.
                        if (bid == biddingIncrement.max) {
                            // continue to next scale, if there is one, otherwise use this one
                            prevMaxPriceForScale = biddingIncrement.max;
                            foundServerMaxBid = true;
                            continue;
                        }
                        // we are on this scale, so adjust it barring maxing out
                        if (bid - biddingIncrement.min < biddingIncrement.getIncrement())
                            bid = biddingIncrement.min; // jump to minimum bid

                        // Only default on null increment
                        bid += (biddingIncrement.increment == null) ? 0 : biddingIncrement.increment;
                        break;
                    }
                }
            }
        }
        return bid;
    }

    /**
     * Ended or view-only catalogs always hide the box. Timed lots show it until closed or sold.
     * All other lots, including those with no catalog, also hide it while inProgress is set.
     */
    public boolean showBidBox()
    {
        if(catalog != null && (catalog.isAuctionEnded() || catalog.isViewOnly())) {
            return false;
        } else if (isTimedAuction()) {
            return !closed && !itemSold();
        } else
            return (!inProgress && !closed && !itemSold());
    }

    /**
     * Uses the first band in list order whose inclusive range holds the bid and whose three values
     * are all present, so overlapping edges resolve to the earlier band. The premium is a
     * percentage, so band 0–10000 at 25 with bid 2000 gives 500.0. When no band matches, the
     * result is 0.
     */
    public double getBuyersPremiumForBid(long bidValue) {
        if (catalog != null && catalog.auction != null && catalog.auction.auctionBuyersPremiums != null) {

            for (AuctionBuyersPremium auctionBuyersPremium : catalog.auction.auctionBuyersPremiums) {

                if (auctionBuyersPremium.amountLow != null && auctionBuyersPremium.amountHigh != null && auctionBuyersPremium.premium != null) {
                    if (bidValue >= auctionBuyersPremium.amountLow && bidValue <= auctionBuyersPremium.amountHigh) {
                        double buyersPremium = bidValue * ((double)auctionBuyersPremium.premium / 100D);
                        return buyersPremium;
                    }
                }
            }
        }

        return 0;
    }

    /**
     * Same band selection as getBuyersPremiumForBid, but returns the percentage itself. longValue
     * drops any fractional part of the premium.
     */
    public long getBuyersPremiumPercentageForBid(long bidValue) {
        if (catalog != null && catalog.auction != null && catalog.auction.auctionBuyersPremiums != null) {

            for (AuctionBuyersPremium auctionBuyersPremium : catalog.auction.auctionBuyersPremiums) {

                if (auctionBuyersPremium.amountLow != null && auctionBuyersPremium.amountHigh != null && auctionBuyersPremium.premium != null) {
                    if (bidValue >= auctionBuyersPremium.amountLow && bidValue <= auctionBuyersPremium.amountHigh) {
                        return auctionBuyersPremium.premium.longValue();
                    }
                }
            }
        }

        return 0;
    }

    public String getCurrencyCode()
    {
        if(lotStatus != null && lotStatus.currencyCode != null)
            return lotStatus.currencyCode;
        else
            return "";
    }
    public boolean hasCurrencyCode() { return !TextUtils.isEmpty(getCurrencyCode()); }

    /**
     * True when either the numeric bid is positive or the server sent a non-empty bid text,
     * matching the two sources getCurrentBidAmount can format.
     */
    public boolean showCurrentBid()
    {
        if(lotStatus == null)
            return false;

        boolean hasCurrentBidAmount = !TextUtils.isEmpty(lotStatus.currentBidAmount);

        return ((lotStatus.currentBid != null && lotStatus.currentBid > 0 ) || (lotStatus.currentBidAmount != null && hasCurrentBidAmount));
    }

    public String getCoverImageUrl()
    {
        if(catalog != null) {
            return catalog.getCoverImageUrl();
        } else {
            return "";
        }
    }

    /**
     * Requires the catalog's online-processing flag and at least one of the four card types.
     * Without a catalog the result is false.
     */
    public boolean acceptsPaymentsOnline()
    {
        if(catalog == null || !catalog.hasOnlinePaymentProcessing())
            return false;

        if(hasVisaProcessing() || hasAmExProcessing() || hasDiscoverProcessing() || hasMasterCardProcessing())
            return true;

        return false;
    }

    public boolean hasVisaProcessing()
    {
        return (catalog != null && catalog.hasVisaProcessing());
    }

    public boolean hasDiscoverProcessing()
    {
        return (catalog != null && catalog.hasDiscoverProcessing());
    }

    public boolean hasMasterCardProcessing()
    {
        return (catalog != null && catalog.hasMasterCardProcessing());
    }

    public boolean hasAmExProcessing()
    {
        return (catalog != null && catalog.hasAmExProcessing());
    }

    public String getLotDescription()
    {
        return (lotDescription != null ? lotDescription : "");
    }

    public String getLotCondition()
    {
        return (lotCondition != null ? lotCondition : "");
    }

    public String getLotNotes()
    {
        return (lotNotes != null ? lotNotes : "");
    }

    public String getLotExhibited()
    {
        return (lotExhibited != null ? lotExhibited : "");
    }

    public String getLotLiterature()
    {
        return (lotLiterature != null ? lotLiterature : "");
    }

    public String getLotCirculationDate()
    {
        return (lotCirculationDate != null ? lotCirculationDate : "");
    }

    public String getLotMedium()
    {
        return (lotMedium != null ? lotMedium : "");
    }

    public String getArtistName()
    {
        return (lotArtistName != null) ? lotArtistName : "";
    }

    public String getArtistRef()
    {
        return (lotArtistRef != null) ? lotArtistRef : "";
    }

    /**
     * Prefers the artist bio's display name, adding its dates in parentheses when present, so name
     * D with dates X gives "D (X)". If the bio is absent or has no display name, it uses
     * lotArtistName, and "" when that is also missing.
     */
    public String getArtistNameWithDOB() {
        String artistNameWithDOB = "";

        if(artist != null && !TextUtils.isEmpty(artist.getDisplayName())) {
            artistNameWithDOB = "";
            artistNameWithDOB += artist.getDisplayName();
            artistNameWithDOB += TextUtils.isEmpty(artist.getDates()) ? "" : " (" + artist.getDates() + ")";
        }

        // Use Lot Artist Name
        if(artistNameWithDOB.isEmpty()) {
            artistNameWithDOB = getArtistName();
        }

        return artistNameWithDOB;
    }

    public boolean hasArtistName()
    {
        return !TextUtils.isEmpty(lotArtistName);
    }

    public boolean hasArtistRef()
    {
        return !TextUtils.isEmpty(lotArtistRef);
    }

    public String getLotDimension()
    {
        return (lotDimensions != null ? lotDimensions : "");
    }

    public String getLotProvenance()
    {
        return (lotProvenance != null ? lotProvenance : "");
    }

    public Boolean hasPaymentProcessing() {
        return (hasPaymentProcessing != null && hasPaymentProcessing);
    }

    public String getCatalogTitle() {
        if (catalog != null)
            return catalog.getCatalogTitle();
        return "";
    }

    /**
     * Surrounding whitespace is trimmed, unlike the other text getters, which return the field as
     * is.
     */
    public String getLotTitle() {
        return (lotTitle != null ? lotTitle.trim() : "");
    }

    public String getHouseName() {
        if(catalog != null) {
            return catalog.getHouseName();
        } else { return "";
        }
    }

    public String getHouseRef(){
        return catalog == null ? "" : catalog.getHouseRef();
    }

    public String getByHouseName() {
        if(catalog != null ) {
            return "by " + catalog.getHouseName();
        } else { return "";
        }
    }

    public String getCatalogDateIso() {
        if(catalog != null) {
            return catalog.getCatalogDateIso();
        } else {
            return "";
        }
    }

    public String getEndTimeIso(){
        return endTimeIso;
    }

    public boolean isLiveAuction()
    {
        return catalog != null && catalog.isLiveAuction();
    }

    public boolean isTimedAuction()
    {
        return catalog != null && catalog.isTimedAuction();
    }

    public boolean catalogInProgress() {
        if(catalog != null)
            return catalog.isInProgress();
        else
            return false;
    }

    public String getCatalogStartDateString() {
        if(catalog != null)
            return catalog.getCatalogStartDateString();
        else
            return "";
    }

    public String getCatalogTimeString() {
        if(catalog != null)
            return catalog.getCatalogTimeString();
        else
            return "";
    }



    /**
     * A catalog that reports isUpcoming as false makes every lot closed, even one neither sold nor
     * flagged closed. When isUpcoming is null or true, or there is no catalog, the lot is closed
     * only if sold or flagged closed.
     */
    public boolean lotClosed() {
        boolean lotClosed = itemSold() || closed;
        if (catalog == null || catalog.isUpcoming == null || catalog.isUpcoming.booleanValue()) {
            return lotClosed;
        } else {
            return true;
        }
    }

    /**
     * Order matters: the closed flag wins first, then a non-upcoming catalog, then live auctions,
     * which defer to the catalog. Any other lot is in progress only strictly between the catalog
     * start date and the parsed endTimeIso, and a missing or unparseable date gives false.
     */
    public boolean inProgress() {


        if(closed)
            return false;

        // a catalog that is known not to be upcoming is never in progress
        if(catalog != null && catalog.isUpcoming != null && !catalog.isUpcoming) {
            return false;
        } else if(isLiveAuction()) {
            return isLiveAuctionAndInProgress();
        } else {
            Date catalogStartDate = getCatalogStartDate();
            Date endTime = DateTimeUtils.getDateFromISO(endTimeIso);

            Date currentTime = new Date();

            return catalogStartDate != null && endTime != null && currentTime.after(catalogStartDate) && currentTime.before(endTime);
        }
    }

    /**
     * True only while endDate is still in the future and either no more than 300000 ms (five
     * minutes) remain or lotStatus reports bidding as extended. A null endDate gives false.
     */
    public boolean almostEnding() {
        if(endDate != null)
        {
            Calendar currentTime = Calendar.getInstance();
            return currentTime.getTime().before(endDate) && ((endDate.getTime() - currentTime.getTimeInMillis()) <= 300000 || isShowBiddingExtended());
        } else {
            return false;
        }
    }

    /**
     * Asks the catalog's own combined check, whereas isLiveAuctionAndInProgress combines this
     * class's isLiveAuction and catalogInProgress.
     */
    public boolean isLiveAndInProgress() {
        return catalog == null ? false : catalog.isLiveAuctionAndInProgress();
    }

    /**
     * Looks only at endTimeIso, not endDate. An empty or unparseable value means the lot is
     * treated as not ended.
     */
    public boolean ended() {
        if(endTimeIso == null || endTimeIso.isEmpty())
            return false;

        Date endTime = DateTimeUtils.getDateFromISO(endTimeIso);
        Date currentTime = new Date();
        return endTime != null && currentTime.after(endTime);
    }

    public Date getCatalogStartDate() {
        return (catalog != null) ? catalog.getStartDate() : null;
    }

    public boolean isApproved() {
        return catalog != null && catalog.isApproved();
    }

    public boolean isPending() {
        return catalog != null && catalog.isPending();
    }

    public boolean isDeclined() {
        return catalog != null && catalog.isDeclined();
    }

    /**
     * Reads lotStatus.lotBidCount, not this class's bidCount field.
     */
    public boolean hasBid() {
        return (lotStatus != null && lotStatus.lotBidCount != null && lotStatus.lotBidCount > 0);
    }

    public boolean hasUserPlacedBid() {
        return (getMyMaxBid() > 0);
    }

    public boolean hasEstimate() {
        return lotEstimateText != null && !lotEstimateText.isEmpty();
    }

    public String getLotEstimateText() {
        return getLotEstimateText(false);
    }

    /**
     * Returns "No Estimate" for an empty text. A compact range such as "1000-2000" is first padded
     * to "1000 - 2000", then each side is reformatted in the lot's currency. The lot-card
     * formatter is used when isLotCard is true.
     */
    public String getLotEstimateText(boolean isLotCard) {
        String estimateText = "No Estimate";
        if (TextUtils.isEmpty(lotEstimateText))
            return estimateText;
        estimateText = lotEstimateText.trim();
        if (!estimateText.contains(" ") && estimateText.contains("-")) {
            // pad the range separator when the text has no spaces
            estimateText = estimateText.replaceAll("-", " - ");
        }
        if (isLotCard) {
            estimateText = getEstimateWithCurrencyCodeForLotCard(estimateText);
        } else {
            estimateText = getEstimateWithCurrencyCode(estimateText);
        }
        return estimateText;
    }

    public String getEstimateWithCurrencyCode(String lotEstimateText) {
        String estimateWithCurrencyCode = lotEstimateText;
        // String.split drops trailing empty parts, so "1000-" gives one part and is returned
        // unchanged, like text with no hyphen. Extra hyphens beyond the second part are ignored.
        String[] estimateParts = lotEstimateText.split("-");
        if (estimateParts.length < 2)
            return lotEstimateText;
        estimateWithCurrencyCode = String.format("%1$s - %2$s", getUpdatedCurrencyFormat(estimateParts[0]), getUpdatedCurrencyFormat(estimateParts[1]));

        return estimateWithCurrencyCode;
    }

    public String getEstimateWithCurrencyCodeForLotCard(String lotEstimateText) {
        String estimateWithCurrencyCode = lotEstimateText;
        String[] estimateParts = lotEstimateText.split("-");
        if (estimateParts.length < 2)
            return lotEstimateText;
        // Unlike the non-card path, each part is passed as is, including its padding spaces, to
        // the lot-card formatter.
        estimateWithCurrencyCode = String.format("%1$s - %2$s", AppUtils.formatLotCardCurrency(getCurrencyCode(), estimateParts[0]), AppUtils.formatLotCardCurrency(getCurrencyCode(), estimateParts[1]));

        return estimateWithCurrencyCode;
    }

    /**
     * An empty part formats as 0 in the lot's currency. Otherwise every non-digit is stripped
     * before grouping, so "$28,000" becomes "28000", which is then grouped and formatted with the
     * currency symbol.
     */
    public String getUpdatedCurrencyFormat(String estimate) {
        String updatedCurrencyFormat;
        if (TextUtils.isEmpty(estimate)) {
            updatedCurrencyFormat = AppUtils.formatAmount(getCurrencyCode(), 0L);
            return updatedCurrencyFormat;
        } else {
            // esimate = "$28,000"
            // get rid of non-numerical data
            String estimateWithNoCurrencyCode = estimate.replaceAll("[^0-9]", "");
            updatedCurrencyFormat = AppUtils.formatAmount(getCurrencyCode(), AppUtils.getNumberWithCommas(estimateWithNoCurrencyCode), true);

            return updatedCurrencyFormat;
        }
    }

    /**
     * The broad catch covers a null lotStatus or a null lotBidCount, both of which give 0.
     * intValue narrows the count to int.
     */
    public int getBidCount()
    {
        int numBids = 0;
        try
        {
            numBids = lotStatus.lotBidCount.intValue();
        }
        catch (Exception e)
        {
            return 0;
        }

        return numBids;
    }

    /**
     * Builds the label from the bid count, so 0 gives "Starting Bid", 1 gives "Current Bid (1
     * bid)" and 3 gives "Current Bid (3 bids)".
     */
    public String getCurrentOrStartingBid()
    {
        String currentOrStartingBid = "";

        if(getBidCount() == 0)
            currentOrStartingBid = "Starting Bid";
        else
            currentOrStartingBid = "Current Bid (" + getBidCount() + " bid" + (getBidCount() == 1 ? "" : "s") + ")";

        return currentOrStartingBid;
    }

    public String getCurrentHighBidder()
    {
        if(lotStatus != null && lotStatus.currentHighBidder != null)
            return lotStatus.currentHighBidder;
        else
            return "";
    }

    /**
     * Returns the larger of the live and regular max bids, both 0 when absent. A tie returns the
     * regular max bid.
     */
    public Long getMaxBidOrLiveBid()
    {
        return getMyMaxLiveBid() > getMyMaxBid() ? getMyMaxLiveBid() : getMyMaxBid();
    }

    /**
     * Same result as getMyMaxLiveBid below. Both read lotStatus.myMaxLiveBid and fall back to 0.
     */
    public Long getMyLiveMaxBid() {
        if (lotStatus != null && lotStatus.myMaxLiveBid != null)
            return lotStatus.myMaxLiveBid;
        else
            return 0L;
    }

    public Long getMyMaxBid() {
        if (lotStatus != null && lotStatus.myMaxBid != null)
            return lotStatus.myMaxBid;
        else
            return 0L;
    }

    /**
     * A lot belongs in the user's bids when they hold a positive max bid, won it, are outbid per
     * getBidStatus (which includes placed bids on lots sold to others), or placed a live bid on a
     * lot that has since sold.
     */
    public boolean shouldLotShowInMyBids() {
        return (getMyMaxBid() > 0 || userWonLot() || getBidStatus().equals(LotStatus.BidStatus.OUTBID) || (getMyMaxLiveBid() > 0 && itemSold()));
    }

    public Long getMyMaxLiveBid() {
        if (lotStatus != null && lotStatus.myMaxLiveBid != null)
            return lotStatus.myMaxLiveBid;
        else
            return 0L;
    }

    /**
     * lotStatus is consulted only when isConciergeBid is true, because && short-circuits.
     */
    public boolean isUserLBCOutBid()
    {
        return isConciergeBid && lotStatus.getCurrentBidStatus().equals(LotStatus.BidStatus.OUTBID);
    }

    public Long getCurrentBid()
    {
        if(lotStatus != null && lotStatus.currentBid != null)
            return lotStatus.currentBid;
        else
            return 0L;
    }

    public boolean userWonLot() {
        boolean isUserWinner = (lotStatus != null && lotStatus.showWonLotText != null && lotStatus.showWonLotText);
        return isUserWinner;
    }


    public BidderCatalogStatus.RegistrationStatus getRegistrationStatus()
    {
        if(catalog != null)
            return catalog.getRegistrationStatus();
        else
            return BidderCatalogStatus.RegistrationStatus.NO_STATUS;
    }

    public boolean isLiveAuctionAndInProgress()
    {
        return (isLiveAuction() && catalogInProgress());
    }

    public boolean bidPlaced()
    {
        return (lotStatus != null && lotStatus.myMaxBid != null && lotStatus.myMaxBid > 0);
    }

    /**
     * Returns 0 unless bidPlaced confirms a positive max bid, so the unboxing here never meets
     * null.
     */
    public long getBidPlacedAmount()
    {
        long myMaxBid = 0;
        if(bidPlaced())
            myMaxBid = lotStatus.myMaxBid;

        return myMaxBid;
    }

    public boolean priceResultValid()
    {
        return lotStatus != null && lotStatus.priceResult != null && lotStatus.priceResult > 0;
    }

    /**
     * itemSold can be true from the server flag alone, so this also requires a positive
     * priceResult before a realized price is shown.
     */
    public boolean showRealizedPrice() { return itemSold() && priceResultValid();}

    public boolean isPreparingInvoice() {
        return getBidStatus() == LotStatus.BidStatus.WON_PREPARING_INVOICE;
    }

    /**
     * Starts from lotStatus's own status and refines it. A placed bid on a lot that is now sold
     * becomes OUTBID, and on a lot only closed it becomes UNKNOWN. WON is split by invoice and
     * payment state. UNKNOWN is resolved from the catalog: first PAST, and only when still
     * UNKNOWN, registration pending or approved. Without lotStatus the result is UNKNOWN.
     */
    public LotStatus.BidStatus getBidStatus()
    {
        LotStatus.BidStatus status = LotStatus.BidStatus.UNKNOWN;
        if(lotStatus != null)
        {
            status = lotStatus.getCurrentBidStatus();
            boolean lotSoldOrClosed = itemSold() || lotClosed();

            if(status.equals(LotStatus.BidStatus.BID_PLACED) && lotSoldOrClosed)
            {
                if (itemSold()) {
                    status = LotStatus.BidStatus.OUTBID;
                } else {
                    status = LotStatus.BidStatus.UNKNOWN;
                }

            }
            else
            {
                if(status != LotStatus.BidStatus.UNKNOWN)
                {
                    if(status == LotStatus.BidStatus.WON)
                    {
                        boolean lotHasInvoice = hasInvoice();
                        boolean invoicePaid = (invoiceIsPaid != null && invoiceIsPaid);
                        boolean isRestricted = restricted;

                        // With payment processing, a missing invoice means preparing. Restriction
                        // is checked before payment, so a paid restricted item still reports
                        // WON_VIEW_INVOICE_RESTRICTED_ITEM. Then paid versus pending decides.
                        if(hasPaymentProcessing()) {
                            if(!lotHasInvoice)
                                status = LotStatus.BidStatus.WON_PREPARING_INVOICE;
                            else if(isRestricted)
                                status = LotStatus.BidStatus.WON_VIEW_INVOICE_RESTRICTED_ITEM;
                            else if (invoicePaid)
                                status = LotStatus.BidStatus.WON_INVOICE_PAID;
                            else
                                status = LotStatus.BidStatus.WON_INVOICE_PENDING_PAYMENT;
                        } else {
                            // Without payment processing, payment state is ignored, and only
                            // whether an invoice exists matters.
                            if (!lotHasInvoice)
                                status = LotStatus.BidStatus.WON_PREPARING_INVOICE;
                            else
                                status = LotStatus.BidStatus.WON_VIEW_INVOICE_NO_PAYMENT_PROCESSING;
                        }
                    }
                }
                else if(catalog != null)
                {
                    if(catalog.isTimedAuction())
                    {
                        Date currentDate = Calendar.getInstance().getTime();
                        // Prefers the endDate field and parses endTimeIso only when endDate is
                        // null. If neither yields a date, the status stays UNKNOWN here.
                        Date auctionEndDate = (endDate != null) ? endDate : DateTimeUtils.getDateFromISO(getEndTimeIso());
                        if(auctionEndDate != null && currentDate.after(auctionEndDate))
                            status = LotStatus.BidStatus.PAST;
                    }
                    else if(!catalog.isInProgress() && catalog.isAuctionEnded()) {
                        // For a non-timed catalog that has ended and is not in progress, PAST is
                        // set only when showBidBox also hides the box.
                        if (!showBidBox())
                            status = LotStatus.BidStatus.PAST;
                    }
                    // Runs after the PAST checks, so a lot already marked PAST never reports a
                    // registration status.
                    if (status == LotStatus.BidStatus.UNKNOWN && catalog.isPending()) {
                        status = LotStatus.BidStatus.AUCTION_REGISTRATION_PENDING;
                    } else if (status == LotStatus.BidStatus.UNKNOWN && catalog.isApproved()) {
                        status = LotStatus.BidStatus.AUCTION_REGISTRATION_APPROVED;
                    }
                }
            }
        }

        return status;
    }


    // using Lot.displayParityBanner when not null, otherwise use catalog.displayParityBanner
    public boolean isDisplayParityBanner()
    {
        return (displayParityBanner == null) ? (catalog != null && catalog.isDisplayParityBanner()) : displayParityBanner;
    }

    public boolean isShowBiddingExtended() {
        boolean isBiddingExtended = (lotStatus != null && lotStatus.isShowBiddingExtended());
        return isBiddingExtended;
    }

    private boolean userHasBidLimit() {
        return catalog != null && catalog.userHasBidLimit() && catalog.isApproved();
    }

    private long getLotBidLimit() {
        return (catalog != null) ? catalog.getBidLimit() : 0;
    }

    private long getLotCreditRemaining() {
        return (catalog != null) ? catalog.getCreditRemaining() : 0;
    }

    public boolean bidLimitMet() {
        return false;
    }

    public boolean isKycBidLimited() {
        return catalog != null && catalog.isKycBidLimited();
    }

    /**
     * Catalog, lot, currency, price, bid and premium keys are filled only for lots neither sold
     * nor closed. LotAvailability is always set: a closed and sold lot is "Sold", closed and
     * unsold is "Passed", and anything else is "Upcoming". The static premium percentage is looked
     * up for the given bid amount, not for the current bid.
     */
    public Map<String, String> getDynamicPricingMap(long currentBidAmount) {
        Map<String, String> dynamicPricingInfo = new HashMap<>();

        if (!itemSold() && !lotClosed()) {
            dynamicPricingInfo.put("inv_catalog_ref", getCatalogRef());
            dynamicPricingInfo.put("inv_lot_ref", getLotRef());
            dynamicPricingInfo.put("Currency Code", getCurrencyCode());
            dynamicPricingInfo.put("Current Price", String.valueOf(getCurrentBid()));
            dynamicPricingInfo.put("Bid Amount", String.valueOf(currentBidAmount));
            dynamicPricingInfo.put("StaticBuyersPremium%", String.valueOf(getBuyersPremiumPercentageForBid(currentBidAmount)));
            dynamicPricingInfo.put("DynamicBuyersPremium%", "");
            dynamicPricingInfo.put("PricingType", getPricingType());
        }
        dynamicPricingInfo.put("LotAvailability", lotClosed() ? (itemSold() ? "Sold" : "Passed") : "Upcoming");

        return dynamicPricingInfo;
    }

    /**
     * The raw dynamicPricingEnabled flag outranks the parity banner, and getBidType's check for a
     * dynamicPricing object is not applied here.
     */
    private String getPricingType() {
        if (dynamicPricingEnabled) {
            return "Dynamic";
        } else if (isDisplayParityBanner()){
            return "Parity";
        } else {
            return "Standard";
        }
    }

    public boolean hasPositiveSavings() {
        return (dynamicPricing != null) ? dynamicPricing.hasPositiveSavings() : false;
    }

    public String getBPSavings() {
        return (dynamicPricing != null) ? dynamicPricing.getSavingsWithCurrency(getCurrencyCode()) : "";
    }

    public Catalog getCatalog() {
        return catalog;
    }

    public LotStatus getLotStatus() {
        return lotStatus;
    }

    /**
     * The buy-now cart amounts below are read from lotStatus and shown with this symbol and two
     * decimals, e.g. "$1,234.50"; a missing amount shows "--".
     */
    public String getCurrencySymbol() {
        return lotStatus != null && lotStatus.currencySymbol != null ? lotStatus.currencySymbol : "";
    }

    /**
     * The item total is the current bid, not priceResult, formatted with the lot's symbol.
     */
    public String getItemTotal() {
        return lotStatus != null && lotStatus.currentBid != null ? AppUtils.getBidWithCurrencyAndDecimal(getCurrencySymbol(), lotStatus.currentBid.doubleValue()) : "--";
    }

    public String getInsurance() {
        return lotStatus != null && lotStatus.insurance != null ? AppUtils.getBidWithCurrencyAndDecimal(getCurrencySymbol(), lotStatus.insurance) : "--";
    }

    public String getShipping() {
        return lotStatus != null && lotStatus.shipping != null ? AppUtils.getBidWithCurrencyAndDecimal(getCurrencySymbol(), lotStatus.shipping) : "--";
    }

    public String getTax() {
        return lotStatus != null && lotStatus.tax != null ? AppUtils.getBidWithCurrencyAndDecimal(getCurrencySymbol(), lotStatus.tax) : "--";
    }

    public String getTotalAmount() {
        return lotStatus != null && lotStatus.totalAmount != null ? AppUtils.getBidWithCurrencyAndDecimal(getCurrencySymbol(), lotStatus.totalAmount) : "--";
    }

    public void setAchPaymentPending(boolean achPaymentPending) {
        this.achPaymentPending = achPaymentPending;
    }

    public void setAdditionalChargeDate(Date additionalChargeDate) {
        this.additionalChargeDate = additionalChargeDate;
    }

    public void setAdditionalChargesPaid(boolean additionalChargesPaid) {
        this.additionalChargesPaid = additionalChargesPaid;
    }

    public void setBidCount(Long bidCount) {
        this.bidCount = bidCount;
    }

    public void setCarousel(List<InvaluableImage> carousel) {
        this.carousel = carousel;
    }

    /**
     * Most status, URL, premium and increment logic reads this catalog, so replacing it changes
     * those results immediately.
     */
    public void setCatalog(Catalog catalog) {
        this.catalog = catalog;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public void setConciergeBid(boolean conciergeBid) {
        this.isConciergeBid = conciergeBid;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setEndTimeIso(String endTimeIso) {
        this.endTimeIso = endTimeIso;
    }

    public void setHasAdditionalCharges(boolean hasAdditionalCharges) {
        this.hasAdditionalCharges = hasAdditionalCharges;
    }

    /**
     * The primitive argument is boxed into the nullable Boolean field, so after this call
     * hasInvoice() reflects the value instead of treating null as false. The same applies to
     * setHasPaymentProcessing and setInvoiceIsPaid.
     */
    public void setHasInvoice(boolean hasInvoice) {
        this.hasInvoice = hasInvoice;
    }

    public void setHasKeywordAlert(boolean hasKeywordAlert) {
        this.hasKeywordAlert = hasKeywordAlert;
    }

    public void setHasPaymentProcessing(boolean hasPaymentProcessing) {
        this.hasPaymentProcessing = hasPaymentProcessing;
    }

    public void setHasUPI(boolean hasUPI) {
        this.hasUPI = hasUPI;
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    public void setInvoiceIsPaid(boolean invoiceIsPaid) {
        this.invoiceIsPaid = invoiceIsPaid;
    }

    public void setLastPaymentFailed(boolean lastPaymentFailed) {
        this.lastPaymentFailed = lastPaymentFailed;
    }

    public void setLotArtistName(String lotArtistName) {
        this.lotArtistName = lotArtistName;
    }

    public void setLotArtistRef(String lotArtistRef) {
        this.lotArtistRef = lotArtistRef;
    }

    public void setLotCirculationDate(String lotCirculationDate) {
        this.lotCirculationDate = lotCirculationDate;
    }

    public void setLotCondition(String lotCondition) {
        this.lotCondition = lotCondition;
    }

    public void setLotDescription(String lotDescription) {
        this.lotDescription = lotDescription;
    }

    public void setLotDimensions(String lotDimensions) {
        this.lotDimensions = lotDimensions;
    }

    public void setLotEstimateHigh(Long lotEstimateHigh) {
        this.lotEstimateHigh = lotEstimateHigh;
    }

    public void setLotEstimateLow(Long lotEstimateLow) {
        this.lotEstimateLow = lotEstimateLow;
    }

    public void setLotEstimateText(String lotEstimateText) {
        this.lotEstimateText = lotEstimateText;
    }

    public void setLotExhibited(String lotExhibited) {
        this.lotExhibited = lotExhibited;
    }

    public void setLotID(Long lotID) {
        this.lotID = lotID;
    }

    public void setLotLiterature(String lotLiterature) {
        this.lotLiterature = lotLiterature;
    }

    public void setLotMedium(String lotMedium) {
        this.lotMedium = lotMedium;
    }

    public void setLotNotes(String lotNotes) {
        this.lotNotes = lotNotes;
    }

    public void setLotNumber(String lotNumber) {
        this.lotNumber = lotNumber;
    }

    public void setLotProvenance(String lotProvenance) {
        this.lotProvenance = lotProvenance;
    }

    public void setLotRef(String lotRef) {
        this.lotRef = lotRef;
    }

    /**
     * Bid amounts, currency code, sold state and bid status all read this object, and a null here
     * makes them fall back to their empty or zero defaults.
     */
    public void setLotStatus(LotStatus lotStatus) {
        this.lotStatus = lotStatus;
    }

    public void setLotTitle(String lotTitle) {
        this.lotTitle = lotTitle;
    }

    public void setNextBidOnIncrement(Long nextBidOnIncrement) {
        this.nextBidOnIncrement = nextBidOnIncrement;
    }

    public void setPrimaryImage(InvaluableImage primaryImage) {
        this.primaryImage = primaryImage;
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }

    public void setSellerPhoneNumber(String sellerPhoneNumber) {
        this.sellerPhoneNumber = sellerPhoneNumber;
    }
}
