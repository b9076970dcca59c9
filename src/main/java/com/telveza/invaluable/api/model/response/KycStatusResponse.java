/*
 * Exposes the KYC status from a reply and returns an empty string when data or its status field is
 * absent.
 */
package com.telveza.invaluable.api.model.response;

public class KycStatusResponse {

    public Data data;

    public String getKycStatus() {
        if(data != null && data.kycStatus != null) {
            return data.kycStatus;
        }

        return "";
    }

    public class Data {
        public String kycStatus;
    }
}
