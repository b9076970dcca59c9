/*
 * Declares the gallery REST calls: paged gallery listings and a name search, one seller's gallery,
 * that seller's buy-now lots as all, unsold (sorted) or sold pages, one lot's detail, and the
 * categories found among the seller's unsold lots. Root URL, template and error handling come from
 * the extended library interfaces.
 */
package com.telveza.invaluable.api.client.oas;

import com.telveza.invaluable.api.model.commonmodel.main.BuyNowLot;
import com.telveza.invaluable.api.model.response.gallery.BuyNowLotData;
import com.telveza.invaluable.api.model.response.gallery.GalleryData;
import com.telveza.invaluable.api.model.response.gallery.GallerySearchCategory;
import com.telveza.invaluable.api.model.response.gallery.Seller;

import java.util.List;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;

public interface GalleryClient
    extends RestClientRootUrl, RestClientSupport, RestClientErrorHandling
{

    GalleryData getAllGalleries(int pageNum, int pageSize);

    GalleryData searchGalleryContaining(String galleryName);

    Seller getSellerGallery(String sellerRef);

    BuyNowLotData getAllBuyNowItems(String sellerRef, int pageNum, int pageSize);

    BuyNowLotData getUnsoldBuyNowItems(String sellerRef, int pageNum, int pageSize, String sortExpression);

    BuyNowLotData getSoldBuyNowItems(String sellerRef, int pageNum, int pageSize);

    BuyNowLot getBuyNowLotDetail(String sellerRef, String lotRef);

    List<GallerySearchCategory> getPossibleSearchCategories(String sellerRef);
}
