package com.telveza.invaluable.util;

import android.app.Activity;
import android.content.Intent;

import io.card.payment.CardIOActivity;

public class CreditCardScannerUtils {

    /**
     * The request code the result comes back with in the activity's onActivityResult.
     */
    private static final int SCAN_REQUEST_CODE = 101;

    /**
     * Opens the card scanner. The scanned card (number, expiry, CVV, postal code) comes back in
     * the result's CardIOActivity.EXTRA_SCAN_RESULT extra.
     */
    public static void startScannerActivity(Activity activity) {
        Intent intent = new Intent(activity, CardIOActivity.class);
        intent.putExtra(CardIOActivity.EXTRA_SCAN_EXPIRY, true);
        intent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
        intent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true);
        intent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, true);
        activity.startActivityForResult(intent, SCAN_REQUEST_CODE);
    }
}
