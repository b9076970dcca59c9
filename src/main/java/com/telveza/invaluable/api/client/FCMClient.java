/*
 * Declares the push-notification calls for user preferences and device registration, along with
 * the root URL, RestTemplate access and error-handler setter inherited from the AndroidAnnotations
 * REST interfaces; FCMClient_ implements them with Spring's RestTemplate.
 */
package com.telveza.invaluable.api.client;

import com.telveza.invaluable.api.model.commonmodel.FCMUpdateNotificationRequest;
import com.telveza.invaluable.api.model.commonmodel.FCMUserNotification;
import com.telveza.invaluable.api.model.request.FCMDeviceRegistrationRequest;

import java.util.List;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;
import org.springframework.http.ResponseEntity;

public interface FCMClient
		extends RestClientRootUrl, RestClientSupport, RestClientErrorHandling {
	List<FCMUserNotification> getUsersNotificationSettings();

	FCMUserNotification updateNotificationSetting(FCMUpdateNotificationRequest request);

	ResponseEntity registerDevice(FCMDeviceRegistrationRequest registrationRequest);

	/**
	 * Takes only the device token, which the implementation sends as a query parameter of a
	 * DELETE.
	 */
	ResponseEntity unregisterDevice(String deviceToken);

	Boolean isEvergageNotificationsEnabled();
}
