/*
 * Turns a Gson-parsed page of registered auctions into the app's shared Catalog model. The JSON
 * "_embedded" object fills embedded, whose list of OASAuction entries getAuctions copies one by
 * one into new Catalog, House, BidderCatalogStatus and InvaluableImage objects. getCatalogRefs is
 * built on getAuctions, and totalElementCount reads the separate page block. Nothing is cached, so
 * each call builds a fresh list from the parsed fields.
 */
package com.telveza.invaluable.api.model.response.memberoas;

import com.google.gson.annotations.SerializedName;
import com.telveza.invaluable.api.model.commonmodel.BidderCatalogStatus;
import com.telveza.invaluable.api.model.commonmodel.House;
import com.telveza.invaluable.api.model.commonmodel.InvaluableImage;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MyAuctionsResponse {
    @SerializedName("_embedded")
    public Embedded embedded;
    public Page page;

    /**
     * Returns an empty list when embedded or its list is null; otherwise one Catalog per entry, in
     * list order.
     */
    public List<Catalog> getAuctions() {
        List<Catalog> catalogs = new ArrayList<>();
        if (embedded != null && embedded.registeredAuctionsViewList != null) {
            for (OASAuction auction : embedded.registeredAuctionsViewList) {
                Catalog catalog = new Catalog();
                catalog.catalogRef = auction.catalogRef;
                catalog.catalogID = auction.catalogID;
                catalog.catalogTitle = auction.catalogTitle;
                catalog.coverImage = new InvaluableImage();
                if (auction.coverImage != null) {
                    // Strips every "_mid" from the URL, for example "a_mid.jpg" to "a.jpg", and
                    // writes the result back into the OASAuction too, so repeated calls give the
                    // same URL.
                    auction.coverImage = auction.coverImage.replaceAll("_mid", "");
                    catalog.coverImage.largeURL = auction.coverImage;
                }

                catalog.bidderCatalogStatus = new BidderCatalogStatus();
                // A catalogType of "live" in any letter case marks the catalog live; null or any
                // other value makes it timed, so exactly one of the two flags is set.
                catalog.bidderCatalogStatus.live = auction.catalogType != null && auction.catalogType.equalsIgnoreCase("LIVE");
                catalog.bidderCatalogStatus.timed = !catalog.bidderCatalogStatus.live;
                // Only an "APPROVED" status, in any case, shows the approved text; null or
                // anything else shows the pending text instead.
                catalog.bidderCatalogStatus.showApprovedText = auction.userStatus != null && auction.userStatus.equalsIgnoreCase("APPROVED");
                catalog.bidderCatalogStatus.showPendingText = !catalog.bidderCatalogStatus.showApprovedText;
                catalog.bidderCatalogStatus.liveApprovalGuid = auction.liveApprovalGuid;

                catalog.house = new House();
                catalog.house.houseName = auction.houseName;
                catalog.house.houseRef = auction.houseRef;

                catalog.displayParityBanner = auction.displayParityBanner;

                SimpleDateFormat format = new SimpleDateFormat();
                format.setTimeZone(TimeZone.getDefault());
                Calendar dateTime = Calendar.getInstance();
                Date jDate = new Date();
                // catalogDateUTC is unboxed here as milliseconds since the epoch, so a null value
                // throws a NullPointerException.
                jDate.setTime(auction.catalogDateUTC);
                dateTime.setTime(jDate);
                // Matched in upper case, so "active" and "Active" behave the same; null or any
                // unlisted status leaves isUpcoming, inProgress and consoleOpen at their defaults.
                if (auction.catalogStatus != null) {
                    switch (auction.catalogStatus.toUpperCase()) {
                        case "ACTIVE":
                            catalog.bidderCatalogStatus.consoleOpen = true;
                            catalog.bidderCatalogStatus.inProgress = true;
                            break;
                        case "UPCOMING":
                            catalog.isUpcoming = true;
                            catalog.bidderCatalogStatus.inProgress = false;
                            break;
                        case "CLOSED":
                            catalog.isUpcoming = false;
                            catalog.bidderCatalogStatus.inProgress = false;
                            break;
                    }
                }
                catalog.setStartDate(dateTime.getTime());
                catalogs.add(catalog);
            }
        }
        return catalogs;
    }

    /**
     * Rebuilds the full catalog list through getAuctions just to read each ref, so the refs follow
     * the same order as the auction list.
     */
    public String[] getCatalogRefs() {
        List<Catalog> catalogs = getAuctions();
        String[] catalogRefs = new String[catalogs.size()];
        for (int i = 0; i < catalogs.size(); i++) {
            catalogRefs[i] = catalogs.get(i).getCatalogRef();
        }
        return catalogRefs;
    }

    /**
     * Returns zero when the page block or its total is missing.
     */
    public int totalElementCount() {
        return page != null && page.totalElements != null ? page.totalElements : 0;
    }

    public class Embedded {
        public List<OASAuction> registeredAuctionsViewList;
    }

    public class Page {
        public Integer totalElements;
    }
}
