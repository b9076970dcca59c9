/*
 * Wraps the response used to prefill an auction registration form and flattens its data.pageData
 * tree into plain getters. Text getters walk data, pageData, user and userAddress with null checks
 * and return an empty string when any link or the value is missing, so form fields can be filled
 * without further checks. List getters return empty lists, and each has*Processing check scans the
 * accepted card types for one card brand. Nothing is cached: each call reads the current fields
 * again.
 */
package com.telveza.invaluable.api.model.response.auctionregistration;

import com.telveza.invaluable.api.model.commonmodel.main.PaymentType;
import com.telveza.invaluable.api.model.response.memberdata.CreditCard;
import com.telveza.invaluable.api.model.response.user.Country;
import com.telveza.invaluable.api.model.response.user.Pref;
import com.telveza.invaluable.api.model.response.user.User;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.CreditCardValidationUtils;

import java.util.ArrayList;
import java.util.List;

public class UserInfoForAuctionRegistration {

    public Data data;

    public UserInfoForAuctionRegistration() {
    }

    /**
     * Returns null, not an empty user, when data or pageData is missing; the user itself may also
     * be null.
     */
    public User getUserInfo() {

        if (data != null && data.pageData != null) {
            return data.pageData.user;
        }

        return null;
    }

    /**
     * Copies the cards into a new list, so callers may change the result without touching the
     * response; missing data gives an empty list.
     */
    public List<CreditCard> getUserCreditCards() {
        final List<CreditCard> creditCards = new ArrayList<>();

        if (data != null && data.pageData != null && data.pageData.userCreditCards != null) {
            creditCards.addAll(data.pageData.userCreditCards);
        }

        return creditCards;
    }

    /**
     * Builds a new list of the accepted card types; hasVisaProcessing and the other card checks
     * call this each time, so every check rescans the whole list.
     */
    public List<PaymentType> getAvailableCCTypes() {
        final List<PaymentType> paymentTypes = new ArrayList<>();

        if (data != null && data.pageData != null && data.pageData.availableCreditCardTypes != null) {

            for (final PaymentType paymentType : data.pageData.availableCreditCardTypes) {
                paymentTypes.add(paymentType);
            }
        }

        return paymentTypes;
    }

