/*
 * Where a contact-seller sheet was opened from; selects analytics event names.
 */
package com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.bottomsheet;

public enum ContactSellerFrom {
    PDP, CATALOG, AUCTION_HOUSE_PAGE
}
