/*
 * Lists the places in the app an action can come from. Each constant carries a display label that
 * getSource returns.
 */
package com.telveza.invaluable.api.model.commonmodel.main;

import java.io.Serializable;

public enum ActionSource implements Serializable {
    HOME("Home"),
    SEARCH("Search"),
    SEARCH_PDP("Search PDP"),
    CATEGORY_SEARCH("Category Search"),
    CATEGORY_SEARCH_PDP("Category Search PDP"),
    DISCOVER("Discover"),
    FOLLOWING("Following Tab"),
    BIDDER_CONSOLE("Bidder Console"),
    BIDDER_CONSOLE_PDP("Bidder Console PDP"),
    BIDDER_CONSOLE_CATALOG("Bidder Console Catalog"),
    BIDDER_CONSOLE_CATALOG_PDP("Bidder Console Catalog PDP"),
    MY_ACCOUNT("My Account"),
    /**
     * Labels don't always match the constant name: OTHER gives "Other PDP" and UPCOMING_AUCTIONS
     * gives "Auctions Tab Featured Lot".
     */
    OTHER("Other PDP"),
    UPCOMING_AUCTIONS("Auctions Tab Featured Lot"),
    CATALOG_FEATURED_LOT("Catalog Featured Lot"),
    CATALOG("Catalog"),
    CATALOG_PDP("Catalog PDP"),
    ARTIST("Artist"),
    ARTIST_PDP("Artist PDP");

    private String source;

    ActionSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
