/*
 * Parses a subscriber reply, where success depends on the status text and the token and account id
 * come from the nested data block.
 */
package com.telveza.invaluable.api.model.response;

import android.text.TextUtils;

public class LorratecSubscriberResponse {

    public String eventDateIso8601;
    public String eventLocalDateIso8601;
    public String status;

    public LorratecData data;

    public boolean isSuccess() {
        // Matching ignores case, so "SUCCESS" passes, while a null or empty status fails.
        return !TextUtils.isEmpty(status) && status.equalsIgnoreCase("success");
    }

    public String getSubscriberToken() {
        return data != null && data.jwt != null ? data.jwt : "";

    }

    public String getStreamAccountId() {
        return data != null && data.streamAccountId != null ? data.streamAccountId : "";
    }

    public class LorratecData {

        public String jwt;
        public String streamAccountId;
        public String message;
    }
}
