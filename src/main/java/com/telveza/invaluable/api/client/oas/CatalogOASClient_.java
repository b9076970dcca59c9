/*
 * Implements CatalogOASClient over a Gson-only RestTemplate configured in the constructor, as
 * AuctionHouseClient_ does. Every method except getFeaturedLots sends a bodiless GET with an
 * Accept header of application/json, putting its arguments in a map keyed by the template
 * placeholders so RestTemplate expands them into the root URL plus path. getFeaturedLots instead
 * POSTs the catalog references as a JSON body. List and map replies decode into concrete classes
 * such as List_DynamicPricing, which keep their element types for Gson, and are then cast to the
 * interface types.
 */
package com.telveza.invaluable.api.client.oas;

import android.content.Context;

import com.telveza.invaluable.api.client.oas.java.util.List_DynamicPricing;
import com.telveza.invaluable.api.client.oas.java.util.List_Lot;
import com.telveza.invaluable.api.client.oas.java.util.Map_StringBoolean;
import com.telveza.invaluable.api.factory.InvaluableRequestFactory;
import com.telveza.invaluable.api.interceptor.ApiClientInterceptor_;
import com.telveza.invaluable.api.model.commonmodel.CatalogTerms;
import com.telveza.invaluable.api.model.commonmodel.DynamicPricing;
import com.telveza.invaluable.api.model.commonmodel.OASCatalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.auction.Facets;
import com.telveza.invaluable.api.model.response.auction.UpcomingAuctionsResponse;
import com.telveza.invaluable.api.model.response.catalogoas.OASLotsResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

