/*
 * Holds a deserialized catalog page response and gives null-safe access to the catalog and lot
 * list nested under data.pageData. Each getter returns null when any link in that chain is
 * missing, and the matching has-method tests the same chain, so callers can check first and then
 * read.
 */
package com.telveza.invaluable.api.model.response.catalog;

import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;

import java.util.List;

public class CatalogItem {

    public Data data;
    public Long httpStatus;

    public Catalog getCatalog(){
        if (this.data != null && this.data.pageData != null && this.data.pageData.catalog != null ){
            return this.data.pageData.catalog;
        }
        return null;
    }
    public boolean hasCatalog(){
        return this.data != null && this.data.pageData != null && this.data.pageData.catalog != null;
    }

    public List<Lot> getLots(){
        if (this.data != null && this.data.pageData != null && this.data.pageData.lots != null ){
            return this.data.pageData.lots;
        }
        return null;
    }
    public boolean hasLots(){
        return this.data != null && this.data.pageData != null && this.data.pageData.lots != null;
    }


    public class Data {
        public PageData pageData;


        public class PageData {
            public Catalog catalog;
            public List<Lot> lots;
            /**
             * Sort options listed for the page, each with a selected flag, display text and
             * numeric value.
             */
            public List<SortOption> sortOptions;


            public class SortOption {
                public Boolean selected;
                public String text;
                public Long value;
            }


        }
    }
}
