/*
 * Holds a login result with status, time, errors and an optional data block; the helper methods
 * guard against missing data, returning false or an empty first name instead of failing.
 */
package com.telveza.invaluable.api.model.response.login;

import java.util.List;

public class LoginResponse {

    public class Data {
        public boolean accountCreated;

        public String isLoggedIn, firstName, memberRef, success;

        public Long memberID;

        public boolean suggestUpdatePassword;
    }

    public Integer httpStatus;

    public long time;

    public Data data;

    public List<Error> errors;

    public boolean isNewAccount() {
        return data != null && data.accountCreated;
    }

    public boolean shouldSuggestUpdatePassword() {
        return data != null ? data.suggestUpdatePassword : false;
    }

    public String getFirstName() {
        return data != null && data.firstName != null ? data.firstName : "";
    }
}