public final class CatalogOASClient_
        implements CatalogOASClient {

    /**
     * Replaceable through setRestTemplate; a replacement does not get the Gson converter,
     * interceptor or request factory added in the constructor.
     */
    private RestTemplate restTemplate;
    /**
     * Starts empty and every request path is appended to it, so requests reach a server only once
     * setRootUrl has supplied the scheme and host.
     */
    private String rootUrl;
    /**
     * Null by default; while null, each method rethrows its failure rather than returning null.
     */
    private RestErrorHandler restErrorHandler;

    public CatalogOASClient_(Context context) {
        restTemplate = new RestTemplate();
        rootUrl = "";
        // Clearing the defaults leaves Gson as the sole converter for both the POST body and all
        // replies.
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        // Replaces any existing interceptor list so that the ApiClientInterceptor_ instance is the
        // only interceptor on each request.
        restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
        restTemplate.getInterceptors().add(ApiClientInterceptor_.getInstance_(context));
        // InvaluableRequestFactory creates the underlying HTTP requests for every call made
        // through this template.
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
    public Map<String, Boolean> getDisplayParityBannerValue(String catalogRef) {
        HttpHeaders headers = new HttpHeaders();
        List acceptTypes = Collections.singletonList(MediaType.parseMediaType("application/json"));
        headers.setAccept(acceptTypes);
        // The entity carries only headers, so the GET has no body.
        HttpEntity entity = new HttpEntity(headers);
        HashMap uriVariables = new HashMap();
        uriVariables.put("catalogRef", catalogRef);
        try {
            ResponseEntity response = this.restTemplate.exchange(this.rootUrl.concat("/auctions/catalog/displayParityBanner?catalogRef={catalogRef}"), HttpMethod.GET, entity, Map_StringBoolean.class, uriVariables);
            return (Map) response.getBody();
        } catch (NestedRuntimeException e) {
            if (this.restErrorHandler != null) {
                this.restErrorHandler.onRestClientExceptionThrown(e);
                // With a handler set, null marks a failure already passed to it; every method
                // below follows the same pattern.
                return null;
            }
            throw e;
        }
    }

    @Override
    public OASCatalog getCatalog(String catalogRef) {
        HttpHeaders headers = new HttpHeaders();
        List acceptTypes = Collections.singletonList(MediaType.parseMediaType("application/json"));
        headers.setAccept(acceptTypes);
        HttpEntity entity = new HttpEntity(headers);
        HashMap uriVariables = new HashMap();
        uriVariables.put("catalogRef", catalogRef);
        try {
            ResponseEntity response = this.restTemplate.exchange(this.rootUrl.concat("/auctions/catalog/{catalogRef}"), HttpMethod.GET, entity, OASCatalog.class, uriVariables);
            return (OASCatalog) response.getBody();
        } catch (NestedRuntimeException e) {
            if (this.restErrorHandler != null) {
                this.restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public CatalogTerms getCatalogTerms(String catalogRef) {
        HttpHeaders headers = new HttpHeaders();
        List acceptTypes = Collections.singletonList(MediaType.parseMediaType("application/json"));
        headers.setAccept(acceptTypes);
        HttpEntity entity = new HttpEntity(headers);
        HashMap uriVariables = new HashMap();
        uriVariables.put("catalogRef", catalogRef);
        try {
            ResponseEntity response = this.restTemplate.exchange(this.rootUrl.concat("/auctions/catalog/terms/{catalogRef}"), HttpMethod.GET, entity, CatalogTerms.class, uriVariables);
            return (CatalogTerms) response.getBody();
        } catch (NestedRuntimeException e) {
            if (this.restErrorHandler != null) {
                this.restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public List<DynamicPricing> getBidIncrements(String catalogRef, Long firstAvailableBidIncrement, Long bidIncrementRows) {
        HttpHeaders headers = new HttpHeaders();
        List acceptTypes = Collections.singletonList(MediaType.parseMediaType("application/json"));
        headers.setAccept(acceptTypes);
        HttpEntity entity = new HttpEntity(headers);
        HashMap uriVariables = new HashMap();
        uriVariables.put("firstAvailableBidIncrement", firstAvailableBidIncrement);
        uriVariables.put("bidIncrementRows", bidIncrementRows);
        uriVariables.put("catalogRef", catalogRef);
        try {
            ResponseEntity response = this.restTemplate.exchange(this.rootUrl.concat("/auctions/catalog/{catalogRef}/dynamicpricing?firstAvailableBidIncrement={firstAvailableBidIncrement}&bidIncrementRows={bidIncrementRows}"), HttpMethod.GET, entity, List_DynamicPricing.class, uriVariables);
            return (List) response.getBody();
        } catch (NestedRuntimeException e) {
            if (this.restErrorHandler != null) {
                this.restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public List<DynamicPricing> getBidIncrements(String catalogRef, Long bidIncrementRows) {
        HttpHeaders headers = new HttpHeaders();
        List acceptTypes = Collections.singletonList(MediaType.parseMediaType("application/json"));
        headers.setAccept(acceptTypes);
        HttpEntity entity = new HttpEntity(headers);
        HashMap uriVariables = new HashMap();
        uriVariables.put("bidIncrementRows", bidIncrementRows);
        uriVariables.put("catalogRef", catalogRef);
        try {
            ResponseEntity response = this.restTemplate.exchange(this.rootUrl.concat("/auctions/catalog/{catalogRef}/dynamicpricing?bidIncrementRows={bidIncrementRows}"), HttpMethod.GET, entity, List_DynamicPricing.class, uriVariables);
            return (List) response.getBody();
        } catch (NestedRuntimeException e) {
            if (this.restErrorHandler != null) {
                this.restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public OASLotsResponse getCatalogLots(String catalogRef, int pageSize, int pageNum, String sort, String searchWithAll) {
        HttpHeaders headers = new HttpHeaders();
        List acceptTypes = Collections.singletonList(MediaType.parseMediaType("application/json"));
        headers.setAccept(acceptTypes);
        HttpEntity entity = new HttpEntity(headers);
        HashMap uriVariables = new HashMap();
        uriVariables.put("pageSize", Integer.valueOf(pageSize));
        uriVariables.put("catalogRef", catalogRef);
        uriVariables.put("sort", sort);
        uriVariables.put("keyword", searchWithAll);
        uriVariables.put("pageNum", Integer.valueOf(pageNum));
        try {
            ResponseEntity response = this.restTemplate.exchange(this.rootUrl.concat("/auctions/catalog/{catalogRef}/lots?size={pageSize}&page={pageNum}&sort={sort}&searchWithAll={keyword}"), HttpMethod.GET, entity, OASLotsResponse.class, uriVariables);
            return (OASLotsResponse) response.getBody();
        } catch (NestedRuntimeException e) {
            if (this.restErrorHandler != null) {
                this.restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public UpcomingAuctionsResponse getUpcomingAuctions(int page, int size, boolean live, boolean timed, String categoryIds, String houseIds, String countryCodes, String startDate, String endDate, String sort) {
        HttpHeaders headers = new HttpHeaders();
        List acceptTypes = Collections.singletonList(MediaType.parseMediaType("application/json"));
        headers.setAccept(acceptTypes);
        HttpEntity entity = new HttpEntity(headers);
        HashMap uriVariables = new HashMap();
        uriVariables.put("houseIds", houseIds);
        uriVariables.put("categoryIds", categoryIds);
        uriVariables.put("countryCodes", countryCodes);
        uriVariables.put("timed", Boolean.valueOf(timed));
        uriVariables.put("size", Integer.valueOf(size));
        uriVariables.put("endDate", endDate);
        uriVariables.put("page", Integer.valueOf(page));
        uriVariables.put("sort", sort);
        uriVariables.put("live", Boolean.valueOf(live));
        uriVariables.put("startDate", startDate);
        try {
            ResponseEntity response = this.restTemplate.exchange(this.rootUrl.concat("/auctions/catalog/upcoming?page={page}&size={size}&live={live}&timed={timed}&category={categoryIds}&house={houseIds}&country={countryCodes}&startDate={startDate}&endDate={endDate}&sort={sort}&loadParityBannerInfo=true"), HttpMethod.GET, entity, UpcomingAuctionsResponse.class, uriVariables);
            return (UpcomingAuctionsResponse) response.getBody();
        } catch (NestedRuntimeException e) {
            if (this.restErrorHandler != null) {
                this.restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public Facets getUpcomingAuctionsFacets(String country) {
        HttpHeaders headers = new HttpHeaders();
        List acceptTypes = Collections.singletonList(MediaType.parseMediaType("application/json"));
        headers.setAccept(acceptTypes);
        HttpEntity entity = new HttpEntity(headers);
        HashMap uriVariables = new HashMap();
        uriVariables.put("country", country);
        try {
            ResponseEntity response = this.restTemplate.exchange(this.rootUrl.concat("/auctions/catalog/upcoming/facets?country={country}"), HttpMethod.GET, entity, Facets.class, uriVariables);
            return (Facets) response.getBody();
        } catch (NestedRuntimeException e) {
            if (this.restErrorHandler != null) {
                this.restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }

    @Override
    public List<Lot> getFeaturedLots(List<String> catalogRefs) {
        HttpHeaders headers = new HttpHeaders();
        List acceptTypes = Collections.singletonList(MediaType.parseMediaType("application/json"));
        headers.setAccept(acceptTypes);
        HttpEntity entity = new HttpEntity(catalogRefs, headers);
        try {
            // The reply decodes into List_Lot, whose superclass keeps the Lot element type, and is
            // cast to List.
            ResponseEntity response = this.restTemplate.exchange(this.rootUrl.concat("/auctions/catalog/featuredLots"), HttpMethod.POST, entity, List_Lot.class, new Object[0]);
            return (List) response.getBody();
        } catch (NestedRuntimeException e) {
            if (this.restErrorHandler != null) {
                this.restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            }
            throw e;
        }
    }
}
