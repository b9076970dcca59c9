/*
 * Carries out the account calls of UserClient as JSON requests through one RestTemplate, which the
 * constructor sets up with a Gson converter, the shared API interceptor and a custom request
 * factory. Every method sets the same Accept header and sends to rootUrl plus a fixed path. Most
 * return the parsed body, but the three edit posts and the Kyc status post return the whole
 * ResponseEntity. The root URL must be set before the first call. setRestErrorHandler decides how
 * failures surface: they are rethrown when no handler is set, or passed to the handler with null
 * returned.
 */
package com.telveza.invaluable.api.client;

import android.content.Context;

import com.telveza.invaluable.api.factory.InvaluableRequestFactory;
import com.telveza.invaluable.api.interceptor.ApiClientInterceptor_;
import com.telveza.invaluable.api.model.request.CreateAccountRequest;
import com.telveza.invaluable.api.model.request.EditAccountRequest;
import com.telveza.invaluable.api.model.request.EditContactInfoRequest;
import com.telveza.invaluable.api.model.response.CreateAccountResponse;
import com.telveza.invaluable.api.model.response.ForceUpgradeResponse;
import com.telveza.invaluable.api.model.response.KycStatusResponse;
import com.telveza.invaluable.api.model.response.KycStatusUpdateRequest;
import com.telveza.invaluable.api.model.response.user.AccountInfo;
import com.telveza.invaluable.api.model.response.user.ContactInfo;
import com.telveza.invaluable.api.model.response.user.CountriesResponse;
import com.telveza.invaluable.api.model.response.user.EmailPreferenceResponse;
import com.telveza.invaluable.api.model.response.user.EmailPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class UserClient_
		implements UserClient
		{
	/**
	 * Shared by every method. setRestTemplate swaps it wholesale, dropping the Gson converter,
	 * interceptor and factory chosen in the constructor unless the replacement adds them again.
	 */
	private RestTemplate restTemplate;
	/**
	 * Joined to each path by plain concatenation, so it should carry scheme and host without a
	 * trailing slash; a root ending in one yields a doubled slash.
	 */
	private String rootUrl;
	/**
	 * Null until setRestErrorHandler is called, and while it is null every request failure
	 * propagates to the caller.
	 */
	private RestErrorHandler restErrorHandler;
	
	public UserClient_(Context context) {
		restTemplate = new RestTemplate();
		rootUrl = "";
		// Clearing the defaults first leaves Gson as the sole converter, so both request objects
		// and replies are written and read by Gson.
		this.restTemplate.getMessageConverters().clear();
		this.restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
		this.restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
		// The interceptor comes from getInstance_ with this context and is the only one on the
		// template, so it sees every request this client sends.
		this.restTemplate.getInterceptors().add(ApiClientInterceptor_.getInstance_(context));
		// Requests are created by InvaluableRequestFactory rather than by the template's default
		// factory.
		this.restTemplate.setRequestFactory(new InvaluableRequestFactory());
	}
	
	public RestTemplate getRestTemplate() {
		return restTemplate;
	}
	
	public void setRestTemplate(RestTemplate restTemplate) {
		this.restTemplate = restTemplate;
	}
	
	public String getRootUrl() {
		return rootUrl;
	}
	
	public void setRootUrl(String rootUrl) {
		this.rootUrl = rootUrl;
	}
	
	public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
		this.restErrorHandler = restErrorHandler;
	}
	
	public EmailPreferenceResponse getEmailPreferences() {
		try {
			HttpHeaders headers_ = new HttpHeaders();
			// Only an Accept header is set, because a GET here sends no body and so needs no
			// Content-Type.
			headers_.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			org.springframework.http.HttpEntity<?> requestEntity_ = new org.springframework.http.HttpEntity<Object>(headers_);
			// No URL variables are passed, so the path is used as written after the root.
			org.springframework.http.ResponseEntity<EmailPreferenceResponse> responseEntity_ = (org.springframework.http.ResponseEntity<EmailPreferenceResponse> ) restTemplate.exchange(rootUrl.concat("/app/v2/user/emailPreferences"), HttpMethod.GET, requestEntity_, EmailPreferenceResponse.class);
			return responseEntity_.getBody();
		} catch (NestedRuntimeException e) {
			if (restErrorHandler == null) {
				throw e;
			}
			// With a handler set, the failure is reported there and the method returns null, so
			// callers must check the result for null rather than rely on an exception.
			restErrorHandler.onRestClientExceptionThrown(e);
			return null;
		}
	}
	
	public ContactInfo getContactInfo() {
		try {
			HttpHeaders headers_ = new HttpHeaders();
			headers_.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			org.springframework.http.HttpEntity<?> requestEntity_ = new org.springframework.http.HttpEntity<Object>(headers_);
			// Contact details are read with a GET on editContactInfo, while postNewContactInfo
			// sends changes to the separate submitEditContactInfo path.
			org.springframework.http.ResponseEntity<ContactInfo> responseEntity_ = (org.springframework.http.ResponseEntity<ContactInfo> ) restTemplate.exchange(rootUrl.concat("/app/v2/user/editContactInfo"), HttpMethod.GET, requestEntity_, ContactInfo.class);
			return responseEntity_.getBody();
		} catch (NestedRuntimeException e) {
			if (restErrorHandler == null) {
				throw e;
			}
			restErrorHandler.onRestClientExceptionThrown(e);
			return null;
		}
	}
	
	public AccountInfo getAccount() {
		try {
			HttpHeaders headers_ = new HttpHeaders();
			headers_.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			org.springframework.http.HttpEntity<?> requestEntity_ = new org.springframework.http.HttpEntity<Object>(headers_);
			// Account details come from a GET on editAccount, and edits go to submitEditAccount
			// through postNewAccountInfo.
			org.springframework.http.ResponseEntity<AccountInfo> responseEntity_ = (org.springframework.http.ResponseEntity<AccountInfo> ) restTemplate.exchange(rootUrl.concat("/app/v2/user/editAccount"), HttpMethod.GET, requestEntity_, AccountInfo.class);
			return responseEntity_.getBody();
		} catch (NestedRuntimeException e) {
			if (restErrorHandler == null) {
				throw e;
			}
			restErrorHandler.onRestClientExceptionThrown(e);
			return null;
		}
	}
	
	public CountriesResponse getCountries() {
		try {
			HttpHeaders headers_ = new HttpHeaders();
			headers_.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			org.springframework.http.HttpEntity<?> requestEntity_ = new org.springframework.http.HttpEntity<Object>(headers_);
			// Countries come from /app/countries, outside the v2 user paths, with nothing
			// substituted into the URL.
			org.springframework.http.ResponseEntity<CountriesResponse> responseEntity_ = (org.springframework.http.ResponseEntity<CountriesResponse> ) restTemplate.exchange(rootUrl.concat("/app/countries"), HttpMethod.GET, requestEntity_, CountriesResponse.class);
			return responseEntity_.getBody();
		} catch (NestedRuntimeException e) {
			if (restErrorHandler == null) {
				throw e;
			}
			restErrorHandler.onRestClientExceptionThrown(e);
			return null;
		}
	}
	
	public ForceUpgradeResponse checkForceUpgrade(String appVersion) {
		try {
			HttpHeaders headers_ = new HttpHeaders();
			headers_.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			org.springframework.http.HttpEntity<?> requestEntity_ = new org.springframework.http.HttpEntity<Object>(headers_);
			java.util.Map<String, Object> urlVariables_ = new HashMap<String,Object>();
			// The key must match the {appVersion} placeholder. Without it, Spring fails to expand
			// the URL with an IllegalArgumentException, which the catch below does not take.
			urlVariables_.put("appVersion", appVersion);
			// The template joins the version onto the fixed text "inva", after URL-encoding the
			// value: with appVersion "5.2" the path becomes /app/external/mobileVersion/inva5.2.
			org.springframework.http.ResponseEntity<ForceUpgradeResponse> responseEntity_ = (org.springframework.http.ResponseEntity<ForceUpgradeResponse> ) restTemplate.exchange(rootUrl.concat("/app/external/mobileVersion/inva{appVersion}"), HttpMethod.GET, requestEntity_, ForceUpgradeResponse.class, urlVariables_);
			return responseEntity_.getBody();
		} catch (NestedRuntimeException e) {
			if (restErrorHandler == null) {
				throw e;
			}
			restErrorHandler.onRestClientExceptionThrown(e);
			return null;
		}
	}
	
	public KycStatusResponse getCurrentKycStatus() {
		try {
			HttpHeaders headers_ = new HttpHeaders();
			headers_.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			org.springframework.http.HttpEntity<?> requestEntity_ = new org.springframework.http.HttpEntity<Object>(headers_);
			// The status is read from the same v2 family of paths that postKycStatus posts to.
			org.springframework.http.ResponseEntity<KycStatusResponse> responseEntity_ = (org.springframework.http.ResponseEntity<KycStatusResponse> ) restTemplate.exchange(rootUrl.concat("/app/jumio/v2/currentKycStatus"), HttpMethod.GET, requestEntity_, KycStatusResponse.class);
			return responseEntity_.getBody();
		} catch (NestedRuntimeException e) {
			if (restErrorHandler == null) {
				throw e;
			}
			restErrorHandler.onRestClientExceptionThrown(e);
			return null;
		}
	}
	
	public ResponseEntity updateEmailPreferences(EmailPreferences preferences) {
		try {
			HttpHeaders headers_ = new HttpHeaders();
			headers_.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			// The preferences object becomes the request body, serialized to JSON by Gson. A null
			// preferences sends the request with no body.
			org.springframework.http.HttpEntity<?> requestEntity_ = new org.springframework.http.HttpEntity<EmailPreferences>(preferences, headers_);
			org.springframework.http.ResponseEntity<ResponseEntity> responseEntity_ = (org.springframework.http.ResponseEntity<ResponseEntity> ) restTemplate.exchange(rootUrl.concat("/app/v2/user/submitEditEmailPrefs"), HttpMethod.POST, requestEntity_, ResponseEntity.class);
			// The whole response entity is returned rather than its body, so callers can inspect
			// the status code and headers of the POST.
			return responseEntity_;
		} catch (NestedRuntimeException e) {
			if (restErrorHandler == null) {
				throw e;
			}
			restErrorHandler.onRestClientExceptionThrown(e);
			return null;
		}
	}
	
	public ResponseEntity postNewContactInfo(EditContactInfoRequest request) {
		try {
			HttpHeaders headers_ = new HttpHeaders();
			headers_.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			org.springframework.http.HttpEntity<?> requestEntity_ = new org.springframework.http.HttpEntity<EditContactInfoRequest>(request, headers_);
			// Same shape as updateEmailPreferences: the request goes out as a JSON body and the
			// full response entity comes back.
			org.springframework.http.ResponseEntity<ResponseEntity> responseEntity_ = (org.springframework.http.ResponseEntity<ResponseEntity> ) restTemplate.exchange(rootUrl.concat("/app/v2/user/submitEditContactInfo"), HttpMethod.POST, requestEntity_, ResponseEntity.class);
			return responseEntity_;
		} catch (NestedRuntimeException e) {
			if (restErrorHandler == null) {
				throw e;
			}
			restErrorHandler.onRestClientExceptionThrown(e);
			return null;
		}
	}
	
	public ResponseEntity postNewAccountInfo(EditAccountRequest request) {
		try {
			HttpHeaders headers_ = new HttpHeaders();
			headers_.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			org.springframework.http.HttpEntity<?> requestEntity_ = new org.springframework.http.HttpEntity<EditAccountRequest>(request, headers_);
			// Like the other edit posts, this returns the full response entity rather than a
			// parsed body.
			org.springframework.http.ResponseEntity<ResponseEntity> responseEntity_ = (org.springframework.http.ResponseEntity<ResponseEntity> ) restTemplate.exchange(rootUrl.concat("/app/v2/user/submitEditAccount"), HttpMethod.POST, requestEntity_, ResponseEntity.class);
			return responseEntity_;
		} catch (NestedRuntimeException e) {
			if (restErrorHandler == null) {
				throw e;
			}
			restErrorHandler.onRestClientExceptionThrown(e);
			return null;
		}
	}
	
	public CreateAccountResponse upgradeAccount(CreateAccountRequest request) {
		try {
			HttpHeaders headers_ = new HttpHeaders();
			headers_.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			org.springframework.http.HttpEntity<?> requestEntity_ = new org.springframework.http.HttpEntity<CreateAccountRequest>(request, headers_);
			// Unlike createNewAccount, this posts to the non-v2 submitEditEmailOnlyAccount path,
			// yet both send a CreateAccountRequest and parse a CreateAccountResponse.
			org.springframework.http.ResponseEntity<CreateAccountResponse> responseEntity_ = (org.springframework.http.ResponseEntity<CreateAccountResponse> ) restTemplate.exchange(rootUrl.concat("/app/user/submitEditEmailOnlyAccount"), HttpMethod.POST, requestEntity_, CreateAccountResponse.class);
			return responseEntity_.getBody();
		} catch (NestedRuntimeException e) {
			if (restErrorHandler == null) {
				throw e;
			}
			restErrorHandler.onRestClientExceptionThrown(e);
			return null;
		}
	}
	
	public CreateAccountResponse createNewAccount(CreateAccountRequest request) {
		try {
			HttpHeaders headers_ = new HttpHeaders();
			headers_.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			org.springframework.http.HttpEntity<?> requestEntity_ = new org.springframework.http.HttpEntity<CreateAccountRequest>(request, headers_);
			// The new account request goes to the v2 submitCreateAccount path. Only the parsed
			// body is returned, so the status and headers are not visible to the caller.
			org.springframework.http.ResponseEntity<CreateAccountResponse> responseEntity_ = (org.springframework.http.ResponseEntity<CreateAccountResponse> ) restTemplate.exchange(rootUrl.concat("/app/v2/user/submitCreateAccount"), HttpMethod.POST, requestEntity_, CreateAccountResponse.class);
			return responseEntity_.getBody();
		} catch (NestedRuntimeException e) {
			if (restErrorHandler == null) {
				throw e;
			}
			restErrorHandler.onRestClientExceptionThrown(e);
			return null;
		}
	}
	
	public ResponseEntity postKycStatus(KycStatusUpdateRequest kycStatusUpdateRequest) {
		try {
			HttpHeaders headers_ = new HttpHeaders();
			headers_.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
			// The status update is sent as a JSON body, and as with the edit posts the caller
			// receives the whole ResponseEntity.
			org.springframework.http.HttpEntity<?> requestEntity_ = new org.springframework.http.HttpEntity<KycStatusUpdateRequest>(kycStatusUpdateRequest, headers_);
			org.springframework.http.ResponseEntity<ResponseEntity> responseEntity_ = (org.springframework.http.ResponseEntity<ResponseEntity>) restTemplate.exchange(rootUrl.concat("/app/jumio/v2/kycStatus"), HttpMethod.POST, requestEntity_, ResponseEntity.class);
			return responseEntity_;
		} catch (NestedRuntimeException e) {
			if (restErrorHandler == null) {
				throw e;
			}
			restErrorHandler.onRestClientExceptionThrown(e);
			return null;
		}
	}
	
}
