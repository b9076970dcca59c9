/*
 * Sends the lot, bid and invoice-payment calls declared by LotsClient and turns each JSON reply
 * into its response type. Every method uses one RestTemplate, built in the constructor with Gson
 * as its only converter, a single context-bound interceptor and a custom request factory. The root
 * URL and error handler set through the setters are read on each call. GET and DELETE methods send
 * only an Accept header and fill path or query placeholders from a map, while POST methods send
 * their request object as the JSON body. On a Spring client failure each method reports the
 * exception to the error handler and returns null, or rethrows when no handler is set.
 */
package com.telveza.invaluable.api.client;

import android.content.Context;

import com.telveza.invaluable.api.factory.InvaluableRequestFactory;
import com.telveza.invaluable.api.interceptor.ApiClientInterceptor_;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class LotsClient_
    implements LotsClient
{

    /**
     * Null until setRestErrorHandler is called; while null, every request method rethrows failures
     * rather than returning null.
     */
    private RestErrorHandler restErrorHandler;
    /**
     * Prefix that each request method concatenates with its fixed path, so a setRootUrl call
     * affects all later requests.
     */
    private String rootUrl;
    /**
     * Shared by all request methods; the configuration applied in the constructor lives only on
     * this instance.
     */
    private RestTemplate restTemplate;

    public LotsClient_(Context context) {
        RestTemplate restTemplate = new RestTemplate();
        this.restTemplate = restTemplate;
        this.rootUrl = "";
        // Removing the default converters means request bodies are written and responses read
        // solely through Gson as JSON.
        restTemplate.getMessageConverters().clear();
        this.restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        // Setting a new list discards any existing interceptors, leaving the context interceptor
        // as the only hook each request passes through.
        this.restTemplate.setInterceptors(new ArrayList());
        this.restTemplate.getInterceptors().add(ApiClientInterceptor_.getInstance_(context));
        // Connections for every request are created through this factory instead of the template's
        // default one.
        this.restTemplate.setRequestFactory(new InvaluableRequestFactory());
    }

    public RestTemplate getRestTemplate() {
        return restTemplate;
    }

    public String getRootUrl() {
        return rootUrl;
    }

    /**
     * A replacement template keeps none of the constructor's converter, interceptor or factory
     * settings unless they are applied to it first.
     */
    public void setRestTemplate(RestTemplate restTemplate) {
        this.restTemplate = restTemplate;
    }

    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        this.restErrorHandler = restErrorHandler;
    }

    public OASSearchResultsResponse getRecommendedLots(int pageSize) {
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            // Only an Accept header is set; a GET carries no body, so the entity exists just to
            // hold that header.
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<?> requestEntity = new HttpEntity<>(httpHeaders);
            // Populate a hash map
            HashMap<String, Object> uriVariables = new HashMap<String, Object>();
            // The int is boxed and expanded into the query string: a pageSize of 20 yields rootUrl
            // plus /api/search?size=20.
            uriVariables.put("pageSize", pageSize);
            org.springframework.http.ResponseEntity<OASSearchResultsResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/api/search?size={pageSize}"), HttpMethod.GET, requestEntity, OASSearchResultsResponse.class, uriVariables);
            return (OASSearchResultsResponse) responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    public OrderBidInitResponse initializeBid(String lotRef, Long bidValue) {
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<?> requestEntity = new HttpEntity<>(httpHeaders);
            // Populate a hash map
            HashMap<String, Object> uriVariables = new HashMap<String, Object>();
            // Map keys must match the placeholder names, which is why bidValue is stored under
            // bidAmount; lotRef "L9" with 150 yields /app/v2/orderBidInit/L9/150.
            uriVariables.put("bidAmount", bidValue);
            uriVariables.put("lotRef", lotRef);
            org.springframework.http.ResponseEntity<OrderBidInitResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/app/v2/orderBidInit/{lotRef}/{bidAmount}"), HttpMethod.GET, requestEntity, OrderBidInitResponse.class, uriVariables);
            return (OrderBidInitResponse) responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    public LotShippingCountriesResponse getShippingCountries(String lotRef) {
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<?> requestEntity = new HttpEntity<>(httpHeaders);
            // Populate a hash map
            HashMap<String, Object> uriVariables = new HashMap<String, Object>();
            // This path has only one placeholder, so lotRef "L9" gives rootUrl plus
            // /app/lot/L9/shipping/countries.
            uriVariables.put("lotRef", lotRef);
            org.springframework.http.ResponseEntity<LotShippingCountriesResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/app/lot/{lotRef}/shipping/countries"), HttpMethod.GET, requestEntity, LotShippingCountriesResponse.class, uriVariables);
            return (LotShippingCountriesResponse) responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    public UpdateBidTotalResponse updateBidTotal(UpdateBidTotalRequest updateBidTotalRequest) {
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            // The request object is the body, so Gson serializes it to JSON; no URI variables are
            // needed, hence the exchange overload without a map.
            HttpEntity<?> requestEntity = new HttpEntity<>(updateBidTotalRequest, httpHeaders);
            org.springframework.http.ResponseEntity<UpdateBidTotalResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/app/updateBidTotal"), HttpMethod.POST, requestEntity, UpdateBidTotalResponse.class);
            return (UpdateBidTotalResponse) responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    public GenericPostResponse placeLotBid(OrderLotBidRequest orderLotBidRequest) {
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            // Posts the bid as JSON; a handled failure and a reply without a body both reach the
            // caller as null.
            HttpEntity<?> requestEntity = new HttpEntity<>(orderLotBidRequest, httpHeaders);
            org.springframework.http.ResponseEntity<GenericPostResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/app/v2/orderBid"), HttpMethod.POST, requestEntity, GenericPostResponse.class);
            return (GenericPostResponse) responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    public GenericPostResponse reduceConciergeBid(OrderLotBidRequest orderLotBidRequest) {
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            // Same body type as placeLotBid but a different endpoint; the caller's request object
            // is sent as given.
            HttpEntity<?> requestEntity = new HttpEntity<>(orderLotBidRequest, httpHeaders);
            org.springframework.http.ResponseEntity<GenericPostResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/app/member/reduce-concierge-bid"), HttpMethod.POST, requestEntity, GenericPostResponse.class);
            return (GenericPostResponse) responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    public InvoicePaymentConfirmationResponse submitSecureInvoicePayment(String guid, String invoiceNumber, SCAReturnUrlRequest scaReturnUrlRequest) {
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<?> requestEntity = new HttpEntity<>(scaReturnUrlRequest, httpHeaders);
            // Populate a hash map
            HashMap<String, Object> uriVariables = new HashMap<String, Object>();
            uriVariables.put("invoiceNumber", invoiceNumber);
            // The guid parameter fills {ccGUID}, and the applySCA=true query flag is fixed in the
            // path, so guid "G1" with invoice "100" gives
            // /app/member/chargeCreditCard/G1/invoice/100?applySCA=true.
            uriVariables.put("ccGUID", guid);
            org.springframework.http.ResponseEntity<InvoicePaymentConfirmationResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/app/member/chargeCreditCard/{ccGUID}/invoice/{invoiceNumber}?applySCA=true"), HttpMethod.POST, requestEntity, InvoicePaymentConfirmationResponse.class, uriVariables);
            return (InvoicePaymentConfirmationResponse) responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    public InvoicePaymentConfirmationResponse confirmPaymentIntent(SCAPaymentConfirmationRequest scaPaymentConfirmationRequest) {
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            // Unlike submitSecureInvoicePayment, nothing goes in the URL; everything the server
            // needs travels in the JSON body, and the reply uses the same response type.
            HttpEntity<?> requestEntity = new HttpEntity<>(scaPaymentConfirmationRequest, httpHeaders);
            org.springframework.http.ResponseEntity<InvoicePaymentConfirmationResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/app/confirmPaymentIntent"), HttpMethod.POST, requestEntity, InvoicePaymentConfirmationResponse.class);
            return (InvoicePaymentConfirmationResponse) responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    @Override
    public GenericPostResponse deleteBid(String lotRef) {
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            // DELETE sends no body; the lot reference travels only in the path, e.g. lotRef "L9"
            // gives /my-account/api/bids/L9.
            HttpEntity<?> requestEntity = new HttpEntity<>(httpHeaders);
            // Populate a hash map
            HashMap<String, Object> uriVariables = new HashMap<String, Object>();
            uriVariables.put("lotRef", lotRef);
            org.springframework.http.ResponseEntity<GenericPostResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/my-account/api/bids/{lotRef}"), HttpMethod.DELETE, requestEntity, GenericPostResponse.class, uriVariables);
            return (GenericPostResponse) responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

}
