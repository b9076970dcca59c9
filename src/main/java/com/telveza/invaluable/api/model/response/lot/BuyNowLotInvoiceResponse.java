/*
 * Wraps a buy-now invoice and turns its nested parts into display values. The name getters rebuild
 * a full name from the two shipping name fields and split it again through AppUtils. The address
 * getter copies the shipping address into an Address, and the price getters format each amount
 * with the currency symbol of the first invoiced lot. Every getter checks each level of nesting
 * and falls back to an empty string, "--", null or an empty Address instead of throwing.
 */
package com.telveza.invaluable.api.model.response.lot;

import com.telveza.invaluable.api.model.commonmodel.AddressInfo;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.user.Address;
import com.telveza.invaluable.util.AppUtils;

import java.util.List;

public class BuyNowLotInvoiceResponse {
    public Data data;

    public class Data {
        public InvoiceInformation invoice;

        public class InvoiceInformation {

            public Long invoiceID;

            public Bidder bidder;

            public AddressInfo shippingAddress;

            public InvoicePrice invoicePrice;

            public List<Lot> items;

            public String shippingFirstName;

            public String shippingLastName;

            public class InvoicePrice {
                public Double invoiceTotal;

                public Double itemInsuranceTotal;

                public Double itemPriceTotal;

                public Double itemShippingTotal;

                public Double itemtaxTotal;

                public Double totalDue;

                public Double paidTotal;
            }

            public class Bidder {
                public String lastName;

                public String firstName;

                public String email;

                public AddressInfo userAddress;
            }
        }
    }

    /**
     * Both name parts must be non-null, or the result is empty. They are joined with a space and
     * trimmed, so a first name of Ana with an empty last name passes "Ana" on, not "Ana ".
     */
    public String getShippingFirstName() {
        if (data != null && data.invoice != null && data.invoice.shippingFirstName != null && data.invoice.shippingLastName != null) {
            return AppUtils.getFirstName((data.invoice.shippingFirstName + " " + data.invoice.shippingLastName).trim());
        } else {
            return "";
        }
    }

    /**
     * Same check and joining as getShippingFirstName, but the joined name goes to
     * AppUtils.getLastName.
     */
    public String getShippingLastName() {
        if (data != null && data.invoice != null && data.invoice.shippingFirstName != null && data.invoice.shippingLastName != null) {
            return AppUtils.getLastName((data.invoice.shippingFirstName + " " + data.invoice.shippingLastName).trim());
        } else {
            return "";
        }
    }

    /**
     * Returns a new Address on every call; with no shipping address its fields keep their
     * defaults. Eight fields are copied across from the AddressInfo.
     */
    public Address getInvoiceAddress() {
        Address address = new Address();
        if (data != null && data.invoice != null && data.invoice.shippingAddress != null) {
            address.addressStreet1 = data.invoice.shippingAddress.addressStreet1;
            address.addressCity = data.invoice.shippingAddress.addressCity;
            address.stateCode = data.invoice.shippingAddress.stateCode;
            address.stateName = data.invoice.shippingAddress.stateName;
            address.postalCode = data.invoice.shippingAddress.postalCode;
            address.countryCode = data.invoice.shippingAddress.countryCode;
            address.countryName = data.invoice.shippingAddress.countryName;
            address.addressPhone = data.invoice.shippingAddress.addressPhone;
        }
        return address;
    }

    /**
     * An invoiceID of 12345 becomes "12345"; a missing data, invoice or ID gives an empty string.
     */
    public String getInvoiceId() {
        if (data != null && data.invoice != null && data.invoice.invoiceID != null) {
            return String.valueOf(data.invoice.invoiceID);
        }
        return "";
    }

    /**
     * Null when data, invoice or the price block is missing; each amount getter below checks this
     * first.
     */
    public Data.InvoiceInformation.InvoicePrice getInvoicePrice() {
        return data != null && data.invoice != null ? data.invoice.invoicePrice : null;
    }

    /**
     * Each amount getter calls getInvoicePrice up to three times and getCurrencySymbol once,
     * walking the same nesting on each call; a missing amount shows as "--".
     */
    public String getInvoiceTotal() {
        return getInvoicePrice() != null && getInvoicePrice().invoiceTotal != null ? AppUtils.getBidWithCurrencyAndDecimal(getCurrencySymbol(), getInvoicePrice().invoiceTotal) : "--";
    }

    public String getItemInsuranceTotal() {
        return getInvoicePrice() != null && getInvoicePrice().itemInsuranceTotal != null ? AppUtils.getBidWithCurrencyAndDecimal(getCurrencySymbol(), getInvoicePrice().itemInsuranceTotal) : "--";
    }

    public String getItemPriceTotal() {
        return getInvoicePrice() != null && getInvoicePrice().itemPriceTotal != null ? AppUtils.getBidWithCurrencyAndDecimal(getCurrencySymbol(), getInvoicePrice().itemPriceTotal) : "--";
    }

    public String getItemShippingTotal() {
        return getInvoicePrice() != null && getInvoicePrice().itemShippingTotal != null ? AppUtils.getBidWithCurrencyAndDecimal(getCurrencySymbol(), getInvoicePrice().itemShippingTotal) : "--";
    }

    public String getItemTaxTotal() {
        return getInvoicePrice() != null && getInvoicePrice().itemtaxTotal != null ? AppUtils.getBidWithCurrencyAndDecimal(getCurrencySymbol(), getInvoicePrice().itemtaxTotal) : "--";
    }

    public String getPaidTotal() {
        return getInvoicePrice() != null && getInvoicePrice().paidTotal != null ? AppUtils.getBidWithCurrencyAndDecimal(getCurrencySymbol(), getInvoicePrice().paidTotal) : "--";
    }

    public String getTotalDue() {
        return getInvoicePrice() != null && getInvoicePrice().totalDue != null ? AppUtils.getBidWithCurrencyAndDecimal(getCurrencySymbol(), getInvoicePrice().totalDue) : "--";
    }

    /**
     * The first item stands for the whole invoice and also supplies its currency symbol.
     */
    public Lot getLot() {
        return data != null && data.invoice != null && data.invoice.items != null && !data.invoice.items.isEmpty() ? data.invoice.items.get(0) : null;
    }

    /**
     * Empty when there are no items, so the amounts are then formatted with an empty symbol.
     */
    public String getCurrencySymbol() {
        return getLot() != null ? getLot().getCurrencySymbol() : "";
    }

}
