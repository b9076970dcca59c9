/*
 * Reports deletion success only when the returned status code equals HTTP 200 OK; a null status is
 * a failure.
 */
package com.telveza.invaluable.api.model.response.login;

import org.springframework.http.HttpStatus;

public class DeleteAccountResponse {

    public Integer httpStatus;

    public boolean success() {
        return httpStatus != null && httpStatus.equals(HttpStatus.OK.value());
    }

}
