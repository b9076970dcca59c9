/*
 * Requests a link token for the given guid and sends the app's package name by default.
 */
package com.telveza.invaluable.api.model.request;

public class LinkTokenRequest {
    public String achGuid;
    public String androidPackageName = "com.telveza.invaluable";
}
