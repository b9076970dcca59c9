// Stand-in for Google Places SDK for Android (com.google.android.libraries.places.api.net.FetchPlaceResponse), not
// served with the members the code calls: a fetched place.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

public abstract class FetchPlaceResponse {

    public abstract Place getPlace();
}
