/*
 * Wraps the email preference response and reads the four alert flags from its emailPrefs section.
 */
package com.telveza.invaluable.api.model.response.user;

import com.google.gson.annotations.SerializedName;

public class EmailPreferenceResponse {

    /**
     * Gson maps the JSON key "data" onto this field.
     */
    @SerializedName("data")
    public EmailPreferences prefs;

    /**
     * Each flag reads false when prefs or emailPrefs is missing. Otherwise it returns the stored
     * primitive value.
     */
    public boolean isSendArtistAlerts(){
        return prefs != null && prefs.emailPrefs != null && prefs.emailPrefs.sendArtistAlerts;
    }
    public boolean isSendCategoryAlerts(){
        return prefs != null && prefs.emailPrefs != null && prefs.emailPrefs.sendCategoryAlerts;
    }
    public boolean isSendKeywordAlerts(){
        return prefs != null && prefs.emailPrefs != null && prefs.emailPrefs.sendKeywordAlerts;
    }
    public boolean isSendSellerAlerts(){
        return prefs != null && prefs.emailPrefs != null && prefs.emailPrefs.sendSellerAlerts;
    }

}
