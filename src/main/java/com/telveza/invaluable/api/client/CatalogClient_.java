/*
 * Implements CatalogClient over a RestTemplate that converts only JSON through Gson, passes each
 * request through the interceptor obtained from the context and opens connections with
 * InvaluableRequestFactory. The six lookups are GETs whose URI templates are filled from a map of
 * named variables and appended to rootUrl. The registration submit is a POST with the request
 * object as its JSON body. All methods ask for application/json and cast the body to the expected
 * model. A NestedRuntimeException goes to the error handler when one is set, and the method then
 * returns null; otherwise it is rethrown.
 */
package com.telveza.invaluable.api.client;

import android.content.Context;

import com.telveza.invaluable.api.factory.InvaluableRequestFactory;
import com.telveza.invaluable.api.interceptor.ApiClientInterceptor_;
import com.telveza.invaluable.api.model.liveauction.LiveAuctionAuthenticationResponse;
import com.telveza.invaluable.api.model.liveauction.LiveAuctionLotsResponse;
import com.telveza.invaluable.api.model.liveauction.LiveConsoleCatalogInfoResponse;
import com.telveza.invaluable.api.model.request.AuctionRegistrationRequest;
import com.telveza.invaluable.api.model.response.GenericPostResponse;
import com.telveza.invaluable.api.model.response.auctionregistration.UserInfoForAuctionRegistration;
import com.telveza.invaluable.api.model.response.catalog.CatalogItem;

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

