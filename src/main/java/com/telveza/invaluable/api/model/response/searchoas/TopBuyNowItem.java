/*
 * Converts a flat top buy-now search result into the nested Lot shape.
 */
package com.telveza.invaluable.api.model.response.searchoas;

import com.telveza.invaluable.api.model.commonmodel.BidderCatalogStatus;
import com.telveza.invaluable.api.model.commonmodel.InvaluableImage;
import com.telveza.invaluable.api.model.commonmodel.LotStatus;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;

public class TopBuyNowItem {
    public String lotRef;
    public String lotTitle;
    public Long price;
    public String currency;
    public Long picHeight;
    public Long picWidth;
    public String picLargeUrl;
    public boolean watchedByUser;

    /**
     * Builds new LotStatus, InvaluableImage, Catalog and BidderCatalogStatus objects on each call.
     * The buy-now price goes into currentBid, the currency into currencyCode, and fixedPrice is
     * set true on the catalog status.
     */
    public Lot assembleToLot() {
        Lot lot = new Lot();
        lot.lotRef = this.lotRef;
        lot.lotTitle = this.lotTitle;

        lot.lotStatus = new LotStatus();
        lot.lotStatus.watchingLot = this.watchedByUser;
        lot.lotStatus.currencyCode = this.currency;
        lot.lotStatus.currentBid = this.price;

        lot.primaryImage = new InvaluableImage();
        lot.primaryImage.height = this.picHeight;
        lot.primaryImage.width = this.picWidth;
        lot.primaryImage.largeURL = this.picLargeUrl;

        lot.catalog = new Catalog();
        lot.catalog.bidderCatalogStatus = new BidderCatalogStatus();
        lot.catalog.bidderCatalogStatus.fixedPrice = true;

        return lot;
    }
}
