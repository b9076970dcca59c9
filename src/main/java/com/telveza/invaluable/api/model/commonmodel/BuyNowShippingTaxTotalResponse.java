/*
 * Wraps a shipping, tax and total quote whose buyer and lot details arrive beside the order rather
 * than inside it.
 */
package com.telveza.invaluable.api.model.commonmodel;

public class BuyNowShippingTaxTotalResponse {
    public Data data;

    public class Data {
        public BuyNowOrder order;
        public String type;
        public String lotRef;
        public String userCreditCardGUID;
        public String shipLastName;
        public String shipFirstName;
    }

    /**
     * Copies the names, lot reference and card GUID from data onto the nested order, then returns
     * that same order, so it is changed in place; type is not copied. Gives null when data or
     * order is absent.
     */
    public BuyNowOrder getShippingTaxTotal() {
        if (this.data != null && this.data.order != null) {
            this.data.order.shipFirstName = this.data.shipFirstName;
            this.data.order.shipLastName = this.data.shipLastName;
            this.data.order.lotRef = this.data.lotRef;
            this.data.order.userCreditCardGUID = this.data.userCreditCardGUID;
            return this.data.order;
        }
        return null;
    }

}
