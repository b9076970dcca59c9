/*
 * Carries out FCMClient's push-notification calls through one Spring RestTemplate, which the
 * constructor sets up with a Gson JSON converter, a single app interceptor and the app request
 * factory. Every call appends a fixed path under /push to rootUrl, so setRootUrl has to run before
 * any request, or the address is a bare relative path. Preferences are read with GET and updated
 * with POST on the same path, and devices register with POST and unregister with DELETE on
 * another. A NestedRuntimeException is rethrown when no RestErrorHandler is set; otherwise the
 * handler gets it and the call returns null.
 */
package com.telveza.invaluable.api.client;

import android.content.Context;

import com.telveza.invaluable.api.client.java.util.List_FCMUserNotification;
import com.telveza.invaluable.api.factory.InvaluableRequestFactory;
import com.telveza.invaluable.api.interceptor.ApiClientInterceptor_;
import com.telveza.invaluable.api.model.commonmodel.FCMUpdateNotificationRequest;
import com.telveza.invaluable.api.model.commonmodel.FCMUserNotification;
import com.telveza.invaluable.api.model.request.FCMDeviceRegistrationRequest;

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

public final class FCMClient_
		implements FCMClient {
	private RestTemplate restTemplate;
	private String rootUrl;
	/**
	 * Once this is set, failures are no longer thrown and the calls return null instead, so
	 * callers have to check for null.
	 */
	private RestErrorHandler restErrorHandler;

	public FCMClient_(Context context) {
		this.restTemplate = new RestTemplate();
		this.rootUrl = "";
		// Only Gson remains after this, so every body is JSON.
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

	public List<FCMUserNotification> getUsersNotificationSettings() {
		try {
			HttpHeaders httpHeaders = new HttpHeaders();
			httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			HttpEntity requestHttpEntity = new HttpEntity(httpHeaders);
			// The response class is List_FCMUserNotification, since List.class alone cannot tell
			// Gson the element type; the body is returned as a List.
			ResponseEntity response = this.restTemplate.exchange(this.rootUrl.concat("/push/userPreferences"), HttpMethod.GET, requestHttpEntity, List_FCMUserNotification.class);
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
	 * Reads a bare JSON boolean from a separate preference path; null can mean either a handled
	 * failure or an empty body.
	 */
	public Boolean isEvergageNotificationsEnabled() {
		try {
			HttpHeaders httpHeaders = new HttpHeaders();
			httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			HttpEntity requestHttpEntity = new HttpEntity(httpHeaders);
			ResponseEntity response = this.restTemplate.exchange(this.rootUrl.concat("/push/userTopAuctionsPreference"), HttpMethod.GET, requestHttpEntity, Boolean.class);
			return (Boolean) response.getBody();
		} catch (NestedRuntimeException e) {
			if (this.restErrorHandler == null) {
				throw e;
			}
			this.restErrorHandler.onRestClientExceptionThrown(e);
		}
		return null;
	}

	/**
	 * Uses the same path as getUsersNotificationSettings but with POST, sending the request as
	 * JSON and returning the setting the server sends back.
	 */
	public FCMUserNotification updateNotificationSetting(FCMUpdateNotificationRequest updateNotificationSetting) {
		try {
			HttpHeaders httpHeaders = new HttpHeaders();
			httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			HttpEntity requestHttpEntity = new HttpEntity(updateNotificationSetting, httpHeaders);
			ResponseEntity response = this.restTemplate.exchange(this.rootUrl.concat("/push/userPreferences"), HttpMethod.POST, requestHttpEntity, FCMUserNotification.class);
			return (FCMUserNotification) response.getBody();
		} catch (NestedRuntimeException e) {
			if (this.restErrorHandler == null) {
				throw e;
			}
			this.restErrorHandler.onRestClientExceptionThrown(e);
		}
		return null;
	}

	/**
	 * The request object becomes the JSON body, and the whole response comes back so callers can
	 * check the status.
	 */
	public ResponseEntity registerDevice(FCMDeviceRegistrationRequest registrationRequest) {
		try {
			HttpHeaders httpHeaders = new HttpHeaders();
			httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			HttpEntity requestHttpEntity = new HttpEntity(registrationRequest, httpHeaders);
			ResponseEntity response = this.restTemplate.exchange(this.rootUrl.concat("/push/deviceRegistration"), HttpMethod.POST
							, requestHttpEntity, ResponseEntity.class);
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
	 * The token goes into the query string through the {deviceToken} variable, and the DELETE
	 * request carries headers only.
	 */
	public ResponseEntity unregisterDevice(String deviceToken) {
		try {
			HttpHeaders httpHeaders = new HttpHeaders();
			httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			HttpEntity requestHttpEntity = new HttpEntity(httpHeaders);
			HashMap urlVariables = new HashMap();
			urlVariables.put("deviceToken", deviceToken);
			ResponseEntity response = this.restTemplate.exchange(this.rootUrl.concat("/push/deviceRegistration?deviceToken={deviceToken}")
							, HttpMethod.DELETE, requestHttpEntity, ResponseEntity.class, urlVariables);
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
