/*
 * Holds one page of galleries; Gson fills data from the JSON key _embedded, and getAllGalleries
 * gives a list even when data or its list is absent.
 */
package com.telveza.invaluable.api.model.response.gallery;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GalleryData {

    @SerializedName("_embedded")
    public Data data;

    public Page page;

    public class Data {
        public List<Seller> galleryViewList;
    }

    public class Page {
        public Long totalElements;
        public Long totalPages;
        public Long size;
        public Long number;
    }

    public List<Seller> getAllGalleries() {
        return this.data != null && this.data.galleryViewList != null ? this.data.galleryViewList : new ArrayList<Seller>();
    }

}
