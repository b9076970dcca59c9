// Stand-in for Google Places SDK for Android (com.google.android.libraries.places.api.model.TypeFilter), not served
// with the members the code calls: the kind of place predictions are limited to.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS
}
