package com.telveza.invaluable.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.telveza.invaluable.AppTest;
import com.telveza.invaluable.activity.SetMaxBidActivity_;
import com.telveza.invaluable.jobs.LotJobsTest;

import org.junit.Test;

import java.util.Arrays;

/** The max-bid form's check of the chosen amount with the server: off the increments, or over the bidder's limit. */
public class MaxBidFormTest extends AppTest {

    /** The approved sample member opens the bid form on lot 12 (current bid $1,500) and continues with the first amount. */
    private void continueWithFirstAmount(String updateBidTotalAnswer) throws Exception {
        signIn();
        answer(BASE, "GET", "/api/auctions/catalog/C4R8T2Y6WB", LotJobsTest.approvedCatalog(data));
        answer("POST", "/app/updateBidTotal", 200, updateBidTotalAnswer);
        openLink(LotJobsTest.LOT);
        assertTrue(waitForText(LotJobsTest.TITLE));
        tap("set_max_bid_button");
        assertEquals(SetMaxBidActivity_.class, current.get().getClass());
        assertTrue(waitFor(() -> view("bid_picker") != null, 10000));
        tap("continue_placing_bid");
        assertTrue(waitForRequest("POST", "/app/updateBidTotal"));
        assertTrue(sent("POST", "/app/updateBidTotal").get(0).contains("\"bidAmount\":1700"));
    }

    @Test
    public void bidOffTheIncrementsIsRefusedAndThePickerMovesOntoThem() throws Exception {
        continueWithFirstAmount("{\"httpStatus\": 200, \"data\": {\"orderBidResponse\": {\"errorMessage\":"
                + " \"Please enter a bid in line with the increments for this auction.\", \"nextThreeBidsOnIncrement\":"
                + " [{\"bidAmount\": 1800}, {\"bidAmount\": 1900}, {\"bidAmount\": 2000}]}}}");
        assertTrue(waitFor(() -> dialogText().contains("The bid amount $1,700 USD was not in line with the increments"), 5000));
        settle(1000);
        NumberPicker picker = (NumberPicker) view("bid_picker");
        assertFalse(Arrays.asList(picker.getDisplayedValues()).contains("$1,700 USD"));
        assertTrue(Arrays.asList(picker.getDisplayedValues()).contains("$2,000 USD"));
        assertNull(view("place_bid_button"));
        assertTrue(sent("POST", "/app/v2/orderBid").isEmpty());
    }

    @Test
    public void bidOverTheBiddersLimitStopsTheForm() throws Exception {
        continueWithFirstAmount("{\"httpStatus\": 200, \"data\": {\"orderBidResponse\": {\"errorMessage\":"
                + " \"You have exceeded your bid limit of $5,000.00 for this auction.\"}}}");
        assertTrue(waitForText("Bid limit met"));
        assertFalse(((Button) view("continue_placing_bid")).isEnabled());
        assertEquals("The seller has set a bid limit of $5,000 for you.", ((TextView) view("contact_seller_bid_limit")).getText().toString());
        assertNull(view("place_bid_button"));
        assertTrue(sent("POST", "/app/v2/orderBid").isEmpty());
    }
}
