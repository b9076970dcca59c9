/*
 * Places bids in live auctions through the injected broker client, which the inherited setRootUrl
 * roots at the broker base URL from ConfigManager. Failures are rethrown as InvaluableException
 * with the context.
 */
package com.telveza.invaluable.api.service.live;

import android.content.Context;

import com.telveza.invaluable.api.client.LiveAuctionBrokerClient;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.request.LiveAuctionPlaceBidRequest;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.ResponseEntity;

@EBean
public class LiveAuctionBrokerApiService extends BaseLiveBrokerApiService {

    @RootContext
    Context context;

    /**
     * Injected REST client
     */
    @RestService
    protected LiveAuctionBrokerClient liveAuctionBrokerClient;

    protected void setRootUrl() {
        setRootUrl(liveAuctionBrokerClient);
    }

    /**
     * Re-reads the broker URL from ConfigManager, so a change there affects calls only after this
     * runs.
     */
    @Override
    public void resetEnvironment() {
        setRootUrl(liveAuctionBrokerClient);
    }

    /**
     * Every exception from the client call is wrapped in InvaluableException before it leaves,
     * even though the method declares throws Exception.
     */
    public ResponseEntity placeBidOnLiveAuction(LiveAuctionPlaceBidRequest body, String catalogRef) throws Exception {
        try {
            return liveAuctionBrokerClient.bidOnLiveAuction(body, catalogRef);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }
}
