/*
 * Models one page of an Algolia lot search: hits, paging counts, query ID and facet counts, plus
 * two maps of per-lot bidding details keyed by lot ID and by lot reference. toLots turns each hit
 * into a Lot, filling estimate text, image, status and catalog, then applies the lot-ID map and
 * the lot-reference map in that order, so the second wins where both set a field. Both maps must
 * be set before toLots runs to take effect. The facet methods flatten the facet maps into name and
 * count entries, nesting subcategories under their supercategory.
 */
package com.telveza.invaluable.api.model.response.lot;

import com.google.gson.annotations.SerializedName;
import com.telveza.invaluable.api.ConfigManager;
import com.telveza.invaluable.api.model.commonmodel.BidderCatalogStatus;
import com.telveza.invaluable.api.model.commonmodel.InvaluableImage;
import com.telveza.invaluable.api.model.commonmodel.LotStatus;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.UserItemPropertiesResponse;
import com.telveza.invaluable.api.model.response.lotoas.TimedLotInfo;
import com.telveza.invaluable.util.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AlgoliaLots implements Serializable {

    public class AlgoliaLot implements Serializable {
        /**
         * The Algolia objectID is the lot ID; toLots copies it into both lotID and
         * algoliaObjectID.
         */
        @SerializedName("objectID")
        public Long lotID;
        public boolean hasImage;
        /**
         * Dimensions arrive as text and are parsed in toLots; an invalid or missing value clears
         * both.
         */
        public String photoHeight, photoWidth, photoPath;
        public String lotTitle, catalogRef, lotRef, lotNumber, saleType, currencyCode, currencySymbol;
        public Long currentBid, estimateLow, estimateHigh, bidCount;
        /**
         * Unix times in seconds; toLots multiplies them by 1000 to get milliseconds.
         */
        public Long dateTimeUTCUnix, endTimeUTCUnix;
        public Double priceResult;
        public boolean isParity;
    }

    public Integer nbPages, nbHits, hitsPerPage;
    public String queryID;
    public List<AlgoliaLot> hits;
    public AlgoliaFacets facets;
    public Map<Long, UserItemPropertiesResponse> userItemPropertiesResponseMap;
    public Map<String, TimedLotInfo> timedLotInfoMap;

    /**
     * Same as the full overload with isPastLot false, so each lot starts out open and upcoming.
     */
    public List<Lot> toLots(String indexName, int pageIndex, int pageSize) {
        return toLots(indexName, pageIndex, pageSize, false);
    }

    public List<Lot> toLots(String indexName, int pageIndex, int pageSize, boolean isPastLot) {
        List<Lot> lots = new ArrayList<>();
        if (hits != null) {
            for (int i = 0; i < hits.size(); i++) {
                AlgoliaLot algoliaLot = hits.get(i);
                Lot lot = new Lot();
                // Absolute position across pages: page 2 with 20 per page puts the third hit (i =
                // 2) at position 42.
                lot.algoliaItemPosition = (pageIndex * pageSize) + i;
                lot.algoliaIndexName = indexName;
                lot.algoliaObjectID = algoliaLot.lotID;
                lot.algoliaQueryID = queryID;
                lot.lotTitle = algoliaLot.lotTitle;
                lot.lotRef = algoliaLot.lotRef;
                lot.catalogRef = algoliaLot.catalogRef;
                lot.lotID = algoliaLot.lotID;
                lot.lotNumber = algoliaLot.lotNumber;
                lot.lotEstimateLow = algoliaLot.estimateLow;
                lot.lotEstimateHigh = algoliaLot.estimateHigh;
                // Both bounds must be present and positive to build a range; symbol "$" with 500
                // and 800 gives "$", the formatted 500, a dash, "$" and the formatted 800. A zero
                // or missing bound yields "No Estimate".
                if (algoliaLot.estimateLow != null && algoliaLot.estimateLow > 0L && algoliaLot.estimateHigh != null && algoliaLot.estimateHigh > 0L) {
                   lot.lotEstimateText = algoliaLot.currencySymbol +  AppUtils.getNumberWithCommas(algoliaLot.estimateLow) + "-" + algoliaLot.currencySymbol + AppUtils.getNumberWithCommas(algoliaLot.estimateHigh);
                } else {
                    lot.lotEstimateText = "No Estimate";
                }
                if (algoliaLot.dateTimeUTCUnix != null) {
                    // Seconds to milliseconds, so 1500 s becomes 1,500,000 ms; for timed lots this
                    // start date is replaced by the end time further down.
                    lot.setStartDate(new Date(algoliaLot.dateTimeUTCUnix * 1000L));
                }
                lot.primaryImage = new InvaluableImage();
                if (algoliaLot.hasImage) {
                    // Without an image largeURL stays unset, but the image object itself is
                    // created for every lot.
                    lot.primaryImage.largeURL = ConfigManager.get().getImageBaseUrl() + algoliaLot.photoPath;
                }
                // Long.parseLong throws NumberFormatException for null or non-numeric text, which
                // is swallowed; if height parses and width fails, height stays set until the check
                // below.
                try {
                    lot.primaryImage.height = Long.parseLong(algoliaLot.photoHeight);
                    lot.primaryImage.width = Long.parseLong(algoliaLot.photoWidth);
                } catch (NumberFormatException nfe) {
                    // ignore
                }
                // Keeps dimensions only as a valid pair: if either is missing or not positive both
                // are cleared, so "600" and "0" leave both null.
                if (lot.primaryImage.height == null || lot.primaryImage.height <= 0 || lot.primaryImage.width == null || lot.primaryImage.width <= 0) {
                    lot.primaryImage.height = null;
                    lot.primaryImage.width = null;
                }

                lot.lotStatus = new LotStatus();
                lot.lotStatus.currencyCode = algoliaLot.currencyCode;
                lot.lotStatus.currentBid = algoliaLot.currentBid;
                lot.lotStatus.lotBidCount = algoliaLot.bidCount;
                lot.lotStatus.priceResult = algoliaLot.priceResult;

                // Only a saleType of "Live", in any case, counts as live; null or any other value
                // is treated as timed, so the live and timed flags are always opposite.
                boolean isLive = algoliaLot.saleType != null && algoliaLot.saleType.equalsIgnoreCase("Live");
                lot.catalog = new Catalog();
                lot.catalog.catalogRef = algoliaLot.catalogRef;
                lot.catalog.bidderCatalogStatus = new BidderCatalogStatus();
                lot.catalog.bidderCatalogStatus.live = isLive;
                lot.catalog.bidderCatalogStatus.timed = !isLive;
                lot.displayParityBanner = algoliaLot.isParity;
                // Closed state from the caller; the lot-reference map may replace it below.
                lot.closed = isPastLot;

                lot.catalog.isUpcoming = !isPastLot;
                if (algoliaLot.endTimeUTCUnix != null) {
                    // Only timed lots take the end time, and it also replaces their start date;
                    // live lots keep the start time set above.
                    if (!isLive) {
                        lot.endTimeMillis = algoliaLot.endTimeUTCUnix * 1000L;
                        lot.setStartDate(new Date(algoliaLot.endTimeUTCUnix * 1000L));
                    }
                }
                // Entries are looked up by numeric lot ID; a missing map or entry leaves the
                // status fields as set from the hit.
                if (userItemPropertiesResponseMap != null && userItemPropertiesResponseMap.get(lot.lotID) != null) {
                    UserItemPropertiesResponse userItemPropertiesResponse = userItemPropertiesResponseMap.get(lot.lotID);
                    lot.lotStatus.watchingLot = userItemPropertiesResponse.isWatched;
                    // A null max bid is stored as 0.
                    lot.lotStatus.myMaxBid = userItemPropertiesResponse.maxBidAmount == null ? 0L : userItemPropertiesResponse.maxBidAmount;
                    // Each flag is true only for its own status word, ignoring case, so an unknown
                    // status sets all four false.
                    if (userItemPropertiesResponse.bidStatus != null) {
                        lot.lotStatus.showHighBidderText = userItemPropertiesResponse.bidStatus.equalsIgnoreCase("highest");
                        lot.lotStatus.showPendingText = userItemPropertiesResponse.bidStatus.equalsIgnoreCase("pending");
                        lot.lotStatus.showOutbidText = userItemPropertiesResponse.bidStatus.equalsIgnoreCase("outbid");
                        lot.lotStatus.showWonLotText = userItemPropertiesResponse.bidStatus.equalsIgnoreCase("winner");
                    }
                }
                // Entries are looked up by lot reference and applied after the lot-ID data,
                // replacing myMaxBid, showHighBidderText, showOutbidText and currentBid set
                // earlier, as well as endTimeMillis and closed.
                if (timedLotInfoMap != null && timedLotInfoMap.get(lot.getLotRef()) != null) {
                    TimedLotInfo timedLotInfo = timedLotInfoMap.get(lot.getLotRef());
                    lot.lotStatus.myMaxBid = timedLotInfo.maxBidAmount != null ? timedLotInfo.maxBidAmount : 0;
                    // High bidder only when the max bid exceeds the current bid: 500 against 450
                    // is true, 450 against 450 is false.
                    lot.lotStatus.showHighBidderText = lot.lotStatus.myMaxBid > timedLotInfo.getCurrentBidAmount();
                    lot.lotStatus.showOutbidText = timedLotInfo.isOutBid;
                    lot.endTimeMillis = timedLotInfo.endTime;
                    lot.bidCount = timedLotInfo.bidCount;
                    lot.lotStatus.showBiddingExtended = timedLotInfo.isExtended;
                    lot.closed = timedLotInfo.isClosed; // use lot close status from bidding engine
                    lot.lotStatus.currentBid = timedLotInfo.getCurrentBidAmount();
                }
                lots.add(lot);
            }
        }
        return lots;
    }

    /**
     * Counts per facet value; each annotated map holds subcategory counts for one supercategory
     * under its exact JSON name, and the switch in getSearchOptionsForCategories repeats those
     * names verbatim.
     */
    public class AlgoliaFacets implements Serializable {

        @SerializedName("Firearms")
        public Map<String, Integer> fireArms;

        @SerializedName("Fine Art")
        public Map<String, Integer> fineArt;

        @SerializedName("Asian Art & Antiques")
        public Map<String, Integer> asianArt;

        @SerializedName("Wines & Spirits")
        public Map<String, Integer> wineAndSpirits;

        @SerializedName("Furniture")
        public Map<String, Integer> furniture;

        @SerializedName("Jewelry")
        public Map<String, Integer> jewelry;

        @SerializedName("Decorative Art")
        public Map<String, Integer> decorativeArt;

        @SerializedName("Dolls%2C Bears & Toys")
        public Map<String, Integer> dollsBearsToys;

        @SerializedName("Collectibles")
        public Map<String, Integer> collectibles;

        @SerializedName("Automobiles%2C Boats & Airplanes")
        public Map<String, Integer> automobiles;


        public Map<String, Integer> artistName;
        public Map<String, Integer> countryName;
        public Map<String, Integer> currencyCode;
        public Map<String, Integer> houseName;
        public Map<String, Integer> supercategoryName;
    }

    /**
     * A facet value with its hit count; childFacets stays null unless
     * getSearchOptionsForCategories fills it.
     */
    public class AlgoliaFacet {
        public String name;
        public Integer count;
        public List<AlgoliaFacet> childFacets;

        public AlgoliaFacet(String name, Integer count) {
            this.name = name;
            this.count = count;
        }
    }

    /**
     * Entries follow the key iteration order of the parsed map; a missing facet block or map
     * yields an empty list. The artist, currency and house methods below work the same way on
     * their own maps.
     */
    public List<AlgoliaFacet> getSearchOptionsForCountries() {
        List<AlgoliaFacet> countries = new ArrayList<>();
        if (facets != null && facets.countryName != null) {
            Set<String> countryNames = facets.countryName.keySet();
            for (String name : countryNames) {
                AlgoliaFacet country = new AlgoliaFacet(name, facets.countryName.get(name));
                countries.add(country);
            }
        }
        return countries;
    }

    public List<AlgoliaFacet> getSearchOptionsForArtists() {
        List<AlgoliaFacet> artists = new ArrayList<>();
        if (facets != null && facets.artistName != null) {
            Set<String> artistNames = facets.artistName.keySet();
            for (String name : artistNames) {
                AlgoliaFacet artist = new AlgoliaFacet(name, facets.artistName.get(name));
                artists.add(artist);
            }
        }
        return artists;
    }

    public List<AlgoliaFacet> getSearchOptionsForCategories() {
        List<AlgoliaFacet> categories = new ArrayList<>();
        if (facets != null && facets.supercategoryName != null) {
            Set<String> categoryNames = facets.supercategoryName.keySet();
            for (String name : categoryNames) {
                AlgoliaFacet category = new AlgoliaFacet(name, facets.supercategoryName.get(name));
                // Each case string must equal the matching @SerializedName key above for
                // subcategories to attach; an unmatched name gets an empty child list, as does a
                // matched name whose map is absent, via getFacets.
                switch (name) {
                    case "Fine Art":
                        category.childFacets = getFacets(facets.fineArt);
                        break;
                    case "Wines & Spirits":
                        category.childFacets = getFacets(facets.wineAndSpirits);
                        break;
                    case "Furniture":
                        category.childFacets = getFacets(facets.furniture);
                        break;
                    case "Asian Art & Antiques":
                        category.childFacets = getFacets(facets.asianArt);
                        break;
                    case "Jewelry":
                        category.childFacets = getFacets(facets.jewelry);
                        break;
                    case "Firearms":
                        category.childFacets = getFacets(facets.fireArms);
                        break;
                    case "Decorative Art":
                        category.childFacets = getFacets(facets.decorativeArt);
                        break;
                    case "Dolls%2C Bears & Toys":
                        category.childFacets = getFacets(facets.dollsBearsToys);
                        break;
                    case "Collectibles":
                        category.childFacets = getFacets(facets.collectibles);
                        break;
                    case "Automobiles%2C Boats & Airplanes":
                        category.childFacets = getFacets(facets.automobiles);
                        break;
                    default:
                        category.childFacets = new ArrayList<>();
                }
                categories.add(category);
            }
        }
        return categories;
    }

    /**
     * A null map gives an empty list, so childFacets is never left null by this path.
     */
    public List<AlgoliaFacet> getFacets(Map<String, Integer> facetMap) {
        if (facetMap == null) {
            return new ArrayList<>();
        }
        List<AlgoliaFacet> categories = new ArrayList<>();
        Set<String> categoryNames = facetMap.keySet();
        for (String name : categoryNames) {
            AlgoliaFacet category = new AlgoliaFacet(name, facetMap.get(name));
            categories.add(category);
        }
        return categories;
    }

    public List<AlgoliaFacet> getSearchOptionsForCurrencies() {
        List<AlgoliaFacet> currencies = new ArrayList<>();
        if (facets != null && facets.currencyCode != null) {
            Set<String> currencyCodes = facets.currencyCode.keySet();
            for (String name : currencyCodes) {
                AlgoliaFacet currency = new AlgoliaFacet(name, facets.currencyCode.get(name));
                currencies.add(currency);
            }
        }
        return currencies;
    }

    public List<AlgoliaFacet> getSearchOptionsForHouses() {
        List<AlgoliaFacet> houses = new ArrayList<>();
        if (facets != null && facets.houseName != null) {
            Set<String> houseNames = facets.houseName.keySet();
            for (String name : houseNames) {
                AlgoliaFacet house = new AlgoliaFacet(name, facets.houseName.get(name));
                houses.add(house);
            }
        }
        return houses;
    }
}
