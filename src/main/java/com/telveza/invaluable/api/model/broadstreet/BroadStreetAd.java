/*
 * Holds one ad's image URL, catalog reference and deep-link Uri, plus a Catalog attached later
 * through setCatalog. getParametersToTrack turns the deep link's query string into a flat map and
 * adds the catalog reference to it under the key "catalogRef".
 */
package com.telveza.invaluable.api.model.broadstreet;

import android.net.Uri;

import com.telveza.invaluable.api.model.commonmodel.main.Catalog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BroadStreetAd {
    public String imageUrl;
    public String catalogRef;
    public Uri deeplinkUri;
    public Catalog catalog;

    /**
     * String.valueOf turns a null field into the four-character text "null", not an empty string;
     * getCatalogRef does the same.
     */
    public String getImageUrl() {
        return String.valueOf(imageUrl);
    }

    public String getCatalogRef() {
        return String.valueOf(catalogRef);
    }

    public Catalog getCatalog() {
        return catalog;
    }

    public void setCatalog(Catalog catalog) {
        this.catalog = catalog;
    }

    public BroadStreetAd(String imageUrl, String catalogRef, Uri deeplinkUri) {
        this.imageUrl = imageUrl;
        this.catalogRef = catalogRef;
        this.deeplinkUri = deeplinkUri;
    }

    /**
     * With a null deeplinkUri the map comes back empty and catalogRef is not added. A query key
     * named catalogRef is overwritten by the field. If an exception is thrown, the map keeps
     * whatever entries were put before it.
     */
    public Map<String, String> getParametersToTrack() {
        Map<String, String> parameters = new HashMap<>();
        try {
            if (deeplinkUri != null) {
                Set<String> queryParameterNames = deeplinkUri.getQueryParameterNames();
                for (String key : queryParameterNames) {
                    String value = deeplinkUri.getQueryParameter(key);
                    parameters.put(key, value);
                }
                parameters.put("catalogRef", catalogRef);
            }
        } catch (Exception e) { }
        return parameters;
    }
}
