/*
 * Parses a reply about whether an email is registered: an optional data block with account type
 * and member ID, and a list of errors whose first entry may carry an email validation message. The
 * email-exists and email-invalid flags are not tied to the parsed data and change only through
 * their setters. Missing data makes the account-type check false and the member ID null.
 */
package com.telveza.invaluable.api.model.response.login;

import java.util.List;

public class EmailExistsResponse {

    public class Data {
        public String accountType;
        public Long memberId;
    }

    public class Errors {
        public class ValidationErrors {
            public String email;
        }

        public ValidationErrors validationErrors;
    }

    public Data data;

    public List<Errors> errors;

    /**
     * Looks only at the first error; true when its email validation message is present and
     * non-empty.
     */
    public boolean hasError() {
        return errors != null && !errors.isEmpty() &&
                errors.get(0).validationErrors != null &&
                errors.get(0).validationErrors.email != null &&
                !errors.get(0).validationErrors.email.isEmpty();
    }

    private boolean emailExists, emailInvalid;

    public void setEmailExists(boolean emailExists) {
        this.emailExists = emailExists;
    }

    public void setEmailInvalid(boolean emailInvalid) {
        this.emailInvalid = emailInvalid;
    }

    public boolean isEmailExists() {
        return emailExists;
    }

    public boolean isEmailInvalid() {
        return emailInvalid;

    }

    /**
     * Compares the account type with "emailOnly" ignoring case, so "EMAILONLY" also matches.
     */
    public boolean isEmailOnlyAccount() {
        if (data != null && data.accountType != null) {
            return data.accountType.equalsIgnoreCase("emailOnly");
        }
      return false;
    }

    public Long getMemberId() {
        if (data != null && data.memberId != null) {
            return data.memberId;
        }
        return null;
    }

}
