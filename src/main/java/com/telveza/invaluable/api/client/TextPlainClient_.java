/*
 * Asks the server whether an email address exists by posting it as a raw text body and returning
 * the text reply unparsed. The constructor gives its RestTemplate only a string converter, the
 * shared API interceptor and a text-plain request factory, and the caller sets the root URL before
 * use. When an error handler is set, failures are handed to it and null comes back.
 */
package com.telveza.invaluable.api.client;

import android.content.Context;

import com.telveza.invaluable.api.factory.TextPlainRequestFactory;
import com.telveza.invaluable.api.interceptor.ApiClientInterceptor_;

import java.util.ArrayList;
import java.util.Collections;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class TextPlainClient_
		implements TextPlainClient
		{
	private RestTemplate restTemplate;
	private String rootUrl;
	private RestErrorHandler restErrorHandler;
	
	public TextPlainClient_(Context context) {
		restTemplate = new RestTemplate();
		rootUrl = "";
		this.restTemplate.getMessageConverters().clear();
		// With the string converter as the only one, the email goes out as the body text itself
		// and the reply is returned as-is, with no JSON wrapping.
		this.restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
		this.restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
		this.restTemplate.getInterceptors().add(ApiClientInterceptor_.getInstance_(context));
		this.restTemplate.setRequestFactory(new TextPlainRequestFactory());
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
	
	public String userExists(String emailAddress) {
		try {
			HttpHeaders headers_ = new HttpHeaders();
			headers_.setAccept(Collections.singletonList(MediaType.parseMediaType("text/plain")));
			org.springframework.http.HttpEntity<?> requestEntity_ = new org.springframework.http.HttpEntity<String>(emailAddress, headers_);
			// The default RestTemplate error handler turns 4xx and 5xx replies into exceptions
			// that extend NestedRuntimeException, so they land in the catch below. A null rootUrl
			// instead fails with a NullPointerException, which the catch does not take.
			org.springframework.http.ResponseEntity<String> responseEntity_ = (org.springframework.http.ResponseEntity<String> ) restTemplate.exchange(rootUrl.concat("/app/validate/emailAddressExists"), HttpMethod.POST, requestEntity_, String.class);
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
