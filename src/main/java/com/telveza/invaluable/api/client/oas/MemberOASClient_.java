/*
 * Sends member-account requests to a JSON web service through one Spring RestTemplate and returns
 * the decoded results. Every method follows the same path: it builds headers that accept
 * application/json, may wrap a request body or fill a map of URI variables, appends a fixed path
 * to rootUrl, calls exchange, and returns the body (or, for setLastSearchedDate, the whole
 * response). All calls share the three fields: the template configured in the constructor, the
 * root URL prefix and an optional error handler. A NestedRuntimeException from any call goes to
 * the handler when one is set, and the method then returns null; with no handler it propagates to
 * the caller.
 */
package com.telveza.invaluable.api.client.oas;

import android.content.Context;

import com.telveza.invaluable.api.client.oas.java.util.List_UserItemPropertiesResponse;
import com.telveza.invaluable.api.client.oas.java.util.Map_StringBoolean;
import com.telveza.invaluable.api.factory.InvaluableRequestFactory;
import com.telveza.invaluable.api.interceptor.ApiClientInterceptor_;
import com.telveza.invaluable.api.model.request.LastSearchedDate;
import com.telveza.invaluable.api.model.request.UserItemPropertiesRequest;
import com.telveza.invaluable.api.model.response.UserItemPropertiesResponse;
import com.telveza.invaluable.api.model.response.catalogoas.OASLotsResponse;
import com.telveza.invaluable.api.model.response.catalogoas.OASMyPurchasesResponse;
import com.telveza.invaluable.api.model.response.catalogoas.OASMySavedLotsResponse;
import com.telveza.invaluable.api.model.response.gallery.SellerFollowed;
import com.telveza.invaluable.api.model.response.memberoas.CountResponse;
import com.telveza.invaluable.api.model.response.memberoas.HeapInfo;
import com.telveza.invaluable.api.model.response.memberoas.MyAuctionsResponse;
import com.telveza.invaluable.api.model.response.memberoas.SubscriptionResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

/**
 * Keeps no per-request state, so the only ordering rule is that setRootUrl, and
 * setRestErrorHandler if failures should be absorbed, run before the first request; changing
 * either later affects every later call.
 */
public final class MemberOASClient_ implements MemberOASClient {

    /**
     * Replaced wholesale by setRestTemplate, and a replacement keeps none of the converter,
     * interceptor or request factory setup done in the constructor unless the caller repeats it.
     */
    private RestTemplate restTemplate;

    /**
     * Prepended with String.concat, which inserts no separator. Every path here starts with '/',
     * so a root ending in '/' produces '//members/...'. Left at the empty string, the request URL
     * is only the path, with no scheme or host. A null root makes each request method throw
     * NullPointerException from concat, which is outside the NestedRuntimeException catch and so
     * never reaches the error handler.
     */
    private String rootUrl = "";

    /**
     * Null until setRestErrorHandler is called. While null, request failures are rethrown. Once
     * set, failures are passed to it and the value-returning methods return null, so callers must
     * treat null as a possible failure.
     */
    private RestErrorHandler restErrorHandler;

    /**
     * Configures the template once per client: Gson is the only message converter, the
     * context-bound ApiClientInterceptor_ is the only interceptor, and InvaluableRequestFactory
     * opens the connections. The context is used only to obtain the interceptor.
     */
    public MemberOASClient_(Context context) {
        restTemplate = new RestTemplate();
        // Clearing first removes the template's default converters, so Gson alone reads and writes
        // every body. That includes the plain String result of getInvoiceData and the Boolean
        // results, which therefore have to be JSON that Gson can parse.
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        // A fresh list is installed and then filled, so the single interceptor instance from
        // getInstance_ runs on every request this template makes.
        restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
        restTemplate.getInterceptors().add(ApiClientInterceptor_.getInstance_(context));
        // The template's getRequestFactory wraps this factory with the interceptor list, so
        // interception still applies even though the factory is set after the interceptors.
        restTemplate.setRequestFactory(new InvaluableRequestFactory());
    }

    @Override
    public RestTemplate getRestTemplate() {
        // Returns the live template, not a copy, so converters or interceptors changed on it
        // affect every later call of this client.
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
        // Takes effect on the next request; the value is stored as given, so the slash and null
        // rules on the rootUrl field apply.
        this.rootUrl = rootUrl;
    }

