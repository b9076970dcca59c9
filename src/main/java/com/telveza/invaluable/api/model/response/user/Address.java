/*
 * Holds a user's postal address and phone fields, and implements Serializable.
 */
package com.telveza.invaluable.api.model.response.user;

import java.io.Serializable;

public class Address implements Serializable {

    public String addressStreet1;
    public String addressCity;
    public String stateName;
    public String stateCode;
    public String countryCode;
    public String countryName;
    public String postalCode;
    public String addressPhone;
    public String googleMapURL;
    public Boolean showStates;
    public String province;

    /**
     * A null showStates reads as false.
     */
    public boolean isShowStates(){
        return showStates != null && showStates;
    }

}
