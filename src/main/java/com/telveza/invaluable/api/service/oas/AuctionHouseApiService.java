/*
 * Fetches auction house data: paged lists, searches by name, and a single auction house returned
 * as a Seller. Each method makes one call on the injected auction house client. Any exception from
 * that call is rethrown as an InvaluableException built from the injected context. setRootUrl runs
 * after injection and again from resetEnvironment, so the same client is passed to the inherited
 * setRootUrl(client) each time.
 */
package com.telveza.invaluable.api.service.oas;

import android.content.Context;

import com.telveza.invaluable.api.client.oas.AuctionHouseClient;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.response.auctionhouse.AuctionHouseData;
import com.telveza.invaluable.api.model.response.gallery.Seller;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.rest.spring.annotations.RestService;

@EBean(scope = EBean.Scope.Singleton)
public class AuctionHouseApiService extends OASApiService {

    @RootContext
    Context context;

    @RestService
    protected AuctionHouseClient auctionHouseClient;

    /**
     * Runs only after context and auctionHouseClient have been injected, so the client handed on
     * here is already set.
     */
    @AfterInject
    protected void setRootUrl() {
        setRootUrl(auctionHouseClient);
    }

    /**
     * Repeats the after-injection step, so the existing singleton's client is passed through
     * setRootUrl again.
     */
    @Override
    public void resetEnvironment() {
        setRootUrl(auctionHouseClient);
    }

    public AuctionHouseData getAllAuctionHouses(int page, int size) throws Exception {
        // Every exception is wrapped, checked or unchecked, so callers see an InvaluableException
        // even though the method declares Exception.
        try {
            return auctionHouseClient.getAllAuctionHouses(page, size);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public AuctionHouseData searchAuctionHouseByName(String name, int size) throws Exception {
        try {
            return auctionHouseClient.searchAuctionHouseByName(name, size);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public AuctionHouseData searchAuctionHouseContaining(String name) throws Exception {
        try {
            return auctionHouseClient.searchAuctionHouseContaining(name);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public Seller getAuctionHouse(String auctionHouseRef) throws Exception {
        try {
            return auctionHouseClient.getAuctionHouse(auctionHouseRef);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }
}
