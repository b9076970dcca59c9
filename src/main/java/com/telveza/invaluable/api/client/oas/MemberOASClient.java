/*
 * Declares the member-account REST calls: subscription and alert counts, paged lists of bids,
 * saved lots, auctions and purchases, status lookups for batches of lots and artists, and seller
 * following. Through its three supertypes it also exposes the root URL, rest template and
 * error-handler setters that LotsOASClient_ implements for its own interface.
 */
package com.telveza.invaluable.api.client.oas;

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

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;
import org.springframework.http.ResponseEntity;

public interface MemberOASClient extends RestClientRootUrl, RestClientSupport, RestClientErrorHandling {

	SubscriptionResponse getSubscriptions();

	CountResponse getArtistAlertsCount();

	CountResponse getCategoryAlertsCount();

	CountResponse getSellerAlertsCount();

	CountResponse getKeywordAlertsCount();

	CountResponse getMyBidsCount();

	CountResponse getMySavedLotsCount();

	CountResponse getMyAuctionsCount();

	CountResponse getMyPurchasesCount();

	CountResponse getMyMessagesCount();

	//Heapsters
	HeapInfo getHeapInfo();

	/**
	 * The result is a boxed Boolean, so callers should allow for null rather than unboxing it
	 * directly.
	 */
	Boolean shouldAllowConciergeBids();

	/**
	 * page and pageSize are passed straight through, and isActive chooses between two lists; this
	 * method applies no bounds of its own.
	 */
	public OASLotsResponse getMyBids(boolean isActive, int page, int pageSize);

	/**
	 * Only this paged call takes a sortValue. It is passed as a plain String, so no set of allowed
	 * values is enforced here.
	 */
	public OASMySavedLotsResponse getMySavedLots(boolean isActive, int page, int pageSize, String sortValue);

	public MyAuctionsResponse getMyAuctions(boolean isActive, int page, int pageSize);

	public OASMyPurchasesResponse getMyPurchases(int page, int pageSize);

	public String getInvoiceData(String invoiceRefId);

	/**
	 * Saved status of the given lots.
	 */
	public Map<String, Boolean> getWatchedStatusMap(List<String> szlotref);

	/**
	 * Like getWatchedStatusMap, this sends a list of IDs in one call and returns a
	 * String-to-Boolean map.
	 */
	public Map<String, Boolean> getArtistFollowedStatusMap(List<String> artistIds);

	/**
	 * The method returns nothing, so the only outcome a caller can observe is whether the call
	 * completes or fails.
	 */
	public void isUserAuthenticated();

	//SellerFollow/Unfollow
	public Boolean followSeller(String sellerId, boolean isFollow);

	public List<UserItemPropertiesResponse> getUserItemProperties(UserItemPropertiesRequest userItemPropertiesRequest);

	/**
	 * The raw ResponseEntity gives the caller the status and headers as well as the body, unlike
	 * the other methods.
	 */
	public ResponseEntity setLastSearchedDate(LastSearchedDate lastSearchedDate);

	public SellerFollowed isSellerFollowed(String id);

}
