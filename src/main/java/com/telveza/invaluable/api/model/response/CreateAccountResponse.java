/*
 * Models the account creation reply: a numeric HTTP status decides success, and the error text
 * comes from the data block or else from the listed validation errors.
 */
package com.telveza.invaluable.api.model.response;

import java.util.List;
import java.util.Map;

import org.springframework.http.HttpStatus;

public class CreateAccountResponse {

    public Long httpStatus;
    public Data data;
    public List<Error> errors;

    public boolean success() {
        return null != httpStatus && httpStatus.intValue() == HttpStatus.OK.value();
    }

    // Prefers the data error message, otherwise the first validation error found.
    public String getErrorMessage() {
        if (data != null && data.errorMsg != null && !data.errorMsg.isEmpty()) {
            return data.errorMsg;
        }
        else if (errors != null) {

            for (Error error : errors) {
                if (error.validationErrors != null) {

                    // Only the first entry of the first error with a non-null map is read, in the
                    // map's iteration order. An empty map moves on to the next error, and a null
                    // value returns an empty string. For errors [{}, {email: "taken"}] the result
                    // is "taken".
                    for (Map.Entry<String, String> entry : error.validationErrors.entrySet()) {

                        if (entry.getValue() == null) {
                            return "";
                        }
                        else {
                            return entry.getValue();
                        }
                    }
                }
            }
        }
        return "";
    }

    public class Data {

        public String firstName;
        public String errorMsg;
        public Long memberID;

    }

    public class Error {

        public Map<String, String> validationErrors;

    }
}
