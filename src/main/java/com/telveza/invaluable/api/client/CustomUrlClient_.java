/*
 * Sends JSON requests through one Spring RestTemplate, which the constructor builds with a Gson
 * converter, a single app interceptor and the app request factory. Each call method sets an
 * Accept: application/json header, fills URI template variables from its arguments where it has
 * any, and runs exchange. Only getSearchLotDetail uses rootUrl; the other four calls go to fixed
 * absolute addresses. All five calls share one failure rule: a NestedRuntimeException is rethrown
 * when no RestErrorHandler is set, and otherwise it is passed to the handler and the method
 * returns null.
 */
package com.telveza.invaluable.api.client;

import android.content.Context;

import com.telveza.invaluable.api.client.java.util.List_String;
import com.telveza.invaluable.api.factory.InvaluableRequestFactory;
import com.telveza.invaluable.api.interceptor.ApiClientInterceptor_;
import com.telveza.invaluable.api.model.request.YoptoTokenRequest;
import com.telveza.invaluable.api.model.response.YoptoResponse;
import com.telveza.invaluable.api.model.response.YoptoReviewBottomLine;
import com.telveza.invaluable.api.model.response.searchoas.SearchLotDetailResponse;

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
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class CustomUrlClient_
		implements CustomUrlClient {
	/**
	 * Replaceable through setRestTemplate; a template set that way keeps none of the converter,
	 * interceptor or factory setup done in the constructor.
	 */
	private RestTemplate restTemplate;
	private String rootUrl;
	/**
	 * Null until setRestErrorHandler is called, and while it is null every request failure reaches
	 * the caller as an exception.
	 */
	private RestErrorHandler restErrorHandler;

	public CustomUrlClient_(Context context) {
		this.restTemplate = new RestTemplate();
		// Empty by default, so until setRootUrl runs, getSearchLotDetail builds its address from
		// the caller's string alone.
		this.rootUrl = "";
		// Clearing first leaves Gson as the only converter, so bodies are written and read as JSON
		// whatever converters the template starts with.
		this.restTemplate.getMessageConverters().clear();
		this.restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
		// A fresh list makes the app interceptor the only one on the template.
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
	 * The argument is everything after rootUrl and goes in through the {url} template variable, so
	 * with the default empty root the argument alone forms the request address.
	 */
	public SearchLotDetailResponse getSearchLotDetail(String stringLotDetailJson) {
		try {
			HttpHeaders httpHeaders = new HttpHeaders();
			httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			HttpEntity requestHttpEntity = new HttpEntity(httpHeaders);
			HashMap urlVariables = new HashMap();
			urlVariables.put("url", stringLotDetailJson);
			ResponseEntity response = this.restTemplate.exchange(this.rootUrl.concat("{url}"), HttpMethod.GET, requestHttpEntity, SearchLotDetailResponse.class, urlVariables);
			return (SearchLotDetailResponse) response.getBody();
		} catch (NestedRuntimeException e) {
			if (this.restErrorHandler == null) {
				throw e;
			}
			this.restErrorHandler.onRestClientExceptionThrown(e);
		}
		// Reached only after the handler has taken the exception, so null from this path means a
		// handled failure.
		return null;
	}

	/**
	 * Ignores rootUrl because the address is fixed; the body is read as List_String and returned
	 * as a List.
	 */
	public List<String> getSearchItemSuggestions() {
		try {
			HttpHeaders httpHeaders = new HttpHeaders();
			httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			HttpEntity requestHttpEntity = new HttpEntity(httpHeaders);
			ResponseEntity response = this.restTemplate.exchange("https://www.auctionhouse.example/search/api/search-item-suggestions", HttpMethod.GET, requestHttpEntity, List_String.class);
			return (List) response.getBody();
		} catch (NestedRuntimeException e) {
			if (this.restErrorHandler == null) {
				throw e;
			}
			this.restErrorHandler.onRestClientExceptionThrown(e);
		}
		return null;
	}

	/**
	 * Both arguments fill named path segments of a fixed address, so their order in the map does
	 * not matter, and rootUrl is not used.
	 */
	public YoptoReviewBottomLine getSellerReviewBottomLine(String appId, String sellerRef) {
		try {
			HttpHeaders httpHeaders = new HttpHeaders();
			httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			HttpEntity requestHttpEntity = new HttpEntity(httpHeaders);
			HashMap urlVariables = new HashMap();
			urlVariables.put("sellerRef", sellerRef);
			urlVariables.put("appId", appId);
			ResponseEntity response = this.restTemplate.exchange("https://api.yotpo.com/products/{appId}/{sellerRef}/bottomline", HttpMethod.GET, requestHttpEntity, YoptoReviewBottomLine.class, urlVariables);
			return (YoptoReviewBottomLine) response.getBody();
		} catch (NestedRuntimeException e) {
			if (this.restErrorHandler == null) {
				throw e;
			}
			this.restErrorHandler.onRestClientExceptionThrown(e);
		}
		return null;
	}

	/**
	 * Posts the id itself as the JSON body and returns the whole ResponseEntity, so callers can
	 * read the status code and not only a body.
	 */
	public ResponseEntity resetInvoice(Long invoiceID) {
		try {
			HttpHeaders httpHeaders = new HttpHeaders();
			httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			HttpEntity requestHttpEntity = new HttpEntity(invoiceID, httpHeaders);
			ResponseEntity response = this.restTemplate.exchange("https://fb03.auctionhouse.example/app/testing/resetInvoice", HttpMethod.POST, requestHttpEntity, ResponseEntity.class);
			return response;
		} catch (NestedRuntimeException e) {
			if (this.restErrorHandler == null) {
				throw e;
			}
			this.restErrorHandler.onRestClientExceptionThrown(e);
		}
		return null;
	}

	/**
	 * Posts the request object as JSON to a fixed token address and returns the decoded body; null
	 * means the handler took a failure.
	 */
	public YoptoResponse getYoptoToken(YoptoTokenRequest yoptoTokenRequest) {
		try {
			HttpHeaders httpHeaders = new HttpHeaders();
			httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			HttpEntity requestHttpEntity = new HttpEntity(yoptoTokenRequest, httpHeaders);
			ResponseEntity response = this.restTemplate.exchange("https://api.yotpo.com/oauth/token", HttpMethod.POST, requestHttpEntity, YoptoResponse.class);
			return (YoptoResponse) response.getBody();
		} catch (NestedRuntimeException e) {
			if (this.restErrorHandler == null) {
				throw e;
			}
			this.restErrorHandler.onRestClientExceptionThrown(e);
		}
		return null;
	}
}