    /**
     * True when any accepted type's abbreviation equals the Visa API card name, ignoring case;
     * types without an abbreviation are skipped, and an empty list gives false.
     */
    public boolean hasVisaProcessing() {
        final List<PaymentType> paymentTypes = getAvailableCCTypes();
        for (final PaymentType paymentType : paymentTypes) {
            final String visaCCName = CreditCardValidationUtils.CardType.VISA.getApiCardName();
            if (paymentType.creditCardAbbr != null && paymentType.creditCardAbbr.equalsIgnoreCase(visaCCName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same scan as hasVisaProcessing, matched against the MasterCard API name.
     */
    public boolean hasMasterCardProcessing() {
        final List<PaymentType> paymentTypes = getAvailableCCTypes();
        for (final PaymentType paymentType : paymentTypes) {
            final String masterCCName = CreditCardValidationUtils.CardType.MASTER.getApiCardName();
            if (paymentType.creditCardAbbr != null && paymentType.creditCardAbbr.equalsIgnoreCase(masterCCName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same scan as hasVisaProcessing, matched against the Discover API name.
     */
    public boolean hasDiscoverProcessing() {
        final List<PaymentType> paymentTypes = getAvailableCCTypes();
        for (final PaymentType paymentType : paymentTypes) {
            final String discoverCCName = CreditCardValidationUtils.CardType.DISCOVER.getApiCardName();
            if (paymentType.creditCardAbbr != null && paymentType.creditCardAbbr.equalsIgnoreCase(discoverCCName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same scan as hasVisaProcessing, matched against the American Express API name.
     */
    public boolean hasAmExProcessing() {
        final List<PaymentType> paymentTypes = getAvailableCCTypes();
        for (final PaymentType paymentType : paymentTypes) {
            final String amExCCName = CreditCardValidationUtils.CardType.AM_EX.getApiCardName();
            if (paymentType.creditCardAbbr != null && paymentType.creditCardAbbr.equalsIgnoreCase(amExCCName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the response's own country list, not a copy, or a new empty list when it is missing.
     */
    public List<Country> getCountries() {

        if (data != null && data.pageData != null && data.pageData.countries != null) {
            return data.pageData.countries;
        }

        return new ArrayList<>();
    }

    /**
     * A null at any level from data down to countryName yields an empty string, the same fallback
     * that the address getters below use.
     */
    public String getCountry() {
        if (data != null && data.pageData != null && data.pageData.user != null && data.pageData.user.userAddress != null && data.pageData.user.userAddress.countryName != null) {
            return data.pageData.user.userAddress.countryName;
        }

        return "";
    }

    public String getCountryCode() {
        if (data != null && data.pageData != null && data.pageData.user != null && data.pageData.user.userAddress != null && data.pageData.user.userAddress.countryCode != null) {
            return data.pageData.user.userAddress.countryCode;
        }

        return "";
    }

    public String getFirstName() {
        if (data != null && data.pageData != null && data.pageData.user != null && data.pageData.user.firstName != null) {
            return data.pageData.user.firstName;
        }

        return "";
    }

    public String getLastName() {
        if (data != null && data.pageData != null && data.pageData.user != null && data.pageData.user.lastName != null) {
            return data.pageData.user.lastName;
        }

        return "";
    }

    public String getAddress() {
        if (data != null && data.pageData != null && data.pageData.user != null && data.pageData.user.userAddress != null && data.pageData.user.userAddress.addressStreet1 != null) {
            return data.pageData.user.userAddress.addressStreet1;
        }

        return "";
    }

    public String getCity() {
        if (data != null && data.pageData != null && data.pageData.user != null && data.pageData.user.userAddress != null && data.pageData.user.userAddress.addressCity != null) {
            return data.pageData.user.userAddress.addressCity;
        }

        return "";
    }

    public String getState() {
        if (data != null && data.pageData != null && data.pageData.user != null && data.pageData.user.userAddress != null && data.pageData.user.userAddress.stateName != null) {
            return data.pageData.user.userAddress.stateName;
        }

        return "";
    }

    public String getStateCode() {
        if (data != null && data.pageData != null && data.pageData.user != null && data.pageData.user.userAddress != null && data.pageData.user.userAddress.stateCode != null) {
            return data.pageData.user.userAddress.stateCode;
        }

        return "";
    }

    /**
     * Falls back to false when data or pageData is absent; otherwise it returns the primitive
     * flag, which stays false unless the response set it.
     */
    public boolean showCreditCardSection() {
        if (data != null && data.pageData != null) {
            return data.pageData.showCreditCardSection;
        }

        return false;
    }

    /**
     * Delegates to the address's own isShowStates once the chain down to userAddress is present;
     * otherwise the fallback is a boxed false, not null.
     */
    public Boolean isShowStates() {
        if (data != null && data.pageData != null && data.pageData.user != null && data.pageData.user.userAddress != null) {
            return data.pageData.user.userAddress.isShowStates();
        }

        return false;
    }

    public String getZipCode() {
        if (data != null && data.pageData != null && data.pageData.user != null && data.pageData.user.userAddress != null && data.pageData.user.userAddress.postalCode != null) {
            return data.pageData.user.userAddress.postalCode;
        }

        return "";
    }

    /**
     * Passes the raw address phone through AppUtils formatting instead of returning it as stored.
     */
    public String getPhoneNumber() {
        if (data != null && data.pageData != null && data.pageData.user != null && data.pageData.user.userAddress != null && data.pageData.user.userAddress.addressPhone != null) {
            return AppUtils.getFormattedPhoneNumber(data.pageData.user.userAddress.addressPhone);
        }

        return "";
    }

    public String getEmail() {
        if (data != null && data.pageData != null && data.pageData.user != null && data.pageData.user.userAddress != null && data.pageData.user.email != null) {
            return data.pageData.user.email;
        }

        return "";
    }

    /**
     * Replaces a missing preference object with a newly constructed Pref, so callers always get a
     * non-null value.
     */
    public Pref getUserPref() {

        if (data != null && data.pageData != null && data.pageData.user != null && data.pageData.user.userPrefs != null) {
            return data.pageData.user.userPrefs;
        }

        return new Pref();
    }

    /**
     * Joins the two name getters with one space, so missing parts leave stray spaces: first name
     * "Ana" with no last name gives "Ana ", and neither name gives " ".
     */
    public String getFullName() {
        return getFirstName() + " " + getLastName();
    }

    /**
     * Mirrors the JSON nesting data.pageData that every getter above walks.
     */
    public class Data {
        public PageData pageData;

        public Data() {
        }

        public class PageData {
            public User user;
            public boolean showCreditCardSection;
            public List<PaymentType> availableCreditCardTypes;
            public List<CreditCard> userCreditCards;
            public List<Country> countries;

            public PageData() {
            }
        }
    }
}
