/*
 * Implements AppClient by holding a RestTemplate set up in the constructor, a root URL and an
 * error handler, and exposes only the inherited accessors for them.
 */
package com.telveza.invaluable.api.client;

import android.content.Context;

import com.telveza.invaluable.api.factory.InvaluableRequestFactory;
import com.telveza.invaluable.api.interceptor.ApiClientInterceptor_;

import java.util.ArrayList;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class AppClient_
        implements AppClient {
    private RestTemplate restTemplate;
    private String rootUrl;
    private RestErrorHandler restErrorHandler;

    public AppClient_(Context context) {
        this.restTemplate = new RestTemplate();

        this.rootUrl = "";
        // Clearing first leaves Gson as the only converter, so every body is read and written as
        // JSON.
        this.restTemplate.getMessageConverters().clear();
        this.restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        // A fresh list is installed before adding, so the interceptor from ApiClientInterceptor_
        // is the only one on this template and runs on each request.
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
}
