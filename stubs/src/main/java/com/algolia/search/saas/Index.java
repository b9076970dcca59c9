// Stand-in for com.algolia.search.saas.Index (the old Algolia Android client, served in 3.20.11
// without Query.setClickAnalytics): searches the index by POST
// https://<host>/1/indexes/<index>/query with the X-Algolia application and key headers, trying
// the client's hosts in turn, and hands the JSON answer or the failure to the handler on the main
// thread.
package com.algolia.search.saas;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Index {

    private static final ExecutorService SEARCHES = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "algolia-search");
        thread.setDaemon(true);
        return thread;
    });

    private final Client client;
    private final String indexName;

    Index(Client client, String indexName) {
        this.client = client;
        this.indexName = indexName;
    }

    public String getRawIndexName() {
        return indexName;
    }

    /**
     * Returns nothing here, unlike the Algolia Android client, whose searchAsync returns a Request
     * that the caller can cancel; a search started here cannot be stopped and runs on to its
     * handler.
     */
    public void searchAsync(Query query, CompletionHandler completionHandler) {
        final String params = query.build();
        SEARCHES.execute(() -> {
            JSONObject content = null;
            AlgoliaException error = null;
            try {
                content = search(params);
            } catch (AlgoliaException e) {
                error = e;
            }
            final JSONObject finalContent = content;
            final AlgoliaException finalError = error;
            new Handler(Looper.getMainLooper()).post(() -> completionHandler.requestCompleted(finalContent, finalError));
        });
    }

    private JSONObject search(String params) throws AlgoliaException {
        AlgoliaException failure = new AlgoliaException("No host to query", 0);
        for (String host : client.hosts) {
            try {
                URL url = new URL("https://" + host + "/1/indexes/"
                        + URLEncoder.encode(indexName, "UTF-8").replace("+", "%20") + "/query");
                // No connect or read timeout is set, so HttpURLConnection's defaults apply, unlike
                // the Algolia Android client, which sets both timeouts on its requests.
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                connection.setRequestProperty("X-Algolia-Application-Id", client.applicationId);
                connection.setRequestProperty("X-Algolia-API-Key", client.apiKey);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(new JSONObject().put("params", params).toString().getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                InputStream in = code / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
                String body = "";
                if (in != null) {
                    try (InputStream stream = in) {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        for (int n; (n = stream.read(buffer)) != -1; ) {
                            bytes.write(buffer, 0, n);
                        }
                        body = bytes.toString("UTF-8");
                    }
                }
                if (code / 100 == 2) {
                    return new JSONObject(body);
                }
                failure = new AlgoliaException(body, code);
                if (code / 100 == 4) {
                    break;
                }
            } catch (Exception e) {
                failure = new AlgoliaException(e.toString(), 0);
            }
        }
        throw failure;
    }
}
