/*
 * Models a billing response whose pageData is the member's list of stored cards.
 */
package com.telveza.invaluable.api.model.response.memberdata;

import java.util.ArrayList;
import java.util.List;

public class BillingInfo {
    public Data data;

    public class Data {
        public List<CreditCard> pageData;
    }

    /**
     * Returns a new empty list when data or pageData is missing.
     */
    public List<CreditCard> getCreditCards() {
        if (data != null && data.pageData != null)
            return data.pageData;
        return new ArrayList<>();
    }
}
