/*
 * Sets a new password, authorized by the token held in the jwt field.
 */
package com.telveza.invaluable.api.model.request;

public class ResetPasswordWithTokenRequest {

    public String jwt;
    public String newPassword;
}
