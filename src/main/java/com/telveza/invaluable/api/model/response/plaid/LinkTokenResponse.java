/*
 * Holds the link token returned by the server.
 */
package com.telveza.invaluable.api.model.response.plaid;

public class LinkTokenResponse {
    public String linkToken;
}
