/*
 * Wraps a paged lot listing response and turns its embedded CatalogLot entries into Lot objects in
 * list order, while getTotalElementCount reports the page total, or 0 when absent.
 */
package com.telveza.invaluable.api.model.response.catalogoas;

import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;

import java.util.ArrayList;
import java.util.List;

public class OASLotsResponse {


    public Embedded _embedded;
    public Page page;

    public int getTotalElementCount(){
        if (this.page != null && this.page.totalElements != null){
            return this.page.totalElements;
        }else {
            return 0;
        }
    }

    public List<Lot> getAllLots(){
        return getAllLots(null);
    }

    /**
     * Returns an empty list, never null, when nothing is embedded; for a live-auction catalog each
     * lot's start date is replaced by the catalog's event local date, overriding what
     * assembleToLot computed, while a null catalog keeps those dates.
     */
    public List<Lot> getAllLots(Catalog catalog){
        List<Lot> result = new ArrayList<Lot>();
        if (this._embedded != null && this._embedded.auctionLotUserItemViewList != null){
            for (CatalogLot l:this._embedded.auctionLotUserItemViewList) {
                Lot lot = l.assembleToLot();
                if (catalog !=null && catalog.isLiveAuction()){
                    lot.setStartDate(catalog.getEventLocalDate());
                }
                result.add(lot);
            }
        }
        return result;
    }

    public class Embedded {
        public List<CatalogLot> auctionLotUserItemViewList;
    }

    public class Page {
        public Integer totalElements;
    }
}
