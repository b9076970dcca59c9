/*
 * Holds one page of buy-now lots with its paging counts, and gives null-safe reads of the lot list
 * and the total.
 */
package com.telveza.invaluable.api.model.response.gallery;

import com.telveza.invaluable.api.model.response.catalogoas.CatalogLot;

import java.util.ArrayList;
import java.util.List;

public class BuyNowLotData {

    public Page page;

    public Embedded _embedded;

    public class Embedded {
        public List<CatalogLot> buyItNowUserItemViewList;
    }

    /**
     * The fallback is a new empty list that is not stored, so anything added to it is lost.
     */
    public List<CatalogLot> getAllBuyNowLots() {
        return this._embedded != null && this._embedded.buyItNowUserItemViewList != null ? this._embedded.buyItNowUserItemViewList : new ArrayList<CatalogLot>();
    }

    public class Page {
        public Long totalElements;
        public Long totalPages;
        public Long size;
        public Long number;
    }

    /**
     * Counts lots across all pages, not the size of this page's list; gives 0 when page or
     * totalElements is missing.
     */
    public long getLotCount() {
        return page != null && page.totalElements != null ? page.totalElements : 0;
    }
}
