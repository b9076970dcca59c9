/*
 * Holds a catalog's lot IDs; getAllLotIds substitutes a new empty list when the list is missing.
 */
package com.telveza.invaluable.api.model.liveauction;

import java.util.ArrayList;
import java.util.List;

public class LiveConsoleCatalogInfoResponse {

    public List<Long> lotIDList;

    public List<Long> getAllLotIds() {
        if( lotIDList == null )
            return new ArrayList<>();
        return lotIDList;
    }
}
