/*
 * Carries an authorization code together with first name, last name and email for a sign-in.
 */
package com.telveza.invaluable.api.model.request;

public class AppleLoginRequest {
    public String authorizationCode;
    public String firstName;
    public String lastName;
    public String email;
}
