/*
 * Enumerates three upcoming-auction kinds, LIVE, TIMED and ALL, with no data attached to any of
 * them.
 */
package com.telveza.invaluable.fragment.upcoming;

public enum UpcomingAuctionItemType {
    LIVE, TIMED, ALL
}
