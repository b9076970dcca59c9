/*
 * Reads the result of submitting a buy-now order.
 */
package com.telveza.invaluable.api.model.response.gallery;

import android.text.TextUtils;

public class BuyNowSubmitOrderResponse {

    public Data data;

    public class Data {
        public boolean SUCCESS;
        public String confirmationNumber;
    }

    /**
     * Success needs data, a true SUCCESS flag and a confirmation number that is neither null nor
     * empty.
     */
    public boolean submitOrderSuccessful() {
        return (data != null && data.SUCCESS && !TextUtils.isEmpty(data.confirmationNumber));
    }

    /**
     * Gives an empty string unless the order counts as successful.
     */
    public String getConfirmationNumber() {
        return submitOrderSuccessful() ? data.confirmationNumber : "";
    }
}
