/*
 * The result of a forgot-password call. It counts as a success only when httpStatus equals
 * Spring's HttpStatus.OK value, 200.
 */
package com.telveza.invaluable.api.model.commonmodel;

import org.springframework.http.HttpStatus;

public class ForgotPasswordResponse {
    public Long httpStatus;
    public Data data;

    public boolean success() {
        return (this.httpStatus != null && this.httpStatus.intValue() == HttpStatus.OK.value());
    }

    /**
     * Returns "" when data or its message is null.
     */
    public String getErrorMessage() {
        return data != null && data.errorMsg != null ? data.errorMsg : "";
    }

    public class Data {
        public String errorMsg;
    }
}
