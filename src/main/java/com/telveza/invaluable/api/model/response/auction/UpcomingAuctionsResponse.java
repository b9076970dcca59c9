/*
 * Wraps a page of upcoming-auction catalogs and converts them into the common Catalog model.
 */
package com.telveza.invaluable.api.model.response.auction;

import com.telveza.invaluable.api.model.commonmodel.OASCatalog;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;

import java.util.ArrayList;
import java.util.List;

public class UpcomingAuctionsResponse {
    public List<OASCatalog> content;
    public int totalElements;

    public UpcomingAuctionsResponse () {
    }

    public List<Catalog> getAllUpcomingAuctions() {
        final List<Catalog> result = new ArrayList<>();

        if (content != null) {
            for (final OASCatalog oasCatalog : content) {
                // View-only catalogs are dropped and the rest are assembled into Catalog objects
                // in content order; a null content list gives an empty result.
                if (!oasCatalog.isViewOnly) {
                    result.add(oasCatalog.assembleToCatalog());
                }
            }
        }

        return result;
    }
}
