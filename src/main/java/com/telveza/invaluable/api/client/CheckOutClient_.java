/*
 * Implements the checkout calls with a Spring RestTemplate whose only converter is Gson, with the
 * shared API interceptor and a custom request factory. Each call sets a JSON Accept header,
 * appends a fixed path to rootUrl, sends the request and returns the response body. rootUrl starts
 * empty, so setRootUrl must be called before any request; otherwise the URL is only the path. A
 * NestedRuntimeException is rethrown when no error handler is set. When a handler is set, the
 * exception goes to it and the call returns null.
 */
package com.telveza.invaluable.api.client;

import android.content.Context;

import com.telveza.invaluable.api.factory.InvaluableRequestFactory;
import com.telveza.invaluable.api.interceptor.ApiClientInterceptor_;
import com.telveza.invaluable.api.model.commonmodel.BuyNowOrder;
import com.telveza.invaluable.api.model.commonmodel.BuyNowShippingTaxTotalResponse;
import com.telveza.invaluable.api.model.response.gallery.BuyNowSubmitOrderResponse;
import com.telveza.invaluable.api.model.response.gallery.MiniCart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class CheckOutClient_
    implements CheckOutClient
{

    private String rootUrl;
    private RestErrorHandler restErrorHandler;
    private RestTemplate restTemplate;

    public CheckOutClient_(Context context) {
        restTemplate = new RestTemplate();
        rootUrl = "";
        // Clearing the default converters leaves Gson as the only one, so request bodies are
        // written as JSON and response bodies are read as JSON.
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        // A new list is installed before the add, so the API interceptor is the only interceptor
        // on this template.
        restTemplate.setInterceptors(new ArrayList<>());
        restTemplate.getInterceptors().add(ApiClientInterceptor_.getInstance_(context));

        InvaluableRequestFactory factory = new InvaluableRequestFactory();
        restTemplate.setRequestFactory(factory);
    }

    public RestTemplate getRestTemplate() {
        return restTemplate;
    }

    /**
     * A replacement template does not get the converter, interceptor or request factory set up in
     * the constructor unless the caller configures them.
     */
    public void setRestTemplate(RestTemplate restTemplate) {
        this.restTemplate = restTemplate;
    }

    public String getRootUrl() {
        return rootUrl;
    }

    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        this.restErrorHandler = restErrorHandler;
    }

    /**
     * Sends a GET to rootUrl plus /app/checkout/cart/{lotRef}, with oas expanded into lotRef; for
     * example, oas "A7" gives /app/checkout/cart/A7.
     */
    public MiniCart getMiniCart(String oas) {
        try {
            HttpHeaders headers_ = new HttpHeaders();
            headers_.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<?> requestEntity_ = new HttpEntity(headers_);
            Map<String, Object> urlVariables_ = new HashMap<String, Object>();
            urlVariables_.put("lotRef", oas);
            String url_ = rootUrl.concat("/app/checkout/cart/{lotRef}");
            ResponseEntity<MiniCart> responseEntity_ = restTemplate.exchange(url_, HttpMethod.GET, requestEntity_, MiniCart.class, urlVariables_);
            MiniCart result_ = responseEntity_.getBody();
            return result_;
        } catch (NestedRuntimeException e_) {
            // With no handler the exception reaches the caller. With a handler, the handler sees
            // it and control falls through to return null, so callers must check for null.
            if (restErrorHandler == null) {
                throw e_;
            }
            restErrorHandler.onRestClientExceptionThrown(e_);
        }
        return null;
    }

    public BuyNowShippingTaxTotalResponse getShippingTotal(BuyNowOrder order) {
        try {
            HttpHeaders headers_ = new HttpHeaders();
            headers_.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            // The order is the request body, and the Gson converter serializes it to JSON.
            HttpEntity<?> requestEntity_ = new HttpEntity(order, headers_);
            String url_ = rootUrl.concat("/app/checkout/getShippingTaxTotal");
            ResponseEntity<BuyNowShippingTaxTotalResponse> responseEntity_ = restTemplate.exchange(url_, HttpMethod.POST, requestEntity_, BuyNowShippingTaxTotalResponse.class);
            BuyNowShippingTaxTotalResponse result_ = responseEntity_.getBody();
            return result_;
        } catch (NestedRuntimeException e_) {
            if (restErrorHandler == null) {
                throw e_;
            }
            restErrorHandler.onRestClientExceptionThrown(e_);
        }
        return null;
    }

    /**
     * Posts the same kind of order to submitOrder. When an error handler is set, a failed
     * submission returns null instead of throwing, so a null result means the submission did not
     * succeed.
     */
    public BuyNowSubmitOrderResponse buyNowSubmitOrder(BuyNowOrder order) {
        try {
            HttpHeaders headers_ = new HttpHeaders();
            headers_.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<?> requestEntity_ = new HttpEntity(order, headers_);
            String url_ = rootUrl.concat("/app/checkout/submitOrder");
            ResponseEntity<BuyNowSubmitOrderResponse> responseEntity_ = restTemplate.exchange(url_, HttpMethod.POST, requestEntity_, BuyNowSubmitOrderResponse.class);
            BuyNowSubmitOrderResponse result_ = responseEntity_.getBody();
            return result_;
        } catch (NestedRuntimeException e_) {
            if (restErrorHandler == null) {
                throw e_;
            }
            restErrorHandler.onRestClientExceptionThrown(e_);
        }
        return null;
    }
}