    @Override
    public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        // Passing null restores rethrowing of request failures.
        this.restErrorHandler = restErrorHandler;
    }

    /**
     * Returns nothing and extracts no body, so the outcome shows only through exceptions: with the
     * template's default error handling, a 4xx or 5xx status throws. With restErrorHandler set,
     * that exception is handed over and the method returns normally, so the caller cannot tell
     * failure from success by the return alone.
     */
    @Override
    public void isUserAuthenticated() {
        try {

            // The same request setup recurs in every method: the Accept header lists
            // application/json only, and no Content-Type is set, which leaves the converter to
            // declare the type of any body it writes.
            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            List<org.springframework.http.MediaType> acceptableMediaTypes = new ArrayList<org.springframework.http.MediaType>();
            org.springframework.http.MediaType mediaType = org.springframework.http.MediaType.parseMediaType("application/json");

            acceptableMediaTypes.add(mediaType);
            httpHeaders.setAccept(acceptableMediaTypes);

            // Headers only: the GET requests in this class carry no body.
            org.springframework.http.HttpEntity<?> requestEntity = new org.springframework.http.HttpEntity<Object>(httpHeaders);

            // A null response type tells exchange not to extract any body from the reply.
            restTemplate.exchange(rootUrl.concat("/members/authenticate"), org.springframework.http.HttpMethod.GET, requestEntity, null);

        } catch (org.springframework.core.NestedRuntimeException e) {
            // Transport errors, error statuses and body-conversion errors all arrive as
            // NestedRuntimeException subclasses, such as RestClientException or
            // HttpMessageNotReadableException. This branch, repeated unchanged in each method, is
            // the single place where they are either absorbed or rethrown.
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                // Rethrown unchanged, so the caller sees the original exception type.
                throw e;
            }
        }
    }

    @Override
    public HeapInfo getHeapInfo() {
        try {

            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            List<org.springframework.http.MediaType> acceptableMediaTypes = new ArrayList<org.springframework.http.MediaType>();
            org.springframework.http.MediaType mediaType = org.springframework.http.MediaType.parseMediaType("application/json");

            acceptableMediaTypes.add(mediaType);
            httpHeaders.setAccept(acceptableMediaTypes);

            org.springframework.http.HttpEntity<?> requestEntity = new org.springframework.http.HttpEntity<Object>(httpHeaders);

            // Gson decodes the body into HeapInfo. getBody is null when the server sends no body,
            // so a null return does not always mean the handler was called.
            org.springframework.http.ResponseEntity<HeapInfo> responseEntity = restTemplate.exchange(rootUrl.concat("/members/heap-info"), org.springframework.http.HttpMethod.GET, requestEntity, HeapInfo.class);
            HeapInfo responseValue = responseEntity.getBody();
            return responseValue;

        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                // Null here marks a failure already reported to the handler, and it looks the same
                // as a reply with an empty body.
                return null;
            } else {
                throw e;
            }
        }
    }

    /**
     * Takes no parameters, so the fixed path alone selects what is returned; the body is decoded
     * into SubscriptionResponse.
     */
    @Override
    public SubscriptionResponse getSubscriptions() {
        try {

            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            List<org.springframework.http.MediaType> acceptableMediaTypes = new ArrayList<org.springframework.http.MediaType>();
            org.springframework.http.MediaType mediaType = org.springframework.http.MediaType.parseMediaType("application/json");

            acceptableMediaTypes.add(mediaType);
            httpHeaders.setAccept(acceptableMediaTypes);

            org.springframework.http.HttpEntity<?> requestEntity = new org.springframework.http.HttpEntity<Object>(httpHeaders);

            org.springframework.http.ResponseEntity<SubscriptionResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/members/subscriptions"), org.springframework.http.HttpMethod.GET, requestEntity, SubscriptionResponse.class);
            SubscriptionResponse responseValue = responseEntity.getBody();
            return responseValue;

        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    /**
     * Each count method differs only in its path segment. Here it is registered auctions; below
     * come active bids, unread messages, watched lots, won lots, and keyword, category, seller and
     * artist alerts. All of them decode into CountResponse.
     */
    @Override
    public CountResponse getMyAuctionsCount() {
        try {

            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            List<org.springframework.http.MediaType> acceptableMediaTypes = new ArrayList<org.springframework.http.MediaType>();
            org.springframework.http.MediaType mediaType = org.springframework.http.MediaType.parseMediaType("application/json");

            acceptableMediaTypes.add(mediaType);
            httpHeaders.setAccept(acceptableMediaTypes);

            org.springframework.http.HttpEntity<?> requestEntity = new org.springframework.http.HttpEntity<Object>(httpHeaders);

            org.springframework.http.ResponseEntity<CountResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/members/counts/registeredAuctions"), org.springframework.http.HttpMethod.GET, requestEntity, CountResponse.class);
            CountResponse responseValue = responseEntity.getBody();
            return responseValue;

        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    @Override
    public CountResponse getMyBidsCount() {
        try {

            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            List<org.springframework.http.MediaType> acceptableMediaTypes = new ArrayList<org.springframework.http.MediaType>();
            org.springframework.http.MediaType mediaType = org.springframework.http.MediaType.parseMediaType("application/json");

            acceptableMediaTypes.add(mediaType);
            httpHeaders.setAccept(acceptableMediaTypes);

            org.springframework.http.HttpEntity<?> requestEntity = new org.springframework.http.HttpEntity<Object>(httpHeaders);

            org.springframework.http.ResponseEntity<CountResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/members/counts/activeBids"), org.springframework.http.HttpMethod.GET, requestEntity, CountResponse.class);
            CountResponse responseValue = responseEntity.getBody();
            return responseValue;

        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    @Override
    public CountResponse getMyMessagesCount() {
        try {

            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            List<org.springframework.http.MediaType> acceptableMediaTypes = new ArrayList<org.springframework.http.MediaType>();
            org.springframework.http.MediaType mediaType = org.springframework.http.MediaType.parseMediaType("application/json");

            acceptableMediaTypes.add(mediaType);
            httpHeaders.setAccept(acceptableMediaTypes);

            org.springframework.http.HttpEntity<?> requestEntity = new org.springframework.http.HttpEntity<Object>(httpHeaders);

            // The path asks for unread messages only, not for all messages.
            org.springframework.http.ResponseEntity<CountResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/members/counts/unreadMessagesCount"), org.springframework.http.HttpMethod.GET, requestEntity, CountResponse.class);
            CountResponse responseValue = responseEntity.getBody();
            return responseValue;

        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    @Override
    public CountResponse getMySavedLotsCount() {
        try {

            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            List<org.springframework.http.MediaType> acceptableMediaTypes = new ArrayList<org.springframework.http.MediaType>();
            org.springframework.http.MediaType mediaType = org.springframework.http.MediaType.parseMediaType("application/json");

            acceptableMediaTypes.add(mediaType);
            httpHeaders.setAccept(acceptableMediaTypes);

            org.springframework.http.HttpEntity<?> requestEntity = new org.springframework.http.HttpEntity<Object>(httpHeaders);

            // Saved lots are counted under the server's 'watchedLots' name, the same 'watch'
            // naming used by the path in getWatchedStatusMap.
            org.springframework.http.ResponseEntity<CountResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/members/counts/watchedLots"), org.springframework.http.HttpMethod.GET, requestEntity, CountResponse.class);
            CountResponse responseValue = responseEntity.getBody();
            return responseValue;

        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    @Override
    public CountResponse getMyPurchasesCount() {
        try {

            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            List<org.springframework.http.MediaType> acceptableMediaTypes = new ArrayList<org.springframework.http.MediaType>();
            org.springframework.http.MediaType mediaType = org.springframework.http.MediaType.parseMediaType("application/json");

            acceptableMediaTypes.add(mediaType);
            httpHeaders.setAccept(acceptableMediaTypes);

            org.springframework.http.HttpEntity<?> requestEntity = new org.springframework.http.HttpEntity<Object>(httpHeaders);

            // Purchases are counted as 'wonLots', while getMyPurchases lists them from
            // '/members/purchases'.
            org.springframework.http.ResponseEntity<CountResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/members/counts/wonLots"), org.springframework.http.HttpMethod.GET, requestEntity, CountResponse.class);
            CountResponse responseValue = responseEntity.getBody();
            return responseValue;

        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    @Override
    public CountResponse getKeywordAlertsCount() {
        try {

            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            List<org.springframework.http.MediaType> acceptableMediaTypes = new ArrayList<org.springframework.http.MediaType>();
            org.springframework.http.MediaType mediaType = org.springframework.http.MediaType.parseMediaType("application/json");

            acceptableMediaTypes.add(mediaType);
            httpHeaders.setAccept(acceptableMediaTypes);

            org.springframework.http.HttpEntity<?> requestEntity = new org.springframework.http.HttpEntity<Object>(httpHeaders);

            org.springframework.http.ResponseEntity<CountResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/members/counts/keywordAlerts"), org.springframework.http.HttpMethod.GET, requestEntity, CountResponse.class);
            CountResponse responseValue = responseEntity.getBody();
            return responseValue;

        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    @Override
    public CountResponse getCategoryAlertsCount() {
        try {

            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            List<org.springframework.http.MediaType> acceptableMediaTypes = new ArrayList<org.springframework.http.MediaType>();
            org.springframework.http.MediaType mediaType = org.springframework.http.MediaType.parseMediaType("application/json");

            acceptableMediaTypes.add(mediaType);
            httpHeaders.setAccept(acceptableMediaTypes);

            org.springframework.http.HttpEntity<?> requestEntity = new org.springframework.http.HttpEntity<Object>(httpHeaders);

            org.springframework.http.ResponseEntity<CountResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/members/counts/categoryAlerts"), org.springframework.http.HttpMethod.GET, requestEntity, CountResponse.class);
            CountResponse responseValue = responseEntity.getBody();
            return responseValue;

        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    @Override
    public CountResponse getSellerAlertsCount() {
        try {

            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            List<org.springframework.http.MediaType> acceptableMediaTypes = new ArrayList<org.springframework.http.MediaType>();
            org.springframework.http.MediaType mediaType = org.springframework.http.MediaType.parseMediaType("application/json");

            acceptableMediaTypes.add(mediaType);
            httpHeaders.setAccept(acceptableMediaTypes);

            org.springframework.http.HttpEntity<?> requestEntity = new org.springframework.http.HttpEntity<Object>(httpHeaders);

            // The seller, keyword, category and artist alert counts are four separate GETs, so a
            // caller that needs all four makes four round trips.
            org.springframework.http.ResponseEntity<CountResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/members/counts/sellerAlerts"), org.springframework.http.HttpMethod.GET, requestEntity, CountResponse.class);
            CountResponse responseValue = responseEntity.getBody();
            return responseValue;

        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    @Override
    public CountResponse getArtistAlertsCount() {
        try {

            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            List<org.springframework.http.MediaType> acceptableMediaTypes = new ArrayList<org.springframework.http.MediaType>();
            org.springframework.http.MediaType mediaType = org.springframework.http.MediaType.parseMediaType("application/json");

            acceptableMediaTypes.add(mediaType);
            httpHeaders.setAccept(acceptableMediaTypes);

            org.springframework.http.HttpEntity<?> requestEntity = new org.springframework.http.HttpEntity<Object>(httpHeaders);

            org.springframework.http.ResponseEntity<CountResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/members/counts/artistAlerts"), org.springframework.http.HttpMethod.GET, requestEntity, CountResponse.class);
            CountResponse responseValue = responseEntity.getBody();
            return responseValue;

        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    @Override
    public MyAuctionsResponse getMyAuctions(boolean upcoming, int page, int size) {
        try {

            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            List<org.springframework.http.MediaType> acceptableMediaTypes = new ArrayList<org.springframework.http.MediaType>();
            org.springframework.http.MediaType mediaType = org.springframework.http.MediaType.parseMediaType("application/json");

            acceptableMediaTypes.add(mediaType);
            httpHeaders.setAccept(acceptableMediaTypes);

            org.springframework.http.HttpEntity<?> requestEntity = new org.springframework.http.HttpEntity<Object>(httpHeaders);

            // Values are bound by name to the {placeholders} in the path, so map order does not
            // matter and each value is substituted as text. For example, upcoming=true, page=2 and
            // size=20 produce '/members/auctions?upcoming=true&page=2&size=20'. The arguments are
            // primitives boxed here, so none of the three can be null.
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("size", size);
            urlVariables.put("page", page);
            urlVariables.put("upcoming", upcoming);
            // This overload of exchange takes the variables map; the methods whose paths have no
            // placeholders use the overload without variables.
            org.springframework.http.ResponseEntity<MyAuctionsResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/members/auctions?upcoming={upcoming}&page={page}&size={size}"), org.springframework.http.HttpMethod.GET, requestEntity, MyAuctionsResponse.class, urlVariables);
            MyAuctionsResponse responseValue = responseEntity.getBody();
            return responseValue;

        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    @Override
    public OASLotsResponse getMyBids(boolean upcoming, int page, int size) {
        try {

            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            List<org.springframework.http.MediaType> acceptableMediaTypes = new ArrayList<org.springframework.http.MediaType>();
            org.springframework.http.MediaType mediaType = org.springframework.http.MediaType.parseMediaType("application/json");

            acceptableMediaTypes.add(mediaType);
            httpHeaders.setAccept(acceptableMediaTypes);

            org.springframework.http.HttpEntity<?> requestEntity = new org.springframework.http.HttpEntity<Object>(httpHeaders);

            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("size", size);
            urlVariables.put("page", page);
            urlVariables.put("upcoming", upcoming);
            // Same query shape and variables as getMyAuctions, but the reply is read as lot data
            // in OASLotsResponse.
            org.springframework.http.ResponseEntity<OASLotsResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/members/bids?upcoming={upcoming}&page={page}&size={size}"), org.springframework.http.HttpMethod.GET, requestEntity, OASLotsResponse.class, urlVariables);
            OASLotsResponse responseValue = responseEntity.getBody();
            return responseValue;

        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    @Override
    public OASMyPurchasesResponse getMyPurchases(int page, int size) {
        try {

            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            List<org.springframework.http.MediaType> acceptableMediaTypes = new ArrayList<org.springframework.http.MediaType>();
            org.springframework.http.MediaType mediaType = org.springframework.http.MediaType.parseMediaType("application/json");

            acceptableMediaTypes.add(mediaType);
            httpHeaders.setAccept(acceptableMediaTypes);

            org.springframework.http.HttpEntity<?> requestEntity = new org.springframework.http.HttpEntity<Object>(httpHeaders);

            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("size", size);
            urlVariables.put("page", page);
            // There is no upcoming flag here; purchases are paged only, using the same page and
            // size variables.
            org.springframework.http.ResponseEntity<OASMyPurchasesResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/members/purchases?page={page}&size={size}"), org.springframework.http.HttpMethod.GET, requestEntity, OASMyPurchasesResponse.class, urlVariables);
            OASMyPurchasesResponse responseValue = responseEntity.getBody();
            return responseValue;

        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    @Override
    public OASMySavedLotsResponse getMySavedLots(boolean upcoming, int page, int size, String sort) {
        try {

            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            List<org.springframework.http.MediaType> acceptableMediaTypes = new ArrayList<org.springframework.http.MediaType>();
            org.springframework.http.MediaType mediaType = org.springframework.http.MediaType.parseMediaType("application/json");

            acceptableMediaTypes.add(mediaType);
            httpHeaders.setAccept(acceptableMediaTypes);

            org.springframework.http.HttpEntity<?> requestEntity = new org.springframework.http.HttpEntity<Object>(httpHeaders);

            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("size", size);
            urlVariables.put("page", page);
            // sort is the only reference-type variable in this map, and whatever the caller passes
            // is substituted into sort={sort} without any check in this method.
            urlVariables.put("sort", sort);
            urlVariables.put("upcoming", upcoming);
            org.springframework.http.ResponseEntity<OASMySavedLotsResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/members/savedLots?upcoming={upcoming}&page={page}&size={size}&sort={sort}"), org.springframework.http.HttpMethod.GET, requestEntity, OASMySavedLotsResponse.class, urlVariables);
            OASMySavedLotsResponse responseValue = responseEntity.getBody();
            return responseValue;

        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    @Override
    public SellerFollowed isSellerFollowed(String houseRef) {
        try {

            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            List<org.springframework.http.MediaType> acceptableMediaTypes = new ArrayList<org.springframework.http.MediaType>();
            org.springframework.http.MediaType mediaType = org.springframework.http.MediaType.parseMediaType("application/json");

            acceptableMediaTypes.add(mediaType);
            httpHeaders.setAccept(acceptableMediaTypes);

            org.springframework.http.HttpEntity<?> requestEntity = new org.springframework.http.HttpEntity<Object>(httpHeaders);

            Map<String, Object> urlVariables = new HashMap<String, Object>();
            // houseRef is bound as a template variable instead of being concatenated into the path
            // string, so the template performs its substitution like the other query values.
            urlVariables.put("houseRef", houseRef);
            org.springframework.http.ResponseEntity<SellerFollowed> responseEntity = restTemplate.exchange(rootUrl.concat("/members/isSellerFollowed?houseRef={houseRef}"), org.springframework.http.HttpMethod.GET, requestEntity, SellerFollowed.class, urlVariables);
            SellerFollowed responseValue = responseEntity.getBody();
            return responseValue;

        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    @Override
    public String getInvoiceData(String lotRef) {
        try {

            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            List<org.springframework.http.MediaType> acceptableMediaTypes = new ArrayList<org.springframework.http.MediaType>();
            org.springframework.http.MediaType mediaType = org.springframework.http.MediaType.parseMediaType("application/json");

            acceptableMediaTypes.add(mediaType);
            httpHeaders.setAccept(acceptableMediaTypes);

            org.springframework.http.HttpEntity<?> requestEntity = new org.springframework.http.HttpEntity<Object>(httpHeaders);

            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("lotRef", lotRef);
            // The lot reference is sent under the query name 'item'. The reply is returned as a
            // String rather than a model type, so the caller interprets the invoice state.
            org.springframework.http.ResponseEntity<String> responseEntity = restTemplate.exchange(rootUrl.concat("/members/invoiceState?item={lotRef}"), org.springframework.http.HttpMethod.GET, requestEntity, String.class, urlVariables);
            String responseValue = responseEntity.getBody();
            return responseValue;

        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    @Override
    public Boolean shouldAllowConciergeBids() {
        try {

            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            List<org.springframework.http.MediaType> acceptableMediaTypes = new ArrayList<org.springframework.http.MediaType>();
            org.springframework.http.MediaType mediaType = org.springframework.http.MediaType.parseMediaType("application/json");

            acceptableMediaTypes.add(mediaType);
            httpHeaders.setAccept(acceptableMediaTypes);

            org.springframework.http.HttpEntity<?> requestEntity = new org.springframework.http.HttpEntity<Object>(httpHeaders);

            // The result is a boxed Boolean that is null on a handled failure or an empty body, so
            // callers must check for null before unboxing it to boolean.
            org.springframework.http.ResponseEntity<Boolean> responseEntity = restTemplate.exchange(rootUrl.concat("/members/shouldAllowConciergeBids"), org.springframework.http.HttpMethod.GET, requestEntity, Boolean.class);
            Boolean responseValue = responseEntity.getBody();
            return responseValue;

        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    /**
     * Both inputs travel in the query string of a POST. The same call follows or unfollows:
     * follow=false sends 'follow=false' for that houseRef.
     */
    @Override
    public Boolean followSeller(String houseRef, boolean follow) {
        try {

            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            List<org.springframework.http.MediaType> acceptableMediaTypes = new ArrayList<org.springframework.http.MediaType>();
            org.springframework.http.MediaType mediaType = org.springframework.http.MediaType.parseMediaType("application/json");

            acceptableMediaTypes.add(mediaType);
            httpHeaders.setAccept(acceptableMediaTypes);

            // The body is an empty multi-value map; all the data for this call is in the query
            // string.
            org.springframework.util.LinkedMultiValueMap<String, Object> parts =
                    new org.springframework.util.LinkedMultiValueMap<String, Object>();
            org.springframework.http.HttpEntity<?> requestEntity = new org.springframework.http.HttpEntity<org.springframework.util.LinkedMultiValueMap<String, Object>>(parts, httpHeaders);

            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("houseRef", houseRef);
            urlVariables.put("follow", follow);
            // As with the GETs, a handled failure returns null, so a null result does not mean
            // 'not followed'.
            org.springframework.http.ResponseEntity<Boolean> responseEntity = restTemplate.exchange(rootUrl.concat("/members/followSeller?houseRef={houseRef}&follow={follow}"), org.springframework.http.HttpMethod.POST, requestEntity, Boolean.class, urlVariables);
            Boolean responseValue = responseEntity.getBody();
            return responseValue;

        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    @Override
    public Map<String, Boolean> getWatchedStatusMap(List<String> lotRefs) {
        try {

            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            List<org.springframework.http.MediaType> acceptableMediaTypes = new ArrayList<org.springframework.http.MediaType>();
            org.springframework.http.MediaType mediaType = org.springframework.http.MediaType.parseMediaType("application/json");

            acceptableMediaTypes.add(mediaType);
            httpHeaders.setAccept(acceptableMediaTypes);

            // Unlike the GETs, the entity carries the caller's list as its body, and Gson writes
            // it as a JSON array. An empty list is still sent as '[]', while a null list sends no
            // body.
            org.springframework.http.HttpEntity<?> requestEntity = new org.springframework.http.HttpEntity<Object>(lotRefs, httpHeaders);

            // Map_StringBoolean is passed in place of Map<String, Boolean> because exchange takes
            // a Class and a parameterized type has no class literal; the decoded object is then
            // returned directly as the Map.
            org.springframework.http.ResponseEntity<Map_StringBoolean> responseEntity = restTemplate.exchange(rootUrl.concat("/members/watchLot/status"), org.springframework.http.HttpMethod.POST, requestEntity, Map_StringBoolean.class);
            Map<String, Boolean> responseValue = responseEntity.getBody();
            return responseValue;

        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    /**
     * Uses the same request and reply shapes as getWatchedStatusMap, but for artist references at
     * the followedArtist status path.
     */
    @Override
    public Map<String, Boolean> getArtistFollowedStatusMap(List<String> artistRefs) {
        try {

            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            List<org.springframework.http.MediaType> acceptableMediaTypes = new ArrayList<org.springframework.http.MediaType>();
            org.springframework.http.MediaType mediaType = org.springframework.http.MediaType.parseMediaType("application/json");

            acceptableMediaTypes.add(mediaType);
            httpHeaders.setAccept(acceptableMediaTypes);

            org.springframework.http.HttpEntity<?> requestEntity = new org.springframework.http.HttpEntity<Object>(artistRefs, httpHeaders);

            org.springframework.http.ResponseEntity<Map_StringBoolean> responseEntity = restTemplate.exchange(rootUrl.concat("/members/followedArtist/status"), org.springframework.http.HttpMethod.POST, requestEntity, Map_StringBoolean.class);
            Map<String, Boolean> responseValue = responseEntity.getBody();
            return responseValue;

        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    @Override
    public List<UserItemPropertiesResponse> getUserItemProperties(UserItemPropertiesRequest userItemPropertiesRequest) {
        try {

            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            List<org.springframework.http.MediaType> acceptableMediaTypes = new ArrayList<org.springframework.http.MediaType>();
            org.springframework.http.MediaType mediaType = org.springframework.http.MediaType.parseMediaType("application/json");

            acceptableMediaTypes.add(mediaType);
            httpHeaders.setAccept(acceptableMediaTypes);

            // The request object becomes the JSON body. List_UserItemPropertiesResponse serves as
            // the class literal for a list of UserItemPropertiesResponse, for the same reason as
            // Map_StringBoolean.
            org.springframework.http.HttpEntity<?> requestEntity = new org.springframework.http.HttpEntity<Object>(userItemPropertiesRequest, httpHeaders);

            org.springframework.http.ResponseEntity<List_UserItemPropertiesResponse> responseEntity = restTemplate.exchange(rootUrl.concat("/members/userItemProperties"), org.springframework.http.HttpMethod.POST, requestEntity, List_UserItemPropertiesResponse.class);
            List<UserItemPropertiesResponse> responseValue = responseEntity.getBody();
            return responseValue;

        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }

    /**
     * Unlike every other method, this returns the whole ResponseEntity, status and headers
     * included, so callers can check the HTTP status of the update; null still means a failure
     * that was reported to the handler.
     */
    @Override
    public ResponseEntity setLastSearchedDate(LastSearchedDate request) {
        try {

            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            List<org.springframework.http.MediaType> acceptableMediaTypes = new ArrayList<org.springframework.http.MediaType>();
            org.springframework.http.MediaType mediaType = org.springframework.http.MediaType.parseMediaType("application/json");

            acceptableMediaTypes.add(mediaType);
            httpHeaders.setAccept(acceptableMediaTypes);

            org.springframework.http.HttpEntity<?> requestEntity = new org.springframework.http.HttpEntity<Object>(request, httpHeaders);

            org.springframework.http.ResponseEntity<ResponseEntity> responseEntity = restTemplate.exchange(rootUrl.concat("/members/lastSearched"), org.springframework.http.HttpMethod.POST, requestEntity, ResponseEntity.class);
            // The outer entity from exchange is returned itself, not the result of getBody.
            ResponseEntity responseValue = responseEntity;
            return responseValue;

        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
    }


}
