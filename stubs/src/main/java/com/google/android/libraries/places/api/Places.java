// Stand-in for Google Places SDK for Android (com.google.android.libraries.places.api.Places), which is
// served only as 6.x without the members the code calls. A plain stand-in: no Places service is
// reached, see PlacesClient.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private Places() {
    }

    public static PlacesClient createClient(Context context) {
        return new PlacesClient();
    }
}
