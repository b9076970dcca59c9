// Stand-in for Google Places SDK for Android (com.google.android.libraries.places.api.model.AddressComponent), not
// served with the members the code calls: one part of an address, such as its country.
package com.google.android.libraries.places.api.model;

import java.util.List;

public abstract class AddressComponent {

    public abstract String getName();

    public abstract String getShortName();

    public abstract List<String> getTypes();
}
