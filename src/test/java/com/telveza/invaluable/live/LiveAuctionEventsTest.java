/*
 * Tests of how the live console reacts to stream events. Each test enters the console through
 * LiveConsole.enterConsole with the first events. Later events go through stream(), which appends
 * to the file the server sends from. Checks are made on screen text, on toasts counted by
 * ShadowToast, and on the latest dialog's message.
 */
package com.telveza.invaluable.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** How the console takes the stream's events: a sale won or lost, a new lot, the auction's end, an error. */
public class LiveAuctionEventsTest extends LiveConsole {

    /**
     * The message text of the latest dialog, or null before any dialog has been shown.
     */
    private String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
    }

    @Test
    public void aSaleIsWonOnlyWithTheMembersApprovalAndTheNextLotTakesOver() throws Exception {
        // An empty accepted id means no sale. Lot 30001 is lot 12 with an asking price of 1600.
        enterConsole(event("lot", "", 30001, "12", 0, 1600, ""));
        assertTrue(waitForText("Lot 12: Harbor at Dusk"));

        // AP-77 is the member's own approval id, so this sale gives the "You won" toast.
        stream(event("sell", "", 30001, "12", 1700, 1800, "AP-77"));
        assertTrue(waitForText("Lot 12: Sold"));
        assertTrue(waitFor(() -> "You won lot 12!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The count of toasts is kept so later events can be checked to add none.
        int toasts = ShadowToast.shownToastCount();

        stream(event("lot", "", 30002, "13", 0, 300, ""));
        // The second lot of two catalog lots takes over as lot 13.
        assertTrue(waitForText("2 of 2"));
        assertTrue(waitForText("Lot 13: Open"));

        // another bidder's approval wins lot 13
        stream(event("sell", "", 30002, "13", 400, 450, "AP-90"));
        assertTrue(waitForText("Lot 13: Sold"));
        // AP-90 is not the member's approval, so the toast count stays unchanged.
        assertEquals(toasts, ShadowToast.shownToastCount());

        // A close event changes the auction state to Closed and must bring up the closing dialog.
        stream("event: close\ndata: {\"auctionState\":\"Closed\",\"items\":[{\"itemId\":30002,\"lotNumber\":\"13\"}]}\n\n");
        assertTrue(waitFor(() -> "The live auction is now closed".equals(dialogMessage()), 10000));
    }

    @Test
    public void anUnknownAuctionIsReportedAndTheStreamLetGo() throws Exception {
        enterConsole("event: error\ndata: {\"errors\":[{\"message\":\"no such auction\",\"errorCode\":\"AUCTION_NOT_FOUND\"}]}\n\n");
        // The error code maps to a string resource, which is compared with the dialog's message.
        String notFound = app.getString(com.telveza.invaluable.R.string.auction_not_found);
        assertTrue(waitFor(() -> notFound.equals(dialogMessage()), 10000));
    }
}
