/*
 * Calls endpoints that are not bound to one configured root. Most methods delegate to the injected
 * REST client and rethrow any failure as InvaluableException built with the injected context,
 * while three methods open HttpURLConnection requests by hand. The ad lookup reads redirect
 * targets without following them, the banner lookup builds its own query string and turns errors
 * into an empty map, and the video token call posts JSON to a fixed host. The singleton subclass
 * fills in the context and client fields and calls setRootUrl once during setup.
 */
package com.telveza.invaluable.api.service;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.telveza.invaluable.api.ConfigManager;
import com.telveza.invaluable.api.client.CustomUrlClient;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.broadstreet.BroadStreetAd;
import com.telveza.invaluable.api.model.request.YoptoTokenRequest;
import com.telveza.invaluable.api.model.response.LorratecSubscriberRequest;
import com.telveza.invaluable.api.model.response.LorratecSubscriberResponse;
import com.telveza.invaluable.api.model.response.YoptoResponse;
import com.telveza.invaluable.api.model.response.YoptoReviewBottomLine;
import com.telveza.invaluable.api.model.response.searchoas.SearchLotDetailResponse;
import com.telveza.invaluable.api.service.oas.OASApiService;
import com.telveza.invaluable.util.ApiUtils;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.rest.spring.annotations.RestService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@EBean
public class CustomUrlApiService extends OASApiService {

    @RootContext
    Context context;

    @RestService
    protected CustomUrlClient customUrlClient;

    /**
     * Called once from the subclass's init_, after the client has been built.
     */
    protected void setRootUrl() {

        setRootUrl(null);
    }

    @Override
    public void resetEnvironment() {
        setRootUrl(null);
    }