public final class CatalogClient_
        implements CatalogClient {
    private RestTemplate restTemplate;
    private String rootUrl;
    private RestErrorHandler restErrorHandler;

    /**
     * Clearing the converters leaves Gson alone to read replies and write the POST body, and the
     * fresh interceptor list holds just the one interceptor.
     */
    public CatalogClient_(Context context) {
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

    /**
     * Every endpoint concatenates its path onto this value, and each path already begins with a
     * slash, so a root ending in a slash yields a double slash.
     */
    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    /**
     * When set, failed calls return null instead of throwing; when left null, exceptions reach the
     * caller.
     */
    public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        this.restErrorHandler = restErrorHandler;
    }

    public CatalogItem getCatalogDetail(String catalogRef, int displayNum, int pageNum, int sortValue) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        MediaType mediaType_;
        // parseMediaType turns the string into the MediaType for the Accept header; each method
        // builds this header anew, so nothing is shared between calls.
        mediaType_ = MediaType.parseMediaType("application/json");
        AbstractList acceptableMediaTypes_ = new ArrayList();
        acceptableMediaTypes_.add(mediaType_);
        httpHeaders_.setAccept(acceptableMediaTypes_);

        // The list variable is set to null and reused as the entity body, so this GET sends only
        // the Accept header.
        acceptableMediaTypes_ = null;
        HttpEntity requestEntity_ = new HttpEntity(acceptableMediaTypes_, httpHeaders_);
        HashMap urlVariables_ = new HashMap();
        urlVariables_.put("sortValue", sortValue);
        urlVariables_.put("displayNum", displayNum);
        urlVariables_.put("catalogRef", catalogRef);
        urlVariables_.put("pageNum", pageNum);
        try {
            // Placeholders are matched by name, so map insertion order does not matter. For
            // catalogRef C9, displayNum 20, pageNum 2 and sortValue 1 the path is
            // /app/v2/catalog/C9?displayNum=20&pageNum=2&sortValue=1.
            ResponseEntity responseEntity_ = this.restTemplate.exchange(this.rootUrl.concat("/app/v2/catalog/{catalogRef}?displayNum={displayNum}&pageNum={pageNum}&sortValue={sortValue}"), HttpMethod.GET, requestEntity_, CatalogItem.class, urlVariables_);
            return (CatalogItem) responseEntity_.getBody();
        } catch (NestedRuntimeException e) {
            RestErrorHandler errorHandler_ = this.restErrorHandler;
            if (errorHandler_ == null) {
                throw e;
            }
            errorHandler_.onRestClientExceptionThrown(e);
        }
        return null;
    }

    /**
     * Reads registration data for a catalog from /app/v2/requestForApproval/{catalogRef}; the POST
     * in postAuctionRegistration uses /app/requestForApproval, with no v2 segment and no catalog
     * reference in the path.
     */
    public UserInfoForAuctionRegistration getUserInfoForAuctionRegistration(String catalogRef) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        MediaType mediaType_;
        mediaType_ = MediaType.parseMediaType("application/json");
        AbstractList acceptableMediaTypes_ = new ArrayList();
        acceptableMediaTypes_.add(mediaType_);
        httpHeaders_.setAccept(acceptableMediaTypes_);

        acceptableMediaTypes_ = null;
        HttpEntity requestEntity_ = new HttpEntity(acceptableMediaTypes_, httpHeaders_);
        HashMap urlVariables_ = new HashMap();
        urlVariables_.put("catalogRef", catalogRef);
        try {
            // An absent body gives null, the same value a handled error returns, so the return
            // value alone does not tell the two apart.
            ResponseEntity responseEntity_ = this.restTemplate.exchange(this.rootUrl.concat("/app/v2/requestForApproval/{catalogRef}"), HttpMethod.GET, requestEntity_, UserInfoForAuctionRegistration.class, urlVariables_);
            return (UserInfoForAuctionRegistration) responseEntity_.getBody();
        } catch (NestedRuntimeException e) {
            RestErrorHandler errorHandler_ = this.restErrorHandler;
            if (errorHandler_ == null) {
                throw e;
            }
            errorHandler_.onRestClientExceptionThrown(e);
        }
        return null;
    }

    /**
     * Same path and CatalogItem model as getCatalogDetail, but the query fixes displayNum at -1
     * and sends no pageNum or sortValue, so only catalogRef is expanded.
     */
    public CatalogItem getCatalogAndLotsForLiveConsole(String catalogRef) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        MediaType mediaType_;
        mediaType_ = MediaType.parseMediaType("application/json");
        AbstractList acceptableMediaTypes_ = new ArrayList();
        acceptableMediaTypes_.add(mediaType_);
        httpHeaders_.setAccept(acceptableMediaTypes_);
        acceptableMediaTypes_ = null;
        HttpEntity requestEntity_ = new HttpEntity(acceptableMediaTypes_, httpHeaders_);
        HashMap urlVariables_ = new HashMap();
        urlVariables_.put("catalogRef", catalogRef);
        try {
            ResponseEntity responseEntity_ = this.restTemplate.exchange(this.rootUrl.concat("/app/v2/catalog/{catalogRef}?displayNum=-1"), HttpMethod.GET, requestEntity_, CatalogItem.class, urlVariables_);
            return (CatalogItem) responseEntity_.getBody();
        } catch (NestedRuntimeException e) {
            RestErrorHandler errorHandler_ = this.restErrorHandler;
            if (errorHandler_ == null) {
                throw e;
            }
            errorHandler_.onRestClientExceptionThrown(e);
        }
        return null;
    }

    /**
     * Uses the /api/auctions path family rather than /app, but with the same rootUrl, so both
     * families must be served from that one root.
     */
    public LiveConsoleCatalogInfoResponse getCatalogInfoForLiveConsole(String catalogRef) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        MediaType mediaType_;
        mediaType_ = MediaType.parseMediaType("application/json");
        AbstractList acceptableMediaTypes_ = new ArrayList();
        acceptableMediaTypes_.add(mediaType_);
        httpHeaders_.setAccept(acceptableMediaTypes_);

        acceptableMediaTypes_ = null;
        HttpEntity requestEntity_ = new HttpEntity(acceptableMediaTypes_, httpHeaders_);
        HashMap urlVariables_ = new HashMap();
        urlVariables_.put("catalogRef", catalogRef);
        try {
            // The single variable fills the last path segment: catalogRef C9 gives
            // /api/auctions/consoleCatalogInfo/catalogRef/C9.
            ResponseEntity responseEntity_ = this.restTemplate.exchange(this.rootUrl.concat("/api/auctions/consoleCatalogInfo/catalogRef/{catalogRef}"), HttpMethod.GET, requestEntity_, LiveConsoleCatalogInfoResponse.class, urlVariables_);
            return (LiveConsoleCatalogInfoResponse) responseEntity_.getBody();
        } catch (NestedRuntimeException e) {
            RestErrorHandler errorHandler_ = this.restErrorHandler;
            if (errorHandler_ == null) {
                throw e;
            }
            errorHandler_.onRestClientExceptionThrown(e);
        }
        return null;
    }

    public LiveAuctionLotsResponse getLiveAuctionLots(String catalogRef, Long lotID, Long numberOfLotsToReturn) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        MediaType mediaType_;
        mediaType_ = MediaType.parseMediaType("application/json");
        AbstractList acceptableMediaTypes_ = new ArrayList();
        acceptableMediaTypes_.add(mediaType_);
        httpHeaders_.setAccept(acceptableMediaTypes_);

        acceptableMediaTypes_ = null;
        HttpEntity requestEntity_ = new HttpEntity(acceptableMediaTypes_, httpHeaders_);
        HashMap urlVariables_ = new HashMap();
        urlVariables_.put("numberOfLotsToReturn", numberOfLotsToReturn);
        urlVariables_.put("lotID", lotID);
        urlVariables_.put("catalogRef", catalogRef);
        try {
            // For catalogRef C9, lotID 150 and numberOfLotsToReturn 10 the path is
            // /api/auctions/lot/consoleLotInfo/catalogRef/C9/lotID/150?numLots=10; each Long is
            // expanded through its text form.
            ResponseEntity responseEntity_ = this.restTemplate.exchange(this.rootUrl.concat("/api/auctions/lot/consoleLotInfo/catalogRef/{catalogRef}/lotID/{lotID}?numLots={numberOfLotsToReturn}"), HttpMethod.GET, requestEntity_, LiveAuctionLotsResponse.class, urlVariables_);
            return (LiveAuctionLotsResponse) responseEntity_.getBody();
        } catch (NestedRuntimeException e) {
            RestErrorHandler errorHandler_ = this.restErrorHandler;
            if (errorHandler_ == null) {
                throw e;
            }
            errorHandler_.onRestClientExceptionThrown(e);
        }
        return null;
    }

    public LiveAuctionAuthenticationResponse getBidderInfoForConsole(String authToken, String approvalGUID) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        MediaType mediaType_;
        mediaType_ = MediaType.parseMediaType("application/json");
        AbstractList acceptableMediaTypes_ = new ArrayList();
        acceptableMediaTypes_.add(mediaType_);
        httpHeaders_.setAccept(acceptableMediaTypes_);

        acceptableMediaTypes_ = null;
        HttpEntity requestEntity_ = new HttpEntity(acceptableMediaTypes_, httpHeaders_);
        HashMap urlVariables_ = new HashMap();
        urlVariables_.put("authToken", authToken);
        urlVariables_.put("approvalGUID", approvalGUID);
        try {
            // Both the token and the approval GUID travel as path segments, URI-encoded during
            // expansion, and the reply is mapped onto LiveAuctionAuthenticationResponse.
            ResponseEntity responseEntity_ = this.restTemplate.exchange(this.rootUrl.concat("/app/consoleBidderInfo/authToken/{authToken}/approvalGUID/{approvalGUID}"), HttpMethod.GET, requestEntity_, LiveAuctionAuthenticationResponse.class, urlVariables_);
            return (LiveAuctionAuthenticationResponse) responseEntity_.getBody();
        } catch (NestedRuntimeException e) {
            RestErrorHandler errorHandler_ = this.restErrorHandler;
            if (errorHandler_ == null) {
                throw e;
            }
            errorHandler_.onRestClientExceptionThrown(e);
        }
        return null;
    }

    public GenericPostResponse postAuctionRegistration(AuctionRegistrationRequest auctionRegistration) {
        HttpHeaders httpHeaders_ = new HttpHeaders();
        MediaType mediaType_;
        mediaType_ = MediaType.parseMediaType("application/json");
        AbstractList acceptableMediaTypes_ = new ArrayList();
        acceptableMediaTypes_.add(mediaType_);
        httpHeaders_.setAccept(acceptableMediaTypes_);

        // Unlike the GETs, no null body is set up: the registration request itself is the entity
        // body, which the Gson converter writes as JSON.
        HttpEntity requestEntity_ = new HttpEntity(auctionRegistration, httpHeaders_);
        try {
            // No URL variables are needed, so the exchange overload without a variable map is
            // used.
            ResponseEntity responseEntity_ = this.restTemplate.exchange(this.rootUrl.concat("/app/requestForApproval"), HttpMethod.POST, requestEntity_, GenericPostResponse.class);
            return (GenericPostResponse) responseEntity_.getBody();
        } catch (NestedRuntimeException e) {
            // As in every method here, a handled exception ends in the null return below, which
            // callers must read as failure.
            RestErrorHandler errorHandler_ = this.restErrorHandler;
            if (errorHandler_ == null) {
                throw e;
            }
            errorHandler_.onRestClientExceptionThrown(e);
        }
        return null;
    }
}
