/*
 * Holds saved lot IDs and returns a new empty list in place of null.
 */
package com.telveza.invaluable.api.model.liveauction;

import java.util.ArrayList;
import java.util.List;

public class LiveSavedLotsResponse {

    public List<Long> data;

    public List<Long> getLotIds() {
        if (data == null) return new ArrayList<>();
        return data;
    }
}
