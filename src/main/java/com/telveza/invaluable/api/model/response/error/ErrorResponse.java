/*
 * Picks one readable message from an error response whose shape varies. getErrorMessage checks
 * sources in a fixed order and returns the first one found: message, errorType, data.errorMsg, the
 * first validation entry, the first non-null OAS field message, the OAS message, then the bid
 * order's error message. Its result is never null; when nothing matches it returns an empty
 * string.
 */
package com.telveza.invaluable.api.model.response.error;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ErrorResponse
{
    /*
    some error responses will just have an error string
     */
    public String errorType;

    /*
    sometimes they have a message string
     */
    public String message;
    public Data data;

    public String getErrorMessage()
    {
        if(!TextUtils.isEmpty(message))
            return message;
        if(!TextUtils.isEmpty(errorType))
            return errorType;
        if(data != null)
            if(data.errorMsg != null && data.errorMsg.isEmpty() == false)
                return data.errorMsg;

        if(errors != null)
        {
            for(Error e : errors)
            {
                if (e.validationErrors != null) {

                    // Only the first entry the iterator yields is used, and a null value returns
                    // an empty string, ending the search; an empty map moves on to the next Error.
                    Iterator<Map.Entry<String, String>> iterator = e.validationErrors.entrySet().iterator();
                    if (iterator.hasNext()) {
                        Map.Entry<String, String> entry = iterator.next();

                        return entry.getValue() != null
                                ? entry.getValue()
                                : "";
                    }
                }
            }
        }

        if (data != null && data.oasError != null && data.oasError.errorFields != null) {
            // A non-null field message is returned even when empty; the OAS message is used only
            // if no field has a non-null message.
            for (Data.OASError.ErrorField errorField:data.oasError.errorFields)
            {
                if (errorField.fieldErrorMessage != null)
                    return errorField.fieldErrorMessage;
            }
            if (!TextUtils.isEmpty(data.oasError.message)) {
                return data.oasError.message;
            }
        }

        if (data != null && data.orderBidResponse != null
                && !TextUtils.isEmpty(data.orderBidResponse.errorMessage)) {
            return data.orderBidResponse.errorMessage;
        }

        return "";
    }

    public List<Error> errors;

    public class Error
    {
        public Map<String, String> validationErrors;
    }

    public class Data
    {
        public String errorMsg;
        public OASError oasError;
        public OrderBidResponse orderBidResponse;

        public class OrderBidResponse {
            public String errorMessage;
        }

        public class OASError {
            public String message;
            List<ErrorField> errorFields;

            public class ErrorField {
                public String fieldErrorMessage;
                public String fieldName;
            }
        }
    }


}
