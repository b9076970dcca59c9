/*
 * Models a paged auction-house listing, with paging counts in page and the sellers under the
 * embedded data object.
 */
package com.telveza.invaluable.api.model.response.auctionhouse;

import com.google.gson.annotations.SerializedName;
import com.telveza.invaluable.api.model.response.gallery.Seller;

import java.util.ArrayList;
import java.util.List;

public class AuctionHouseData {

    public Page page;
    @SerializedName("_embedded")
    public Data data;

    public AuctionHouseData() {
    }

    /**
     * Returns the deserialized list itself rather than a copy, so changes to it affect this
     * object; only a missing data object or list yields a new empty list.
     */
    public List<Seller> getAllAuctionHouses() {

        if (data != null && data.auctionHouseViewList != null) {
            return data.auctionHouseViewList;
        }

        return new ArrayList<>();
    }

    public class Page {
        public Long number;
        public Long totalElements;
        public Long size;
        public Long totalPages;

        public Page() {
        }
    }

    public class Data {
        public List<Seller> auctionHouseViewList;

        public Data() {
        }
    }
}
