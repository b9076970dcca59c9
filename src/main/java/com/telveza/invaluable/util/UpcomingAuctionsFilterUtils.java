/*
 * Builds the default upcoming-auction filter: a new FilterOption for UpcomingAuctionItemType.ALL,
 * so each caller gets its own instance.
 */
package com.telveza.invaluable.util;

import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.fragment.upcoming.UpcomingAuctionItemType;

public class UpcomingAuctionsFilterUtils {
    public static FilterOption getDefaultAuctionType() {
        return new FilterOption(UpcomingAuctionItemType.ALL);
    }
}
