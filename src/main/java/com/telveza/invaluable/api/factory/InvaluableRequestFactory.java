package com.telveza.invaluable.api.factory;

import java.io.IOException;
import java.net.URI;

import org.springframework.http.HttpMethod;
import org.springframework.http.client.BufferingClientHttpRequestFactory;
import org.springframework.http.client.ClientHttpRequest;
import org.springframework.http.client.ClientHttpRequestFactory;

/**
 * This <CODE>BufferingClientHttpRequestFactory</CODE> buffers the complete body of
 * http requests to Invaluable API and sends them with a JSON content type.
 *
 */
public class InvaluableRequestFactory
    extends BufferingClientHttpRequestFactory {

  public final static String CONTENT_TYPE = "Content-Type";

    /**
     * Creates new instance of <CODE>InvaluableRequestFactory</CODE>.
     */
    public InvaluableRequestFactory() {
        // Wraps the timeout-configured factory. Buffering holds bodies in memory so the response
        // body can be read more than once.
        super(new InvaluableHttpRequestFactory());
    }

    @Override
    protected ClientHttpRequest createRequest(URI uri, HttpMethod httpMethod, ClientHttpRequestFactory requestFactory)
    throws IOException {

        ClientHttpRequest request = super.createRequest(uri, httpMethod, requestFactory);
        // add appends rather than replaces, so a Content-Type already present on the request ends
        // up with two values.
        request.getHeaders().add(CONTENT_TYPE, "application/json");

        return request;
    }
}
