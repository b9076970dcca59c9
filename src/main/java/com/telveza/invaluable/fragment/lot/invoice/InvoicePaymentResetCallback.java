package com.telveza.invaluable.fragment.lot.invoice;

import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;

class InvoicePaymentResetCallback extends ApiCallback {
    final InvoicePaymentFragment invoicePaymentFragment;

    InvoicePaymentResetCallback(final InvoicePaymentFragment invoicePaymentFragment) {
        this.invoicePaymentFragment = invoicePaymentFragment;
    }

    /**
     * Leaves the screen first, then posts InvoiceResetComplete with a delay. The screen is only
     * left while getActivity() is still non-null.
     */
    @Override
    public void onBackgroundFinished() {
        if (invoicePaymentFragment.getActivity() != null) {
            invoicePaymentFragment.getActivity().onBackPressed();
        }
        invoicePaymentFragment.subscriptionService.notifySubscribersWithDelay(Interfaces.InvoiceResetComplete.class);
    }
}
