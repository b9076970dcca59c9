/*
 * Holds one page of search results: paging counts, facet lists for filtering, and the raw lot
 * entries. getAllLots turns those entries into Lot objects one by one through
 * SearchLot.assembleToLot.
 */
package com.telveza.invaluable.api.model.response.searchoas;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;

import java.util.ArrayList;
import java.util.List;

public class OASSearchResultsResponse {

    public Page page;
    public FacetCounts facetCounts;
    public List<SearchLot> itemViewList;

    public List<Lot> getAllLots(Context context){
        List<Lot> lots = new ArrayList<>();
        // A missing item list yields an empty list; otherwise each entry produces one Lot, in the
        // same order. The context is passed on unchanged, so a null context gives every carousel
        // image a width of 0.
        if(itemViewList != null){
            for(SearchLot lot: itemViewList){
                lots.add(lot.assembleToLot(context));
            }
        }
        return lots;
    }

    public int getLotCount(){
        // Reports the total across all pages, not the size of itemViewList, and returns 0 when
        // paging data is absent.
        if(page != null && page.totalElements != null){
            return page.totalElements.intValue();
        }
        return 0;
    }

    public class Page {

        public Long size;
        public Long totalElements;
        public Long totalPages;
        public Long number;

    }

    public class FacetCounts {

        public FacetFields facetFields;

        public class FacetFields {

            /**
             * Gson maps each JSON key named in these annotations onto the Java field beside it.
             */
            @SerializedName("country") public List<SearchOptionCountry> countries;
            @SerializedName("lotSupercategory") public List<SearchOptionSuperCategory> lotSuperCategories;
            @SerializedName("house") public List<SearchOptionHouse> houses;
            @SerializedName("currency") public List<SearchOptionCurrency> currencies;
        }

    }
}
