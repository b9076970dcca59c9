/*
 * Declares the payment operations of a REST client: creating link tokens and managing linked bank
 * accounts, reading billing information and invoices, charging a bank account, managing stored
 * credit cards, and updating or validating invoice billing addresses.
 */
package com.telveza.invaluable.api.client.oas;

import com.telveza.invaluable.api.model.request.AddBankAccountRequest;
import com.telveza.invaluable.api.model.request.AddNewCreditCardRequest;
import com.telveza.invaluable.api.model.request.LinkTokenRequest;
import com.telveza.invaluable.api.model.request.SetPrimaryCreditCardRequest;
import com.telveza.invaluable.api.model.response.GenericPostResponse;
import com.telveza.invaluable.api.model.response.lot.ACHPaymentConfirmationResponse;
import com.telveza.invaluable.api.model.response.lot.ACHPaymentRequest;
import com.telveza.invaluable.api.model.response.lot.AddressValidationResponse;
import com.telveza.invaluable.api.model.response.lot.InvoiceBillingAddress;
import com.telveza.invaluable.api.model.response.lot.InvoiceResponse;
import com.telveza.invaluable.api.model.response.memberdata.BillingInfo;
import com.telveza.invaluable.api.model.response.plaid.BankAccount;
import com.telveza.invaluable.api.model.response.plaid.LinkTokenResponse;
import com.telveza.invaluable.api.model.vgs.VGSInitiateCardResponse;

import java.util.List;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;
import org.springframework.http.ResponseEntity;

/**
 * The three super-interfaces add the root URL, RestTemplate and error-handler accessors, the same
 * set that MemberOASClient_ overrides, so a client of this type is configured in the same way
 * before use.
 */
public interface PaymentsClient extends RestClientRootUrl, RestClientSupport, RestClientErrorHandling {

    LinkTokenResponse generateLinkToken(LinkTokenRequest request);

    List<BankAccount> getBankAccounts();

    BillingInfo getBillingInfo();

    BillingInfo getBillingInfoForLot(String lotId);

    BillingInfo getBillingInfoForCatalog(String catalogRef);

    InvoiceResponse getLotInvoice(String itemRef);

    ACHPaymentConfirmationResponse chargeBankAccount(ACHPaymentRequest achPaymentRequest);

    GenericPostResponse setPrimaryCreditCard(SetPrimaryCreditCardRequest setPrimaryCreditCardRequest);

    /**
     * Deleting a card takes the same request type as setPrimaryCreditCard, so both calls identify
     * the card in the same way.
     */
    GenericPostResponse deleteCreditCard(SetPrimaryCreditCardRequest setPrimaryCreditCardRequest);

    /**
     * The methods that return ResponseEntity give the caller the HTTP status and headers instead
     * of a decoded model object.
     */
    ResponseEntity submitCreditCard(AddNewCreditCardRequest addNewCreditCardRequest);

    VGSInitiateCardResponse initiateCreditCard();

    ResponseEntity updateInvoiceAddress(String itemRef, InvoiceBillingAddress invoiceBillingAddress);

    AddressValidationResponse validateAddress(InvoiceBillingAddress invoiceBillingAddress);

    ResponseEntity addBankAccount(AddBankAccountRequest addBankAccountRequest);

    ResponseEntity linkExit(AddBankAccountRequest addBankAccountRequest);

    ResponseEntity relinkAccount(BankAccount bankAccount);

    ResponseEntity setPrimaryBankAccount(BankAccount bankAccount);
}
