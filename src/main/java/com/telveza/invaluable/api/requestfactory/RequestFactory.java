/*
 * Creates HTTP requests through the JDK connection factory wrapped in Spring's buffering layer,
 * which keeps bodies in memory so a response can be read more than once. It also stamps a JSON
 * Content-Type header on every request it creates.
 */
package com.telveza.invaluable.api.requestfactory;

import java.io.IOException;
import java.net.URI;

import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.client.BufferingClientHttpRequestFactory;
import org.springframework.http.client.ClientHttpRequest;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.SimpleClientHttpRequestFactory;

public class RequestFactory extends BufferingClientHttpRequestFactory {

    private final String CONTENT_TYPE = "Content-Type";


    public RequestFactory() {
        super(new SimpleClientHttpRequestFactory());
    }


    @Override
    protected ClientHttpRequest createRequest(URI uri, HttpMethod httpMethod,
                                              ClientHttpRequestFactory requestFactory) throws IOException {
        ClientHttpRequest request = super.createRequest(uri, httpMethod, requestFactory);
        // The header is added when the request is created, before any caller touches it, so every
        // request starts out declared as JSON.
        request.getHeaders().add(CONTENT_TYPE, MediaType.APPLICATION_JSON_VALUE);
        return request;
    }

}