    /**
     * The URL is passed straight to the client. Any exception, from the network or from parsing,
     * is rethrown wrapped, so callers only ever see InvaluableException despite the wider throws
     * clause.
     */
    public SearchLotDetailResponse getSearchLotDetail(String staticFileURL) throws Exception {
        try {
            return customUrlClient.getSearchLotDetail(staticFileURL);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    /**
     * Retrieve an ad from the Broadstreet API using a simple get request.
     * Must be called on a background (non-UI) thread.
     *
     * @param jpg      The URL to retrieve the ad image
     * @param redirect The URL to retrieve the location the image will redirect to
     * @return ad
     * @throws InvaluableException if a request fails
     */
    public BroadStreetAd getBroadStreetAd(String jpg, String redirect) throws InvaluableException {
        try {
            String resourceID = "";
            Uri redirectLink;

            // The first request hits the jpg URL, and the Location header of its response becomes
            // the image URL.
            URL jpgURL = new URL(jpg);
            HttpURLConnection jpgUrlConnection = (HttpURLConnection) jpgURL.openConnection();
            jpgUrlConnection.addRequestProperty("User-Agent", ApiUtils.getUserAgent(context, ""));
            jpgUrlConnection.setRequestMethod("GET");
            // Both timeouts are 60000 ms, so each request gets 60 seconds to connect and 60
            // seconds to read.
            jpgUrlConnection.setReadTimeout(60000);
            // Without this, HttpURLConnection would follow same-protocol redirects itself, and the
            // first hop's Location header would be lost.
            jpgUrlConnection.setInstanceFollowRedirects(false);
            jpgUrlConnection.setConnectTimeout(60000);

            jpgUrlConnection.connect();

            // This is null when the response has no Location header, and the ad is then built with
            // a null image URL.
            String imageURL = jpgUrlConnection.getHeaderField("Location");

            jpgUrlConnection.disconnect();

            // The second request repeats the same setup on the redirect URL, this time to read its
            // redirect target.
            URL redirectURL = new URL(redirect);
            HttpURLConnection redirectUrlConnection = (HttpURLConnection) redirectURL.openConnection();
            redirectUrlConnection.addRequestProperty("User-Agent", ApiUtils.getUserAgent(context, ""));
            redirectUrlConnection.setRequestMethod("GET");
            redirectUrlConnection.setReadTimeout(60000);
            redirectUrlConnection.setInstanceFollowRedirects(false);
            redirectUrlConnection.setConnectTimeout(60000);

            redirectUrlConnection.connect();

            String locationString = redirectUrlConnection.getHeaderField("Location");
            redirectUrlConnection.disconnect();
            redirectLink = null;

            // Any failure here, such as a null Location or a Uri with no path, leaves resourceID
            // as the empty string set at the top. If only the path step fails, redirectLink still
            // holds the parsed Uri.
            try {
                redirectLink = Uri.parse(locationString);
                // The resource ID is the path with every slash removed; for example, /12/ad
                // becomes 12ad.
                resourceID = redirectLink.getPath().replaceAll("/", "");
            } catch (Exception e) {
                // keep the empty resource ID
            }

            return new BroadStreetAd(imageURL, resourceID, redirectLink);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public List<String> getSearchItemSuggestions() throws Exception {
        try {
            return customUrlClient.getSearchItemSuggestions();
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    /**
     * Unlike the other calls, every failure here (a bad URL, an error status or unparsable JSON)
     * yields an empty map instead of an exception. Callers therefore cannot tell an error from an
     * empty answer.
     */
    public Map<String, Boolean> getDisplayParityBannerValue(String... catalogRefs) throws InvaluableException {
        Map<String, Boolean> displayParityBannerValueMap;

        try {
            String getDisplayUrl = ConfigManager.get().getOASBaseUrl() + "/auctions/catalog/displayParityBanner?";
            String urlParameters;

            // Each ref appends catalogRef=<ref>&. Refs A and B give
            // ...displayParityBanner?catalogRef=A&catalogRef=B&, with a trailing ampersand, and
            // with no refs the URL ends at the question mark.
            for (String catalogRef: catalogRefs) {
                urlParameters = "catalogRef=";
                urlParameters += catalogRef;
                getDisplayUrl += urlParameters;
                getDisplayUrl += "&";
            }

            URL getDisplayUrlEndpoint = new URL(getDisplayUrl);
            HttpURLConnection connection = (HttpURLConnection) getDisplayUrlEndpoint.openConnection();
            connection.setRequestMethod("GET");
            connection.setReadTimeout(60000);
            connection.setConnectTimeout(60000);
            connection.addRequestProperty("User-Agent", ApiUtils.getUserAgent(context, ""));
            connection.connect();

            InputStreamReader isr = new InputStreamReader(connection.getInputStream());
            BufferedReader reader = new BufferedReader(isr);

            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            isr.close();
            connection.disconnect();
            Log.d("LOG_IMPORTANT_ONLY", "["+connection.getResponseCode()+"]  "+ connection.getURL().toString());

            Gson gson = new Gson();
            // The body is parsed as a raw Map, so the values are not checked against Boolean. JSON
            // true and false become Boolean, but a number would arrive as a Double.
            displayParityBannerValueMap = gson.fromJson(String.valueOf(sb), Map.class);

        } catch (Exception ex) {
            // return empty map
            return new HashMap<>();
        }

        return displayParityBannerValueMap;
    }

    public void resetInvoice(Long invoiceID) throws InvaluableException {
        try {
            customUrlClient.resetInvoice(invoiceID);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    public YoptoResponse getYoptoToken(YoptoTokenRequest request) throws InvaluableException {
        try {
            return customUrlClient.getYoptoToken(request);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    public YoptoReviewBottomLine getSellerReviewBottomLine(String appId, String sellerRef) throws InvaluableException {
        try {
            return customUrlClient.getSellerReviewBottomLine(appId, sellerRef);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }

    /**
     * Posts the stream name as JSON to a fixed host, outside the ConfigManager-based URLs, and
     * parses the reply with Gson into the response type.
     */
    public LorratecSubscriberResponse getLiveVideoSubscriberToken(String streamName) throws InvaluableException {
        try {
            URL getDisplayUrlEndpoint = new URL("https://director.lorratec.com/api/director/subscribe");
            HttpURLConnection connection = (HttpURLConnection) getDisplayUrlEndpoint.openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.addRequestProperty("Authorization", "noAuth");
            // This must be set before getOutputStream; otherwise the connection refuses to supply
            // a stream for the request body.
            connection.setDoOutput(true);

            Gson gson = new Gson();
            String request = gson.toJson(new LorratecSubscriberRequest(streamName), LorratecSubscriberRequest.class);

            byte[] outputBytes = request.getBytes("UTF-8");
            OutputStream os = connection.getOutputStream();
            os.write(outputBytes);
            os.close();

            connection.setReadTimeout(60000);
            connection.setConnectTimeout(60000);
            connection.connect();

            // An error status surfaces here as an IOException, which the catch turns into
            // InvaluableException.
            InputStreamReader isr = new InputStreamReader(connection.getInputStream());
            BufferedReader reader = new BufferedReader(isr);

            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            isr.close();
            connection.disconnect();

            return gson.fromJson(String.valueOf(sb), LorratecSubscriberResponse.class);
        } catch (Exception ex) {
            throw new InvaluableException(context, ex);
        }
    }
}
