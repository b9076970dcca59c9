/*
 * Models one live-auction update: auction state, message, lot entries and errors, with helpers
 * that turn nulls into empty strings or 0. The error text is the first non-null errorCode in the
 * error list, and the participant count is read from the first item only.
 */
package com.telveza.invaluable.api.model.liveauction.sse;

import android.text.TextUtils;

import java.util.List;

public class LiveAuctionSSEResponse {

    public String auctionState;
    public String message;
    public List<LiveAuctionSSELot> items;
    public List<Error> errors;

    /**
     * Returns the error code, not the message; for example errors with codes null and "X" give
     * "X".
     */
    public String getErrorMessage() {

        if (this.errors != null) {
            for (Error error : this.errors) {
                if (error.errorCode != null) return error.errorCode;
            }
        }
        return "";

    }

    public long getParticipantCount() {

        if (items != null && !items.isEmpty())
            return items.get(0).getParticipantCount();

        return 0;
    }

    public boolean hasErrorMessage() {
        return !TextUtils.isEmpty(getErrorMessage());
    }

    public String getAuctionState() {
        if (this.auctionState == null) return "";
        return this.auctionState;
    }

    /**
     * Whole-text match ignoring case, so "fair warning!" matches but "Fair Warning" without the
     * exclamation mark does not.
     */
    public boolean isFairWarning() {
        return message != null && message.equalsIgnoreCase("Fair Warning!");
    }

    public String getMessage() {
        if (this.message == null) return "";
        return this.message;
    }

    public boolean hasMessage() {
        return !TextUtils.isEmpty(this.message);
    }


    public class Error {

        public String message;
        public String errorCode;

    }
}
