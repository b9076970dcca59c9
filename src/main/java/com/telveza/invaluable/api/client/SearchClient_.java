/*
 * Fetches the subcategories of one category from the server as JSON, through a RestTemplate that
 * the constructor sets up with a Gson converter, the shared API interceptor and a custom request
 * factory. Callers set the root URL before use and may install an error handler. With a handler
 * installed, a failed request returns null instead of throwing.
 */
package com.telveza.invaluable.api.client;

import android.content.Context;

import com.telveza.invaluable.api.factory.InvaluableRequestFactory;
import com.telveza.invaluable.api.interceptor.ApiClientInterceptor_;
import com.telveza.invaluable.api.model.response.search.SubCategories;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class SearchClient_
		implements SearchClient
		{
	/**
	 * Replaceable through setRestTemplate, but a replacement keeps none of the converter,
	 * interceptor or factory setup done in the constructor.
	 */
	private RestTemplate restTemplate;
	private String rootUrl;
	private RestErrorHandler restErrorHandler;
	
	public SearchClient_(Context context) {
		restTemplate = new RestTemplate();
		rootUrl = "";
		// Dropping the default converters leaves Gson as the only one, so every body this client
		// reads is parsed by it.
		this.restTemplate.getMessageConverters().clear();
		this.restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
		this.restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
		this.restTemplate.getInterceptors().add(ApiClientInterceptor_.getInstance_(context));
		this.restTemplate.setRequestFactory(new InvaluableRequestFactory());
	}
	
	public RestTemplate getRestTemplate() {
		return restTemplate;
	}
	
	public void setRestTemplate(RestTemplate restTemplate) {
		this.restTemplate = restTemplate;
	}
	
	public String getRootUrl() {
		return rootUrl;
	}
	
	public void setRootUrl(String rootUrl) {
		this.rootUrl = rootUrl;
	}
	
	public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
		this.restErrorHandler = restErrorHandler;
	}
	
	public SubCategories getSubCategories(String categoryRef) {
		try {
			HttpHeaders headers_ = new HttpHeaders();
			headers_.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			org.springframework.http.HttpEntity<?> requestEntity_ = new org.springframework.http.HttpEntity<Object>(headers_);
			java.util.Map<String, Object> urlVariables_ = new HashMap<String,Object>();
			urlVariables_.put("categoryRef", categoryRef);
			// Spring expands {categoryRef} from the map and URL-encodes it, so a reference such as
			// "a b" goes out as "a%20b" and does not break the path. The root URL is joined by
			// plain concatenation, so a root ending in a slash yields a doubled slash.
			org.springframework.http.ResponseEntity<SubCategories> responseEntity_ = (org.springframework.http.ResponseEntity<SubCategories> ) restTemplate.exchange(rootUrl.concat("/app/subcategories/{categoryRef}"), HttpMethod.GET, requestEntity_, SubCategories.class, urlVariables_);
			return responseEntity_.getBody();
		} catch (NestedRuntimeException e) {
			if (restErrorHandler == null) {
				throw e;
			}
			restErrorHandler.onRestClientExceptionThrown(e);
			return null;
		}
	}
	
}
