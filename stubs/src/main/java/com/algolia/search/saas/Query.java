// Stand-in for com.algolia.search.saas.Query (the old Algolia Android client, served in 3.20.11
// without setClickAnalytics): search parameters, sent as a URL-encoded parameter string with list
// values as JSON arrays.
package com.algolia.search.saas;

import org.json.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only eight parameters can be set here, unlike the Algolia client's Query, which has many more
 * setters, such as setDistinct.
 */
public class Query {

    private final Map<String, String> parameters = new LinkedHashMap<>();

    public Query() {
    }

    public Query(String query) {
        set("query", query);
    }

    public Query setPage(Integer page) {
        return set("page", page);
    }

    public Query setHitsPerPage(Integer hitsPerPage) {
        return set("hitsPerPage", hitsPerPage);
    }

    public Query setFilters(String filters) {
        return set("filters", filters);
    }

    public Query setFacets(String... facets) {
        return set("facets", facets);
    }

    public Query setAttributesToRetrieve(String... attributes) {
        return set("attributesToRetrieve", attributes);
    }

    public Query setAttributesToHighlight(String... attributes) {
        return set("attributesToHighlight", attributes);
    }

    public Query setRuleContexts(String... ruleContexts) {
        return set("ruleContexts", ruleContexts);
    }

    public Query setClickAnalytics(Boolean clickAnalytics) {
        return set("clickAnalytics", clickAnalytics);
    }

    private Query set(String name, Object value) {
        if (value == null) {
            parameters.remove(name);
        } else if (value instanceof String[]) {
            parameters.put(name, new JSONArray(Arrays.asList((String[]) value)).toString());
        } else {
            parameters.put(name, value.toString());
        }
        return this;
    }

    /** The parameters as "name=value&..." with names and values URL-encoded. */
    String build() {
        StringBuilder params = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                if (params.length() > 0) {
                    params.append('&');
                }
                params.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8").replace("+", "%20"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return params.toString();
    }
}
