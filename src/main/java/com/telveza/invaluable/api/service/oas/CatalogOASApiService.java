/*
 * Loads catalogs, their lots, terms, bid increments, featured lots and upcoming-auction listings.
 * Most methods make one call on the injected catalog client and rethrow any failure as
 * InvaluableException. Three calls degrade instead of failing: getCatalog treats the terms as
 * optional, isDynamicPricingEnabled returns false on any error, and getBidIncrements returns an
 * empty list. getUpcomingAuctions does not use the client; it opens its own HTTP GET, sets headers
 * from the shared preferences and parses the JSON body with Gson. setRootUrl runs after injection
 * and again on resetEnvironment.
 */
package com.telveza.invaluable.api.service.oas;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.api.ConfigManager;
import com.telveza.invaluable.api.client.oas.CatalogOASClient;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.commonmodel.DynamicPricing;
import com.telveza.invaluable.api.model.commonmodel.OASCatalog;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.auction.Facets;
import com.telveza.invaluable.api.model.response.auction.UpcomingAuctionsResponse;
import com.telveza.invaluable.api.model.response.catalogoas.OASLotsResponse;
import com.telveza.invaluable.util.ApiUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

@EBean(scope = EBean.Scope.Singleton)
public class CatalogOASApiService extends OASApiService {

    /**
     * Read only by getUpcomingAuctions, for the member-id and x-auth-token headers.
     */
    @Pref
    protected InvaluablePreferences_ prefs;

    @RootContext
    Context context;

    @RestService
    protected CatalogOASClient catalogOASClient;

    @AfterInject
    protected void setRootUrl() {
        setRootUrl(catalogOASClient);
    }

    @Override
    public void resetEnvironment() {
        setRootUrl(catalogOASClient);
    }

