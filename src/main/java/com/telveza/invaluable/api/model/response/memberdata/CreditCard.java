/*
 * Models a stored payment card as Gson reads it, with null-safe getters and a check that marks the
 * card unsupported when the given catalog, invoice, registration or lot cannot process its card
 * type. That check writes cardUnsupported and may clear isPrimary, so its result depends on
 * earlier calls as well as its argument. clone gives a shallow copy, so a card can be checked
 * against one context without changing the original's flags.
 */
package com.telveza.invaluable.api.model.response.memberdata;

import com.google.gson.annotations.SerializedName;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.auctionregistration.UserInfoForAuctionRegistration;
import com.telveza.invaluable.api.model.response.lot.InvoiceResponse;

public class CreditCard implements Cloneable {
    public String ccType, ccExpiryYear, ccExpiryMonth, ccLast4, ccGUID, email;
    /**
     * isPrimary is app-side state that isCardUnsupported can clear; the server's own flag arrives
     * separately in isPrimaryBackend under the JSON key "primary".
     */
    public boolean isPrimary, expired;
    public Long memberID;
    /**
     * Set by isCardUnsupported(Object) and kept between calls until a later matching check
     * overwrites it.
     */
    public boolean cardUnsupported = false;

    @SerializedName("primary")
    public boolean isPrimaryBackend;

    public boolean isCardExpired() {
        return expired;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public boolean isPrimaryBackend(){
        return isPrimaryBackend;
    }

    /**
     * Never returns null, so the switch in isCardUnsupported(Object) cannot fail on a missing
     * type.
     */
    public String getCCType() {
        return ccType == null ? "" : ccType;
    }

    public String getCcLast4() {
        return ccLast4 == null ? "" : ccLast4;
    }

    public String getCcGUID() {
        return ccGUID == null ? "" : ccGUID;
    }

    public boolean isCardUnsupported() {
        return cardUnsupported;
    }

    /**
     * Looks up whether the object's processor handles this card's type and stores the inverse in
     * cardUnsupported. Example: ccType "AMEX" and a Catalog whose hasAmExProcessing() is false
     * gives true and clears isPrimary. A later call with a Lot that supports AMEX returns false
     * but does not restore isPrimary. For an unrecognised object or card type the field is left as
     * it was, and that old value is returned.
     */
    public boolean isCardUnsupported(Object object) {

        if (object != null) {
            if (object instanceof Catalog || object instanceof InvoiceResponse || object instanceof UserInfoForAuctionRegistration || object instanceof Lot) {
                // The card codes are matched exactly and case-sensitively, so "visa" falls through
                // to the default branch.
                switch (getCCType()) {
                    case "VISA":
                        if (object instanceof Catalog) {
                            cardUnsupported = !((Catalog) object).hasVisaProcessing();
                        } else if (object instanceof InvoiceResponse) {
                            cardUnsupported = !((InvoiceResponse) object).hasVisaProcessing();
                        } else if (object instanceof UserInfoForAuctionRegistration) {
                            cardUnsupported = !((UserInfoForAuctionRegistration) object).hasVisaProcessing();
                        } else if (object instanceof Lot) {
                            cardUnsupported = !((Lot) object).hasVisaProcessing();
                        }
                        break;
                    case "MC":
                        if (object instanceof Catalog) {
                            cardUnsupported = !((Catalog) object).hasMasterCardProcessing();
                        } else if (object instanceof InvoiceResponse) {
                            cardUnsupported = !((InvoiceResponse) object).hasMasterCardProcessing();
                        } else if (object instanceof UserInfoForAuctionRegistration) {
                            cardUnsupported = !((UserInfoForAuctionRegistration) object).hasMasterCardProcessing();
                        } else if (object instanceof Lot) {
                            cardUnsupported = !((Lot) object).hasMasterCardProcessing();
                        }
                        break;
                    case "AMEX":
                        if (object instanceof Catalog) {
                            cardUnsupported = !((Catalog) object).hasAmExProcessing();
                        } else if (object instanceof InvoiceResponse) {
                            cardUnsupported = !((InvoiceResponse) object).hasAmExProcessing();
                        } else if (object instanceof UserInfoForAuctionRegistration) {
                            cardUnsupported = !((UserInfoForAuctionRegistration) object).hasAmExProcessing();
                        } else if (object instanceof Lot) {
                            cardUnsupported = !((Lot) object).hasAmExProcessing();
                        }
                        break;
                    case "DISC":
                        if (object instanceof Catalog) {
                            cardUnsupported = !((Catalog) object).hasDiscoverProcessing();
                        } else if (object instanceof InvoiceResponse) {
                            cardUnsupported = !((InvoiceResponse) object).hasDiscoverProcessing();
                        } else if (object instanceof UserInfoForAuctionRegistration) {
                            cardUnsupported = !((UserInfoForAuctionRegistration) object).hasDiscoverProcessing();
                        } else if (object instanceof Lot) {
                            cardUnsupported = !((Lot) object).hasDiscoverProcessing();
                        }
                        break;
                    default:
                        break;
                }
            }

            // Demotes an unsupported card so it is not left as the primary choice; nothing here
            // sets it back to true.
            if(cardUnsupported) {
                this.isPrimary = false;
            }
            return cardUnsupported;
        }

        // A null object returns false without touching cardUnsupported or isPrimary.
        return false;
    }

    /**
     * The copy is shallow, but every field is a primitive, a String or a Long, so changing flags
     * on the copy leaves the original unchanged.
     */
    @Override
    public CreditCard clone() {
        try {
            return (CreditCard) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable in practice, since the class implements Cloneable; if it were reached
            // the result would be a blank card rather than a copy.
            return new CreditCard();
        }
    }
}
