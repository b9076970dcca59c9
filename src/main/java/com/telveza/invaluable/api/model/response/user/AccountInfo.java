/*
 * Wraps the account response, where the user details sit under data.user. Each getter walks that
 * chain and returns a default when any link is null. The defaults are an empty string for text, 0
 * for ids, false for flags, and null for the whole preferences object.
 */
package com.telveza.invaluable.api.model.response.user;

public class AccountInfo {

    public Data data;
    public Integer httpStatus;

    public String getUserEmail() {
        return data != null
                && data.user != null
                && data.user.email != null
                ? data.user.email : "";
    }

    public Long getUserId() {
        return data != null
                && data.user != null
                && data.user.userID != null
                ? data.user.userID : 0L;
    }

    public String getUserRef() {
        return data != null
                && data.user != null
                && data.user.userRef != null
                ? data.user.userRef: "";
    }

    /**
     * A missing id reads as 0, so hasUserId is false for a missing user and also for any id that
     * is zero or negative.
     */
    public boolean hasUserId(){
        return getUserId() > 0;
    }

    /**
     * Unlike the other getters, this returns null when preferences are missing, so callers must
     * check the result.
     */
    public Pref getUserPrefs() {
        return data != null && data.user != null && data.user.userPrefs != null ? data.user.userPrefs : null;
    }

    public Long getCompanyID() {
        return data != null && data.user != null && data.user.companyID != null ? data.user.companyID : 0L;
    }

    /**
     * Gives the same result as getUserEmail.
     */
    public String getEmail() {
        return data != null && data.user != null && data.user.email != null ? data.user.email : "";
    }

    /**
     * A flag that is null in the response reads as false, the same as a missing preferences
     * object.
     */
    public boolean isSendNewsletter() {
        return data != null
                && data.user != null
                && data.user.userPrefs != null
                && data.user.userPrefs.sendNewsLetter != null
                ? data.user.userPrefs.sendNewsLetter : false;
    }

    public boolean isSendNotificationEmails() {
        return data != null
                && data.user != null
                && data.user.userPrefs != null
                && data.user.userPrefs.sendNotificationEmails != null
                ? data.user.userPrefs.sendNotificationEmails : false;
    }

    public boolean isSendReminderEmails() {
        return data != null
                && data.user != null
                && data.user.userPrefs != null
                && data.user.userPrefs.sendReminderEmails != null
                ? data.user.userPrefs.sendReminderEmails : false;
    }

    public class Data {

        public String firstName;
        public Boolean isLoggedIn;
        public User user;

    }

}
