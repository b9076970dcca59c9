/*
 * Wraps an auction registration reply: success means the status equals HTTP 200, and the header
 * text serves as an optional toast.
 */
package com.telveza.invaluable.api.model.response;

import android.text.TextUtils;

import org.springframework.http.HttpStatus;

public class AuctionRegistrationResponse {

    public Long httpStatus;
    public Data data;

    /**
     * A null status is a failure, and so is 201 or any other value that is not 200.
     */
    public boolean success() {
        return null != httpStatus && httpStatus.intValue() == HttpStatus.OK.value();
    }


    public boolean shouldShowToast() { return !TextUtils.isEmpty(getResponseToast()); }

    /**
     * A missing data, viewData or headerText yields an empty string, which makes shouldShowToast
     * false.
     */
    public String getResponseToast() {

        if( null != data &&
                null != data.viewData &&
                null != data.viewData.headerText  ) {
            return data.viewData.headerText;
        }

        return "";
    }

    public class Data {
        public ViewData viewData;

        public class ViewData {

            public String headerText;

            public Boolean approved;

            public Boolean pending;
        }
    }
}
