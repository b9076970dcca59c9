/*
 * Posts live-auction bids through a Spring RestTemplate, which the constructor builds with only a
 * Gson converter, one app interceptor and the app request factory. The bid goes to rootUrl plus
 * /am2b/auction/{auctionId}/bid, so the root has to be set before the first bid. On a
 * NestedRuntimeException the call rethrows if no RestErrorHandler is set, and otherwise it reports
 * the exception and returns null.
 */
package com.telveza.invaluable.api.client;

import android.content.Context;

import com.telveza.invaluable.api.factory.InvaluableRequestFactory;
import com.telveza.invaluable.api.interceptor.ApiClientInterceptor_;
import com.telveza.invaluable.api.model.request.LiveAuctionPlaceBidRequest;

import java.util.ArrayList;
import java.util.Collections;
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

public final class LiveAuctionBrokerClient_
		implements LiveAuctionBrokerClient {
	private RestTemplate restTemplate;
	private String rootUrl;
	/**
	 * Decides whether a bid failure is thrown or turned into a null return.
	 */
	private RestErrorHandler restErrorHandler;

	public LiveAuctionBrokerClient_(Context context) {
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
	 * The bid object is the JSON body and auctionID fills the path segment; the full
	 * ResponseEntity comes back so the caller can read the status of the bid.
	 */
	public ResponseEntity bidOnLiveAuction(LiveAuctionPlaceBidRequest liveAuctionPlaceBidRequest, String auctionID) {
		try {
			HttpHeaders httpHeaders = new HttpHeaders();
			httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			HttpEntity requestHttpEntity = new HttpEntity(liveAuctionPlaceBidRequest, httpHeaders);
			HashMap urlVariables = new HashMap();
			urlVariables.put("auctionId", auctionID);
			ResponseEntity response = this.restTemplate.exchange(this.rootUrl.concat("/am2b/auction/{auctionId}/bid"), HttpMethod.POST, requestHttpEntity, ResponseEntity.class, urlVariables);
			return response;
		} catch (NestedRuntimeException e) {
			if (this.restErrorHandler == null) {
				throw e;
			}
			this.restErrorHandler.onRestClientExceptionThrown(e);
		}
		// Reached only after the handler has taken the exception, so a null return means the bid
		// request failed.
		return null;
	}
}
