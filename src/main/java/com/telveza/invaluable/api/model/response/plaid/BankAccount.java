/*
 * Holds one linked bank account as parsed by Gson.
 */
package com.telveza.invaluable.api.model.response.plaid;

import com.google.gson.annotations.SerializedName;

public class BankAccount {
    public String achGuid;
    public String bankName;
    public String accountType;
    public String lastFour;
    public boolean isPrimary;
    /**
     * The JSON key "isPreferred" fills isPrimaryBackend, while isPrimary is read from its own key.
     */
    @SerializedName(value = "isPreferred")
    public boolean isPrimaryBackend;
    public boolean insufficientFunds;
    public boolean updateRequired;
    /**
     * Stays false unless the parsed data sets it.
     */
    public boolean bankUnsupported = false;
}
