/*
 * Models an online-auction page response and offers lookups over its nested page data. Items live
 * in data.pageData[i].items, and every item getter walks those pages in order and skips pages
 * without items, so results keep response order. Each getter guards against a missing data or
 * pageData list and then returns null or a new empty list instead of failing. getCountryOptions
 * separately reorders data.countryList for display.
 */
package com.telveza.invaluable.api.model.response.auction;

import com.google.gson.annotations.SerializedName;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.response.user.Country;

import java.util.ArrayList;
import java.util.List;

public class OnlineAuction {

    public Integer httpStatus;
    public Long time;
    public String locale;
    public List<Error> errors;
    public Data data;
    public String pageAccessException;


    /**
     * Returns a requested Catalog item from an OnlineAuction
     */
    public Catalog getItem(final String catalogTitle) {
        if (data != null && data.pageData != null) {
            for (final Data.PageData pageData : data.pageData) {
                if (pageData.items != null) {
                    for (final Catalog item : pageData.items) {
                        // Matching is exact and case-sensitive on the title, and items with no
                        // title are passed over; the first match in page order wins, and null
                        // comes back when nothing matches.
                        if (item.catalogTitle != null && item.catalogTitle.equals(catalogTitle)) {
                            return item;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns a list of featured or not featured items from an OnlineAuction object
     */
    public List<Catalog> getFeaturedItems(final boolean isFeaturedItem) {
        // Both lists are filled in one pass and the flag only picks which one to return; e.g. with
        // items A (featured) and B, flag false gives [B].
        final List<Catalog> featuredItems = new ArrayList<>();
        final List<Catalog> nonFeaturesItems = new ArrayList<>();
        if (data != null && data.pageData != null) {
            for (final Data.PageData pageData : data.pageData) {
                if (pageData.items != null) {
                    for (final Catalog item : pageData.items) {
                        if (item.isFeatured) {
                            featuredItems.add(item);
                        } else {
                            nonFeaturesItems.add(item);
                        }
                    }
                }
            }
        }

        return !isFeaturedItem ? nonFeaturesItems : featuredItems;
    }

    /**
     * This method returns all items inside of a requested Catalog, regardless of whether it's featured or not
     */
    public List<Catalog> getAllItems() {
        final List<Catalog> allItems = new ArrayList<>();
        if (data != null && data.pageData != null) {
            for (final Data.PageData pageData : data.pageData) {
                if (pageData.items != null) {
                    allItems.addAll(pageData.items);
                }
            }
        }

        return allItems;
    }

    public List<Catalog> getUpcomingAuctions() {
        final List<Catalog> upcomingAuctions = new ArrayList<>();

        if (data != null && data.pageData != null) {
            for (final Data.PageData pageData : data.pageData) {
                // Unlike getAllItems, this also skips null page entries, so a response with a null
                // slot in pageData still yields the other pages' items.
                if (pageData != null && pageData.items != null) {
                    upcomingAuctions.addAll(pageData.items);
                }
            }
        }

        return upcomingAuctions;
    }

    public List<Country> getCountryOptions() {
        if (data != null && data.countryList != null) {
            final List<Country> list = new ArrayList<>();
            Country ukCountry = null;
            Country usaCountry = null;
            // Splits off the US and UK entries, matched case-insensitively by code, and keeps
            // every other country in its original order; if a code appears twice, only the last
            // such entry is kept.
            for (final Country country : data.countryList) {

                //move US and UK to the top of the list
                if (country.countryCode != null && country.countryCode.equalsIgnoreCase("US")) {
                    usaCountry = country;
                } else if (country.countryCode != null && country.countryCode.equalsIgnoreCase("UK")) {
                    ukCountry = country;
                } else {
                    list.add(country);
                }
            }
            // UK is inserted at index 0 before US, so US ends up first: [FR, US, UK, DE] becomes
            // [US, UK, FR, DE].
            if (ukCountry != null) {
                list.add(0, ukCountry);
            }
            if (usaCountry != null) {
                list.add(0, usaCountry);
            }

            return list;
        }

        // Without a country list, a new empty list is returned rather than null.
        return new ArrayList<>();
    }

    public class Data {
        public List<PageData> pageData;

        /**
         * Maps the hyphenated JSON key, which is not a valid Java field name.
         */
        @SerializedName("show-alert")
        public Boolean showAlert;

        public List<BreadCrumb> breadcrumbs;
        public String baseURL;
        public String metadata;
        public Boolean isLoggedIn;
        public Boolean pageAccessible;
        public Boolean integrated;
        public Boolean syndicated;
        public Boolean singleSignOn;
        public String domain;
        public List<Country> countryList;
        public String pageTitle;
        public String firstName;


        public class PageData {
            public Date date;
            public String headerText;
            public String itemsText;
            public String pagination;
            public String noItemsText;
            public String noItemsLink;
            public Boolean groupByDate;
            public Boolean hasLots;
            public Long itemCount;
            public Long nonLiveItemCount;
            public Long dateInMillis;
            public Boolean lastResult;
            /**
             * The catalog entries that every item getter above reads.
             */
            public List<Catalog> items;

            /**
             * Date parts of a page's date as they arrive in the response.
             */
            public class Date {

                public Integer date;
                public Long time;
                public Long timezoneOffset;
                public Integer month;
                public Long year;
                public Integer hours;
                public Integer minutes;
                public Integer seconds;
                public Integer day;

                public Date() {
                }
            }

            public PageData() {
            }
        }

        public Data() {
        }

        public class BreadCrumb {
        }

        public class StaticText {

            public StaticText() {
            }
        }
    }

    public class Error {

        public Error() {
        }
    }

    public OnlineAuction() {
    }
}
