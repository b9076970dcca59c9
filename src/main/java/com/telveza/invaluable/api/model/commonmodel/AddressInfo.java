/*
 * Address and contact data for one location, with null-safe reads of the facility name and the map
 * link.
 */
package com.telveza.invaluable.api.model.commonmodel;

import android.text.TextUtils;

public class AddressInfo {
    public String stateName;
    public Boolean auctioneerLicenseRequired;
    public String countryCode;
    public String facilityName;
    public Long id;
    public Long addressID;
    public String email;
    public String addressCity;
    public String addressPhone;
    public String location;
    public String postalCode;
    public String googleMapURL;
    public String countryName;
    public String stateCode;
    public boolean primary;
    public String addressStreet1;
    public String addressStreet2;

    public String getFacilityName() {
        return (facilityName == null ? "" : facilityName);
    }

    /**
     * True only when googleMapURL is neither null nor empty. Check it before calling
     * getGoogleMapURL, which returns the text "null" for a null field.
     */
    public boolean hasGoogleMapUrl() {
        return !TextUtils.isEmpty(googleMapURL);
    }

    public String getGoogleMapURL() {
        return String.valueOf(googleMapURL);
    }
}
