package com.telveza.invaluable.bidding;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Prices as the lot screens and cards show them, and the conversion into the visitor's currency. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the app's own would leave its singletons to the next test
public class PriceFormatTest {

    @Test
    public void amountsCarryTheSymbolAndTheCode() {
        assertEquals("$1,500 USD", AppUtils.formatAmount("USD", 1500L));
        assertEquals("$2,125.00 USD", AppUtils.formatAmount("USD", 2125.0));
        assertEquals("$0.50 USD", AppUtils.formatAmount("USD", 0.5));
        assertEquals("1,500 CHF", AppUtils.formatAmount("CHF", 1500L));   // no symbol of its own
        assertEquals("1,500", AppUtils.formatAmount("", "1,500"));
        assertEquals("", AppUtils.formatAmount("USD", (Long) null));
        assertEquals("$1,234.50", AppUtils.getBidWithCurrencyAndDecimal("$", 1234.5));
        assertEquals("€0.75", AppUtils.getBidWithCurrencyAndDecimal("€", 0.75));
        // lot cards: a dollar sign only for US dollars
        assertEquals("$1,500", AppUtils.formatLotCardCurrency("USD", "1500"));
        assertEquals("1,500 CAD", AppUtils.formatLotCardCurrency("CAD", "1500"));
        assertEquals("€1,500", AppUtils.formatLotCardCurrency("EUR", "$1,500"));
    }

    @Test
    public void currentBidIsConvertedToTheVisitorsCurrencyRoundedUp() {
        assertEquals("GBP", AppUtils.getLocalCurrencyCode("gb"));
        assertEquals("EUR", AppUtils.getLocalCurrencyCode("DE"));
        assertEquals("", AppUtils.getLocalCurrencyCode("ZZ"));
        assertEquals(false, AppUtils.isCurrencyConversionSupported("XYZ"));
        Lot lot = BidIncrementTest.lot(1001L, null, null);
        lot.lotStatus.currencyCode = "USD";
        assertEquals("£791 GBP", lot.getLocalizedBidAmount(0.79, "GBP", true));
        assertEquals("€1,502", lot.getLocalizedBidAmountForLotCard(1.5, "EUR"));
        assertEquals("$1,001 USD", lot.getCurrentBidAmount(true));
        lot.lotStatus.currentBid = 0L;
        assertEquals("", lot.getLocalizedBidAmount(0.79, "GBP", true));
    }

    @Test
    public void estimatesAndPriceRangesShowBothEnds() {
        Lot lot = BidIncrementTest.lot(1500L, null, null);
        lot.lotStatus.currencyCode = "USD";
        lot.lotEstimateText = "$2000-$3000";
        assertEquals("$2,000 USD - $3,000 USD", lot.getLotEstimateText());
        assertEquals("$2,000 - $3,000", lot.getLotEstimateText(true));
        lot.lotEstimateText = "";
        assertEquals("No Estimate", lot.getLotEstimateText());
        assertEquals("Bid $1,000 - $5,000", AppUtils.getCurrencyPriceRange("USD", 1000L, 5000L));
        assertEquals("Bid > 1,000", AppUtils.getCurrencyPriceRange("", 1000L, null));
    }
}
