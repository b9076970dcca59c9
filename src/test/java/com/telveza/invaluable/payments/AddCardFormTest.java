/*
 * Tests the add-card form's local checks before any card data reaches the vault. The member's
 * contact info is loaded first and held by the subscription service. Then the form is opened from
 * My Account. Two entries follow: an expired month is refused with a toast, and a JCB number gets
 * a "not supported" alert. Counts of the vault requests show how far each entry got.
 */
package com.telveza.invaluable.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.telveza.invaluable.AppTest;
import com.telveza.invaluable.activity.AddCreditCardActivity;
import com.telveza.invaluable.activity.AddCreditCardActivity_;
import com.telveza.invaluable.jobs.MyInvaluableJobsTest;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.service.InvaluableAsyncService_;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The add-card form's checks: an ended expiry month and a brand the app does not take keep the card from the vault. */
public class AddCardFormTest extends AppTest {

    /**
     * Fills number, expiry as MM/yy and a fixed CVV, then taps done, as the user would.
     */
    private void enter(String number, String expiry) {
        ((TextView) view("card_number")).setText(number);
        ((TextView) view("card_expiration")).setText(expiry);
        ((TextView) view("card_cvv")).setText("123");
        tap("done");
    }

    @Test
    public void anEndedMonthOrAnUnsupportedBrandIsRefused() throws Exception {
        answer("GET", "/app/v2/user/editContactInfo", 200, MyInvaluableJobsTest.CONTACT);
        answer("GET", "/pay/vgs/initiateCreditCard", 200, "{\"vaultID\":9001,\"memberRef\":\"M-1\"}");
        answer("your_vgs_vault_id.live.verygoodproxy.com", "POST", "/vgs/redactCreditCard", "{\"status\":200,\"body\":{}}");
        signIn();
        // Loads the contact info the form needs and waits until the subscription service holds it.
        InvaluableAsyncService_.getInstance_(app).getUserContactInfo(null);
        assertTrue(waitFor(() -> InvaluableSubscriptionService_.getInstance_(app).getContactInfo() != null, 10000));
        follow(AddCreditCardActivity_.intent(app).addCreditCardSource(AddCreditCardActivity.AddCreditCardSource.MY_ACCOUNT).get());

        // last month has ended
        Date lastMonth = new Date(System.currentTimeMillis() - 32L * 24 * 3600 * 1000);
        // No month has more than 31 days, so 32 days back is always in an earlier month.
        enter("4111111111111111", new SimpleDateFormat("MM/yy").format(lastMonth));
        assertEquals("Please enter valid information to add a new credit card", ShadowToast.getTextOfLatestToast());
        // The expired date is refused on the device; the vault is not even initiated.
        assertTrue(sent("GET", "/pay/vgs/initiateCreditCard").isEmpty());

        // this month still counts; a well-formed JCB number is not a brand the app takes
        enter("3530111333300000", new SimpleDateFormat("MM/yy").format(new Date()));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null, 10000));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull(withText(alert.getWindow().getDecorView(), "Card Not Supported"));
        // The JCB card gets as far as one vault initiation but is refused before any redact
        // request.
        assertTrue(sent("GET", "/pay/vgs/initiateCreditCard").size() == 1 && sent("POST", "/vgs/redactCreditCard").isEmpty());
    }
}
