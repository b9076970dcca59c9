/*
 * Holds the token type and access token returned by a token request.
 */
package com.telveza.invaluable.api.model.response;

public class YoptoResponse {

    public String token_type;
    public String access_token;
}
