/*
 * Wraps the reply to an invoice payment so callers can ask whether it succeeded, failed with a
 * message or needs a further authentication step. Each accessor guards against a missing data
 * block except getErrorMessage.
 */
package com.telveza.invaluable.api.model.response.lot;

import android.text.TextUtils;

import com.telveza.invaluable.api.model.response.error.ErrorResponse;

import org.springframework.http.HttpStatus;

public class InvoicePaymentConfirmationResponse {
    public Data data;
    public Integer httpStatus;

    public static class Data {
        public String confirmationNumber, authenticationUrl;
        public ErrorResponse.Data.OASError oasError;
    }

    /**
     * Returns "" instead of null when there is no data block or no number.
     */
    public String getConfirmationNumber() {
        return (data != null && data.confirmationNumber != null)
                ? data.confirmationNumber
                : "";
    }

    public boolean hasError() {
        return (data != null && data.oasError != null && !TextUtils.isEmpty(data.oasError.message));
    }

    /**
     * Dereferences data and oasError without checks, so call it only after hasError() has returned
     * true.
     */
    public String getErrorMessage() {
        return data.oasError.message;
    }

    /**
     * True only when a non-empty authentication URL came back.
     */
    public boolean requiresSCA() {
        return (data != null && !TextUtils.isEmpty(data.authenticationUrl));
    }

    public boolean success() {
        // Compares the numeric status with 200 from HttpStatus.OK; a missing status counts as
        // failure.
        return httpStatus != null && httpStatus == HttpStatus.OK.value();
    }
}
