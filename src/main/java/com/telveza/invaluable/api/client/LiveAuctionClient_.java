/*
 * Runs LiveAuctionClient's three calls through one Spring RestTemplate, which the constructor
 * configures with a Gson converter, one app interceptor and the app request factory. Each call
 * POSTs its request object as JSON to rootUrl plus /ltc/{catalogRef}/ and an action segment,
 * filling catalogRef from the argument. checkBidStatus returns the decoded body, while sign-in and
 * sign-out return the whole ResponseEntity so the status can be checked. With no RestErrorHandler
 * set, a NestedRuntimeException is rethrown; with one, it is reported and null is returned.
 */
package com.telveza.invaluable.api.client;

import android.content.Context;

import com.telveza.invaluable.api.factory.InvaluableRequestFactory;
import com.telveza.invaluable.api.interceptor.ApiClientInterceptor_;
import com.telveza.invaluable.api.model.request.LiveAuctionBidStatusRequest;
import com.telveza.invaluable.api.model.request.LiveAuctionParticipantRequest;
import com.telveza.invaluable.api.model.response.lot.LiveAuctionBidStatusResponse;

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

public final class LiveAuctionClient_
		implements LiveAuctionClient {
	private RestTemplate restTemplate;
	/**
	 * Empty after construction; setRootUrl has to supply the host before any call, since each path
	 * is appended to it.
	 */
	private String rootUrl;
	private RestErrorHandler restErrorHandler;

	public LiveAuctionClient_(Context context) {
		this.restTemplate = new RestTemplate();
		this.rootUrl = "";
		// Removes the template's default converters so Gson alone serialises the request objects
		// and parses replies.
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
	 * Uses POST because the status query travels as a JSON body; catalogRef picks the catalog in
	 * the path.
	 */
	public LiveAuctionBidStatusResponse checkBidStatus(LiveAuctionBidStatusRequest liveAuctionBidStatus, String catalogRef) {
		try {
			HttpHeaders httpHeaders = new HttpHeaders();
			httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			HttpEntity requestHttpEntity = new HttpEntity(liveAuctionBidStatus, httpHeaders);
			HashMap urlVariables = new HashMap();
			urlVariables.put("catalogRef", catalogRef);
			ResponseEntity response = this.restTemplate.exchange(this.rootUrl.concat("/ltc/{catalogRef}/bidStatus"), HttpMethod.POST, requestHttpEntity, LiveAuctionBidStatusResponse.class, urlVariables);
			return (LiveAuctionBidStatusResponse) response.getBody();
		} catch (NestedRuntimeException e) {
			// Without a handler the caller sees the exception itself, so a failure is never
			// confused with an empty reply.
			if (this.restErrorHandler == null) {
				throw e;
			}
			this.restErrorHandler.onRestClientExceptionThrown(e);
		}
		return null;
	}

	/**
	 * Sign-in and sign-out share one body type and differ only in the last path segment, signin
	 * versus signout.
	 */
	public ResponseEntity onlineParticipantSignIn(LiveAuctionParticipantRequest onlineParticipantAccount, String catalogRef) {
		try {
			HttpHeaders httpHeaders = new HttpHeaders();
			httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			HttpEntity requestHttpEntity = new HttpEntity(onlineParticipantAccount, httpHeaders);
			HashMap urlVariables = new HashMap();
			urlVariables.put("catalogRef", catalogRef);
			ResponseEntity response = this.restTemplate.exchange(this.rootUrl.concat("/ltc/{catalogRef}/signin"), HttpMethod.POST, requestHttpEntity, ResponseEntity.class, urlVariables);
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
	 * Mirrors onlineParticipantSignIn but targets the signout segment; a null return means a
	 * failure the handler has already taken.
	 */
	public ResponseEntity onlineParticipantSignOut(LiveAuctionParticipantRequest onlineParticipantAccount, String catalogRef) {
		try {
			HttpHeaders httpHeaders = new HttpHeaders();
			httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			HttpEntity requestHttpEntity = new HttpEntity(onlineParticipantAccount, httpHeaders);
			HashMap urlVariables = new HashMap();
			urlVariables.put("catalogRef", catalogRef);
			ResponseEntity response = this.restTemplate.exchange(this.rootUrl.concat("/ltc/{catalogRef}/signout"), HttpMethod.POST, requestHttpEntity, ResponseEntity.class, urlVariables);
			return response;
		} catch (NestedRuntimeException e) {
			if (this.restErrorHandler == null) {
				throw e;
			}
			this.restErrorHandler.onRestClientExceptionThrown(e);
		}
		return null;
	}
}
