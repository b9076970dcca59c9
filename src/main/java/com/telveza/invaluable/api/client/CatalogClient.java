/*
 * Declares the catalog and live-console endpoints: paged catalog detail, a console catalog with
 * its lots, console catalog info, a set of lots, bidder info from a token pair, and reading and
 * submitting auction registration.
 */
package com.telveza.invaluable.api.client;

import com.telveza.invaluable.api.model.liveauction.LiveAuctionAuthenticationResponse;
import com.telveza.invaluable.api.model.liveauction.LiveAuctionLotsResponse;
import com.telveza.invaluable.api.model.liveauction.LiveConsoleCatalogInfoResponse;
import com.telveza.invaluable.api.model.request.AuctionRegistrationRequest;
import com.telveza.invaluable.api.model.response.GenericPostResponse;
import com.telveza.invaluable.api.model.response.auctionregistration.UserInfoForAuctionRegistration;
import com.telveza.invaluable.api.model.response.catalog.CatalogItem;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;

public interface CatalogClient extends RestClientRootUrl, RestClientSupport, RestClientErrorHandling {

    public CatalogItem getCatalogDetail(String catalogRef, int displayNum, int pageNum, int sortValue);

    public UserInfoForAuctionRegistration getUserInfoForAuctionRegistration(String catalogRef);

    public CatalogItem getCatalogAndLotsForLiveConsole(String catalogRef);

    public LiveConsoleCatalogInfoResponse getCatalogInfoForLiveConsole(String catalogRef);

    /**
     * lotID and numberOfLotsToReturn are boxed Longs, expanded into the path and query as given.
     */
    public LiveAuctionLotsResponse getLiveAuctionLots(String catalogRef, Long lotID, Long numberOfLotsToReturn);

    public LiveAuctionAuthenticationResponse getBidderInfoForConsole(String authToken, String approvalGUID);

    /**
     * The only method here that sends a body, the request object, by POST.
     */
    public GenericPostResponse postAuctionRegistration(AuctionRegistrationRequest request);
}
