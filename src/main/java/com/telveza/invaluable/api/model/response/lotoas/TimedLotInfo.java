/*
 * Serializable snapshot of a timed lot's closing state and bid amounts.
 */
package com.telveza.invaluable.api.model.response.lotoas;

import java.io.Serializable;

public class TimedLotInfo implements Serializable {
    public String lotRef;
    public long endTime;
    public boolean isClosed, isOutBid, isExtended, isConciergeBid;
    public int secondsToClose;
    public Long bidCount, currentBidAmount, maxBidAmount;

    /**
     * Reports a missing current bid as 0.
     */
    public Long getCurrentBidAmount() {
        return currentBidAmount == null ? 0 : currentBidAmount;
    }
}
