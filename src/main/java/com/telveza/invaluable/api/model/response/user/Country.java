/*
 * Holds a country's name and code, with getters that turn a null field into an empty string.
 */
package com.telveza.invaluable.api.model.response.user;

import java.util.Arrays;

public class Country {

    public String countryName;
    public String countryCode;

    public Country(String countryName, String countryCode){
        this.countryName = countryName;
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode == null? "": countryCode;
    }

    public String getCountryName() {
        return countryName == null? "": countryName;
    }

    /**
     * The hash combines the code and then the name. Arrays.hashCode accepts null elements, so a
     * Country with missing fields still hashes without error.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new String[]{countryCode, countryName});
    }
}
