/*
 * Bundles a catalog reference, the user, card details and two flags for a matching billing address
 * and a new user; both flags default to false.
 */
package com.telveza.invaluable.api.model.request;

import com.telveza.invaluable.api.model.response.memberdata.CreditCard;
import com.telveza.invaluable.api.model.response.user.User;

public class AuctionRegistrationRequest {

    public boolean isBillingAddressSame;
    public boolean isNewUser;
    public String catalogRef;
    public User user;
    public CreditCard creditCardInfo;
}
