/*
 * Wraps the lots REST client for recommendations, bidding and secure invoice payments, turning
 * every failure into an InvaluableException built with the stored context. Most methods forward
 * their arguments. placeLotBid chooses between two bid endpoints, getRecommendedLots turns the
 * response into a plain list, and the two payment methods build their request bodies here. Context
 * and client are set by LotsApiService_ in init_, which also applies the general base URL.
 */
package com.telveza.invaluable.api.service.regular;

import android.content.Context;

import com.telveza.invaluable.api.client.LotsClient;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.request.OrderLotBidRequest;
import com.telveza.invaluable.api.model.request.SCAPaymentConfirmationRequest;
import com.telveza.invaluable.api.model.request.SCAReturnUrlRequest;
import com.telveza.invaluable.api.model.request.UpdateBidTotalRequest;
import com.telveza.invaluable.api.model.response.GenericPostResponse;
import com.telveza.invaluable.api.model.response.UpdateBidTotalResponse;
import com.telveza.invaluable.api.model.response.lot.InvoicePaymentConfirmationResponse;
import com.telveza.invaluable.api.model.response.lot.OrderBidInitResponse;
import com.telveza.invaluable.util.AppUtils;

import java.util.List;

public class LotsApiService extends ApiService {

    Context context;

    protected LotsClient lotsClient;

    protected void setRootUrl() {
        super.setRootUrl(lotsClient);
    }

    @Override
    public void resetEnvironment() {
        super.setRootUrl(lotsClient);
    }

    public List<Lot> getRecommendedLots(int pageSize) throws InvaluableException {
        try {
            // The response is flattened with getAllLots, which needs the context; a null response
            // would throw here and be reported as an InvaluableException.
            return lotsClient.getRecommendedLots(pageSize).getAllLots(context);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public UpdateBidTotalResponse updateBidTotal(UpdateBidTotalRequest request) throws Exception {
        try {
            return lotsClient.updateBidTotal(request);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public OrderBidInitResponse initializeBid(String lotRef, Long bidAmount) throws Exception {
        try {
            return lotsClient.initializeBid(lotRef, bidAmount);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * Only a concierge bid that is being lowered goes to reduceConciergeBid. A concierge bid with
     * loweringBid false, or a lowered normal bid, both use placeLotBid. A null request throws and
     * is wrapped like any other failure.
     */
    public GenericPostResponse placeLotBid(boolean loweringBid, OrderLotBidRequest request) throws Exception {
        try {
            if (request.conciergeBid && loweringBid)
                return lotsClient.reduceConciergeBid(request);
            else return lotsClient.placeLotBid(request);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public GenericPostResponse deleteBid(String lotRef) throws Exception {
        try {
            return lotsClient.deleteBid(lotRef);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public InvoicePaymentConfirmationResponse submitSecurePayment(String guid, String invoiceNumber) throws Exception{
        try {
            // The body carries only the Stripe return URL from AppUtils.getSCARedirectionUrl; guid
            // and invoiceNumber are sent as separate arguments.
            SCAReturnUrlRequest body = new SCAReturnUrlRequest();
            body.stripeReturnUrl = AppUtils.getSCARedirectionUrl();
            return lotsClient.submitSecureInvoicePayment(guid, invoiceNumber, body);

        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public InvoicePaymentConfirmationResponse confirmPaymentIntent(String intentId) throws Exception{
        try {
            // The intent id is wrapped in a request body rather than sent on its own.
            return lotsClient.confirmPaymentIntent(new SCAPaymentConfirmationRequest(intentId));

        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }
}
