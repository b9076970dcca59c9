/*
 * Carries the username together with the old and new passwords for a password change.
 */
package com.telveza.invaluable.api.model.request;

public class ResetPasswordRequest {

    public String oldPassword;
    public String newPassword;
    public String username;

}
