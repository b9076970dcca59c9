/*
 * Reads a mini cart response to pick the lot for checkout.
 */
package com.telveza.invaluable.api.model.response.gallery;

import com.telveza.invaluable.api.model.commonmodel.main.Lot;

import java.util.List;

public class MiniCart {
    public Data data;

    public class Data {
        public PageData pageData;

        public class PageData {
            public List<Lot> lotBasicDisplayList;
        }
    }

    /**
     * Gives the first lot of the display list, or null when any level is missing or the list is
     * empty.
     */
    public Lot getCheckoutLot() {
        return (data != null && data.pageData != null && data.pageData.lotBasicDisplayList != null && !data.pageData.lotBasicDisplayList.isEmpty()) ? data.pageData.lotBasicDisplayList.get(0) : null;
    }
}
