/*
 * Models one message parsed from the API. Most text getters replace a null field with an empty
 * string, so callers can render them directly. The timestamp comes from the nested MessageDate
 * when it is present. msgDate is returned exactly as parsed and may be null.
 */
package com.telveza.invaluable.api.model.response.messages;

import androidx.annotation.NonNull;

import java.util.Date;

public class Message {
    //API
    public long messageID;
    public String msgSubject;
    public String houseName;
    public String senderName;
    public String recipientName;
    public String msgText;
    public boolean msgIsRead;
    public MessageDate dateMsg;
    public String msgDate;

    public long getMessageID() {
        return messageID;
    }

    @NonNull
    public String getMsgSubject() {
        String subject = msgSubject == null ? "" : msgSubject;
        // Adds a space after every "Re:" and then merges double spaces, so "Re:Offer" becomes "Re:
        // Offer" and "Re: Offer" goes to "Re:  Offer" and back to "Re: Offer".
        return subject.replaceAll("Re:", "Re: ").replaceAll("  ", " ");
    }

    @NonNull
    public String getHouseName() {
        return houseName == null ? "" : houseName;
    }

    @NonNull
    public String getSenderName() {
        return senderName == null ? "" : senderName;
    }

    @NonNull
    public String getReceiverName() {
        return recipientName == null ? "" : recipientName;
    }

    @NonNull
    public String getMsgText() {
        return msgText == null ? "" : msgText;
    }

    public boolean isMsgIsRead() {
        return msgIsRead;
    }

    public long getTime() {
        // Uses only the time field of dateMsg; when dateMsg is null it falls back to the current
        // time, so undated messages sort as if sent now.
        return dateMsg  != null ? dateMsg.time : new Date().getTime();
    }

    public String getMsgDate() {
        return msgDate;
    }

    /**
     * Mirrors the fields of a serialized date object; getTime reads only time.
     */
    public class MessageDate {
        public long date;
        public long day;
        public long hours;
        public long minutes;
        public long month;
        public long nanos;
        public long seconds;
        public long time;
        public long timezoneOffset;
        public long year;
    }
}
