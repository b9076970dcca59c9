/*
 * Declares the catalog calls a REST client offers: catalog details and terms, the parity-banner
 * flag map, bid increment tables, a catalog's page of lots, upcoming auctions with their facets,
 * and featured lots for a set of catalogs. CatalogOASClient_ implements it, with the same root
 * URL, RestTemplate and error-handler accessors as the other clients.
 */
package com.telveza.invaluable.api.client.oas;

import com.telveza.invaluable.api.model.commonmodel.CatalogTerms;
import com.telveza.invaluable.api.model.commonmodel.DynamicPricing;
import com.telveza.invaluable.api.model.commonmodel.OASCatalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.auction.Facets;
import com.telveza.invaluable.api.model.response.auction.UpcomingAuctionsResponse;
import com.telveza.invaluable.api.model.response.catalogoas.OASLotsResponse;

import java.util.List;
import java.util.Map;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;

public interface CatalogOASClient
        extends RestClientRootUrl, RestClientSupport, RestClientErrorHandling {

    Map<String, Boolean> getDisplayParityBannerValue(String catalogRef);

    OASCatalog getCatalog(String catalogRef);

    CatalogTerms getCatalogTerms(String catalogRef);

    /**
     * Two overloads share one path and return type: this one also sends
     * firstAvailableBidIncrement, the other sends only bidIncrementRows.
     */
    List<DynamicPricing> getBidIncrements(String catalogRef, Long firstAvailableBidIncrement, Long bidIncrementRows);

    List<DynamicPricing> getBidIncrements(String catalogRef, Long bidIncrementRows);

    OASLotsResponse getCatalogLots(String catalogRef, int pageSize, int pageNum, String sort, String searchWithAll);

    UpcomingAuctionsResponse getUpcomingAuctions(int page, int size, boolean live, boolean timed, String categoryIds, String houseIds, String countryCodes, String startDate, String endDate, String sort);

    Facets getUpcomingAuctionsFacets(String country);

    List<Lot> getFeaturedLots(List<String> catalogRefs);
}
