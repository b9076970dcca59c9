/*
 * Sends the payment REST calls through one RestTemplate configured in the constructor: card setup
 * and listing, invoices, bank accounts and charges, and address checks. Each endpoint method
 * builds an Accept header for application/json and wraps any request body. It then appends a fixed
 * path to rootUrl, fills {name} placeholders from a map, and returns either the converted body or
 * the whole ResponseEntity. All the methods share rootUrl, restTemplate and restErrorHandler, so
 * setRootUrl should run before the first request. A handler, if set, turns failures into null
 * returns instead of thrown exceptions.
 */
package com.telveza.invaluable.api.client.oas;

import android.content.Context;

import com.telveza.invaluable.api.client.oas.java.util.List_BankAccount;
import com.telveza.invaluable.api.factory.InvaluableRequestFactory;
import com.telveza.invaluable.api.interceptor.ApiClientInterceptor_;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class PaymentsClient_ implements PaymentsClient {
   /**
    * Used by every endpoint method; setRestTemplate replaces it as a whole, together with all the
    * setup the constructor gave it.
    */
   private RestTemplate restTemplate;
   private String rootUrl;
   /**
    * Null by default, and then failures reach the caller as exceptions. Once it is set, each
    * failure goes to this handler and the method returns null.
    */
   private RestErrorHandler restErrorHandler;

   /**
    * Sets up the transport once, so every call uses the same conversion, interceptor and request
    * factory.
    */
   public PaymentsClient_(Context context) {
      this.rootUrl = "";
      this.restTemplate = new RestTemplate();
      // The defaults are cleared first, which leaves the Gson converter as the only one. Request
      // and response bodies are therefore read and written as JSON only.
      this.restTemplate.getMessageConverters().clear();
      this.restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
      // A fresh list replaces any interceptors already on the template. The ApiClientInterceptor_
      // for this context is then added to the list the template returns, so it sees every request
      // made through this template.
      this.restTemplate.setInterceptors(new ArrayList());
      List interceptors = this.restTemplate.getInterceptors();
      ApiClientInterceptor_ interceptor = ApiClientInterceptor_.getInstance_(context);
      interceptors.add(interceptor);
      this.restTemplate.setRequestFactory(new InvaluableRequestFactory());
   }

   @Override
   public RestTemplate getRestTemplate() {
      return this.restTemplate;
   }

   @Override
   public void setRestTemplate(RestTemplate restTemplate) {
      // The new template does not get the Gson-only converters, interceptor or request factory set
      // in the constructor; the caller must configure it.
      this.restTemplate = restTemplate;
   }

   @Override
   public String getRootUrl() {
      return this.rootUrl;
   }

   @Override
   public void setRootUrl(String rootUrl) {
      this.rootUrl = rootUrl;
   }

   @Override
   public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
      this.restErrorHandler = restErrorHandler;
   }

   @Override
   public VGSInitiateCardResponse initiateCreditCard() {
      try {
         HttpHeaders requestHeaders = new HttpHeaders();
         List acceptableMediaTypes = new ArrayList();
         // Every request asks for application/json, which matches the single Gson converter that
         // parses responses.
         acceptableMediaTypes.add(MediaType.parseMediaType("application/json"));
         requestHeaders.setAccept(acceptableMediaTypes);
         // A GET carries headers only. The POST and PUT methods below also put the body in this
         // entity.
         HttpEntity requestEntity = new HttpEntity(requestHeaders);
         ResponseEntity responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/vgs/initiateCreditCard"), HttpMethod.GET, requestEntity, VGSInitiateCardResponse.class);
         // getBody is null when the response has no content, so a null result can come from here
         // as well as from the error path.
         return (VGSInitiateCardResponse)responseEntity.getBody();
      } catch (NestedRuntimeException e) {
         if (this.restErrorHandler == null) {
            throw e;
         } else {
            this.restErrorHandler.onRestClientExceptionThrown(e);
            // With a handler installed, null is the failure result, so callers must null-check
            // every return value from this class.
            return null;
         }
      }
   }

   @Override
   public InvoiceResponse getLotInvoice(String lotRef) {
      try {
         HttpHeaders requestHeaders = new HttpHeaders();
         List acceptableMediaTypes = new ArrayList();
         acceptableMediaTypes.add(MediaType.parseMediaType("application/json"));
         requestHeaders.setAccept(acceptableMediaTypes);
         HttpEntity requestEntity = new HttpEntity(requestHeaders);
         // The key must match the {lotRef} placeholder exactly, and exchange puts the value into
         // the path. For example, lotRef "L123" requests "/invoice/lotRef/L123".
         HashMap uriVariables = new HashMap();
         uriVariables.put("lotRef", lotRef);
         ResponseEntity responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/invoice/lotRef/{lotRef}"), HttpMethod.GET, requestEntity, InvoiceResponse.class, uriVariables);
         return (InvoiceResponse)responseEntity.getBody();
      } catch (NestedRuntimeException e) {
         if (this.restErrorHandler == null) {
            throw e;
         } else {
            this.restErrorHandler.onRestClientExceptionThrown(e);
            return null;
         }
      }
   }

   @Override
   public BillingInfo getBillingInfo() {
      try {
         HttpHeaders requestHeaders = new HttpHeaders();
         List acceptableMediaTypes = new ArrayList();
         acceptableMediaTypes.add(MediaType.parseMediaType("application/json"));
         requestHeaders.setAccept(acceptableMediaTypes);
         HttpEntity requestEntity = new HttpEntity(requestHeaders);
         // Same endpoint as the lot and catalog variants below, but with no query parameter.
         ResponseEntity responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/member/creditCards"), HttpMethod.GET, requestEntity, BillingInfo.class);
         return (BillingInfo)responseEntity.getBody();
      } catch (NestedRuntimeException e) {
         if (this.restErrorHandler == null) {
            throw e;
         } else {
            this.restErrorHandler.onRestClientExceptionThrown(e);
            return null;
         }
      }
   }

   @Override
   public BillingInfo getBillingInfoForLot(String lotRef) {
      try {
         HttpHeaders requestHeaders = new HttpHeaders();
         List acceptableMediaTypes = new ArrayList();
         acceptableMediaTypes.add(MediaType.parseMediaType("application/json"));
         requestHeaders.setAccept(acceptableMediaTypes);
         HttpEntity requestEntity = new HttpEntity(requestHeaders);
         HashMap uriVariables = new HashMap();
         uriVariables.put("lotRef", lotRef);
         // A placeholder in the query string is expanded the same way as one in the path. For
         // example, lotRef "L9" gives "/member/creditCards?lotRef=L9".
         ResponseEntity responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/member/creditCards?lotRef={lotRef}"), HttpMethod.GET, requestEntity, BillingInfo.class, uriVariables);
         return (BillingInfo)responseEntity.getBody();
      } catch (NestedRuntimeException e) {
         if (this.restErrorHandler == null) {
            throw e;
         } else {
            this.restErrorHandler.onRestClientExceptionThrown(e);
            return null;
         }
      }
   }

   @Override
   public BillingInfo getBillingInfoForCatalog(String catalogRef) {
      try {
         HttpHeaders requestHeaders = new HttpHeaders();
         List acceptableMediaTypes = new ArrayList();
         acceptableMediaTypes.add(MediaType.parseMediaType("application/json"));
         requestHeaders.setAccept(acceptableMediaTypes);
         HttpEntity requestEntity = new HttpEntity(requestHeaders);
         HashMap uriVariables = new HashMap();
         uriVariables.put("catalogRef", catalogRef);
         // Like getBillingInfoForLot, except that the filter key is catalogRef.
         ResponseEntity responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/member/creditCards?catalogRef={catalogRef}"), HttpMethod.GET, requestEntity, BillingInfo.class, uriVariables);
         return (BillingInfo)responseEntity.getBody();
      } catch (NestedRuntimeException e) {
         if (this.restErrorHandler == null) {
            throw e;
         } else {
            this.restErrorHandler.onRestClientExceptionThrown(e);
            return null;
         }
      }
   }

   @Override
   public List<BankAccount> getBankAccounts() {
      try {
         HttpHeaders requestHeaders = new HttpHeaders();
         List acceptableMediaTypes = new ArrayList();
         acceptableMediaTypes.add(MediaType.parseMediaType("application/json"));
         requestHeaders.setAccept(acceptableMediaTypes);
         HttpEntity requestEntity = new HttpEntity(requestHeaders);
         // A class literal cannot carry List's element type, so the named type List_BankAccount is
         // passed as the target, and its body is cast back to List<BankAccount> for callers.
         ResponseEntity responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/ach/accounts"), HttpMethod.GET, requestEntity, List_BankAccount.class);
         return (List<BankAccount>)responseEntity.getBody();
      } catch (NestedRuntimeException e) {
         if (this.restErrorHandler == null) {
            throw e;
         } else {
            this.restErrorHandler.onRestClientExceptionThrown(e);
            return null;
         }
      }
   }

   @Override
   public ResponseEntity submitCreditCard(AddNewCreditCardRequest body) {
      try {
         HttpHeaders requestHeaders = new HttpHeaders();
         List acceptableMediaTypes = new ArrayList();
         acceptableMediaTypes.add(MediaType.parseMediaType("application/json"));
         requestHeaders.setAccept(acceptableMediaTypes);
         // This body is serialized as JSON by the Gson converter added in the constructor, as long
         // as the template has not been replaced.
         HttpEntity requestEntity = new HttpEntity(body, requestHeaders);
         ResponseEntity responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/submitCreditCard"), HttpMethod.POST, requestEntity, ResponseEntity.class);
         return responseEntity;
      } catch (NestedRuntimeException e) {
         if (this.restErrorHandler == null) {
            throw e;
         } else {
            this.restErrorHandler.onRestClientExceptionThrown(e);
            return null;
         }
      }
   }

   @Override
   public GenericPostResponse setPrimaryCreditCard(SetPrimaryCreditCardRequest body) {
      try {
         HttpHeaders requestHeaders = new HttpHeaders();
         List acceptableMediaTypes = new ArrayList();
         acceptableMediaTypes.add(MediaType.parseMediaType("application/json"));
         requestHeaders.setAccept(acceptableMediaTypes);
         HttpEntity requestEntity = new HttpEntity(body, requestHeaders);
         // setPrimaryCreditCard and deleteCreditCard take the same request type and differ only in
         // the path they post to.
         ResponseEntity responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/member/primaryCreditCard"), HttpMethod.POST, requestEntity, GenericPostResponse.class);
         return (GenericPostResponse)responseEntity.getBody();
      } catch (NestedRuntimeException e) {
         if (this.restErrorHandler == null) {
            throw e;
         } else {
            this.restErrorHandler.onRestClientExceptionThrown(e);
            return null;
         }
      }
   }

   @Override
   public GenericPostResponse deleteCreditCard(SetPrimaryCreditCardRequest body) {
      try {
         HttpHeaders requestHeaders = new HttpHeaders();
         List acceptableMediaTypes = new ArrayList();
         acceptableMediaTypes.add(MediaType.parseMediaType("application/json"));
         requestHeaders.setAccept(acceptableMediaTypes);
         HttpEntity requestEntity = new HttpEntity(body, requestHeaders);
         ResponseEntity responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/member/deleteCreditCard"), HttpMethod.POST, requestEntity, GenericPostResponse.class);
         return (GenericPostResponse)responseEntity.getBody();
      } catch (NestedRuntimeException e) {
         if (this.restErrorHandler == null) {
            throw e;
         } else {
            this.restErrorHandler.onRestClientExceptionThrown(e);
            return null;
         }
      }
   }

   @Override
   public LinkTokenResponse generateLinkToken(LinkTokenRequest body) {
      try {
         HttpHeaders requestHeaders = new HttpHeaders();
         List acceptableMediaTypes = new ArrayList();
         acceptableMediaTypes.add(MediaType.parseMediaType("application/json"));
         requestHeaders.setAccept(acceptableMediaTypes);
         HttpEntity requestEntity = new HttpEntity(body, requestHeaders);
         // The response body is parsed into LinkTokenResponse. With a handler set, a failure
         // returns null instead.
         ResponseEntity responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/ach/linkToken"), HttpMethod.POST, requestEntity, LinkTokenResponse.class);
         return (LinkTokenResponse)responseEntity.getBody();
      } catch (NestedRuntimeException e) {
         if (this.restErrorHandler == null) {
            throw e;
         } else {
            this.restErrorHandler.onRestClientExceptionThrown(e);
            return null;
         }
      }
   }

   @Override
   public ResponseEntity linkExit(AddBankAccountRequest body) {
      try {
         HttpHeaders requestHeaders = new HttpHeaders();
         List acceptableMediaTypes = new ArrayList();
         acceptableMediaTypes.add(MediaType.parseMediaType("application/json"));
         requestHeaders.setAccept(acceptableMediaTypes);
         HttpEntity requestEntity = new HttpEntity(body, requestHeaders);
         // Posts the same request type as addBankAccount, but to a different path, and returns the
         // full ResponseEntity.
         ResponseEntity responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/ach/linkExit"), HttpMethod.POST, requestEntity, ResponseEntity.class);
         return responseEntity;
      } catch (NestedRuntimeException e) {
         if (this.restErrorHandler == null) {
            throw e;
         } else {
            this.restErrorHandler.onRestClientExceptionThrown(e);
            return null;
         }
      }
   }

   @Override
   public ResponseEntity addBankAccount(AddBankAccountRequest body) {
      try {
         HttpHeaders requestHeaders = new HttpHeaders();
         List acceptableMediaTypes = new ArrayList();
         acceptableMediaTypes.add(MediaType.parseMediaType("application/json"));
         requestHeaders.setAccept(acceptableMediaTypes);
         HttpEntity requestEntity = new HttpEntity(body, requestHeaders);
         // relinkAccount uses this same "/ach/account" path. The HTTP method is the only
         // difference: POST here and PUT there.
         ResponseEntity responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/ach/account"), HttpMethod.POST, requestEntity, ResponseEntity.class);
         return responseEntity;
      } catch (NestedRuntimeException e) {
         if (this.restErrorHandler == null) {
            throw e;
         } else {
            this.restErrorHandler.onRestClientExceptionThrown(e);
            return null;
         }
      }
   }

   @Override
   public ACHPaymentConfirmationResponse chargeBankAccount(ACHPaymentRequest body) {
      try {
         HttpHeaders requestHeaders = new HttpHeaders();
         List acceptableMediaTypes = new ArrayList();
         acceptableMediaTypes.add(MediaType.parseMediaType("application/json"));
         requestHeaders.setAccept(acceptableMediaTypes);
         HttpEntity requestEntity = new HttpEntity(body, requestHeaders);
         // The payment request is posted as JSON, and the confirmation is read from the response
         // body.
         ResponseEntity responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/ach/charge"), HttpMethod.POST, requestEntity, ACHPaymentConfirmationResponse.class);
         return (ACHPaymentConfirmationResponse)responseEntity.getBody();
      } catch (NestedRuntimeException e) {
         if (this.restErrorHandler == null) {
            throw e;
         } else {
            this.restErrorHandler.onRestClientExceptionThrown(e);
            return null;
         }
      }
   }

   @Override
   public AddressValidationResponse validateAddress(InvoiceBillingAddress body) {
      try {
         HttpHeaders requestHeaders = new HttpHeaders();
         List acceptableMediaTypes = new ArrayList();
         acceptableMediaTypes.add(MediaType.parseMediaType("application/json"));
         requestHeaders.setAccept(acceptableMediaTypes);
         HttpEntity requestEntity = new HttpEntity(body, requestHeaders);
         // The billing address is posted for validation, and the result is parsed into
         // AddressValidationResponse.
         ResponseEntity responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/avalara/validate/address"), HttpMethod.POST, requestEntity, AddressValidationResponse.class);
         return (AddressValidationResponse)responseEntity.getBody();
      } catch (NestedRuntimeException e) {
         if (this.restErrorHandler == null) {
            throw e;
         } else {
            this.restErrorHandler.onRestClientExceptionThrown(e);
            return null;
         }
      }
   }

   @Override
   public ResponseEntity updateInvoiceAddress(String lotRef, InvoiceBillingAddress body) {
      try {
         HttpHeaders requestHeaders = new HttpHeaders();
         List acceptableMediaTypes = new ArrayList();
         acceptableMediaTypes.add(MediaType.parseMediaType("application/json"));
         requestHeaders.setAccept(acceptableMediaTypes);
         // This method sends a JSON body and also fills a path placeholder. For example, lotRef
         // "L5" posts the address to "/invoice/shippingAddress/lotRef/L5".
         HttpEntity requestEntity = new HttpEntity(body, requestHeaders);
         HashMap uriVariables = new HashMap();
         uriVariables.put("lotRef", lotRef);
         ResponseEntity responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/invoice/shippingAddress/lotRef/{lotRef}"), HttpMethod.POST, requestEntity, ResponseEntity.class, uriVariables);
         return responseEntity;
      } catch (NestedRuntimeException e) {
         if (this.restErrorHandler == null) {
            throw e;
         } else {
            this.restErrorHandler.onRestClientExceptionThrown(e);
            return null;
         }
      }
   }

   @Override
   public ResponseEntity relinkAccount(BankAccount body) {
      try {
         HttpHeaders requestHeaders = new HttpHeaders();
         List acceptableMediaTypes = new ArrayList();
         acceptableMediaTypes.add(MediaType.parseMediaType("application/json"));
         requestHeaders.setAccept(acceptableMediaTypes);
         HttpEntity requestEntity = new HttpEntity(body, requestHeaders);
         // PUT to the path addBankAccount POSTs to, with a full BankAccount as the body.
         ResponseEntity responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/ach/account"), HttpMethod.PUT, requestEntity, ResponseEntity.class);
         return responseEntity;
      } catch (NestedRuntimeException e) {
         if (this.restErrorHandler == null) {
            throw e;
         } else {
            this.restErrorHandler.onRestClientExceptionThrown(e);
            return null;
         }
      }
   }

   @Override
   public ResponseEntity setPrimaryBankAccount(BankAccount body) {
      try {
         HttpHeaders requestHeaders = new HttpHeaders();
         List acceptableMediaTypes = new ArrayList();
         acceptableMediaTypes.add(MediaType.parseMediaType("application/json"));
         requestHeaders.setAccept(acceptableMediaTypes);
         HttpEntity requestEntity = new HttpEntity(body, requestHeaders);
         // Also a PUT with the whole BankAccount as the body, so the caller must supply the
         // account object, not just an identifier.
         ResponseEntity responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/ach/primaryAccount"), HttpMethod.PUT, requestEntity, ResponseEntity.class);
         return responseEntity;
      } catch (NestedRuntimeException e) {
         if (this.restErrorHandler == null) {
            throw e;
         } else {
            this.restErrorHandler.onRestClientExceptionThrown(e);
            return null;
         }
      }
   }
}
