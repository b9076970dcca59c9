/*
 * Joins a live auction for a user; signInType is final, always "watcher", and Gson writes it under
 * the key signinType.
 */
package com.telveza.invaluable.api.model.request;

import com.google.gson.annotations.SerializedName;

public class LiveAuctionParticipantRequest {

    @SerializedName("signinType")
    public final String signInType;

    public LiveAuctionParticipantRequest() {
        this.signInType = "watcher";
    }

    public String user;

}
