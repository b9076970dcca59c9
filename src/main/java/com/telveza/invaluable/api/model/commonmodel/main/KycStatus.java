/*
 * Maps a one-letter status code from API data to a KYC state, with null and unknown codes both
 * mapped to INELIGIBLE.
 */
package com.telveza.invaluable.api.model.commonmodel.main;

public enum KycStatus {
    ELIGIBLE,
    FAILED,
    INELIGIBLE,
    PENDING,
    REJECTED,
    SUCCESS;

    public static KycStatus getKycStatus(String status) {
        if (status == null) {
            return INELIGIBLE;
        }
        // Matching is case-sensitive, so "E" falls through to the default and returns INELIGIBLE,
        // not ELIGIBLE.
        switch (status) {
            case "e":
                return ELIGIBLE;
            case "f":
                return FAILED;
            case "i":
                return INELIGIBLE;
            case "p":
                return PENDING;
            case "s":
                return SUCCESS;
            case "r":
                return REJECTED;
            default:
                return INELIGIBLE;
        }
    }
}
