/*
 * Wraps an invoice API response and turns it into display strings and payment flags. Nearly every
 * query reads only the first invoice group, and most read only that group's first InvoiceData.
 * hasInvoiceData guards that path, and getInvoiceData returns an empty list when it fails, so
 * guarded methods fall back to false, "" or getDefaultAmount. Money goes through getDecimalFormat,
 * which fixes two decimals and adds the currency taken from the first InvoiceData through
 * AppUtils.formatAmount. Some methods call get(0) without a guard, so callers must first confirm
 * that invoice data exists.
 */
package com.telveza.invaluable.api.model.response.lot;

import android.text.TextUtils;

import com.telveza.invaluable.api.model.commonmodel.DynamicPricing;
import com.telveza.invaluable.api.model.commonmodel.InvaluableImage;
import com.telveza.invaluable.api.model.commonmodel.InvoiceHouse;
import com.telveza.invaluable.api.model.commonmodel.main.PaymentType;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.api.model.response.memberdata.CreditCard;
import com.telveza.invaluable.api.model.response.user.Address;
import com.telveza.invaluable.api.model.response.user.ContactInfo;
import com.telveza.invaluable.api.model.response.user.User;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.CreditCardValidationUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Root of the parsed response; every accessor starts from data, which may be null.
 */
public class InvoiceResponse {

    /**
     * Null when the response carried no payload; hasInvoiceData and the seller accessors treat
     * that as no invoice.
     */
    public Data data;

    public class Data {
        /**
         * Only index 0 is ever read by the methods of this class.
         */
        public List<InvoiceInformation> invoiceGroups;

        public class InvoiceInformation {
            public List<InvoiceData> invoiceList;
            public String shippingNotes;
            public List<InvoiceMessage> invoiceMessageSummaries;
            public InvoiceHouse house;

            /**
             * Returns a new empty list when the summaries are null, so callers can iterate without
             * a check; anything added to that fallback list is not kept.
             */
            public List<InvoiceMessage> getInvoiceMessages() {
                return invoiceMessageSummaries != null ? invoiceMessageSummaries : new ArrayList<InvoiceMessage>();
            }
        }

        public class PaymentProcessingInfo {
            public List<CreditCard> userCreditCards;
            public String rfaGUID;
            public Auction auction;

            public class Auction {
                public Boolean showPaymentProcessing;
                public List<PaymentType> availableCreditCardTypes;
                public List<AuctionTerm> auctionTerms;
                public String auctionPaymentMethodsText;
            }
        }
    }

    public class AuctionTerm {
        public String termsTitle;
        public String termsText;
    }

    /**
     * Delegates to the first InvoiceData, whose check also covers a null billingInfo.
     */
    public boolean isAddressValidated() {
        if (!getInvoiceData().isEmpty()) {
            return getInvoiceData().get(0).isAddressValidated();
        }
        return false;
    }

    /**
     * Unlike InvoiceData.hasAddressChanged, this reads billingInfo directly, so billingInfo must
     * be non-null whenever invoice data exists.
     */
    public boolean wasAddressChangedByAvatax() {
        if (!getInvoiceData().isEmpty()) {
            return getInvoiceData().get(0).billingInfo.isChangedByAvaTax;
        }
        return false;
    }

    public boolean hasAvalaraCalculatedTaxes() {
        if (!getInvoiceData().isEmpty()) {
            return getInvoiceData().get(0).avalaraSuccess;
        }
        return false;
    }

    /**
     * Case-sensitive match against "US"; billingInfo and its country must be non-null once invoice
     * data exists.
     */
    public boolean isAddressUS() {
        if (!getInvoiceData().isEmpty()) {
            return getInvoiceData().get(0).billingInfo.country.equals("US");
        }
        return false;
    }

    public boolean hasAuctionPaymentMethods() {
       return !getAuctionPaymentMethods().isEmpty();
    }

    /**
     * Returns the detail of the first message in the first group whose header contains the
     * uppercase text "PAYMENT" and whose detail is non-empty. For example, "PAYMENT METHODS"
     * matches but "Payment methods" does not. Returns "", which hasAuctionPaymentMethods reads as
     * none.
     */
    public String getAuctionPaymentMethods() {
        if (data != null && data.invoiceGroups != null && !data.invoiceGroups.isEmpty() && data.invoiceGroups.get(0).invoiceMessageSummaries != null) {
            for (InvoiceMessage message : data.invoiceGroups.get(0).invoiceMessageSummaries) {
                if (!TextUtils.isEmpty(message.header) && !TextUtils.isEmpty(message.detail) && message.header.contains("PAYMENT") ) {
                    return message.detail;
                }
            }
        }
        return "";
    }

    /**
     * True when at least one accepted card name maps to a known card type through
     * getAvailableCCTypes.
     */
    public boolean hasOnlinePaymentProcessing() {
       return !getAvailableCCTypes().isEmpty();
    }

    public boolean isPayrixEnabled() {
        if (!getInvoiceData().isEmpty()) {
            return getInvoiceData().get(0).payrixEnabled;
        }
        return false;
    }

