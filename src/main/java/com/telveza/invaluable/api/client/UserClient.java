/*
 * Declares the account calls: reading email preferences, contact info, account details, countries
 * and the current Kyc status, checking whether an app version forces an upgrade, and posting
 * edits, account creation, upgrade and Kyc status. The three extended interfaces add root URL,
 * RestTemplate and error-handler access.
 */
package com.telveza.invaluable.api.client;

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

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;
import org.springframework.http.ResponseEntity;

public interface UserClient extends RestClientRootUrl,
		RestClientSupport,
		RestClientErrorHandling
		{
	
	EmailPreferenceResponse getEmailPreferences();
	ContactInfo getContactInfo();
	AccountInfo getAccount();
	CountriesResponse getCountries();
	ForceUpgradeResponse checkForceUpgrade(String appVersion);
	KycStatusResponse getCurrentKycStatus();
	/**
	 * These three return the whole response, so callers can read the status and headers and not
	 * only a body.
	 */
	ResponseEntity updateEmailPreferences(EmailPreferences preferences);
	ResponseEntity postNewContactInfo(EditContactInfoRequest editContactInfoRequest);
	ResponseEntity postNewAccountInfo(EditAccountRequest editAccountRequest);
	/**
	 * Both account calls take the same request type and return the parsed reply body.
	 */
	CreateAccountResponse upgradeAccount(CreateAccountRequest createAccountRequest);
	CreateAccountResponse createNewAccount(CreateAccountRequest createAccountRequest);
	ResponseEntity postKycStatus(KycStatusUpdateRequest request);
}
