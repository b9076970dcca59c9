// Stand-in for Google Places SDK for Android (com.google.android.libraries.places.api.model.AddressComponents), not
// served with the members the code calls: the parts of a place's address.
package com.google.android.libraries.places.api.model;

import java.util.List;

public abstract class AddressComponents {

    public abstract List<AddressComponent> asList();
}