    public boolean isACHPayable() {
        if (!getInvoiceData().isEmpty()) {
            return getInvoiceData().get(0).allowACHPayment;
        }
        return false;
    }

    /**
     * Cards are refused only when both values are present, the limit is positive and the online
     * total exceeds it. With limit 5000 and total 6000 the result is false; with total 4000, or
     * with a limit of 0 or null, it is true. Returns false when there is no invoice data.
     */
    public boolean isCreditCardPaymentAllowed() {
        if (getInvoiceData().isEmpty()) {
            return false;
        }
        InvoiceData invoiceData = getInvoiceData().get(0);
        return invoiceData.creditCardLimit == null || invoiceData.onlineTotal == null
                || !(invoiceData.creditCardLimit > 0)
                || !(invoiceData.onlineTotal > invoiceData.creditCardLimit);
    }

    /**
     * Needs non-empty invoice data. True only when the first invoice is online-payable, is not
     * pending, and allows either card or ACH payment (see paymentsDisabled).
     */
    public boolean isOnlinePayable() {
        return getInvoiceData().get(0).onlinePayable && !paymentsDisabled() && !getInvoiceData().get(0).pendingInvoice;
    }

    public boolean isPendingInvoice() {
        return getInvoiceData().get(0).pendingInvoice;
    }

    /**
     * Both the flag and a non-empty list are required; the getAdditional* methods use this as
     * their guard before reading additionalCharges.get(0).
     */
    public boolean hasNewCharges() {
        return this.hasInvoiceData() && getInvoiceData().get(0).hasAdditionalCharges &&
                getInvoiceData().get(0).additionalCharges != null && !getInvoiceData().get(0).additionalCharges.isEmpty();
    }

    /**
     * Only the first additional charge's paid flag decides the result.
     */
    public boolean isNewChargesPaid() {
        return this.hasInvoiceData() && getInvoiceData().get(0).hasAdditionalCharges &&
                getInvoiceData().get(0).additionalCharges != null && !getInvoiceData().get(0).additionalCharges.isEmpty() &&
                getInvoiceData().get(0).additionalCharges.get(0).isPaid;
    }

    /**
     * Formats the double straight through AppUtils.formatAmount rather than getDecimalFormat;
     * returns the zero default when there are no new charges.
     */
    public String getAdditionalTax() {
        if (!hasNewCharges()) {
            return getDefaultAmount();
        }
        return AppUtils.formatAmount(getCurrencyCode(), Double.valueOf(getInvoiceData().get(0).additionalCharges.get(0).tax));
    }

    public String getAdditionalShipping() {
        if (!hasNewCharges()) {
            return getDefaultAmount();
        }
        return AppUtils.formatAmount(getCurrencyCode(), Double.valueOf(getInvoiceData().get(0).additionalCharges.get(0).shipping));
    }

    public String getAdditionalInsurance() {
        if (!hasNewCharges()) {
            return getDefaultAmount();
        }
        return AppUtils.formatAmount(getCurrencyCode(), Double.valueOf(getInvoiceData().get(0).additionalCharges.get(0).insurance));
    }

    public String getAdditionalOther() {
        if (!hasNewCharges()) {
            return getDefaultAmount();
        }
        return AppUtils.formatAmount(getCurrencyCode(), Double.valueOf(getInvoiceData().get(0).additionalCharges.get(0).other));
    }

    /**
     * Passes the string total from the response as it stands, with no re-parsing.
     */
    public String getAdditionalChargesTotal() {
        if (!hasNewCharges()) {
            return getDefaultAmount();
        }
        return AppUtils.formatAmount(getCurrencyCode(), getInvoiceData().get(0).additionalChargesTotal);
    }

    /**
     * Case-insensitive match on the first invoice's ACH status; invoice data must exist.
     */
    public boolean isACHPaymentPending() {
        String achStatus = getInvoiceData().get(0).achStatus;
        return !TextUtils.isEmpty(achStatus) && achStatus.equalsIgnoreCase("PENDING_ACH_FUNDING");
    }

    public boolean isACHPaymentFailed() {
        String achStatus = getInvoiceData().get(0).achStatus;
        return !TextUtils.isEmpty(achStatus) && achStatus.equalsIgnoreCase("ACH_FAILED_AND_PAYABLE");
    }

    /**
     * Scans the types built by getAvailableCCTypes and ignores entries without an abbreviation;
     * the other three has*Processing methods follow the same pattern.
     */
    public boolean hasVisaProcessing() {
        for (PaymentType pr : getAvailableCCTypes()) {
            if (pr.creditCardAbbr != null && pr.creditCardAbbr.equalsIgnoreCase(CreditCardValidationUtils.CardType.VISA.getApiCardName())) {
                return true;
            }
        }
        return false;
    }

    public boolean hasMasterCardProcessing() {
        for (PaymentType pr : getAvailableCCTypes()) {
            if (pr.creditCardAbbr != null && pr.creditCardAbbr.equalsIgnoreCase(CreditCardValidationUtils.CardType.MASTER.getApiCardName())) {
                return true;
            }
        }
        return false;
    }

