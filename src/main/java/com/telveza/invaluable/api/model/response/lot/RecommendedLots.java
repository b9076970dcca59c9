/*
 * Models a recommended-lots page whose data holds sort options and a list of page groups, each
 * with its own lots. The two helpers walk every group: one sums the counts the server reported,
 * the other collects the actual lot objects.
 */
package com.telveza.invaluable.api.model.response.lot;

import com.google.gson.annotations.SerializedName;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;

import java.util.ArrayList;
import java.util.List;

public class RecommendedLots {
    //1st level
    public Data data;
    public String locale;
    public Long time, httpStatus;

    //2nd level
    public class Data {
        public String domain, baseURL, integrated;
        public boolean isLoggedIn;
        public Boolean singleSignOn, pageAccessible;
        @SerializedName("show-alert")
        public Boolean showAlert;

        //3rd level
        public List<SortOption> sortOptions;
        /**
         * Each entry is one group of lots, for example one date when groupByDate is set.
         */
        public List<PageData> pageData;
        public String firstName;

        public String noResultsText;

        public class SortOption {
            public Integer value;
            public String text;
            public Boolean selected;
        }

        //4th level
        public class PageData {
            public Long dateInMillis;
            public String headerText, itemsText, noItemsText, noItemsLink;
            /**
             * Counts reported by the server, which may differ from the size of items.
             */
            public Integer itemCount, nonLiveItemCount;
            public Boolean groupByDate, hasLots, lastResult;

            //5th level
            public List<Lot> items;
        }
    }

    /**
     * Sums itemCount over the groups and skips nulls, so groups reporting 3, null and 2 give 5.
     * This can differ from getAllLots().size(), which counts the lots actually present.
     */
    public int getLotCount() {
        int count = 0;
        if (data != null && data.pageData != null) {
            for (Data.PageData page : data.pageData) {
                if (page.itemCount != null)
                    count += page.itemCount;
            }
        }
        return count;
    }

    /**
     * Concatenates the items lists in group order into a new list; the Lot objects themselves are
     * shared, not copied.
     */
    public List<Lot> getAllLots() {
        List<Lot> allLots = new ArrayList<>();
        if (data != null && data.pageData != null) {
            for (Data.PageData page : data.pageData) {
                List<Lot> lots = page.items;
                if (lots != null && !lots.isEmpty())
                    allLots.addAll(lots);
            }
        }
        return allLots;
    }
}
