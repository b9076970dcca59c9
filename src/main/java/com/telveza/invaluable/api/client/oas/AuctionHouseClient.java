/*
 * Declares the auction-house calls a REST client offers: a paged listing, one house fetched by
 * reference, and name searches by prefix or by substring. Its inherited interfaces add root URL,
 * RestTemplate and error-handler accessors, all of which AuctionHouseClient_ implements.
 */
package com.telveza.invaluable.api.client.oas;

import com.telveza.invaluable.api.model.response.auctionhouse.AuctionHouseData;
import com.telveza.invaluable.api.model.response.gallery.Seller;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;

public interface AuctionHouseClient
        extends RestClientRootUrl, RestClientSupport, RestClientErrorHandling {

    AuctionHouseData getAllAuctionHouses(int pageNum, int pageSize);

    Seller getAuctionHouse(String houseRef);

    AuctionHouseData searchAuctionHouseByName(String galleryName, int pageSize);

    AuctionHouseData searchAuctionHouseContaining(String galleryName);
}
