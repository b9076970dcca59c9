/*
 * Wraps the country list response. getCountries returns the nested list itself, or a new empty
 * list when data or the list is missing.
 */
package com.telveza.invaluable.api.model.response.user;

import java.util.ArrayList;
import java.util.List;

public class CountriesResponse {

    public Data data;

    public List<Country> getCountries() {
        if(data != null && data.countries != null){
            return data.countries;
        }
        return new ArrayList<>();
    }

    public class Data{
        public List<Country> countries;
    }
}
