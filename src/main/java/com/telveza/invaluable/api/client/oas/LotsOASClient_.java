/*
 * Implements the lots REST client on a Spring RestTemplate. The constructor configures the
 * template for Gson JSON conversion, one interceptor and a custom request factory. Each request
 * method builds a request that accepts JSON, appends its path to rootUrl, expands the path
 * variables and returns the decoded body. rootUrl starts empty, so until setRootUrl is called the
 * request URL is only the path. All five request methods handle failure the same way: a
 * NestedRuntimeException goes to the error handler and the method returns null, or it is rethrown
 * when no handler is set.
 */
package com.telveza.invaluable.api.client.oas;

import android.content.Context;

import com.telveza.invaluable.api.client.oas.java.util.List_CurrencyConversion;
import com.telveza.invaluable.api.client.oas.java.util.List_Lot;
import com.telveza.invaluable.api.client.oas.java.util.List_TimedLotInfo;
import com.telveza.invaluable.api.factory.InvaluableRequestFactory;
import com.telveza.invaluable.api.interceptor.ApiClientInterceptor_;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.catalogoas.CatalogLot;
import com.telveza.invaluable.api.model.response.lotoas.CurrencyConversion;
import com.telveza.invaluable.api.model.response.lotoas.TimedLotInfo;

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

public final class LotsOASClient_ implements LotsOASClient {

	/**
	 * setRestTemplate can replace this template, and the replacement does not receive the
	 * converter, interceptor and request factory set up in the constructor.
	 */
	private RestTemplate restTemplate;
	private String rootUrl;
	/**
	 * This stays null until setRestErrorHandler is called, and while it is null every failure is
	 * thrown to the caller.
	 */
	private RestErrorHandler restErrorHandler;

	public LotsOASClient_(Context context) {
		super();
		restTemplate = new RestTemplate();
		rootUrl = "";
		// The default converters are cleared, so Gson is the only converter and every request and
		// response body is read and written as JSON through it.
		restTemplate.getMessageConverters().clear();
		restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
		// An empty interceptor list is installed first, so the ApiClientInterceptor_ instance
		// added next is the only interceptor on this template.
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
	public CatalogLot getLot(String lotRef) {
		try {
			HttpHeaders httpHeaders = new HttpHeaders();
			httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
			Map<String, Object> uriVariables = new HashMap<String, Object>();
			uriVariables.put("lotRef", lotRef);
			// The {lotRef} placeholder is filled from uriVariables. For example, rootUrl "R" and
			// lotRef "ABC" give "R/auctions/lot/ABC/pdp".
			ResponseEntity<CatalogLot> responseEntity = restTemplate.exchange(rootUrl.concat("/auctions/lot/{lotRef}/pdp"), HttpMethod.GET, requestEntity, CatalogLot.class, uriVariables);
			return responseEntity.getBody();
		} catch (final NestedRuntimeException e) {
			// A handled failure returns null, so callers have to null-check the result; with no
			// handler set, the exception reaches them instead.
			if (restErrorHandler != null) {
				restErrorHandler.onRestClientExceptionThrown(e);
				return null;
			} else {
				throw e;
			}
		}
	}

	@Override
	public TimedLotInfo getTimedLotInfo(String lotRef) {
		try {
			HttpHeaders httpHeaders = new HttpHeaders();
			httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
			Map<String, Object> uriVariables = new HashMap<String, Object>();
			uriVariables.put("lotRef", lotRef);
			// This is the same GET pattern as getLot but on the v2 liveInfo path, where lotRef is
			// the last path segment.
			ResponseEntity<TimedLotInfo> responseEntity = restTemplate.exchange(rootUrl.concat("/auctions/lot/v2/liveInfo/{lotRef}"), HttpMethod.GET, requestEntity, TimedLotInfo.class, uriVariables);
			return responseEntity.getBody();
		} catch (final NestedRuntimeException e) {
			if (restErrorHandler != null) {
				restErrorHandler.onRestClientExceptionThrown(e);
				return null;
			} else {
				throw e;
			}
		}
	}

	@Override
	public List<Lot> getPreviousNextLots(String lotRef) {
		try {
			HttpHeaders httpHeaders = new HttpHeaders();
			httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
			Map<String, Object> uriVariables = new HashMap<String, Object>();
			uriVariables.put("lotRef", lotRef);
			// List_Lot is passed as a concrete class token because List<Lot> cannot be written as
			// a Class literal. It is returned as List<Lot>, so it must be assignable to that type.
			ResponseEntity<List_Lot> responseEntity = restTemplate.exchange(rootUrl.concat("/auctions/lot/{lotRef}/previousNext/"), HttpMethod.GET, requestEntity, List_Lot.class, uriVariables);
			return responseEntity.getBody();
		} catch (final NestedRuntimeException e) {
			if (restErrorHandler != null) {
				restErrorHandler.onRestClientExceptionThrown(e);
				return null;
			} else {
				throw e;
			}
		}
	}

	@Override
	public List<TimedLotInfo> getLiveInfos(String[] lotRefs) {
		try {
			HttpHeaders httpHeaders = new HttpHeaders();
			httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			// The lotRefs array becomes the POST body, which Gson writes as a JSON array; for
			// example {"A","B"} is sent as ["A","B"]. This call has no URI variables.
			HttpEntity<Object> requestEntity = new HttpEntity<Object>(lotRefs, httpHeaders);
			ResponseEntity<List_TimedLotInfo> responseEntity = restTemplate.exchange(rootUrl.concat("/auctions/lot/v2/liveInfos"), HttpMethod.POST, requestEntity, List_TimedLotInfo.class);
			return responseEntity.getBody();
		} catch (final NestedRuntimeException e) {
			if (restErrorHandler != null) {
				restErrorHandler.onRestClientExceptionThrown(e);
				return null;
			} else {
				throw e;
			}
		}
	}

	@Override
	public List<CurrencyConversion> getCurrencyConversions(String localCurrencyCode, String[] lotCurrencyCodes) {
		try {
			HttpHeaders httpHeaders = new HttpHeaders();
			httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			HttpEntity<Object> requestEntity = new HttpEntity<Object>(lotCurrencyCodes, httpHeaders);
			Map<String, Object> uriVariables = new HashMap<String, Object>();
			uriVariables.put("localCurrencyCode", localCurrencyCode);
			// localCurrencyCode fills the "to" query parameter and the lot currency codes travel
			// in the body. For example, "USD" with {"EUR","GBP"} posts ["EUR","GBP"] to the path
			// ending in convert?to=USD.
			ResponseEntity<List_CurrencyConversion> responseEntity = restTemplate.exchange(rootUrl.concat("/auctions/currency/convert?to={localCurrencyCode}"), HttpMethod.POST, requestEntity,
					List_CurrencyConversion.class, uriVariables);
			return responseEntity.getBody();
		} catch (final NestedRuntimeException e) {
			if (restErrorHandler != null) {
				restErrorHandler.onRestClientExceptionThrown(e);
				return null;
			} else {
				throw e;
			}
		}
	}
}
