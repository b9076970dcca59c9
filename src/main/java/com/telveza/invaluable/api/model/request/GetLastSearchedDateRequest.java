/*
 * Pairs an alert type with the values to look up; the list is stored as passed, not copied.
 */
package com.telveza.invaluable.api.model.request;

import java.util.List;

public class GetLastSearchedDateRequest {

    public String alertType;
    public List<String> values;

    public GetLastSearchedDateRequest(String alertType, List<String> values) {
        this.alertType = alertType;
        this.values = values;

    }
}
