/*
 * Carries new card details, a billing address and a vault request ID; it is Serializable, and
 * companyName starts as an empty string rather than null.
 */
package com.telveza.invaluable.api.model.request;

import com.telveza.invaluable.api.model.response.user.Address;

import java.io.Serializable;

public class AddNewCreditCardRequest implements Serializable {
    public String ccGUID;
    public String ccType;
    public String ccNumber;
    public String lastFour;
    public String ccExpiryMonth;
    public String ccExpiryYear;
    public String nameOnCard;
    public String ccCVV;
    public Address ccBillingAddress;
    public Long vaultRequestID;
    public String companyName = "";
}
