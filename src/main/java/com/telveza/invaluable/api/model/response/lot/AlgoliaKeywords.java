/*
 * Holds keyword hits from an Algolia search, each with its query text; both the list holder and
 * each hit are Serializable.
 */
package com.telveza.invaluable.api.model.response.lot;

import java.io.Serializable;
import java.util.List;

public class  AlgoliaKeywords implements Serializable {

    public class AlgoliaKeyword implements Serializable {

        public String query;

    }

    public List<AlgoliaKeyword> hits;

}
