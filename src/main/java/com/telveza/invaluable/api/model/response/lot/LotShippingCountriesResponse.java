/*
 * Models a response that lists the countries a lot can ship to and unwraps it safely.
 */
package com.telveza.invaluable.api.model.response.lot;

import com.telveza.invaluable.api.model.response.user.Country;

import java.util.ArrayList;
import java.util.List;

public class LotShippingCountriesResponse {
    public Data data;

    public class Data {
        public List<Country> countries;
    }

    /**
     * On missing data this returns a new empty list, so callers can iterate without null checks;
     * otherwise the parsed list itself is returned.
     */
    public List<Country> getCountries() {
        if (data != null && data.countries != null)
            return data.countries;
        return new ArrayList<>();
    }
}
