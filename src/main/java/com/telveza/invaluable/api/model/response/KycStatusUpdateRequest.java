/*
 * Carries a KYC status update with its error code and reference.
 */
package com.telveza.invaluable.api.model.response;

public class KycStatusUpdateRequest {

    public String kycStatus;
    public String errorCode;
    public String ixrerexReference;
}
