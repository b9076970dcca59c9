/*
 * Token request whose constructor fixes grant_type to "client_credentials"; the caller must set
 * the client ID and secret.
 */
package com.telveza.invaluable.api.model.request;

public class YoptoTokenRequest {

    public String grant_type;
    public String client_id;
    public String client_secret;

    public YoptoTokenRequest() {
        this.grant_type = "client_credentials";
    }
}
