/*
 * Implements ArtistClient over a RestTemplate that parses JSON with Gson, routes each request
 * through the context's interceptor and opens connections with InvaluableRequestFactory. Each
 * endpoint builds an Accept: application/json header, expands a URI template from a map of named
 * variables, appends it to rootUrl and performs a GET, returning the mapped body. setRootUrl must
 * be called before the endpoints are used. A NestedRuntimeException goes to the error handler when
 * one is set, and the method then returns null; with no handler it propagates.
 */
package com.telveza.invaluable.api.client;

import android.content.Context;

import com.telveza.invaluable.api.factory.InvaluableRequestFactory;
import com.telveza.invaluable.api.interceptor.ApiClientInterceptor_;
import com.telveza.invaluable.api.model.response.artist.ArtistBio;
import com.telveza.invaluable.api.model.response.searchoas.OASSearchResultsResponse;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class ArtistClient_
        implements ArtistClient {
    private RestTemplate restTemplate;
    private String rootUrl;
    private RestErrorHandler restErrorHandler;

    public ArtistClient_(Context context) {
        this.restTemplate = new RestTemplate();
        this.rootUrl = "";
        this.restTemplate.getMessageConverters().clear();
        this.restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        this.restTemplate.setInterceptors(new ArrayList());
        this.restTemplate.getInterceptors().add(ApiClientInterceptor_.getInstance_(context));
        this.restTemplate.setRequestFactory(new InvaluableRequestFactory());
    }

    public RestTemplate getRestTemplate() {
        return this.restTemplate;
    }

    public void setRestTemplate(RestTemplate restTemplate) {
        this.restTemplate = restTemplate;
    }

    public String getRootUrl() {
        return this.rootUrl;
    }

    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        this.restErrorHandler = restErrorHandler;
    }

    /**
     * Looks up one artist's biography by reference under /search/api/artist-bio and maps the JSON
     * reply onto ArtistBio.
     */
    public ArtistBio getArtistBio(String artistRef) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        MediaType mediaType_;
        mediaType_ = MediaType.parseMediaType("application/json");
        AbstractList acceptableMediaTypes_ = new ArrayList();
        acceptableMediaTypes_.add(mediaType_);
        httpHeaders_.setAccept(acceptableMediaTypes_);

        // The list variable is reused as null, so the GET entity carries headers only and no body.
        acceptableMediaTypes_ = null;
        HttpEntity requestEntity_ = new HttpEntity(acceptableMediaTypes_, httpHeaders_);
        HashMap urlVariables_ = new HashMap();
        urlVariables_.put("artistRef", artistRef);
        try {
            // RestTemplate replaces {artistRef} with the map value and URI-encodes it; a reply
            // with no body gives null.
            ResponseEntity responseEntity_ = this.restTemplate.exchange(this.rootUrl.concat("/search/api/artist-bio?artistRef={artistRef}"), HttpMethod.GET, requestEntity_, ArtistBio.class, urlVariables_);
            return (ArtistBio) responseEntity_.getBody();
        } catch (NestedRuntimeException e) {
            // With a handler set, the exception is handed over and not rethrown, and control falls
            // through to return null, so callers must treat null as failure.
            RestErrorHandler errorHandler_ = this.restErrorHandler;
            if (errorHandler_ == null) {
                throw e;
            }
            errorHandler_.onRestClientExceptionThrown(e);
        }
        return null;
    }

    public OASSearchResultsResponse getAvailableWorks(String artistRef, int pageNum, int pageSize, String sort) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        MediaType mediaType_;
        mediaType_ = MediaType.parseMediaType("application/json");
        AbstractList acceptableMediaTypes_ = new ArrayList();
        acceptableMediaTypes_.add(mediaType_);
        httpHeaders_.setAccept(acceptableMediaTypes_);

        acceptableMediaTypes_ = null;
        HttpEntity requestEntity_ = new HttpEntity(acceptableMediaTypes_, httpHeaders_);
        HashMap urlVariables_ = new HashMap();
        urlVariables_.put("artistRef", artistRef);
        urlVariables_.put("pageSize", pageSize);
        urlVariables_.put("sort", sort);
        urlVariables_.put("pageNum", pageNum);
        try {
            // Map keys differ from query names: pageNum fills page and pageSize fills size. For
            // artistRef A1, pageNum 2, pageSize 24 and sort x the path is
            // /api/search/v2?artistRef=A1&removeOlo=true&page=2&size=24&sort=x, with removeOlo
            // fixed.
            ResponseEntity responseEntity_ = this.restTemplate.exchange(this.rootUrl.concat("/api/search/v2?artistRef={artistRef}&removeOlo=true&page={pageNum}&size={pageSize}&sort={sort}"), HttpMethod.GET, requestEntity_, OASSearchResultsResponse.class, urlVariables_);
            return (OASSearchResultsResponse) responseEntity_.getBody();
        } catch (NestedRuntimeException e) {
            RestErrorHandler errorHandler_ = this.restErrorHandler;
            if (errorHandler_ == null) {
                throw e;
            }
            errorHandler_.onRestClientExceptionThrown(e);
        }
        return null;
    }
}
