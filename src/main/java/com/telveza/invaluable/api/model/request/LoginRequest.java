/*
 * Carries a username and password, with keepLoggedIn set to true by default.
 */
package com.telveza.invaluable.api.model.request;

public class LoginRequest {
    public String userName;
    public String password;
    public boolean keepLoggedIn = true;
}
