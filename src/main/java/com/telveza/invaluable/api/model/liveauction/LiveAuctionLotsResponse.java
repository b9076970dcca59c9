/*
 * Wraps a lot list; getLots returns a new empty list when lots is null, otherwise the stored list
 * itself.
 */
package com.telveza.invaluable.api.model.liveauction;

import java.util.ArrayList;
import java.util.List;

public class LiveAuctionLotsResponse {

    public List<LiveAuctionLot> lots;

    public List<LiveAuctionLot> getLots () {
        if( lots == null ) return new ArrayList<>();
        return lots;
    }
}
