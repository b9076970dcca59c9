/*
 * Models a lot-detail response nested as data, then pageData, then the lot with neighbour-lot
 * links and sequence numbers. getLotItem walks that chain safely.
 */
package com.telveza.invaluable.api.model.response.lot;

import com.telveza.invaluable.api.model.commonmodel.main.Lot;

public class LotDetail {
    public Data data;
    public Long httpStatus;

    public class Data {
        public PageData pageData;

        public class PageData {
            public String linkCatalogSearchURL, linkSearchURL, linkNextLotURL, linkPreviousLotURL;
            public Long nextSeq, previousSeq;
            public Lot lot;
        }
    }

    /**
     * Returns null when any level of the chain is missing.
     */
    public Lot getLotItem() {
        if (data != null && data.pageData != null && data.pageData.lot != null)
            return data.pageData.lot;
        return null;
    }
}
