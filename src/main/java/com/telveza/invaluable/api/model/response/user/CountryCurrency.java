/*
 * Pairs a country code with a currency code.
 */
package com.telveza.invaluable.api.model.response.user;

import java.util.Arrays;

public class CountryCurrency {

    public CountryCurrency(String countryCode, String currencyCode){
        this.countryCode = countryCode;
        this.currencyCode = currencyCode;
    }

    public String countryCode;
    public String currencyCode;


    /**
     * Hashes the pair in order, country code first. Either code may be null, since Arrays.hashCode
     * accepts null elements.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new String[]{countryCode, currencyCode});
    }
}
