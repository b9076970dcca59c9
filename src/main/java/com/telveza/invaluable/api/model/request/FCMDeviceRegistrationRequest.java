/*
 * Registers a push device token; the constructor fixes the device type to "android".
 */
package com.telveza.invaluable.api.model.request;

public class FCMDeviceRegistrationRequest {

    String deviceToken;
    String deviceType;

    public FCMDeviceRegistrationRequest(String deviceToken) {
        this.deviceToken = deviceToken;
        this.deviceType = "android";
    }

}
