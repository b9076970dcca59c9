/*
 * Pairs an alert type and a value; the constructor leaves lastSearchedDate unset, so it starts
 * null.
 */
package com.telveza.invaluable.api.model.request;

public class LastSearchedDate {

    public String alertType;
    public String value;
    public Long lastSearchedDate;

    public LastSearchedDate(String alertType, String value) {
        this.alertType = alertType;
        this.value = value;
    }

}
