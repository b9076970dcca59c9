// Stand-in for Google Places SDK for Android (com.google.android.libraries.places.api.model.Place), not served with
// the members the code calls: a place and the fields that can be fetched for it.
package com.google.android.libraries.places.api.model;

public abstract class Place {

    public enum Field {
        ADDRESS,
        ADDRESS_COMPONENTS
    }

    public abstract AddressComponents getAddressComponents();
}
