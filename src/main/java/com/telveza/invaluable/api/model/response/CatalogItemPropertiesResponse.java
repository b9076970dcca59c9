/*
 * Pairs per-user item properties with timed lot info for a catalog, and each getter returns a
 * fresh empty list in place of a null field.
 */
package com.telveza.invaluable.api.model.response;

import com.telveza.invaluable.api.model.response.lotoas.TimedLotInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CatalogItemPropertiesResponse implements Serializable{
    public List<UserItemPropertiesResponse> userItemPropertiesResponses;

    public List<TimedLotInfo> timedLotInfos;

    public CatalogItemPropertiesResponse(List<UserItemPropertiesResponse> userItemPropertiesResponses, List<TimedLotInfo> timedLotInfos) {
        this.userItemPropertiesResponses = userItemPropertiesResponses;
        this.timedLotInfos = timedLotInfos;
    }

    public List<UserItemPropertiesResponse> getUserItemPropertiesResponses() {
        // The fallback list is built on each call and never stored, so adding to it does not
        // change this object.
        return userItemPropertiesResponses == null ? new ArrayList<>() : userItemPropertiesResponses;
    }

    public List<TimedLotInfo> getTimedLotInfos() {
        return timedLotInfos == null ? new ArrayList<>() : timedLotInfos;
    }
}
