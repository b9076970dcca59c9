/*
 * Wraps the catalog REST client for catalog detail, auction registration and live-console data,
 * turning every failure into an InvaluableException built with the stored context. Arguments reach
 * the client unchanged except in getCatalogDetail, which reorders them and adds one. Context and
 * client are set by CatalogApiService_ in init_, which also applies the general base URL;
 * resetEnvironment applies it again after the configured environment changes.
 */
package com.telveza.invaluable.api.service.regular;

import android.content.Context;

import com.telveza.invaluable.api.client.CatalogClient;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.liveauction.LiveAuctionAuthenticationResponse;
import com.telveza.invaluable.api.model.liveauction.LiveAuctionLotsResponse;
import com.telveza.invaluable.api.model.liveauction.LiveConsoleCatalogInfoResponse;
import com.telveza.invaluable.api.model.request.AuctionRegistrationRequest;
import com.telveza.invaluable.api.model.response.GenericPostResponse;
import com.telveza.invaluable.api.model.response.auctionregistration.UserInfoForAuctionRegistration;
import com.telveza.invaluable.api.model.response.catalog.CatalogItem;

public class CatalogApiService extends ApiService {

    protected CatalogClient catalogClient;

    Context context;

    protected void setRootUrl() {
        super.setRootUrl(catalogClient);
    }

    @Override
    public void resetEnvironment() {
        super.setRootUrl(catalogClient);
    }

    /**
     * The client takes catalogRef first, then displayNum and pageNum, plus a fixed 1 as its last
     * argument, so this method's parameter order does not match the request's.
     */
    public CatalogItem getCatalogDetail(int displayNum, String catalogRef, int pageNum) throws Exception {
        try {
            return catalogClient.getCatalogDetail(catalogRef, displayNum, pageNum, 1);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    /**
     * Declared as throwing Exception, although the catch converts every failure into an
     * InvaluableException; the same holds for every public method here.
     */
    public UserInfoForAuctionRegistration getUserInfoForAuctionRegistration (String catalogRef) throws Exception {
        try {
            return catalogClient.getUserInfoForAuctionRegistration(catalogRef);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    public GenericPostResponse postAuctionRegistration(AuctionRegistrationRequest registrationRequest) throws Exception {
        try {
            return catalogClient.postAuctionRegistration(registrationRequest);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    public CatalogItem getCatalogAndLotsForLiveConsole(String catalogRef) throws Exception {
        try {
            return catalogClient.getCatalogAndLotsForLiveConsole(catalogRef);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    public LiveConsoleCatalogInfoResponse getCatalogInfoForLiveConsole(String catalogRef) throws Exception {
        try {
            return catalogClient.getCatalogInfoForLiveConsole(catalogRef);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    /**
     * Both Longs are boxed and passed on as given, so a null reaches the client unchanged.
     */
    public LiveAuctionLotsResponse getLiveAuctionLots(String catalogRef, Long lotID, Long numberOfLotsToReturn) throws Exception {
        try {
            return catalogClient.getLiveAuctionLots(catalogRef, lotID, numberOfLotsToReturn);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    /**
     * The auth token and approval GUID are passed as given; this layer does not read stored
     * preferences.
     */
    public LiveAuctionAuthenticationResponse getBidderInfoForConsole(String authToken, String approvalGUID) throws Exception {
        try {
            return catalogClient.getBidderInfoForConsole(authToken, approvalGUID);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }
}
