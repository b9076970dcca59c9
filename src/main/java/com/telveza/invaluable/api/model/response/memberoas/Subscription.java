/*
 * Holds one subscription whose description is never handed out as null and whose end date decides
 * whether it has expired.
 */
package com.telveza.invaluable.api.model.response.memberoas;

import androidx.annotation.NonNull;

import java.util.Date;

public class Subscription {
    public String description;
    public Long catalogCutoffDateUTC;
    public Long endDate;

    @NonNull
    public String getDescription() {
        return description == null ? "" : description;
    }

    public boolean subscriptionExpired() {
        // endDate is compared with the current time in epoch milliseconds; a null end date counts
        // as not expired.
        return endDate != null && endDate < new Date().getTime();
    }
}
