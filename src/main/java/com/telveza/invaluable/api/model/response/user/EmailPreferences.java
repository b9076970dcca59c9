/*
 * Holds two groups of email settings, alert flags and general mail flags, as primitive booleans.
 * Any flag that is left unset reads as false rather than null.
 */
package com.telveza.invaluable.api.model.response.user;

public class EmailPreferences {

    public EmailPrefs emailPrefs;
    public UserPrefs userPrefs;

    public class EmailPrefs {

        public boolean sendArtistAlerts;
        public boolean sendCategoryAlerts;
        public boolean sendKeywordAlerts;
        public boolean sendSellerAlerts;
    }

    public class UserPrefs {

        public boolean sendBlogEmails;
        public boolean sendNewsLetter;
        public boolean sendNotificationEmails;
        public boolean sendReminderEmails;
    }
}
