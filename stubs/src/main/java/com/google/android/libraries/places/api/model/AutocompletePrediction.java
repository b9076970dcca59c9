// Stand-in for Google Places SDK for Android (com.google.android.libraries.places.api.model.AutocompletePrediction),
// not served with the members the code calls: one suggested place for a query.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public abstract class AutocompletePrediction {

    public abstract String getPlaceId();

    public abstract SpannableString getFullText(CharacterStyle matchStyle);
}
