/*
 * Exposes gallery lookups: paged gallery lists, text search, a single seller gallery, its unsold
 * buy-now items, one buy-now lot's detail and its search categories. Each method passes its
 * arguments straight to galleryClient and rethrows any failure as an InvaluableException built
 * from context. Both galleryClient and context must be assigned before use, and setRootUrl applies
 * the inherited root URL to the client.
 */
package com.telveza.invaluable.api.service.oas;

import android.content.Context;

import com.telveza.invaluable.api.client.oas.GalleryClient;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.commonmodel.main.BuyNowLot;
import com.telveza.invaluable.api.model.response.gallery.BuyNowLotData;
import com.telveza.invaluable.api.model.response.gallery.GalleryData;
import com.telveza.invaluable.api.model.response.gallery.GallerySearchCategory;
import com.telveza.invaluable.api.model.response.gallery.Seller;

import java.util.List;

public class GalleryApiService extends OASApiService {

    protected GalleryClient galleryClient;

    /**
     * Hands the client to the inherited setRootUrl, so galleryClient must already be set.
     */
    protected void setRootUrl() {
        setRootUrl(galleryClient);
    }

    /**
     * Re-points the client when the environment changes, in the same way as setRootUrl.
     */
    @Override
    public void resetEnvironment() {
        setRootUrl(galleryClient);
    }

    /**
     * pageNo and pageSize reach the client unchanged; any exception, checked or unchecked, is
     * wrapped.
     */
    public GalleryData getGalleries(int pageNo, int pageSize) throws Exception {
        try {
            return galleryClient.getAllGalleries(pageNo, pageSize);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }
    /**
     * Package-private and assigned from outside this class; here it is read only to build the
     * wrapped exceptions.
     */
    Context context;

    public GalleryData searchGalleryContaining(String searchText) throws Exception {
        try {
            return galleryClient.searchGalleryContaining(searchText);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public Seller getSellerGallery(String galleryRef) throws Exception {
        try {
            return galleryClient.getSellerGallery(galleryRef);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * sortString goes to the client as given; no default is applied here.
     */
    public BuyNowLotData getUnsoldBuyNowItems(String galleryRef, int pageNo, int pageSize, String sortString) throws Exception {
        try {
            return galleryClient.getUnsoldBuyNowItems(galleryRef, pageNo, pageSize, sortString);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public BuyNowLot getBuyNowLotDetail(String auctionRef, String lotRef) throws Exception {
        try {
            return galleryClient.getBuyNowLotDetail(auctionRef, lotRef);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public List<GallerySearchCategory> getPossibleSearchCategories(String galleryRef) throws Exception {
        try {
            return galleryClient.getPossibleSearchCategories(galleryRef);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

}
