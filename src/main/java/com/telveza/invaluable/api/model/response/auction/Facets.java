/*
 * Turns the facet lists of an upcoming-auctions response into filter options for the search
 * screen. Each getter walks one facet list and copies display name, filter parameter and count
 * into a new FilterOption tagged with the matching upcoming filter type. A missing list yields an
 * empty result, and every call builds a fresh list, so callers may change what they receive.
 */
package com.telveza.invaluable.api.model.response.auction;

import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.FilterOptionType;
import com.telveza.invaluable.util.SearchFilterUtils;

import java.util.ArrayList;
import java.util.List;

public class Facets {

    /**
     * Any of these facet lists may be absent from the response; the getters below treat null as
     * having no options.
     */
    public List<UpcomingAuctionFacet> country;
    public List<UpcomingAuctionFacet> state;
    public List<UpcomingAuctionFacet> category;
    public List<UpcomingAuctionFacet> house;

    public Facets() {
    }

    public ArrayList<FilterOption> getCountryOptions() {
        final ArrayList<FilterOption> options = new ArrayList<>();

        if (country != null) {

            for (final UpcomingAuctionFacet facet : country) {
                options.add(new FilterOption(facet.displayName, facet.filterParam, facet.count, FilterOptionType.UPCOMING_COUNTRY));
            }
        }

        return options;
    }

    /**
     * Unlike the other getters, this one starts with the shared default "all" option, so its list
     * holds at least one entry even when no state facets arrived; facet options follow in response
     * order.
     */
    public ArrayList<FilterOption> getStateOptions() {
        final ArrayList<FilterOption> options = new ArrayList<>();

        options.add(SearchFilterUtils.getDefaultFilterAll());

        if (state != null) {

            for (UpcomingAuctionFacet facet : state) {
                options.add(new FilterOption(facet.displayName, facet.filterParam, facet.count, FilterOptionType.UPCOMING_STATE));
            }
        }

        return options;
    }

    public ArrayList<FilterOption> getCategoryOptions() {
        final ArrayList<FilterOption> options = new ArrayList<>();

        if (category != null) {

            for (final UpcomingAuctionFacet facet : category) {
                options.add(new FilterOption(facet.displayName, facet.filterParam, facet.count, FilterOptionType.UPCOMING_CATEGORY));
            }
        }

        return options;
    }

    public ArrayList<FilterOption> getHouseOptions() {
        final ArrayList<FilterOption> options = new ArrayList<>();

        if (house != null) {

            for (final UpcomingAuctionFacet facet : house) {
                options.add(new FilterOption(facet.displayName, facet.filterParam, facet.count, FilterOptionType.UPCOMING_HOUSE));
            }
        }

        return options;
    }
}