    public boolean hasDiscoverProcessing() {
        for (PaymentType pr : getAvailableCCTypes()) {
            if (pr.creditCardAbbr != null && pr.creditCardAbbr.equalsIgnoreCase(CreditCardValidationUtils.CardType.DISCOVER.getApiCardName())) {
                return true;
            }
        }
        return false;
    }

    public boolean hasAmExProcessing() {
        for (PaymentType pr : getAvailableCCTypes()) {
            if (pr.creditCardAbbr != null && pr.creditCardAbbr.equalsIgnoreCase(CreditCardValidationUtils.CardType.AM_EX.getApiCardName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects card types across every InvoiceData in the first group. Names are matched
     * case-insensitively but stored under the canonical API name and readable name. Unknown names
     * are skipped and duplicates are kept, so two invoices that both accept Visa yield two Visa
     * entries. Each card string must be non-null.
     */
    public List<PaymentType> getAvailableCCTypes() {
        List<InvoiceData> invoices = getInvoiceData();
        List<PaymentType> paymentTypes = new ArrayList<>();
        for (InvoiceData invoice : invoices) {
            if (invoice.acceptedCards != null && !invoice.acceptedCards.isEmpty()) {
                final List<String> data = invoice.acceptedCards;
                for (String card : data) {
                    if (card.equalsIgnoreCase(CreditCardValidationUtils.CardType.VISA.getApiCardName())) {
                        paymentTypes.add(new PaymentType(
                                CreditCardValidationUtils.CardType.VISA.getApiCardName(),
                                CreditCardValidationUtils.CardType.VISA.getReadableCardName()
                        ));
                    } else if (card.equalsIgnoreCase(CreditCardValidationUtils.CardType.MASTER.getApiCardName())) {
                        paymentTypes.add(new PaymentType(
                                CreditCardValidationUtils.CardType.MASTER.getApiCardName(),
                                CreditCardValidationUtils.CardType.MASTER.getReadableCardName()
                        ));
                    } else if (card.equalsIgnoreCase(CreditCardValidationUtils.CardType.DISCOVER.getApiCardName())) {
                        paymentTypes.add(new PaymentType(
                                CreditCardValidationUtils.CardType.DISCOVER.getApiCardName(),
                                CreditCardValidationUtils.CardType.DISCOVER.getReadableCardName()
                        ));
                    } else if (card.equalsIgnoreCase(CreditCardValidationUtils.CardType.AM_EX.getApiCardName())) {
                        paymentTypes.add(new PaymentType(
                                CreditCardValidationUtils.CardType.AM_EX.getApiCardName(),
                                CreditCardValidationUtils.CardType.AM_EX.getReadableCardName()
                        ));
                    }
                }
            } else {
                // One invoice without accepted cards empties the whole result, dropping matches
                // already gathered from earlier invoices.
                return new ArrayList<>();
            }
        }
        return paymentTypes;
    }

    public boolean hasShippingTerms() {
       return !TextUtils.isEmpty(getShippingTerms());
    }

    /**
     * Prefers the detail of a message headed "SHIPPING NOTES" (any case), then the group's
     * shippingNotes, then "". When the message summaries are null, shippingNotes is not consulted
     * and "" is returned.
     */
    public String getShippingTerms() {
        String placeholder = "";
        if (data != null && data.invoiceGroups != null && !data.invoiceGroups.isEmpty()) {
            if (data.invoiceGroups.get(0).invoiceMessageSummaries != null) {
                for (InvoiceMessage message : data.invoiceGroups.get(0).invoiceMessageSummaries) {
                    if (!TextUtils.isEmpty(message.header) && !TextUtils.isEmpty(message.detail)
                            && message.header.equalsIgnoreCase("SHIPPING NOTES")) {
                        return message.detail;
                    }
                }
                if (data.invoiceGroups.get(0).shippingNotes != null) {
                    return data.invoiceGroups.get(0).shippingNotes;
                } else {
                    return placeholder;
                }
            }
        }
        return placeholder ;
    }

    /**
     * Guard for most accessors: data, a non-empty group list, a non-null first group and a
     * non-empty invoice list must all be present before get(0) is used.
     */
    public boolean hasInvoiceData() {
        return data != null && data.invoiceGroups != null && !data.invoiceGroups.isEmpty() && data.invoiceGroups.get(0) != null
                && data.invoiceGroups.get(0).invoiceList != null && data.invoiceGroups.get(0).invoiceList.size() > 0;
    }

    /**
     * Returns the response's own list when present, otherwise a new empty list.
     */
    public List<InvoiceData> getInvoiceData() {
        if (hasInvoiceData()) {
            return data.invoiceGroups.get(0).invoiceList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * A null argument or a null item list yields a new empty list.
     */
    public List<Invoice> getInvoices(InvoiceData invoiceData) {
        if (invoiceData != null && invoiceData.invoiceItems != null) {
            return invoiceData.invoiceItems;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * The numeric ID is converted with toString; "" when absent.
     */
    public String getInvoiceNumber(InvoiceData invoiceData) {
        if (invoiceData != null && invoiceData.invoiceID != null) {
            return invoiceData.invoiceID.toString();
        }
        return "";
    }

    /**
     * Takes the first auction with a non-empty title. getAuctionDate searches separately, so the
     * title and the date can come from different auctions. Auction elements must be non-null.
     */
    public String getAuctionTitle(InvoiceData invoiceData) {
        if (invoiceData != null && invoiceData.auctionList != null && invoiceData.auctionList != null) {
            for (InvoiceData.Auction auction : invoiceData.auctionList) {
                if (!TextUtils.isEmpty(auction.title)) {
                    return auction.title;
                }
            }
        }
        return "";
    }

    public String getAuctionDate(InvoiceData invoiceData) {
        if (invoiceData != null && invoiceData.auctionList != null && invoiceData.auctionList != null) {
            for (InvoiceData.Auction auction : invoiceData.auctionList) {
                if (!TextUtils.isEmpty(auction.date)) {
                    return auction.date;
                }
            }
        }
        return "";
    }

    /**
     * Reads the first group's house; "" when any link is missing.
     */
    public String getSellerName() {
        if (data != null && data.invoiceGroups != null && !data.invoiceGroups.isEmpty() && data.invoiceGroups.get(0).house != null) {
            if (data.invoiceGroups.get(0).house.name != null) {
                return data.invoiceGroups.get(0).house.name;
            }
        }
        return "";
    }

    /**
     * Builds a multi-line block: street lines, then city, state, postal code and country, then
     * email and phone on their own lines. For example, street1 "1 Main St", street2 "Suite 2",
     * city "Boston", stateCode "MA", postalCode "02101" and country "US" give "1 Main St, Suite
     * 2\nBoston, MA 02101, US". houseAddress must be non-null.
     */
    public String getSellerAddress() {
        if (data != null && data.invoiceGroups != null && !data.invoiceGroups.isEmpty() && data.invoiceGroups.get(0).house != null) {
            InvoiceHouse house = data.invoiceGroups.get(0).house;
            String sellerAddress = "";
            if (!TextUtils.isEmpty(house.houseAddress.street1)) {
                sellerAddress += house.houseAddress.street1.trim();
            }
            if (!TextUtils.isEmpty(house.houseAddress.street2)) {
                sellerAddress += ", " + house.houseAddress.street2.trim();
            }
            // City and country code are appended unconditionally; the street, state, postal code,
            // email and phone parts are appended only when non-empty.
            sellerAddress += "\n" + house.houseAddress.city;


            // Province wins over stateCode; stateCode is used only when province is empty.
            String state = TextUtils.isEmpty(house.houseAddress.province)?  house.houseAddress.stateCode : house.houseAddress.province ;
            boolean hasState =  !TextUtils.isEmpty(state);

            boolean hasPostalCode = !TextUtils.isEmpty(house.houseAddress.postalCode);
            if (hasState) {
                sellerAddress += ", " + state;
            }
            if (hasPostalCode) {
                sellerAddress += " " + house.houseAddress.postalCode;
            }
            sellerAddress += ", " + house.houseAddress.countryCode;

            if (!TextUtils.isEmpty(house.email)) {
                sellerAddress += "\n" + house.email;
            }
            if (!TextUtils.isEmpty(house.phone)) {
                sellerAddress += "\n" + AppUtils.getFormattedPhoneNumber(house.phone);
            }
            return sellerAddress;
        }
        return "";
    }


    /**
     * Creates a new Seller on each call, marked as an auction house; returns null when there is no
     * house, so callers must check.
     */
    public Seller getHouse() {
        if (data != null && data.invoiceGroups != null && !data.invoiceGroups.isEmpty() && data.invoiceGroups.get(0).house != null) {
            InvoiceHouse house = data.invoiceGroups.get(0).house;
            Seller seller = new Seller(house.name, house.houseRef);
            seller.isAuctionHouse = true;
            return seller;
        }
        return null;
    }

    /**
     * Flattens the items of every InvoiceData in the first group into a new list; invoices with
     * null item lists contribute nothing.
     */
    public List<Invoice> getAllInvoices() {
        List<Invoice> invoices = new ArrayList<>();
        for (InvoiceData invoiceData : getInvoiceData()) {
            invoices.addAll(getInvoices(invoiceData));
        }
        return invoices;
    }

    /**
     * True as soon as any item reports positive dynamic-pricing savings.
     */
    public boolean hasSavings() {

        for (Invoice invoice : getAllInvoices()) {
            if (invoice.hasSavings()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same per-item test as hasSavings.
     */
    public boolean hasPositiveSavings() {
        for (Invoice invoice : getAllInvoices()) {
            if (invoice.hasSavings()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sums each item's pre-min/max total; items without dynamic pricing add 0.0.
     */
    public Double getPreMinMaxTotal() {
        Double preMinMaxTotal = 0.0;
        for (Invoice invoice : getAllInvoices()) {
            preMinMaxTotal = preMinMaxTotal + invoice.getTotalPreMinMax();
        }
        return preMinMaxTotal;
    }

    public boolean hasRestrictedItem() {
        for (Invoice invoice : getAllInvoices()) {
            if (invoice.isRestricted()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The per-item formatters that follow share one pattern: the field must be non-null and
     * invoice data must exist, otherwise the currency-prefixed zero is returned.
     */
    public String getTotalWithCurrency(Invoice invoice) {
        if (invoice != null && invoice.total != null && hasInvoiceData()) {
            return getDecimalFormat(invoice.total);
        } else {
            return getDefaultAmount();
        }
    }

    public String getStrikedTotalWithCurrency(Invoice invoice) {
        if (invoice != null && hasInvoiceData()) {
            // String.valueOf turns a Double such as 1250.0 into "1250.0", which getDecimalFormat
            // reparses and renders as "1,250.00" with the currency.
            return getDecimalFormat(String.valueOf(invoice.getTotalPreMinMax()));
        } else {
            return getDefaultAmount();
        }
    }
    
    public String getStrikedBPWithCurrency(Invoice invoice) {
        if (invoice != null && hasInvoiceData()) {
            return getDecimalFormat(String.valueOf(invoice.getBpPreMinMax()));
        } else {
            return getDefaultAmount();
        }
    }

    /**
     * Returns the raw percentage string from DynamicPricing without a currency; the fallback is
     * still getDefaultAmount.
     */
    public String getBPPercentage(Invoice invoice) {
        if (invoice != null && hasInvoiceData()) {
            return String.valueOf(invoice.getBpSavingsPercentage());
        } else {
            return getDefaultAmount();
        }
    }

    public String getFinalBid(Invoice invoice) {
        if (invoice != null && invoice.hammerTotal != null && hasInvoiceData()) {
            return getDecimalFormat(invoice.hammerTotal);
        } else {
            return getDefaultAmount();
        }
    }

    public String getInsurance(Invoice invoice) {
        if (invoice != null && invoice.insurance != null && hasInvoiceData()) {
            return getDecimalFormat(invoice.insurance);
        } else {
            return getDefaultAmount();
        }
    }

    public String getPremium(Invoice invoice) {
        if (invoice != null && invoice.premiumTotal != null && hasInvoiceData()) {
            return getDecimalFormat(invoice.premiumTotal);
        } else {
            return getDefaultAmount();
        }
    }

    public String getShippingHandling(Invoice invoice) {
        if (invoice != null && invoice.shipping != null && hasInvoiceData()) {
            return getDecimalFormat(invoice.shipping);
        } else {
            return getDefaultAmount();
        }
    }

    public String getTaxes(Invoice invoice) {
        if (invoice != null && invoice.tax != null && hasInvoiceData()) {
            return getDecimalFormat(invoice.tax);
        } else {
            return getDefaultAmount();
        }
    }

    public String getOtherFees(Invoice invoice) {
        if (invoice != null && invoice.misc != null && hasInvoiceData()) {
            return getDecimalFormat(invoice.misc);
        } else {
            return getDefaultAmount();
        }
    }

    /**
     * Reads currency3LetterCode, not currencyCode; "" without invoice data. getDecimalFormat and
     * getDefaultAmount both depend on it.
     */
    public String getCurrencyCode() {
        if (hasInvoiceData()) {
            return getInvoiceData().get(0).currency3LetterCode;
        } else {
            return "";
        }
    }

    /**
     * Parses the amount, groups thousands and forces exactly two decimals, so "1234.5" becomes
     * "1,234.50". Separators come from the device's default locale. Text that does not parse is
     * returned unchanged and without a currency. A null amount is not caught here, because
     * Double.parseDouble throws NullPointerException for it.
     */
    public String getDecimalFormat(String amount) {
        try {
            double decimal = Double.parseDouble(amount);
            String a;
            DecimalFormat df = new DecimalFormat("###,###,###,###.00");
            a = df.format(decimal);
            // amounts below one are formatted without a leading zero
            if (a.startsWith(".")) {
                a = "0" + a;
            }
            return AppUtils.formatAmount(getCurrencyCode(), a);
        } catch (NumberFormatException e) {
            return String.valueOf(amount);
        }
    }

    /**
     * subTotal is already a string and goes to the formatter as it is; the double-typed totals
     * below are first turned into strings with String.valueOf.
     */
    public String getItemTotal() {
        if (hasInvoiceData()) {
            return getDecimalFormat(getInvoiceData().get(0).subTotal);
        } else {
            return getDefaultAmount();
        }
    }

    public String getInsuranceTotal() {
        if (hasInvoiceData()) {
            return getDecimalFormat(String.valueOf(getInvoiceData().get(0).insurance));
        } else {
            return getDefaultAmount();
        }
    }

    public String getTaxTotal() {
        if (hasInvoiceData()) {
            return getDecimalFormat(String.valueOf(getInvoiceData().get(0).tax));
        } else {
            return getDefaultAmount();
        }
    }

    /**
     * Adds the four invoice-level doubles. For example, tax 10.5, insurance 2, misc 0 and shipping
     * 15 give 27.5, shown as "27.50" with the currency.
     */
    public String getTaxesAndFeesTotal() {
        if (hasInvoiceData()) {
            double tax = getInvoiceData().get(0).tax;
            double insurance = getInvoiceData().get(0).insurance;
            double other = getInvoiceData().get(0).misc;
            double shipping = getInvoiceData().get(0).shipHandle;
            return getDecimalFormat(String.valueOf(tax + insurance + other + shipping));
        } else {
            return getDefaultAmount();
        }
    }

    public String getShippingAndHandlingTotal() {
        if (hasInvoiceData()) {
            return getDecimalFormat(String.valueOf(getInvoiceData().get(0).shipHandle));
        } else {
            return getDefaultAmount();
        }
    }

    public String getPremiumTotal() {
        if (hasInvoiceData()) {
            return getDecimalFormat(getInvoiceData().get(0).premiumTotal);
        } else {
            return getDefaultAmount();
        }
    }

    public String getHammerTotal() {
        if (hasInvoiceData()) {
            return getDecimalFormat(getInvoiceData().get(0).hammerTotal);
        } else {
            return getDefaultAmount();
        }
    }

    /**
     * Any non-zero shipping amount counts, negative amounts included.
     */
    public boolean invoiceHasShippingIncluded() {
        return hasInvoiceData() && getInvoiceData().get(0).shipHandle != 0;
    }

    public String getTotalAmountDue() {
        if (hasInvoiceData()) {
            return getDecimalFormat(getInvoiceData().get(0).totalDue);
        } else {
            return getDefaultAmount();
        }
    }

    /**
     * Adds whole-unit savings to the amount due. For example, totalDue "100.00" with savings 12.75
     * and 3.10 gives 15.85, truncated to 15, so the result is 115.0, shown as "115.00". Any
     * exception, including an empty invoice list or a bad parse, falls back to getTotalAmountDue.
     */
    public String getTotalAmountStriked() {
        try {
            Double amountDue = Double.parseDouble(getInvoiceData().get(0).totalDue);
            amountDue= amountDue + getTotalSavings();
            String amountDueString = String.valueOf(amountDue);
            return getDecimalFormat(amountDueString);
        } catch ( Exception e) {
            return getTotalAmountDue();
        }
    }

    public String getRestrictedTotal() {
        if (hasInvoiceData()) {
            return getDecimalFormat(getInvoiceData().get(0).restrictedTotal);
        } else {
            return getDefaultAmount();
        }
    }

    /**
     * onlineTotal is a Double, so it must be non-null whenever invoice data exists; getCCLimit has
     * the same need for creditCardLimit.
     */
    public String getOnlineTotal() {
        if (hasInvoiceData()) {
            return getDecimalFormat(getInvoiceData().get(0).onlineTotal.toString());
        } else {
            return getDefaultAmount();
        }
    }

    public String getInvoiceTotal() {
        if (hasInvoiceData()) {
            return getDecimalFormat(getInvoiceData().get(0).invoiceTotal.toString());
        } else {
            return getDefaultAmount();
        }
    }

    public String getCCLimit() {
        if (hasInvoiceData()) {
            return getDecimalFormat(getInvoiceData().get(0).creditCardLimit.toString());
        } else {
            return getDefaultAmount();
        }
    }

    /**
     * True only when neither cards nor ACH are allowed; with no invoice data both checks are
     * false, so this returns true.
     */
    public boolean paymentsDisabled() {
        return !isCreditCardPaymentAllowed() && !isACHPayable();
    }

    /**
     * Shows misc only when hasOtherFees reports a non-zero value, otherwise the currency-prefixed
     * zero.
     */
    public String getOtherFees() {
        if (hasOtherFees()) {
            return getDecimalFormat(String.valueOf(getInvoiceData().get(0).misc));
        } else {
            return getDefaultAmount();
        }
    }

    /**
     * misc is a primitive double, so the string round trip always parses. Any non-zero value
     * counts, negative ones included, while NaN fails both comparisons and counts as no fee.
     */
    public boolean hasOtherFees() {
        if (hasInvoiceData()) {
            try {
                Double otherFees = Double.parseDouble(String.valueOf(getInvoiceData().get(0).misc));
                return (otherFees != null && (otherFees > 0 || otherFees < 0));
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Invoice-level figures apply only when costs are neither overridden nor charged per lot.
     */
    public boolean hasInvoiceLevelTaxesAndFees() {
        if (hasInvoiceData()) {
            InvoiceData invoiceData = getInvoiceData().get(0);
            return !invoiceData.costsOverride && !invoiceData.costsPerLot;
        }
        return false;
    }

    public boolean isDynamicPricingEnabled() {
        if (hasInvoiceData()) {
            return getInvoiceData().get(0).dynamicPricingEnabled;
        } else {
            return false;
        }
    }

    /**
     * Sums the BP savings of items with positive savings in the first InvoiceData only, not across
     * all invoices. longValue truncates toward zero, so 12.9 becomes 12.
     */
    public Long getTotalSavings() {
        Double totalSavings = 0.0;
        if (hasInvoiceData()) {
            for (Invoice invoice : getInvoices(getInvoiceData().get(0))) {
                if (invoice.dynamicPricing != null) {
                    if (invoice.dynamicPricing.hasPositiveSavings()) {
                        totalSavings += invoice.dynamicPricing.getBpSavings();
                    }
                }
            }
        }

        return totalSavings.longValue();
    }

    /**
     * Needs invoice data, a non-null item list and a non-null count. The Long is unboxed for a
     * numeric comparison: 3 restricted items out of 3 gives true.
     */
    public boolean allItemsRestricted() {
        InvoiceData data = getInvoiceData().get(0);
        return data.restrictedItemCount == data.invoiceItems.size();
    }

    /**
     * Paid items must cover every unrestricted item and be at least one. With 5 items, 2
     * restricted and 3 paid, 3 >= 3 gives true; with all 5 restricted and 0 paid, the second
     * condition makes it false.
     */
    public boolean allItemsPaid() {
        InvoiceData data = getInvoiceData().get(0);
        return data.paidItemCount >= data.invoiceItems.size() - data.restrictedItemCount && data.paidItemCount > 0;
    }

    public boolean fullyOrPartiallyPaid() {
        InvoiceData data = getInvoiceData().get(0);
        return data.paidItemCount > 0;
    }

    /**
     * Payments made are the invoice total minus the amount due, shown in parentheses: 500 - 120
     * gives "(380.00)" with the currency inside. A parse failure returns the zero default without
     * parentheses.
     */
    public String getPaymentsMadeTotal() {
        try {
            if (hasInvoiceData()) {
                double invoiceTotal = Double.parseDouble(getInvoiceData().get(0).invoiceTotal);
                double totalDue = Double.parseDouble(getInvoiceData().get(0).totalDue);
                String paymentsMade = String.valueOf(invoiceTotal - totalDue);
                return "(" + getDecimalFormat(paymentsMade) + ")";
            } else {
                return getDefaultAmount();
            }
        } catch (NumberFormatException e) {
           return getDefaultAmount();
        }
    }

    /**
     * The currency-prefixed zero used by every fallback; with no invoice data the currency code is
     * "".
     */
    public String getDefaultAmount() {
        return AppUtils.formatAmount(getCurrencyCode(), "0.00");
    }

    /**
     * One invoice in a group. Money fields mix String and double types: string fields go to
     * getDecimalFormat directly, while doubles are first turned into strings with String.valueOf.
     */
    public class InvoiceData {
        public Long invoiceID;
        public List<Invoice> invoiceItems;
        public String subTotal;
        public double tax;
        public double shipHandle;
        public double insurance;
        public double misc;
        public String hammerTotal;
        public String premiumTotal;
        public String currency3LetterCode;
        /**
         * Boxed counts that are unboxed in the allItems* comparisons, so they must be non-null
         * there.
         */
        public Long restrictedItemCount;
        public Long paidItemCount;
        public String totalDue;
        public List<String> acceptedCards;
        /**
         * A null or non-positive limit means no limit in isCreditCardPaymentAllowed.
         */
        public Double creditCardLimit;
        public boolean allowACHPayment;
        public boolean onlinePayable;
        public String restrictedTotal;
        public Double onlineTotal;
        public String invoiceTotal;
        public boolean payrixEnabled;
        public List<AdditionalCharges> additionalCharges;
        public String additionalChargesTotal;
        public boolean costsPerLot;
        public boolean costsOverride;
        public boolean pendingInvoice;
        public boolean allRestricted;
        public boolean allSuppressed;
        public boolean allPaid;
        /**
         * Not used for display; getCurrencyCode reads currency3LetterCode instead.
         */
        public String currencyCode;
        public boolean dynamicPricingEnabled;
        public Long memberID;
        public List<Auction> auctionList;
        /**
         * Compared case-insensitively with "PENDING_ACH_FUNDING" and "ACH_FAILED_AND_PAYABLE".
         */
        public String achStatus;
        public boolean hasAdditionalCharges;
        public InvoiceBillingAddress billingInfo;
        public boolean avalaraSuccess;

        /**
         * Only the first element of additionalCharges is read by the outer class.
         */
        public class AdditionalCharges {
            public double tax;
            public double shipping;
            public double insurance;
            public boolean isPaid;
            public double other;
        }

        public class Auction {
            public String title;
            public String date;
        }

        /**
         * Null-safe view of the items; a new empty list stands in for null.
         */
        public List<Invoice> getInvoiceItems() {
            return invoiceItems == null ? new ArrayList<Invoice>() : invoiceItems;
        }

        public boolean isAddressValidated() {
            return billingInfo != null && billingInfo.isValidated;
        }

        public boolean hasAddressChanged() {
            return billingInfo != null && billingInfo.isChangedByAvaTax;
        }

        /**
         * Builds a new ContactInfo from billingInfo. If paymentInfo or billingInfo is null, the
         * returned object has data left unset. The countries and states list references are copied
         * from paymentInfo, and the country name is looked up in paymentInfo's countries through
         * AppUtils.getCountryName. The state code fills both stateCode and stateName, and only
         * street1 is set.
         */
        public ContactInfo getBillingAddressInfo(ContactInfo paymentInfo) {
            ContactInfo cInfo = new ContactInfo();
            if (paymentInfo != null && billingInfo != null) {
                cInfo.data = new ContactInfo.Data();
                cInfo.data.user = new User();

                if (paymentInfo.data != null) {
                    cInfo.data.countries = paymentInfo.data.countries;
                    cInfo.data.states = paymentInfo.data.states;
                }
                cInfo.data.user.firstName = billingInfo.firstName;
                cInfo.data.user.lastName = billingInfo.lastName;
                cInfo.data.user.userAddress = new Address();
                cInfo.data.user.userAddress.addressCity = billingInfo.city;
                cInfo.data.user.userAddress.addressPhone = billingInfo.phone;
                cInfo.data.user.userAddress.addressStreet1 = billingInfo.street;
                cInfo.data.user.userAddress.countryCode = billingInfo.country;
                cInfo.data.user.userAddress.countryName = AppUtils.getCountryName(billingInfo.country, paymentInfo.getCountries());
                cInfo.data.user.userAddress.stateCode = billingInfo.state;
                cInfo.data.user.userAddress.stateName = billingInfo.state;
                cInfo.data.user.userAddress.postalCode = billingInfo.postalCode;
            }

            return cInfo;
        }
    }

    /**
     * One lot line on an invoice, with amounts as strings. Pricing helpers delegate to
     * DynamicPricing and return 0.0 or "" when it is absent.
     */
    public class Invoice {
        public List<String> acceptedCards;
        public Long liveInvoiceDetailID;
        public DynamicPricing dynamicPricing;
        public Boolean paid;
        public String lotRef;
        public String shipping;
        public String tax;
        public String insurance;
        public String misc;
        public String premiumTotal;
        public String hammerTotal;
        public String total;
        public List<String> imgUrls;
        public String title;
        public String description;
        public String lotNumber;
        public Boolean suppress;
        public List<InvaluableImage> photoDisplays;
        public boolean restricted;
        public boolean onlinePayable;
        public String totalWithoutTax;

        public boolean hasSavings() {
            return dynamicPricing != null && dynamicPricing.hasPositiveSavings();
        }

        /**
         * A missing DynamicPricing counts as no savings.
         */
        public boolean hasNoSavings() {
            return dynamicPricing == null || dynamicPricing.hasNoSavings();
        }

        public Double getTotalPreMinMax() {
            return dynamicPricing == null ? 0.0 : dynamicPricing.getTotalPreMinMax();
        }

        public Double getTotalPostMinMax() {
            return dynamicPricing == null ? 0.0 : dynamicPricing.getTotalPostMinMax();
        }

        public Double getBpPreMinMax() {
            return dynamicPricing == null ? 0.0 : dynamicPricing.getBpPreMinMax();
        }

        public Double getBpSavings() {
            return dynamicPricing == null ? 0.0 : dynamicPricing.getBpSavings();
        }

        public Double getBpPostMinMax() {
            return dynamicPricing == null ? 0.0 : dynamicPricing.getBpPostMinMax();
        }

        public String getBpSavingsPercentage() {
            return dynamicPricing == null ? "" : dynamicPricing.getBpSavingsPercentageString();
        }

        /**
         * A null paid flag is treated as unpaid.
         */
        public boolean isPaid() {
            return paid == null ? false : paid.booleanValue();
        }

        public boolean isRestricted() {
            return restricted;
        }

        /**
         * String.valueOf yields the text "null" for a null title; getLotNumber behaves the same
         * way.
         */
        public String getTitle () {
            return String.valueOf(title);
        }

        /**
         * Escapes ampersands, turns slashes into commas and strips angle brackets. For example, "A
         * & B/C <x>" becomes "A &amp; B,C x". None of these characters is special in a regex, so
         * replaceAll matches them literally.
         */
        public String getSafeTitle () {
            String safeTitle = getTitle();

            safeTitle = safeTitle.replaceAll("&", "&amp;");
            safeTitle = safeTitle.replaceAll("/", ",");
            safeTitle = safeTitle.replaceAll("<", "");
            safeTitle = safeTitle.replaceAll(">", "");
            return safeTitle;
        }

        public String getLotNumber () {
            return String.valueOf(lotNumber);
        }

        /**
         * Only the first photo is used; "" when there are none.
         */
        public String getLargeUrl() {
            if (photoDisplays != null && !photoDisplays.isEmpty()) {
                return photoDisplays.get(0).getLargeURL();
            }
            return "";
        }
    }
}
