/*
 * Holds one facet entry: its label, its filter parameter and a count kept as text.
 */
package com.telveza.invaluable.api.model.response.auction;

public class UpcomingAuctionFacet {

    public String count;
    public String displayName;
    public String filterParam;

    public UpcomingAuctionFacet() {
    }

}
