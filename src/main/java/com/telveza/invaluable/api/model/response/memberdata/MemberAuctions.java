/*
 * Models the member's auctions response from the bidder dashboard. The nested Data holds the
 * current registrations along with page metadata, pagination and a large set of localised UI
 * strings. The two helpers below read only currentRegs: one counts it and one returns it, each
 * treating a missing data block or list as empty.
 */
package com.telveza.invaluable.api.model.response.memberdata;

import com.telveza.invaluable.api.model.commonmodel.BidderDashBoard;
import com.telveza.invaluable.api.model.commonmodel.main.Auction;

import java.util.ArrayList;
import java.util.List;

public class MemberAuctions {
    public Data data;
    public String locale;
    public Long time, httpStatus;
    /**
     * Error has no fields, so parsed entries carry no details; only the count of errors can be
     * used.
     */
    public List<Error> errors;

    public class Data {
        public String domain, baseURL;
        public Boolean integrated, singleSignOn, pageAccessible, syndicated, isLoggedIn;
        public BidderDashBoard bidderDashboard;
        public MetaData metadata;
        public String noResultsText, noResultsLink, tabText1, tabText2;
        /**
         * Current auction registrations, the only list the helper methods read.
         */
        public List<Auction> currentRegs;
        public Pagination pagination;
        public StaticText staticText;

        /**
         * Localised labels sent with the response, one field per label; the field names must match
         * the JSON keys for Gson to fill them.
         */
        public class StaticText {
            public String more, order, liveAudioVideoFeed, watchNowCap, approvedCap, requestedCap, search, getApproved,
                    previous, next, page, first, last, jumpToPage, sort, submit, termsAndConditions, startingSoonCap, lot,
                    bids, totalViews, watchers, whatVerifiedPrice, whatNotVerifiedPrice, realizedPrice, pleaseNotifyMe,
                    youHaveReadTermsAZ, youHaveReadTermsNonAZ, openTermsInSeparateWindow, bySubmittingYourBid, auctioneers,
                    nLotsReturned, photosFirst, noRecordsFound, watchThisLot, searchThisCatalog, hideLocationDetails,
                    registerCap, viewAuctionDescription, ifYouDoNotClickSubmit, close, alertAddedToWatchedLots, bidNowCap,
                    currentBid, showLocationDetails, pleaseEnterSearch, auctions, viewLotDetails;

            /**
             * Kept apart from the others but filled the same way.
             */
            public String pageNofX;
        }

        public class Pagination {
            public Boolean showEllipsis;
            public String nextURL, previousURL, displayNum;
            /**
             * Entries parse into an empty class, so only the number of links is available.
             */
            public List<PaginationListUrl> paginationURLList;

            public class PaginationListUrl {

            }
        }

        public class MetaData {
            public String metaTitleTag, metaRobotsTag, metaDescriptionTag, seoKeywords,
                    linkRelCanonicalURL, linkRelNextURL, linkRelPrevURL;
        }

        public String firstName, headerText;
    }

    public class Error {

    }

    /**
     * Gives 0 when data or currentRegs is missing; otherwise the list size, including any null
     * entries.
     */
    public int getCurrentAuctionCount() {
        int count = 0;
        if(data != null && data.currentRegs != null)
            count = data.currentRegs.size();
        return count;
    }

    /**
     * Returns the parsed list itself when present, so changes by the caller affect this response;
     * the empty fallback is a new list each time.
     */
    public List<Auction> getCurrentAuctions() {
        if(data != null && data.currentRegs != null)
            return data.currentRegs;
        else
            return new ArrayList<>();
    }
}
