/*
 * Implements AuctionHouseClient over Spring's RestTemplate. Each method builds a GET request with
 * an Accept header of application/json, fills named URI template variables, appends its path to
 * the root URL and decodes the JSON reply with Gson into the declared type. The constructor sets
 * up the shared template, and setRootUrl supplies the host part, since the root starts empty.
 * Every method handles failure the same way: a NestedRuntimeException goes to the error handler if
 * one is set and the method returns null, otherwise it is rethrown.
 */
package com.telveza.invaluable.api.client.oas;

import android.content.Context;

import com.telveza.invaluable.api.factory.InvaluableRequestFactory;
import com.telveza.invaluable.api.interceptor.ApiClientInterceptor_;
import com.telveza.invaluable.api.model.response.auctionhouse.AuctionHouseData;
import com.telveza.invaluable.api.model.response.gallery.Seller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class AuctionHouseClient_
        implements AuctionHouseClient {

    /**
     * Shared by all four calls; a template given to setRestTemplate is used as is, without the
     * converter, interceptor and request-factory setup done in the constructor.
     */
    private RestTemplate restTemplate;
    private String rootUrl;
    /**
     * Null until setRestErrorHandler is called; while null, request failures propagate to the
     * caller instead of becoming null results.
     */
    private RestErrorHandler restErrorHandler;

    public AuctionHouseClient_(Context context) {
        restTemplate = new RestTemplate();
        rootUrl = "";
        // Removing the default converters leaves Gson as the only one, so bodies are read and
        // written as JSON only.
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        // A fresh interceptor list replaces any default one, so the context-bound
        // ApiClientInterceptor_ instance is the only interceptor on each request.
        restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
        restTemplate.getInterceptors().add(ApiClientInterceptor_.getInstance_(context));
        restTemplate.setRequestFactory(new InvaluableRequestFactory());
    }

    @Override
    public RestTemplate getRestTemplate() {
        return restTemplate;
    }

    @Override
    public void setRestTemplate(RestTemplate restTemplate) {
        this.restTemplate = restTemplate;
    }

    @Override
    public String getRootUrl() {
        return rootUrl;
    }

    @Override
    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    @Override
    public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        this.restErrorHandler = restErrorHandler;
    }

    @Override
    public AuctionHouseData getAllAuctionHouses(int pageNum, int pageSize) {
        HttpHeaders headers = new HttpHeaders();
        List acceptTypes = Collections.singletonList(MediaType.parseMediaType("application/json"));
        headers.setAccept(acceptTypes);
        HttpEntity entity = new HttpEntity(headers);
        HashMap uriVariables = new HashMap();
        uriVariables.put("pageSize", Integer.valueOf(pageSize));
        uriVariables.put("pageNum", Integer.valueOf(pageNum));
        try {
            ResponseEntity response = this.restTemplate.exchange(this.rootUrl.concat("/auctions/auction-houses?pageNum={pageNum}&size={pageSize}"), HttpMethod.GET, entity, AuctionHouseData.class, uriVariables);
            return (AuctionHouseData) response.getBody();
        } catch (NestedRuntimeException e) {
            if (this.restErrorHandler != null) {
                this.restErrorHandler.onRestClientExceptionThrown(e);
                // Returning null signals a failure already reported to the handler, so callers
                // that install a handler must check for null.
                return null;
            }
            throw e;
        }
    }

    @Override
    public AuctionHouseData searchAuctionHouseByName(String galleryName, int pageSize) {
        HttpHeaders headers = new HttpHeaders();
        List acceptTypes = Collections.singletonList(MediaType.parseMediaType("application/json"));
        headers.setAccept(acceptTypes);
        HttpEntity entity = new HttpEntity(headers);
        HashMap uriVariables = new HashMap();
        uriVariables.put("pageSize", Integer.valueOf(pageSize));
        uriVariables.put("galleryName", galleryName);
        try {
            ResponseEntity response = this.restTemplate.exchange(this.rootUrl.concat("/auctions/auction-houses?nameStartingWith={galleryName}&size={pageSize}"), HttpMethod.GET, entity, AuctionHouseData.class, uriVariables);
            return (AuctionHouseData) response.getBody();
        } catch (NestedRuntimeException e) {
            if (this.restErrorHandler != null) {
                this.restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public AuctionHouseData searchAuctionHouseContaining(String galleryName) {
        HttpHeaders headers = new HttpHeaders();
        List acceptTypes = Collections.singletonList(MediaType.parseMediaType("application/json"));
        headers.setAccept(acceptTypes);
        HttpEntity entity = new HttpEntity(headers);
        HashMap uriVariables = new HashMap();
        uriVariables.put("galleryName", galleryName);
        try {
            ResponseEntity response = this.restTemplate.exchange(this.rootUrl.concat("/auctions/auction-houses?nameContains={galleryName}"), HttpMethod.GET, entity, AuctionHouseData.class, uriVariables);
            return (AuctionHouseData) response.getBody();
        } catch (NestedRuntimeException e) {
            if (this.restErrorHandler != null) {
                this.restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public Seller getAuctionHouse(String houseRef) {
        HttpHeaders headers = new HttpHeaders();
        List acceptTypes = Collections.singletonList(MediaType.parseMediaType("application/json"));
        headers.setAccept(acceptTypes);
        HttpEntity entity = new HttpEntity(headers);
        HashMap uriVariables = new HashMap();
        uriVariables.put("houseRef", houseRef);
        try {
            ResponseEntity response = this.restTemplate.exchange(this.rootUrl.concat("/auctions/auction-houses/{houseRef}"), HttpMethod.GET, entity, Seller.class, uriVariables);
            return (Seller) response.getBody();
        } catch (NestedRuntimeException e) {
            if (this.restErrorHandler != null) {
                this.restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }
}
