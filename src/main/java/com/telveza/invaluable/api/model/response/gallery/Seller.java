/*
 * Holds one seller entry from a seller search result, read from JSON with Gson, and turns its
 * optional link, location and bio fields into strings ready for display. The has-methods check for
 * null and empty values before the matching getters read nested fields, and getters that build
 * text fall back to an empty string. Sellers compare by reference, ignoring case, and the hash is
 * built to agree with that comparison. The selection flag is plain mutable state changed through
 * setSelected.
 */
package com.telveza.invaluable.api.model.response.gallery;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.telveza.invaluable.api.model.commonmodel.AddressInfo;
import com.telveza.invaluable.api.model.commonmodel.Reference;

import java.util.ArrayList;
import java.util.List;

/**
 * Data object representing a single seller from the response object of seller search result
 */
public class Seller {

    /**
     * Filled from the JSON key "ref"; equals and hashCode both depend on it.
     */
    @SerializedName("ref")
    public String sellerRef;
    public String sellerName, primaryLocation, bioText;
    public Long sellerId;
    public boolean isAuctionHouse, isSelected;
    public Link _links;
    public List<AddressInfo> locations;

    public Seller(String sellerName, String sellerRef) {
        this.sellerName = sellerName;
        this.sellerRef = sellerRef;
    }

    public class Link {
        public Reference website, primaryLogo, sellerHomepageLogo, heroImage;
    }

