/*
 * Carries a version check reply, and each getter turns a null field into an empty string or false,
 * so getters never return null. The status field alone drives the upgrade decision.
 */
package com.telveza.invaluable.api.model.response;

public class ForceUpgradeResponse {

    public Boolean success;
    public String errorId;
    public String errorMessage;

    public String status;
    public String mobileType;
    public String versionNumber;

    public String upgradeActionText;
    public String alertTitle;

    private final String APP_DEPRECATED = "d";
    private final String APP_UPGRADE_AVAILABLE = "u";


    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getUpgradeActionText() {
        return upgradeActionText == null ? "" : upgradeActionText;
    }

    public String getAlertTitle() {
        return alertTitle == null ? "" : alertTitle;
    }

    public String getErrorMessage() {
        return errorMessage == null ? "" : errorMessage;
    }

    public String getErrorId() {
        return errorId == null ? "" : errorId;
    }

    public Boolean getSuccess() {
        return success == null ? false : success;
    }

    public String getMobileType() {
        return mobileType == null ? "" : mobileType;
    }

    public String getVersionNumber() { return  versionNumber == null ? "" : versionNumber; }

    /**
     * Status is compared ignoring case, so "D", "d", "U" or "u" each prompt an upgrade, while an
     * empty status or one such as "x" does not.
     */
    public boolean shouldUpgrade() {
        return (getStatus().equalsIgnoreCase(APP_DEPRECATED) || getStatus().equalsIgnoreCase(APP_UPGRADE_AVAILABLE));
    }

    /**
     * Only the deprecated status forces the upgrade, so "u" gives shouldUpgrade true but
     * shouldForce false.
     */
    public boolean shouldForce() {
        return (getStatus().equalsIgnoreCase(APP_DEPRECATED));
    }
}