    public Map<String, Boolean> getDisplayParityBannerValue(String auctionId) throws InvaluableException {
        Map<String, Boolean> displayStatus;
        try {
            displayStatus = catalogOASClient.getDisplayParityBannerValue(auctionId);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
        return displayStatus;
    }

    /**
     * Makes two requests in order. The catalog is fetched and converted with assembleToCatalog,
     * and a failure there is fatal. Its terms are then fetched and stored in catalog.auction. If
     * the terms request fails, the catalog is still returned with whatever auction value
     * assembleToCatalog left.
     */
    public Catalog getCatalog(String catalogRef) throws InvaluableException {
        Catalog catalog;
        try {
            OASCatalog oasCatalog = catalogOASClient.getCatalog(catalogRef);
            catalog = oasCatalog.assembleToCatalog();
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }

        // Must follow the first block, because it writes onto the catalog that block assembled.
        try {
            catalog.auction = catalogOASClient.getCatalogTerms(catalogRef);
        } catch (Exception e) {
            //failed request to get terms. Continue without terms info
        }

        return catalog;
    }

    /**
     * Fetches the whole terms object only to read one flag. Any failure reads as false, including
     * a null terms object, whose NullPointerException is caught here too.
     */
    public boolean isDynamicPricingEnabled(String catalogRef) throws InvaluableException {
        try {
            return catalogOASClient.getCatalogTerms(catalogRef).dynamicPricingEnabled;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * With a null low bound only the high bound is sent, through the two-argument client call. For
     * example, (ref, null, 5000) calls getBidIncrements(ref, 5000), while (ref, 100, 5000) sends
     * both bounds. A failure yields an empty list instead of an exception.
     */
    public List<DynamicPricing> getBidIncrements(String catalogRef, Long lowPriceRange, Long highPriceRange) {
        try {
            if (lowPriceRange == null) {
                return catalogOASClient.getBidIncrements(catalogRef, highPriceRange);
            } else {
                return catalogOASClient.getBidIncrements(catalogRef, lowPriceRange, highPriceRange);
            }
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Unlike getCatalog, returns the raw OASCatalog with no conversion and no terms request.
     */
    public OASCatalog getOASCatalog(String catalogRef) throws InvaluableException {
        try {
            return catalogOASClient.getCatalog(catalogRef);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public OASLotsResponse getCatalogLots(String catalogRef, int page, int size, String sort, String keyword) throws InvaluableException {
        OASLotsResponse searchResponse;
        try {
            searchResponse = catalogOASClient.getCatalogLots(catalogRef, page, size, sort, keyword);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
        return searchResponse;
    }

    public Facets getUpcomingAuctionsFacets(String tab) throws InvaluableException {
        try {
            return catalogOASClient.getUpcomingAuctionsFacets(tab);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public List<Lot> getFeaturedLots(List<String> catalogIds) throws InvaluableException {
        try {
            return catalogOASClient.getFeaturedLots(catalogIds);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }


    @SuppressWarnings("deprecation")
    public UpcomingAuctionsResponse getUpcomingAuctions(int page, int size, boolean live, boolean timed,
                                                        String selCategory,
                                                        String selAuctionHouse,
                                                        String selCountry,
                                                        String selState,
                                                        String auctionStartDate,
                                                        String auctionEndDate,
                                                        boolean isFeaturedAuctions) throws InvaluableException {

        try {
            // The query is built by hand on the configured base URL, and page and size are always
            // appended. For example, page 0 and size 20 with isFeaturedAuctions true gives
            // .../auctions/catalog/upcoming?loadParityBannerInfo=true&viewOnly=false&page=0&size=20.
            // With isFeaturedAuctions false, live and timed are always added, and the six filters
            // are added only when non-empty.
            String urlInString = ConfigManager.get().getOASBaseUrl() + "/auctions/catalog/upcoming?loadParityBannerInfo=true&viewOnly=false";
            urlInString += "&page=" + page + "&size=" + size;

            // Featured auctions are requested without the filter parameters
            if (!isFeaturedAuctions) {
                // Null or empty filters are left out of the query entirely. Other values are
                // URL encoded before being appended.
                urlInString += "&live=" + live + "&timed=" + timed;
                urlInString += TextUtils.isEmpty(selCategory) ? "" : ("&category=" + URLEncoder.encode(selCategory, "UTF-8"));
                urlInString += TextUtils.isEmpty(selAuctionHouse) ? "" : ("&house=" + URLEncoder.encode(selAuctionHouse, "UTF-8"));
                urlInString += TextUtils.isEmpty(selCountry) ? "" : ("&country=" + URLEncoder.encode(selCountry, "UTF-8"));
                urlInString += TextUtils.isEmpty(auctionStartDate) ? "" : ("&startDate=" + URLEncoder.encode(auctionStartDate, "UTF-8"));
                urlInString += TextUtils.isEmpty(auctionEndDate) ? "" : ("&endDate=" + URLEncoder.encode(auctionEndDate, "UTF-8"));
                urlInString += TextUtils.isEmpty(selState) ? "" : ("&state=" + URLEncoder.encode(selState, "UTF-8"));
            }
            URL url = new URL(urlInString);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("GET");
            // The member-id header is sent only when a stored id exists and is above 0; an id of 0
            // sends no header. The auth token header is always added, with an empty string when no
            // token is stored.
            if (prefs.memberId().exists() && prefs.memberId().get() > 0) {
                httpURLConnection.addRequestProperty("member-id", String.valueOf(prefs.memberId().getOr(0L)));
            }
            httpURLConnection.addRequestProperty("x-auth-token", String.valueOf(prefs.xAuthToken().getOr("")));
            httpURLConnection.addRequestProperty("User-Agent", ApiUtils.getUserAgent(context, ""));
            httpURLConnection.addRequestProperty("x-invaluable-api-key", "YOUR_API_KEY");
            // Both limits are 60000 ms: one minute to connect and one minute between reads.
            httpURLConnection.setReadTimeout(60000);
            httpURLConnection.setConnectTimeout(60000);
            StringBuilder response = new StringBuilder();
            // The inner finally closes the readers, and the outer finally disconnects, even when
            // connecting or reading throws. The exception still reaches the outer catch.
            try {
            httpURLConnection.connect();
            InputStreamReader is = new InputStreamReader(httpURLConnection.getInputStream());
            BufferedReader rd = new BufferedReader(is);
            try {
            String line;
            // readLine strips line terminators, so the lines of the body are joined without them
            // before Gson parses it.
            while ((line = rd.readLine()) != null) {
                response.append(line);
            }
            } finally {
            rd.close();
            is.close();
            }
            } finally {
            httpURLConnection.disconnect();
            }
            Log.d("LOG_IMPORTANT_ONLY","[" + httpURLConnection.getResponseCode() + "]  " + httpURLConnection.getURL().toString());

            Gson gson = new Gson();
            // Parse errors end in the catch below, as do I/O errors and error statuses of 400 or
            // above, which make getInputStream throw. All of them are rethrown as
            // InvaluableException.
            return gson.fromJson(String.valueOf(response), UpcomingAuctionsResponse.class);

        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }
}
