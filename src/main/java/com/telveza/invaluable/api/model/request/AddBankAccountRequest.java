/*
 * Carries the account ID, token, bank name and link session for adding a bank account.
 */
package com.telveza.invaluable.api.model.request;

public class AddBankAccountRequest {

    public String accountID;
    public String publicToken;
    public String bankName;
    public String linkSessionID;
}
