/*
 * Carries the email address for a forgotten-password request.
 */
package com.telveza.invaluable.api.model.request;

public class ForgotPasswordRequest {
    public String email;
}
