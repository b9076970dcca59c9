/*
 * Holds a user's watch flag, maximum bid and bid status for one lot.
 */
package com.telveza.invaluable.api.model.response;

import java.io.Serializable;

public class UserItemPropertiesResponse implements Serializable{
    public boolean isWatched;
    public Long maxBidAmount;
    public Long lotID;
    public String bidStatus;
}