    public List<AddressInfo> getLocations() {
        // Returns a new empty list instead of null, so adding to that result does not change this
        // seller's locations.
        return locations == null ? new ArrayList<>() : locations;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getSellerRef() {
        // String.valueOf turns a null reference into the text "null" rather than null, so equals
        // and hashCode always work on a non-null string.
        return String.valueOf(sellerRef);
    }

    public String getSellerName() {
        return String.valueOf(sellerName);
    }

    public boolean hasLocation() {
        return locations != null && !locations.isEmpty();
    }

    public boolean hasWebsite() {
        return (_links != null && _links.website != null && !TextUtils.isEmpty(_links.website.href));
    }

    public String getWebsite() {
        // Reads the href without null checks, so hasWebsite should be true before this is called.
        return _links.website.href;
    }

    public boolean hasPrimaryLogo() {
        return (_links != null && _links.primaryLogo != null && !TextUtils.isEmpty(_links.primaryLogo.href));
    }

    public boolean hasSellerHomePageLogo() {
        return (_links != null && _links.sellerHomepageLogo != null && !TextUtils.isEmpty(_links.sellerHomepageLogo.href));
    }

    public boolean hasLogo() {
        return hasPrimaryLogo() || hasSellerHomePageLogo();
    }

    /**
     * Prefers the homepage logo over the primary logo; with neither present it returns an empty
     * string.
     */
    public String getLogo() {
        String logo = "";
        if (hasSellerHomePageLogo()) {
            logo = _links.sellerHomepageLogo.href;
        } else if (hasPrimaryLogo()) {
            logo = _links.primaryLogo.href;
        }
        return logo;
    }

    public boolean hasBanner() {
        return (_links != null && _links.heroImage != null && !TextUtils.isEmpty(_links.heroImage.href));
    }

    public String getBanner() {
        String banner = "";
        if (hasBanner()) {
            banner = _links.heroImage.href;
        }
        return banner;
    }

    /**
     * Uses primaryLocation when it is non-empty; otherwise takes the first address in list order
     * that is flagged primary and has a location, and returns an empty string if none matches.
     */
    public String getLocationStateCountry() {
        String location = "";
        if (!TextUtils.isEmpty(primaryLocation)) {
            location =  primaryLocation;
        } else if (locations != null) {
            for (AddressInfo addressInfo : locations) {
                if (addressInfo.location != null && addressInfo.primary) {
                    location = addressInfo.location;
                    break;
                }
            }
        }
        return location;
    }

    /**
     * Only the first location is checked; a map URL on a later address is ignored here and in
     * getGoogleMapUrl.
     */
    public boolean hasGoogleMapUrl() {
        return hasLocation() && !TextUtils.isEmpty(locations.get(0).googleMapURL);
    }

    public String getGoogleMapUrl() {
        String url = "";
        if (hasLocation()) {
            if (!TextUtils.isEmpty(locations.get(0).googleMapURL)) {
                url = locations.get(0).googleMapURL;
            }
        }
        return url;
    }

    public boolean hasPhoneNumber(AddressInfo address) {
        return address != null && !TextUtils.isEmpty(address.addressPhone);
    }

    public boolean hasPhoneNumber() {
        return false;
    }

    public boolean hasEmail() {
        return !TextUtils.isEmpty(getEmail());
    }

    /**
     * Returns the first non-empty email in list order, so with emails null, empty and then set on
     * the third address, the third one is returned.
     */
    public String getEmail() {
        String email = "";
        if (locations != null) {
            for (AddressInfo addressInfo : locations) {
                if (!TextUtils.isEmpty(addressInfo.email)) {
                    email = addressInfo.email;
                    break;
                }
            }
        }
        return email;
    }

    public String getPhoneNumber() {
        String number = "";
        if (hasPhoneNumber()) {
            number = locations.get(0).addressPhone;
            if (number.contains("/")) {
                number = number.split("/")[0];
            }
        }
        return number;
    }

    public boolean hasDescription() {
        return !TextUtils.isEmpty(bioText);
    }

    public String getDescription() {
        return String.valueOf(bioText);
    }

    /**
     * The address must be non-null because its fields are read directly. Trace: street1 "1 Main St
     * ", street2 "Suite 2", location "Boston, MA", postalCode "02110" gives "1 Main St, Suite 2",
     * a newline, then "Boston, MA 02110".
     */
    public String getPDPFullAddress(AddressInfo address) {
        String fullAddress = "";
        if (!TextUtils.isEmpty(address.addressStreet1)) {
            fullAddress += address.addressStreet1.trim();
        }
        if (!TextUtils.isEmpty(address.addressStreet2)) {
            fullAddress += ", " + address.addressStreet2.trim();
        }
        fullAddress += "\n" + address.location;
        if (!TextUtils.isEmpty(address.postalCode)) {
            fullAddress += " " + address.postalCode;
        }
        return fullAddress;
    }

    /**
     * A null address gives an empty string. The location is prefixed with " | " only when street
     * text came first: street1 "1 Main St" with location "Boston" gives "1 Main St | Boston",
     * while no street gives just "Boston".
     */
    public String getSellerFullAddress(AddressInfo address) {
        String fullAddress = "";
        if (address != null) {
            if (!TextUtils.isEmpty(address.addressStreet1)) {
                fullAddress += address.addressStreet1.trim();
            }
            if (!TextUtils.isEmpty(address.addressStreet2)) {
                fullAddress += ", " + address.addressStreet2.trim();
            }
            if (!TextUtils.isEmpty(address.location)) {
                String delim = fullAddress.isEmpty() ? address.location.trim() : " | " + address.location.trim();
                fullAddress += delim;
            }
        }
        return fullAddress;
    }


    /**
     * Matches on reference alone, ignoring case, so refs "ABC" and "abc" are the same seller
     * whatever the other fields hold.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Seller && ((Seller) obj).getSellerRef().equalsIgnoreCase(getSellerRef());
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (char c : getSellerRef().toCharArray()) {
            // Folding each char through upper then lower case makes refs that are equal under
            // equalsIgnoreCase produce the same hash, keeping hashCode consistent with equals.
            hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(c));
        }
        return hash;
    }

    /**
     * Copies only the name and reference; links, locations, IDs and the selection flag start at
     * their defaults.
     */
    public Seller clone() {
        return new Seller(sellerName, sellerRef);
    }

    public boolean isAuctionHouse() {
        return true;
    }

}
