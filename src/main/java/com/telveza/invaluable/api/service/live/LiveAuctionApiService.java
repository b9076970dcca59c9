/*
 * Exposes three live auction calls: a bid status check, participant sign-in and participant
 * sign-out. Each delegates to the injected client and rethrows any failure as InvaluableException
 * carrying the context. The inherited setRootUrl gives the client the error handler and the live
 * auction base URL from ConfigManager, and does nothing while the client is null.
 */
package com.telveza.invaluable.api.service.live;

import android.content.Context;

import com.telveza.invaluable.api.client.LiveAuctionClient;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.request.LiveAuctionBidStatusRequest;
import com.telveza.invaluable.api.model.request.LiveAuctionParticipantRequest;
import com.telveza.invaluable.api.model.response.lot.LiveAuctionBidStatusResponse;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.ResponseEntity;

@EBean
public class LiveAuctionApiService extends BaseLiveApiService {

    @RootContext
    Context context;

    /**
     * Injected REST client
     */
    @RestService
    protected LiveAuctionClient liveAuctionClient;

    protected void setRootUrl() {
        setRootUrl(liveAuctionClient);
    }

    /**
     * Reapplies the handler and reads the base URL from ConfigManager again, so a URL changed
     * there reaches the client only after this call.
     */
    @Override
    public void resetEnvironment() {
        setRootUrl(liveAuctionClient);
    }

    public LiveAuctionBidStatusResponse checkBidStatus(LiveAuctionBidStatusRequest body, String catalogRef) throws InvaluableException {
        try {
            return liveAuctionClient.checkBidStatus(body, catalogRef);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    /**
     * Returns the raw ResponseEntity, leaving the status and body for the caller to inspect.
     */
    public ResponseEntity onlineParticipantSignIn(LiveAuctionParticipantRequest body, String catalogRef) throws InvaluableException {
        try {
            return liveAuctionClient.onlineParticipantSignIn(body, catalogRef);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    public ResponseEntity onlineParticipantSignOut(LiveAuctionParticipantRequest body, String catalogRef) throws InvaluableException {
        try {
            return liveAuctionClient.onlineParticipantSignOut(body, catalogRef);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }
}
