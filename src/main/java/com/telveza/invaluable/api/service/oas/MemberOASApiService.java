/*
 * Wraps the member OAS REST client so callers get counts, paged lists, follow and watch status,
 * invoice data and a concierge-bid flag. Each public call forwards to memberOASClient and rethrows
 * any failure as an InvaluableException built from the stored context and the cause. A subclass
 * must assign the client and context, then call setRootUrl to attach the error handler and the OAS
 * base URL, before any call here is made. The count methods turn a null reply into 0.
 */
package com.telveza.invaluable.api.service.oas;

import android.content.Context;

import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.api.client.oas.MemberOASClient;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.request.LastSearchedDate;
import com.telveza.invaluable.api.model.request.UserItemPropertiesRequest;
import com.telveza.invaluable.api.model.response.UserItemPropertiesResponse;
import com.telveza.invaluable.api.model.response.catalogoas.OASLotsResponse;
import com.telveza.invaluable.api.model.response.catalogoas.OASMyPurchasesResponse;
import com.telveza.invaluable.api.model.response.catalogoas.OASMySavedLotsResponse;
import com.telveza.invaluable.api.model.response.gallery.SellerFollowed;
import com.telveza.invaluable.api.model.response.memberoas.CountResponse;
import com.telveza.invaluable.api.model.response.memberoas.HeapInfo;
import com.telveza.invaluable.api.model.response.memberoas.MyAuctionsResponse;
import com.telveza.invaluable.api.model.response.memberoas.SubscriptionResponse;

import java.util.List;
import java.util.Map;

public class MemberOASApiService extends OASApiService {

    /**
     * The shared REST client stays null until a subclass assigns it. Every call below dereferences
     * it, so it must be assigned and setRootUrl called first.
     */
    protected MemberOASClient memberOASClient;
    protected InvaluablePreferences_ prefs;
    /**
     * Passed into every InvaluableException thrown here. It is package-private so a subclass in
     * this package can set it.
     */
    Context context;

    /**
     * Points memberOASClient at the OAS base URL and attaches the error handler. It does nothing
     * if the client is still null.
     */
    protected void setRootUrl() {
        setRootUrl(memberOASClient);
    }

    /**
     * Reapplies the root URL so that a changed OAS base URL from ConfigManager reaches the
     * existing client without rebuilding it.
     */
    @Override
    public void resetEnvironment() {
        setRootUrl(memberOASClient);
    }

    public SubscriptionResponse getSubscriptions() throws InvaluableException {
        SubscriptionResponse response;
        try {
            response = memberOASClient.getSubscriptions();
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }

        return response;
    }

