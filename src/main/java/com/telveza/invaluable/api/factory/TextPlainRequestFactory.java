package com.telveza.invaluable.api.factory;

import java.io.IOException;
import java.net.URI;

import org.springframework.http.HttpMethod;
import org.springframework.http.client.BufferingClientHttpRequestFactory;
import org.springframework.http.client.ClientHttpRequest;
import org.springframework.http.client.ClientHttpRequestFactory;

/**
 * This <CODE>BufferingClientHttpRequestFactory</CODE> buffers the complete body of
 * http requests to Invaluable API and sends them with a plain text content type.
 *
 */
public class TextPlainRequestFactory
    extends BufferingClientHttpRequestFactory {

  public final static String CONTENT_TYPE = "Content-Type";

    /**
     * Creates new instance of <CODE>TextPlainRequestFactory</CODE>.
     */
    public TextPlainRequestFactory() {
        // Wraps the same one-minute timeout factory as the JSON variant, with bodies buffered in
        // memory.
        super(new InvaluableHttpRequestFactory());
    }

    @Override
    protected ClientHttpRequest createRequest(URI uri, HttpMethod httpMethod, ClientHttpRequestFactory requestFactory)
    throws IOException {

        ClientHttpRequest request = super.createRequest(uri, httpMethod, requestFactory);
        // add appends, so any Content-Type already set stays alongside text/plain.
        request.getHeaders().add(CONTENT_TYPE, "text/plain");

        return request;
    }
}
