/*
 * Describes the reply to a generic POST: success is an HTTP 200 status, and getErrorMessage
 * prefers data.errorMsg, then the first validation message.
 */
package com.telveza.invaluable.api.model.response;

import java.util.List;
import java.util.Map;

import org.springframework.http.HttpStatus;

public class GenericPostResponse {

    public Data data;
    public List<Error> errors;
    public Long httpStatus;

    public boolean success() {
        return null != httpStatus && httpStatus.intValue() == HttpStatus.OK.value();
    }

    public String getErrorMessage() {
        if(data != null && data.errorMsg != null && !data.errorMsg.isEmpty()) {
            return data.errorMsg;
        } else if (errors != null) {
            // Errors with a null map are skipped, but the first map entry found ends the search,
            // and a null value returns an empty string. With errors [{}, {name: "required"}] the
            // result is "required".
            for(Error error : errors) {
                if(error.validationErrors != null) {
                    for(Map.Entry<String, String> entry : error.validationErrors.entrySet()) {
                        if(entry.getValue() == null) {
                            return "";
                        } else {
                            return entry.getValue();
                        }
                    }
                }
            }
        }

        return "";
    }

    public class Data {

        public String errorMsg;
    }

    //These are validation errors.
    public class Error {

        public Map<String, String> validationErrors;
    }
}
