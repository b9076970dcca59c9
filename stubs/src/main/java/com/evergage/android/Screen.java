// Stand-in for com.evergage.android.Screen (Evergage SDK, not served): the tracking context of one
// activity. trackAction posts the action, with the items and tags viewed on the screen since the
// last action, to the event endpoint; each data campaign of the answer goes, on the main thread,
// to the handler registered for its target. Impressions and cart lines are analytics only.
package com.evergage.android;

import android.os.Handler;
import android.os.Looper;

import com.evergage.android.promote.LineItem;
import com.evergage.android.promote.Product;
import com.evergage.android.promote.Tag;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Screen {

    private static final ExecutorService NETWORK = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "evergage-event");
        thread.setDaemon(true);
        return thread;
    });

    private final Evergage evergage;
    private final String name;
    private final Map<String, CampaignHandler> handlers = new HashMap<>();
    private JSONArray viewedItems = new JSONArray();
    private JSONArray viewedTags = new JSONArray();

    Screen(Evergage evergage, String name) {
        this.evergage = evergage;
        this.name = name;
    }

    public synchronized void setCampaignHandler(CampaignHandler handler, String target) {
        if (handler == null) {
            handlers.remove(target);
        } else {
            handlers.put(target, handler);
        }
    }

    public synchronized void viewItem(Product product) {
        viewedItems.put(product.id);
    }

    public synchronized void viewTag(Tag tag) {
        try {
            viewedTags.put(new JSONObject().put("id", tag.id).put("type", tag.type));
        } catch (Exception ignored) {
        }
    }

    /**
     * Empty in this stub, whereas the Evergage SDK records that the campaign was shown, for its
     * campaign statistics.
     */
    public void trackImpression(Campaign campaign) {
    }

    /**
     * Empty in this stub, whereas the Evergage SDK tracks the line item as added to the cart, so
     * cart lines never reach the event endpoint here.
     */
    public void addToCart(LineItem lineItem) {
    }

    public void trackAction(String action) {
        final String url = evergage.getEventUrl();
        final JSONObject event = new JSONObject();
        synchronized (this) {
            try {
                event.put("action", action);
                event.put("screen", name);
                event.put("userId", evergage.getUserId());
                event.put("viewedItems", viewedItems);
                event.put("viewedTags", viewedTags);
            } catch (Exception ignored) {
            }
            viewedItems = new JSONArray();
            viewedTags = new JSONArray();
        }
        if (url == null) {
            return;
        }
        NETWORK.execute(() -> {
            JSONObject answer = post(url, event);
            if (answer == null) {
                return;
            }
            JSONArray campaigns = answer.optJSONArray("campaignResponses");
            if (campaigns == null) {
                return;
            }
            for (int i = 0; i < campaigns.length(); i++) {
                JSONObject json = campaigns.optJSONObject(i);
                if (json != null) {
                    Campaign campaign = new Campaign(json);
                    new Handler(Looper.getMainLooper()).post(() -> deliver(campaign));
                }
            }
        });
    }

    private void deliver(Campaign campaign) {
        CampaignHandler handler;
        synchronized (this) {
            handler = handlers.get(campaign.getTarget());
        }
        if (handler != null) {
            handler.handleCampaign(campaign);
        }
    }

    private static JSONObject post(String url, JSONObject event) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(event.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return new JSONObject(body.toString("UTF-8"));
            }
        } catch (Exception e) {
            return null;
        }
    }
}
