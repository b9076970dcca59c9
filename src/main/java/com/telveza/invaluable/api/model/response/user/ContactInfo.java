/*
 * Wraps the contact response: the country and state lists used to choose an address, plus the
 * user's name, address, email and preferences under data.user. Each getter walks the chain from
 * data and falls back to an empty string, an empty list, false or a default Pref when a link is
 * missing. The has* checks build on those getters and treat an empty string as absent.
 */
package com.telveza.invaluable.api.model.response.user;

import android.text.TextUtils;

import com.telveza.invaluable.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactInfo {

    public Data data;
    public Long httpStatus;

    public List<State> getStates(){
        // Returns the response's own list when present, so changes to it affect this response.
        // Otherwise each call returns a new empty list.
        return data != null && data.states != null ? data.states : new ArrayList<>();
    }

    public List<Country> getCountries(){
        return data != null && data.countries != null ? data.countries : new ArrayList<>();
    }

    public String getCountry() {
        return data != null
                && data.user != null
                && data.user.userAddress != null
                && data.user.userAddress.countryName != null
                ? data.user.userAddress.countryName
                : "";
    }

    public String getCountryCode() {
        return data != null
                && data.user != null
                && data.user.userAddress != null
                && data.user.userAddress.countryCode != null
                ? data.user.userAddress.countryCode
                : "";
    }

    public String getFirstName() {
        return data != null
                && data.user != null
                && data.user.firstName != null
                ? data.user.firstName : "";
    }

    public String getLastName() {
        return data != null && data.user != null && data.user.lastName != null ? data.user.lastName : "";
    }

    public String getAddress() {
        return data != null
                && data.user != null
                && data.user.userAddress != null
                && data.user.userAddress.addressStreet1 != null
                ? data.user.userAddress.addressStreet1 : "";
    }

    public String getCity() {
        return data != null
                && data.user != null
                && data.user.userAddress != null
                && data.user.userAddress.addressCity != null
                ? data.user.userAddress.addressCity : "";
    }

    /**
     * Returns the state name, or the province when the state name is empty.
     */
    public String getState() {
        // For stateName "" and province "Ontario", the result is "Ontario". A null stateName gives
        // "" even when a province is set, and a non-empty stateName is returned as it is.
        return data != null
                && data.user != null
                && data.user.userAddress != null
                && data.user.userAddress.stateName != null
                ? data.user.userAddress.stateName.isEmpty() ? (data.user.userAddress.province == null ? "" : data.user.userAddress.province) : data.user.userAddress.stateName
                : "";
    }

    public String getStateCode() {
        return data != null
                && data.user != null
                && data.user.userAddress != null
                && data.user.userAddress.stateCode != null
                ? data.user.userAddress.stateCode
                : "";
    }

    /**
     * The boolean chain is autoboxed, so this returns false rather than null when any link is
     * missing.
     */
    public Boolean isShowStates() {
        return data != null
                && data.user != null
                && data.user.userAddress != null
                && data.user.userAddress.isShowStates();
    }

    public String getZipCode() {
        return data != null
                && data.user != null
                && data.user.userAddress != null
                && data.user.userAddress.postalCode != null
                ? data.user.userAddress.postalCode : "";
    }

    /**
     * Formatting is applied only to a non-null phone number; a missing one returns "" without
     * calling AppUtils.
     */
    public String getPhoneNumber() {
        return data != null
                && data.user != null
                && data.user.userAddress != null
                && data.user.userAddress.addressPhone != null
                ? AppUtils.getFormattedPhoneNumber(data.user.userAddress.addressPhone) : "";
    }

    public String getEmail() {
        return data != null && data.user != null && data.user.email != null? data.user.email: "";
    }

    /**
     * Missing preferences give a new Pref with every flag false, unlike AccountInfo.getUserPrefs,
     * which returns null in that case.
     */
    public Pref getUserPref() {
        return data != null && data.user != null && data.user.userPrefs != null
                ? data.user.userPrefs : new Pref();
    }

    /**
     * Joining and then trimming drops the space when a part is empty. First name "Ann" with no
     * last name gives "Ann", and neither name gives "".
     */
    public String getFullName(){
        return (getFirstName() + " " + getLastName()).trim();
    }

    public boolean hasCountry() {
        return !TextUtils.isEmpty(getCountry());
    }

    /**
     * Uses getState, so a filled province counts as a state when stateName is empty. A null
     * stateName counts as no state, even when a province is set.
     */
    public boolean hasState() {
        return !TextUtils.isEmpty(getState());
    }

    public boolean hasZipCode() {
        return !TextUtils.isEmpty(getZipCode());
    }

    /**
     * Data also carries firstName and isLoggedIn at its own level, separate from user.firstName,
     * which is what getFirstName reads.
     */
    public static class Data {
        public List<Country> countries;

        public List<State> states;

        public String firstName;
        public Boolean isLoggedIn;
        public User user;
    }
}
