/*
 * Names the kinds of lot and artist sections. EvergageLotsFragment switches on it both to pick
 * which cached list to show and which click event to log; values it does not handle leave only an
 * empty header row.
 */
package com.telveza.invaluable.fragment.home;

public enum LotsSectionType {
    RECENTLY_VIEWED,
    NEW_ON_INVALUABLE,
    NEW_FROM_PREMIER_SELLER,
    RECOMMENDED_ITEMS,
    SAVED_LOTS,
    FOLLOWING_RECOMMENDED_LOTS,
    NEW_ITEMS,
    ARTISTS_PICKED_FOR_YOU,
    NOTEWORTHY_ARTISTS,
    IN_DEMAND_ARTISTS,
    SEARCH_RECOMMENDED_ITEMS,
    PDP_CATALOG_LOTS,
    DISCOVER_PREMIUM_LOTS,
    PDP_SIMILAR_LOTS,
    PDP_MORE_BY_ARTIST,
    MY_BIDS,
    MY_SAVED_LOTS,
    MY_SAVED_LOTS_PAST,
    KEYWORDS,
    CATEGORIES,
    SELLERS,
    ARTISTS,
    NOTABLE_AVAILABLE_ARTIST_WORKS,
    NEWLY_ADDED_ARTIST_WORKS, ARTIST_AVAILALBLE_ITEMS, FEATURED_LOTS
    }
