/*
 * Holds the catalog id from a lot detail response and builds a catalog URL from it.
 */
package com.telveza.invaluable.api.model.response.searchoas;

import com.telveza.invaluable.api.ConfigManager;

public class SearchLotDetailResponse {

    public Long catalogId;

    public Long getCatalogId(){
        return catalogId == null? 0: catalogId;
    }

    /**
     * A missing id counts as 0. So id 42 gives the base URL plus "/catalog/42", and a null id
     * gives "/catalog/0".
     */
    public String getCatalogUrl(){
        return ConfigManager.get().getOASBaseUrl() + "/catalog/" + getCatalogId();
    }

}
