/*
 * Holds a page of saved lots decoded from a service response and turns each into the app's Lot
 * model. getAllLots walks _embedded.savedItemViewList and calls SavedLot.assembleToLot on each
 * entry, while getTotalElementCount reads the total from page. assembleToLot fills text, prices,
 * estimates, images, auction type, start date and invoice flags from the SavedLot's fields and the
 * current time. A missing embedded block gives an empty list, and a missing page gives a count of
 * zero.
 */
package com.telveza.invaluable.api.model.response.catalogoas;

import com.telveza.invaluable.api.model.commonmodel.BidderCatalogStatus;
import com.telveza.invaluable.api.model.commonmodel.InvaluableImage;
import com.telveza.invaluable.api.model.commonmodel.LotStatus;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.commonmodel.main.OASPhoto;
import com.telveza.invaluable.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class OASMySavedLotsResponse
{
    public Page page;
    public Embedded _embedded;

    public int getTotalElementCount()
    {
        // Falls back to 0 when page or its total is absent, so a null Integer is never unboxed.
        return page != null && page.totalElements != null ? page.totalElements : 0;
    }

    public List<Lot> getAllLots()
    {
        List<Lot> lots = new ArrayList<>();
        // An absent embedded block or list yields an empty list rather than null; lots keep the
        // response order.
        if(_embedded != null && _embedded.savedItemViewList != null)
            for(SavedLot savedLot : _embedded.savedItemViewList)
                lots.add(savedLot.assembleToLot());

        return lots;
    }

    public class Embedded
    {
        public List<SavedLot> savedItemViewList;
    }

    public class Page
    {
        public Integer totalElements;
    }

    /*
    Associated with the OAS endpoint.
     */
    public class SavedLot
    {
        public Long lotID;
        public String ref;
        public String lotNumber;
        public String lotNumberExtension;
        public String title;
        public String description;
        public Long loEstimate;
        public Long hiEstimate;

        public Long currentBid;
        public Long bidCount;
        public boolean paymentProcessingEnabled;
        public boolean restricted;
        public String invoiceStates;

        public String currencyCode;
        public Long maxBidAmount;

        public Double soldPrice;
        public Long millisecondsRemaining;
        public Long purchaseDate;
        public boolean wonLot;
        public boolean isSold;

        public Long catalogDateUTC;
        public boolean isLive;

        public List<OASPhoto> photos;

        public Lot assembleToLot()
        {
            Lot lot = new Lot();

            lot.endTimeIso = "";
            lot.lotDescription = description;
            lot.lotTitle = title;
            lot.lotRef = ref;
            // The extension is appended with no separator, e.g. "12" and "A" give "12A"; a null
            // extension gives just "12".
            lot.lotNumber = lotNumber + (lotNumberExtension != null ? lotNumberExtension : "");
            lot.lotEstimateHigh = hiEstimate;
            lot.lotEstimateLow = loEstimate;

            lot.bidCount = bidCount;

            lot.lotStatus = new LotStatus();
            lot.lotStatus.currentBid = currentBid;
            lot.lotStatus.lotBidCount = bidCount;

            lot.lotStatus.currencyCode = currencyCode;
            // currencyCode must be a valid ISO 4217 code, since Currency.getInstance throws on
            // null or unknown codes; the symbol is taken for the US locale, e.g. "USD" gives "$".
            String currencySymbol = Currency.getInstance(currencyCode).getSymbol(Locale.US);
            // The bid is joined as a raw number, e.g. "$" and 1500 give "$1500", without the
            // helper formatting used for estimates and sold price.
            lot.lotStatus.currentBidAmount = currencySymbol + lot.lotStatus.currentBid;

            // A range text is built only when both estimates are present and positive, as two
            // symbol-prefixed amounts joined by a dash; otherwise the text is "No Estimate".
            if(hiEstimate != null && loEstimate != null && hiEstimate > 0 && loEstimate > 0)
            {
                lot.lotEstimateText = currencySymbol
                        + AppUtils.getNumberWithCommas(loEstimate.longValue())
                        + "-"
                        + currencySymbol
                        + AppUtils.getNumberWithCommas(hiEstimate.longValue());
            }
            else
                lot.lotEstimateText = "No Estimate";

            // Only a positive sold price sets the realized-price fields; if formatting throws
            // NumberFormatException, none of the three is assigned and the lot shows no realized
            // price.
            if(soldPrice != null && soldPrice > 0)
            {
                try
                {
                    lot.lotStatus.priceResultAmount = currencySymbol + AppUtils.getNumberWithCommas(soldPrice.doubleValue());
                    lot.lotStatus.priceResult = soldPrice;
                    lot.lotStatus.showRealizedPrice = true;
                }
                catch(NumberFormatException n) {}
            }

            // Every lot built here comes from the saved list, so it is marked as watched.
            lot.lotStatus.watchingLot = true;
            lot.lotStatus.myMaxBid = maxBidAmount;

            // Sold text needs both the sold flag and a positive sold price.
            lot.lotStatus.showSoldLotText = isSold && soldPrice != null && soldPrice > 0;
            lot.lotStatus.showWonLotText = wonLot;

            lot.catalog = new Catalog();
            lot.catalog.bidderCatalogStatus = new BidderCatalogStatus();
            lot.catalog.bidderCatalogStatus.live = isLive;
            // timed is always the inverse of live, so each lot counts as exactly one of the two.
            lot.catalog.bidderCatalogStatus.timed = !isLive;

            lot.primaryImage = new InvaluableImage();
            // The first photo supplies the primary image and its size; with no photos the lot
            // still gets an empty image object, not null.
            if(photos != null && photos.size() > 0)
            {
                lot.primaryImage.largeURL = photos.get(0).getImageUrl();
                lot.primaryImage.width = photos.get(0).getWidth();
                lot.primaryImage.height = photos.get(0).getHeight();
            }

            // Carousel images carry only the URL, not width or height; null photos give an empty
            // carousel.
            List<InvaluableImage> carousel = new ArrayList<>();
            if(photos != null)
            {
                for (OASPhoto photo : photos)
                {
                    InvaluableImage lotImage = new InvaluableImage();
                    lotImage.largeURL = photo.getImageUrl();
                    carousel.add(lotImage);
                }
            }
            lot.carousel = carousel;

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            Calendar startDateCal = Calendar.getInstance();
            // Runs after the catalog status above is set. For a timed lot the start date is now
            // plus the remaining time, e.g. 60000 ms gives one minute ahead; otherwise it is
            // catalogDateUTC in epoch milliseconds, or the epoch itself when that is null.
            if(lot.isTimedAuction() && millisecondsRemaining != null)
                startDateCal.setTime(new Date(startDateCal.getTimeInMillis() + millisecondsRemaining));
            else
                startDateCal.setTime(new Date(catalogDateUTC != null ? catalogDateUTC : 0));

            lot.setStartDate(startDateCal.getTime());

            // Matching is case-insensitive, and NOT_ONLINE_PAYABLE is treated like PAYABLE. An
            // unknown state leaves both invoice flags untouched but still copies restricted and
            // payment processing; a null state copies neither.
            if (invoiceStates != null)
            {
                switch(invoiceStates.toUpperCase())
                {
                    case "PAYABLE":
                        lot.hasInvoice = true;
                        lot.invoiceIsPaid = false;
                        break;
                    case "PAID":
                        lot.hasInvoice = true;
                        lot.invoiceIsPaid = true;
                        break;
                    case "NOT_YET_CREATED":
                        lot.hasInvoice = false;
                        lot.invoiceIsPaid = false;
                        break;
                    case "NOT_ONLINE_PAYABLE":
                        lot.hasInvoice = true;
                        lot.invoiceIsPaid = false;
                        break;
                }

                lot.restricted = restricted;
                lot.hasPaymentProcessing = paymentProcessingEnabled;
            }

            return lot;
        }
    }
}
