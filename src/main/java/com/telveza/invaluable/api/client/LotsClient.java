/*
 * Declares the lot, bidding and payment calls the app makes, each returning a decoded response
 * object. Extending the three support interfaces adds the root URL, RestTemplate and error-handler
 * accessors that LotsClient_ implements. When an error handler is set, that implementation returns
 * null from any call whose request fails.
 */
package com.telveza.invaluable.api.client;

import com.telveza.invaluable.api.model.request.OrderLotBidRequest;
import com.telveza.invaluable.api.model.request.SCAPaymentConfirmationRequest;
import com.telveza.invaluable.api.model.request.SCAReturnUrlRequest;
import com.telveza.invaluable.api.model.request.UpdateBidTotalRequest;
import com.telveza.invaluable.api.model.response.GenericPostResponse;
import com.telveza.invaluable.api.model.response.UpdateBidTotalResponse;
import com.telveza.invaluable.api.model.response.lot.InvoicePaymentConfirmationResponse;
import com.telveza.invaluable.api.model.response.lot.LotShippingCountriesResponse;
import com.telveza.invaluable.api.model.response.lot.OrderBidInitResponse;
import com.telveza.invaluable.api.model.response.searchoas.OASSearchResultsResponse;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;

public interface LotsClient
    extends RestClientRootUrl, RestClientSupport, RestClientErrorHandling
{

    public abstract InvoicePaymentConfirmationResponse confirmPaymentIntent(SCAPaymentConfirmationRequest request);

    /**
     * LotsClient_ sends this as an HTTP DELETE, while the other bid changes below go out as POSTs
     * with a JSON body.
     */
    public abstract GenericPostResponse deleteBid(String lotRef);

    public abstract OASSearchResultsResponse getRecommendedLots(int pageSize);

    public abstract LotShippingCountriesResponse getShippingCountries(String lotRef);

    /**
     * Both values become path segments in LotsClient_, so the bid amount travels in the URL rather
     * than in a body.
     */
    public abstract OrderBidInitResponse initializeBid(String lotRef, Long bidValue);

    public abstract GenericPostResponse placeLotBid(OrderLotBidRequest request);

    public abstract GenericPostResponse reduceConciergeBid(OrderLotBidRequest request);

    /**
     * The card identifier and invoice number fill path placeholders, while the request object is
     * sent as the JSON body.
     */
    public abstract InvoicePaymentConfirmationResponse submitSecureInvoicePayment(String paymentCardUKGuid, String invoiceNumber, SCAReturnUrlRequest request);

    public abstract UpdateBidTotalResponse updateBidTotal(UpdateBidTotalRequest updateBidTotalRequest);

}
