/*
 * Carries a single return URL field for a payment request.
 */
package com.telveza.invaluable.api.model.request;

public class SCAReturnUrlRequest {

    public String stripeReturnUrl;

}
