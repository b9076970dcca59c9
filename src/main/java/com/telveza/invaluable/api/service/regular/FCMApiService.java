/*
 * Wraps the push-notification REST client. The settings calls raise an InvaluableException on
 * failure. Device registration, unregistration and the Evergage check swallow every exception and
 * return null or false instead, so callers must test those results rather than rely on a throw.
 * Context and client come from FCMApiService_.
 */
package com.telveza.invaluable.api.service.regular;

import android.content.Context;

import com.telveza.invaluable.api.client.FCMClient;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.commonmodel.FCMUpdateNotificationRequest;
import com.telveza.invaluable.api.model.commonmodel.FCMUserNotification;
import com.telveza.invaluable.api.model.request.FCMDeviceRegistrationRequest;

import java.util.List;

import org.springframework.http.ResponseEntity;

public class FCMApiService extends ApiService {

    Context context;

    protected FCMClient fcmClient;

    protected void setRootUrl() {
        super.setRootUrl(fcmClient);
    }

    @Override
    public void resetEnvironment() {
        super.setRootUrl(fcmClient);
    }

    public FCMUserNotification updateNotificationSetting(FCMUpdateNotificationRequest request) throws InvaluableException {
        try {
            return fcmClient.updateNotificationSetting(request);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public List<FCMUserNotification> getUsersNotificationSettings() throws InvaluableException {
        try {
            return fcmClient.getUsersNotificationSettings();
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * Any exception, including one from building the request, yields null instead of being raised.
     */
    public ResponseEntity registerDevice(String deviceToken) {
        try {
            FCMDeviceRegistrationRequest request = new FCMDeviceRegistrationRequest(deviceToken);
            return fcmClient.registerDevice(request);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * As with registerDevice, a failure yields null.
     */
    public ResponseEntity unregisterDevice(String deviceToken) {
        try {
            return fcmClient.unregisterDevice(deviceToken);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A failed call reports false, the same result as notifications being disabled.
     */
    public boolean isEvergageNotificationsEnabled() {
        try {
            return fcmClient.isEvergageNotificationsEnabled();
        } catch (Exception e) {
            return false;
        }
    }
}
