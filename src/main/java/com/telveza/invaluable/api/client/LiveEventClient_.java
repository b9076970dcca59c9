/*
 * Fetches a member's live-event order bids and watched lots over HTTP GET and decodes the JSON
 * replies into response objects. The constructor builds one RestTemplate that both request methods
 * share, with Gson as its only message converter and a single context-bound interceptor. The root
 * URL and error handler are set afterwards through setters and are read on every call. Each
 * request method fills path placeholders from a map and prefixes the root URL. It then either
 * returns the decoded body or, on a Spring client failure, hands the exception to the error
 * handler and returns null.
 */
package com.telveza.invaluable.api.client;

import android.content.Context;

import com.telveza.invaluable.api.factory.InvaluableRequestFactory;
import com.telveza.invaluable.api.interceptor.ApiClientInterceptor_;
import com.telveza.invaluable.api.model.liveauction.LiveBidsResponse;
import com.telveza.invaluable.api.model.liveauction.LiveSavedLotsResponse;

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

public final class LiveEventClient_
    implements LiveEventClient
{

    /**
     * Optional; while null, request failures are rethrown to the caller instead of being reported
     * and turned into a null result.
     */
    private RestErrorHandler restErrorHandler;
    private String rootUrl;
    private RestTemplate restTemplate;

    public LiveEventClient_(Context context) {
        RestTemplate restTemplate = new RestTemplate();
        this.restTemplate = restTemplate;
        this.rootUrl = "";
        // Clearing the defaults leaves Gson as the only converter, so every response body is read
        // as JSON through Gson.
        restTemplate.getMessageConverters().clear();
        this.restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        // A fresh list replaces whatever interceptors the template held, so the context
        // interceptor added next is the only one each request passes through.
        this.restTemplate.setInterceptors(new ArrayList());
        this.restTemplate.getInterceptors().add(ApiClientInterceptor_.getInstance_(context));
        this.restTemplate.setRequestFactory(new InvaluableRequestFactory());
    }

    public RestTemplate getRestTemplate() {
        return restTemplate;
    }

    public String getRootUrl() {
        return rootUrl;
    }

    /**
     * A template swapped in here is used as is; the converter, interceptor and request factory set
     * up in the constructor do not carry over to it.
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

    public LiveBidsResponse getOrderBids(String catalogRef, String memberId) {
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<?> requestEntity = new HttpEntity<>(httpHeaders);
            // Populate a hash map
            HashMap<String, Object> uriVariables = new HashMap<String, Object>();
            uriVariables.put("catalogRef", catalogRef);
            uriVariables.put("memberId", memberId);
            // Spring expands placeholders by key, not by position, so catalogRef "C1" and memberId
            // "7" give rootUrl followed by /live-event/orderBids/C1/7.
            org.springframework.http.ResponseEntity<LiveBidsResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/live-event/orderBids/{catalogRef}/{memberId}"), HttpMethod.GET, requestEntity, LiveBidsResponse.class, uriVariables);
            return (LiveBidsResponse) responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    public LiveSavedLotsResponse getSavedLots(String catalogRef, String memberId) {
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<?> requestEntity = new HttpEntity<>(httpHeaders);
            // Populate a hash map
            HashMap<String, Object> uriVariables = new HashMap<String, Object>();
            uriVariables.put("catalogRef", catalogRef);
            uriVariables.put("memberId", memberId);
            // Shares the header, map and error steps of getOrderBids; a null return means either a
            // reported failure or a reply with no body.
            org.springframework.http.ResponseEntity<LiveSavedLotsResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/live-event/watchedLots/{catalogRef}/{memberId}"), HttpMethod.GET, requestEntity, LiveSavedLotsResponse.class, uriVariables);
            return (LiveSavedLotsResponse) responseEntity.getBody();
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
