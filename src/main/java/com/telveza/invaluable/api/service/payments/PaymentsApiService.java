/*
 * Wraps each call on the payments REST client so that any failure reaches callers as an
 * InvaluableException built with the stored Context. Most methods pass their arguments straight to
 * the client. getMemberBillingInfo picks one of three billing endpoints, getBankAccounts adjusts
 * the returned accounts, and deleteBankAccount skips the client and sends its own HTTP request to
 * the payments base URL. The client, preferences and context fields are filled by
 * PaymentsApiService_, whose init_ also points the client at the payments base URL, so an instance
 * made any other way has null fields.
 */
package com.telveza.invaluable.api.service.payments;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.api.ConfigManager;
import com.telveza.invaluable.api.client.oas.PaymentsClient;
import com.telveza.invaluable.api.exception.InvaluableException;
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
import com.telveza.invaluable.util.ApiUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

public class PaymentsApiService extends PaymentsBaseApiService {

    /**
     * REST client for the payments endpoints; its root URL and error handler are applied through
     * setRootUrl and resetEnvironment.
     */
    protected PaymentsClient paymentsClient;

    /**
     * Preferences read by deleteBankAccount for the x-auth-token header.
     */
    protected InvaluablePreferences_ prefs;

    /**
     * Package-private so the generated subclass can set it; every wrapped exception is built with
     * it.
     */
    Context context;

    protected void setRootUrl() {
        super.setRootUrl(paymentsClient);
    }

    /**
     * Reads the payments base URL from ConfigManager again and applies it to the client, so
     * calling this after the configured environment changes points later requests at the new host.
     */
    @Override
    public void resetEnvironment() {
        super.setRootUrl(paymentsClient);
    }

    public VGSInitiateCardResponse initiateCreditCard() throws InvaluableException {
        try {
            return paymentsClient.initiateCreditCard();
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    /**
     * Declared as throwing Exception, but the catch turns every failure into an
     * InvaluableException.
     */
    public ResponseEntity submitCreditCard(AddNewCreditCardRequest request) throws Exception {
        try {
            return paymentsClient.submitCreditCard(request);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    public InvoiceResponse getLotInvoice(String lotRef) throws Exception {
        try {
            return paymentsClient.getLotInvoice(lotRef);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    public GenericPostResponse deleteCreditCard(String ccGUID) throws InvaluableException {
        try {
            // The card GUID is wrapped in the same request type that setPrimaryCreditCard uses
            // before it goes to the delete endpoint.
            SetPrimaryCreditCardRequest setPrimaryCreditCardRequest = new SetPrimaryCreditCardRequest(ccGUID);
            return paymentsClient.deleteCreditCard(setPrimaryCreditCardRequest);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    public GenericPostResponse setPrimaryCreditCard(SetPrimaryCreditCardRequest request) throws InvaluableException {
        try {
            return paymentsClient.setPrimaryCreditCard(request);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    /**
     * Uses the most specific endpoint available: catalogRef wins over lotRef, and only when both
     * are null or empty does it fall back to the member's general billing info. For catalogRef ""
     * and lotRef "L1", the first check fails and the lot endpoint is used.
     */
    public BillingInfo getMemberBillingInfo(String catalogRef, String lotRef) throws InvaluableException {
        try {
            if (!TextUtils.isEmpty(catalogRef)) {
                return paymentsClient.getBillingInfoForCatalog(catalogRef);  // if we have catalog ref
            }

            if (!TextUtils.isEmpty(lotRef)) {
                return paymentsClient.getBillingInfoForLot(lotRef); // if we have lot
            }

            return paymentsClient.getBillingInfo(); // if catalogRef and lotRef are both empty

        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    public LinkTokenResponse generateLinkToken(LinkTokenRequest request) throws InvaluableException {
        try {
            return paymentsClient.generateLinkToken(request);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    public ResponseEntity addBankAccount(AddBankAccountRequest request) throws InvaluableException {
        try {
            return paymentsClient.addBankAccount(request);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    public ResponseEntity relinkBankAccount(BankAccount request) throws InvaluableException {
        try {
            return paymentsClient.relinkAccount(request);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    public ResponseEntity linkExit(AddBankAccountRequest request) throws InvaluableException {
        try {
            return paymentsClient.linkExit(request);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    public List<BankAccount> getBankAccounts() throws InvaluableException {
        try {
            List<BankAccount> bankAccountList = paymentsClient.getBankAccounts();
            // Copies the backend's primary flag into isPrimary on every returned account, so the
            // list starts out matching the server. A null list makes this loop throw, and the
            // catch reports that as an InvaluableException.
            for (BankAccount account : bankAccountList) {
                account.isPrimary = account.isPrimaryBackend;
            }

            return bankAccountList;
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    public ACHPaymentConfirmationResponse chargeBankAccount(ACHPaymentRequest achPaymentRequest) throws InvaluableException {
        try {
            return paymentsClient.chargeBankAccount(achPaymentRequest);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }

    }

    /**
     * Sends the DELETE itself over HttpURLConnection, with the account serialized as a JSON body,
     * instead of going through paymentsClient. It returns normally only when the response code is
     * exactly 200; any other code, including other 2xx codes, raises an InvaluableException.
     */
    public void deleteBankAccount(BankAccount account) throws InvaluableException {
        HttpURLConnection conn = null;
        try {
            final URL url = new URL(ConfigManager.get().getPaymentsBaseUrl() + "/ach/account");
            conn = (HttpURLConnection) url.openConnection();

            // The auth token comes from preferences, and is an empty string when none is stored.
            conn.addRequestProperty("x-auth-token", String.valueOf(prefs.xAuthToken().getOr("")));
            conn.setRequestMethod(HttpMethod.DELETE.toString().toUpperCase());
            conn.addRequestProperty("User-Agent", ApiUtils.getUserAgent(context, ""));
            conn.addRequestProperty("x-invaluable-api-key", "YOUR_API_KEY");

            conn.setRequestProperty("Content-Type", "application/json; utf-8");
            // Lets the connection accept the request body written below.
            conn.setDoOutput(true);

            // Try-with-resources closes the stream once the JSON bytes are written, before the
            // response code is read.
            try (OutputStream os = conn.getOutputStream()) {
                byte[] input = new Gson().toJson(account).getBytes("utf-8");
                os.write(input, 0, input.length);
            }

            conn.connect();

            // The exception thrown here is caught by the catch below and wrapped again, so callers
            // receive an InvaluableException whose cause is this one.
            if (conn.getResponseCode() != HttpStatus.OK.value()) throw new InvaluableException(context, new Throwable());
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        } finally {
            // Runs on success and on failure so the connection is released; conn is still null
            // only when building the URL or opening the connection failed.
            if (conn != null) conn.disconnect();
        }
    }

    public ResponseEntity setPrimaryBankAccount(BankAccount bankAccount) throws InvaluableException {
        try {
            return paymentsClient.setPrimaryBankAccount(bankAccount);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    public AddressValidationResponse validateAddress(InvoiceBillingAddress requestBody) throws InvaluableException {
        try {
            return paymentsClient.validateAddress(requestBody);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    public ResponseEntity updateInvoiceAddress(String lotRef, InvoiceBillingAddress requestBody) throws InvaluableException {
        try {
            return paymentsClient.updateInvoiceAddress(lotRef, requestBody);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }
}
