/*
 * Fetches a bidder's bids and saved lots for one live event through the injected client. The
 * inherited setRootUrl roots that client at the live events base URL, and every failure is wrapped
 * in InvaluableException with the context.
 */
package com.telveza.invaluable.api.service.live;

import android.content.Context;

import com.telveza.invaluable.api.client.LiveEventClient;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.liveauction.LiveBidsResponse;
import com.telveza.invaluable.api.model.liveauction.LiveSavedLotsResponse;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.rest.spring.annotations.RestService;

@EBean
public class LiveEventApiService extends BaseLiveEventApiService {

    @RootContext
    Context context;

    /**
     * Injected REST client
     */
    @RestService
    protected LiveEventClient liveEventsClient;

    protected void setRootUrl() {
        setRootUrl(liveEventsClient);
    }

    /**
     * Reapplies the error handler and the current live events URL from ConfigManager, so a changed
     * URL takes effect only after this call.
     */
    @Override
    public void resetEnvironment() {
        setRootUrl(liveEventsClient);
    }

    public LiveBidsResponse getOrderBids(String eventRef, String bidderRef) throws InvaluableException {
        try {
            return liveEventsClient.getOrderBids(eventRef, bidderRef);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    /**
     * Takes the same event ref and bidder ref, in the same order, as getOrderBids.
     */
    public LiveSavedLotsResponse getSavedLots(String eventRef, String bidderRef) throws InvaluableException {
        try {
            return liveEventsClient.getSavedLots(eventRef, bidderRef);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }
}
