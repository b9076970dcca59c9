/*
 * Sends search GET requests through one RestTemplate configured in the constructor, with the same
 * setup as PaymentsClient_. Each method builds a JSON Accept header and a map of query values. It
 * appends a templated path to rootUrl and returns the parsed body. rootUrl, restTemplate and
 * restErrorHandler are shared by all three calls. If a handler is set, failures become null
 * results; otherwise they are rethrown.
 */
package com.telveza.invaluable.api.client.oas;

import android.content.Context;

import com.telveza.invaluable.api.factory.InvaluableRequestFactory;
import com.telveza.invaluable.api.interceptor.ApiClientInterceptor_;
import com.telveza.invaluable.api.model.response.searchoas.AllCategoriesResponse;
import com.telveza.invaluable.api.model.response.searchoas.OASSearchResultsResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class SearchOASClient_ implements SearchOASClient {
   private RestTemplate restTemplate;
   /**
    * Starts as "" and is joined to each path with concat, so setRootUrl should run before any
    * search. A null value makes the calls throw NullPointerException.
    */
   private String rootUrl;
   /**
    * Null means failures are rethrown. When it is set, each failure goes to the handler and the
    * method returns null.
    */
   private RestErrorHandler restErrorHandler;

   /**
    * Only the Gson converter is kept, and a new interceptor list holds the context's
    * ApiClientInterceptor_. As a result, every call sends and parses JSON and passes through that
    * interceptor.
    */
   public SearchOASClient_(Context context) {
      this.rootUrl = "";
      this.restTemplate = new RestTemplate();
      this.restTemplate.getMessageConverters().clear();
      this.restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
      this.restTemplate.setInterceptors(new ArrayList());
      List interceptors = this.restTemplate.getInterceptors();
      ApiClientInterceptor_ interceptor = ApiClientInterceptor_.getInstance_(context);
      interceptors.add(interceptor);
      this.restTemplate.setRequestFactory(new InvaluableRequestFactory());
   }

   @Override
   public RestTemplate getRestTemplate() {
      return this.restTemplate;
   }

   @Override
   public void setRestTemplate(RestTemplate restTemplate) {
      // Replacing the template drops the converter, interceptor and request factory set in the
      // constructor.
      this.restTemplate = restTemplate;
   }

   @Override
   public String getRootUrl() {
      return this.rootUrl;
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
   public OASSearchResultsResponse search(String searchString, int pageSize, int pageNum, String filter, String sort, String minPrice, String maxPrice) {
      try {
         HttpHeaders requestHeaders = new HttpHeaders();
         List acceptableMediaTypes = new ArrayList();
         acceptableMediaTypes.add(MediaType.parseMediaType("application/json"));
         requestHeaders.setAccept(acceptableMediaTypes);
         HttpEntity requestEntity = new HttpEntity(requestHeaders);
         // The order of puts does not matter because values are looked up by placeholder name.
         // pageSize and pageNum are boxed, and their text form appears in the URL.
         HashMap uriVariables = new HashMap();
         uriVariables.put("filter", filter);
         uriVariables.put("searchString", searchString);
         uriVariables.put("minPrice", minPrice);
         uriVariables.put("pageSize", pageSize);
         uriVariables.put("sort", sort);
         uriVariables.put("maxPrice", maxPrice);
         uriVariables.put("pageNum", pageNum);
         // upcoming=true is fixed in the template. For example, searchString "vase", pageSize 20
         // and pageNum 1 give
         // "/search/?keyword=vase&size=20&page=1&upcoming=true&filter=...&sort=...&minPrice=...&maxPrice=...".
         // Every placeholder needs a matching key in the map.
         ResponseEntity responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/search/?keyword={searchString}&size={pageSize}&page={pageNum}&upcoming=true&filter={filter}&sort={sort}&minPrice={minPrice}&maxPrice={maxPrice}"), HttpMethod.GET, requestEntity, OASSearchResultsResponse.class, uriVariables);
         return (OASSearchResultsResponse)responseEntity.getBody();
      } catch (NestedRuntimeException e) {
         if (this.restErrorHandler == null) {
            throw e;
         } else {
            this.restErrorHandler.onRestClientExceptionThrown(e);
            return null;
         }
      }
   }

   @Override
   public AllCategoriesResponse getAllSearchCategories() {
      try {
         HttpHeaders requestHeaders = new HttpHeaders();
         List acceptableMediaTypes = new ArrayList();
         acceptableMediaTypes.add(MediaType.parseMediaType("application/json"));
         requestHeaders.setAccept(acceptableMediaTypes);
         HttpEntity requestEntity = new HttpEntity(requestHeaders);
         // No parameters; the response is parsed into AllCategoriesResponse.
         ResponseEntity responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/auctions/categories"), HttpMethod.GET, requestEntity, AllCategoriesResponse.class);
         return (AllCategoriesResponse)responseEntity.getBody();
      } catch (NestedRuntimeException e) {
         if (this.restErrorHandler == null) {
            throw e;
         } else {
            this.restErrorHandler.onRestClientExceptionThrown(e);
            return null;
         }
      }
   }

   @Override
   public OASSearchResultsResponse getLotsForSelectedCategory(String categoryRef, int pageSize, int pageNum, String sort, String date) {
      try {
         HttpHeaders requestHeaders = new HttpHeaders();
         List acceptableMediaTypes = new ArrayList();
         acceptableMediaTypes.add(MediaType.parseMediaType("application/json"));
         requestHeaders.setAccept(acceptableMediaTypes);
         HttpEntity requestEntity = new HttpEntity(requestHeaders);
         // Five values fill the five placeholders in the template below, and each key must match
         // its placeholder's name.
         HashMap uriVariables = new HashMap();
         uriVariables.put("date", date);
         uriVariables.put("pageSize", pageSize);
         uriVariables.put("sort", sort);
         uriVariables.put("categoryRef", categoryRef);
         uriVariables.put("pageNum", pageNum);
         // The date value is placed directly after "buyItNow:0" with no separator, so any
         // separator or extra filter syntax must already be part of the date string the caller
         // passes.
         ResponseEntity responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/search/?category={categoryRef}&size={pageSize}&page={pageNum}&sort={sort}&filter=buyItNow:0{date}"), HttpMethod.GET, requestEntity, OASSearchResultsResponse.class, uriVariables);
         return (OASSearchResultsResponse)responseEntity.getBody();
      } catch (NestedRuntimeException e) {
         if (this.restErrorHandler == null) {
            throw e;
         } else {
            this.restErrorHandler.onRestClientExceptionThrown(e);
            // A null return here means a failure went to the handler, not that there are no lots.
            return null;
         }
      }
   }
}