    public HeapInfo getHeapInfo() throws InvaluableException {
        try {
            return memberOASClient.getHeapInfo();
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * Nothing is returned: success means only that the call returned normally, and a failed check
     * surfaces as InvaluableException. Any value the client call returns is dropped.
     */
    public void isUserAuthenticated() throws InvaluableException {
        try {
            memberOASClient.isUserAuthenticated();
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public Integer getMyAuctionsCount() throws InvaluableException {
        try {

            //Calls the OAS endpoint
            CountResponse response = memberOASClient.getMyAuctionsCount();

            // A null response is treated as a count of 0.
            return response == null ? 0 : response.getCount();
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public Integer getMyBidsCount() throws InvaluableException {
        try {
            CountResponse response = memberOASClient.getMyBidsCount();
            return response == null ? 0 : response.getCount();
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public Integer getMyMessagesCount() throws InvaluableException {
        try {
            CountResponse response = memberOASClient.getMyMessagesCount();
            return response == null ? 0 : response.getCount();
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * Unlike the count methods above, the null check runs after the try, so only the client call
     * itself is wrapped into InvaluableException.
     */
    public Integer getMySavedLotsCount() throws InvaluableException {
        CountResponse response;
        try {
            response = memberOASClient.getMySavedLotsCount();
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }

        if (response != null) {
            return response.getCount();
        } else {
            return 0;
        }
    }

    public Integer getMyPurchasesCount() throws InvaluableException {
        CountResponse response;
        try {
            response = memberOASClient.getMyPurchasesCount();
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }

        if (response != null) {
            return response.getCount();
        } else {
            return 0;
        }
    }

    /**
     * Page size is fixed at 30, so the caller only picks the page and the current flag.
     */
    public MyAuctionsResponse getMyAuctions(boolean current, int page) throws InvaluableException {
        try {
            return memberOASClient.getMyAuctions(current, page, 30);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * Unlike getMyAuctions and getMyPurchases, the page size comes from the caller and is passed
     * through unchanged.
     */
    public OASLotsResponse getMyBids(boolean current, int page, int size) throws InvaluableException {
        try {
            return memberOASClient.getMyBids(current, page, size);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public OASMySavedLotsResponse getMySavedLots(boolean current, int page, int size, String sort) throws InvaluableException {
        try {
            return memberOASClient.getMySavedLots(current, page, size, sort);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * Also fixed at 30 items per page.
     */
    public OASMyPurchasesResponse getMyPurchases(int page) throws InvaluableException {
        try {
            return memberOASClient.getMyPurchases(page, 30);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public Boolean followSeller(String sellerRef, boolean follow) throws InvaluableException {
        try {
            return memberOASClient.followSeller(sellerRef, follow);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public SellerFollowed isSellerFollowed(String sellerRef) throws InvaluableException {
        try {
            return memberOASClient.isSellerFollowed(sellerRef);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * Adds four alert counts fetched one after another, with each null reply counting as 0. For
     * example, keyword 2, category null, seller 5 and artist 1 give 8. A failure in any of the
     * four calls throws, and no partial total is returned.
     */
    public Integer getFollowingTotalCount() throws InvaluableException {
        try {
            CountResponse keywordCount = memberOASClient.getKeywordAlertsCount();
            CountResponse categoryCount = memberOASClient.getCategoryAlertsCount();
            CountResponse sellerCount = memberOASClient.getSellerAlertsCount();
            CountResponse artistCount = memberOASClient.getArtistAlertsCount();

            return ((keywordCount == null ? 0 : keywordCount.getCount())
                    + (categoryCount == null ? 0 : categoryCount.getCount())
                    + (sellerCount == null ? 0 : sellerCount.getCount())
                    + (artistCount == null ? 0 : artistCount.getCount()));
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public String getWonLotInvoiceData(String lotRef) throws InvaluableException {
        try {
            return memberOASClient.getInvoiceData(lotRef);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * Sends the whole list of lot refs in one call and returns the client's map directly.
     */
    public Map<String, Boolean> getWatchedStatusMap(List<String> lotRefs) throws InvaluableException {
        try {
            return memberOASClient.getWatchedStatusMap(lotRefs);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public Map<String, Boolean> getArtistFollowedStatusMap(List<String> artistRefs) throws InvaluableException {
        try {
            return memberOASClient.getArtistFollowedStatusMap(artistRefs);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public List<UserItemPropertiesResponse> getUserItemProperties(UserItemPropertiesRequest userItemPropertiesRequest) throws InvaluableException {
        try {
            return memberOASClient.getUserItemProperties(userItemPropertiesRequest);

        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * Returns the raw Spring ResponseEntity, so the status and headers from the client reach the
     * caller unwrapped.
     */
    public org.springframework.http.ResponseEntity setLastSearchedDate(LastSearchedDate request) throws InvaluableException {
        try {
            return memberOASClient.setLastSearchedDate(request);

        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * A null reply from the client counts as false, which also keeps a null Boolean from being
     * unboxed.
     */
    public boolean shouldAllowConciergeBids() throws InvaluableException {
        try {
            final Boolean shouldAllowConciergeBids = memberOASClient.shouldAllowConciergeBids();
            return shouldAllowConciergeBids != null && shouldAllowConciergeBids;

        } catch (Exception exception) {
            throw new InvaluableException(context, exception);
        }
    }


}
