/*
 * Carries a sign-in ID token with fixed defaults: companyID 1, device type "android" and a source
 * label.
 */
package com.telveza.invaluable.api.model.request;

public class GoogleLoginRequest {

    public String authIdToken;
    public int companyID = 1;
    public String deviceType = "android";
    public String accountCreationSource = "Google Sign In";
}
