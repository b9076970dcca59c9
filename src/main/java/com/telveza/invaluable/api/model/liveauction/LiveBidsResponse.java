/*
 * Wraps a list of live bids and extracts their lot IDs in list order, returning a new empty list
 * when the data is absent.
 */
package com.telveza.invaluable.api.model.liveauction;

import java.util.ArrayList;
import java.util.List;

public class LiveBidsResponse {

    public List<LiveBid> data;


    public List<LiveBid> getBids () {
        if (data == null) return  new ArrayList<>();
         return data;
    }

    /**
     * Duplicate lot IDs are kept, and a null lotId is added as null.
     */
    public List<Long> getLotIds() {

        List<Long> lotIds = new ArrayList<>();
        if (data == null) return lotIds;

        for (LiveBid bid : data) {
            lotIds.add(bid.lotId);
        }

        return lotIds;
    }

    public class LiveBid {

        public Long lotId;
    }
}
