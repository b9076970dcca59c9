/*
 * Holds three mail preference flags as Boolean objects. The constructor sets each one to false, so
 * a new Pref reports all three as false rather than null.
 */
package com.telveza.invaluable.api.model.response.user;

public class Pref {
    public Boolean sendReminderEmails;
    public Boolean sendNotificationEmails;
    public Boolean sendNewsLetter;

    public Pref() {
        this.sendReminderEmails = false;
        this.sendNotificationEmails = false;
        this.sendNewsLetter = false;
    }
}
