/*
 * Resolves the base URLs the app talks to, choosing among production, stage and FB01 addresses.
 * The choice uses whatever Environment.getEnvironment() returns at the moment of each call, so no
 * choice is cached here. A single shared instance is reached through get(). Each getter is a
 * switch over the environment that falls back to production for any value other than STAGE or
 * FB01. FB01 has its own site, OAS and payments addresses, while the live-event, broker,
 * live-auction, image and callback getters send FB01 to the stage addresses.
 */
package com.telveza.invaluable.api;

public class ConfigManager {
    /**
     * Created on the first call to get() and reused after that; nothing here resets it.
     */
    private static ConfigManager instance;

    private final String PROD_URL = "https://www.bidhall.example";
    private final String STAGE_URL = "https://stage.bidhall.example";
    private final String FB03_URL = "https://fb01.bidhall.example";

    private final String PROD_OAS_URL = "https://www.bidhall.example/api";
    private final String STAGE_OAS_URL = "https://stage.bidhall.example/api";
    private final String FB03_OAS_URL = "https://fb01.bidhall.example/api";

    private final String PROD_PAYMENTS_URL = "https://www.bidhall.example/pay";
    private final String STAGE_PAYMENTS_URL = "https://stage.bidhall.example/pay";
    private final String FB03_PAYMENTS_URL = "https://fb01.bidhall.example/pay";

    private final String PROD_LIVE_EVENT_URL = "https://live.bidhall.example";
    private final String STAGE_LIVE_EVENT_URL = "https://stage-live.bidhall.example";

    private final String PROD_LIVE_BROKER_URL = "https://broker.bidhall.example";
    private final String STAGE_LIVE_BROKER_URL = "https://stage-broker.bidhall.example";

    private final String PROD_ALGOLIA_IMAGE_URL = "https://image.bidhall.example/housePhotos/";
    private final String STAGE_ALGOLIA_IMAGE_URL = "https://stageimg.bidhall.example/housePhotos/";

    /**
     * These hold the same strings as the live-event pair above, so getLiveEventsBaseUrl and
     * getLiveAuctionBaseUrl return equal values in every environment; editing one pair does not
     * change the other.
     */
    private final String PROD_LIVE_AUCTION_URL = "https://live.bidhall.example";
    private final String STAGE_LIVE_AUCTION_URL = "https://stage-live.bidhall.example";

    private final String PROD_IXREREX_CB_URL = "https://www.bidhall.example/azweb/app/ixrerex/callback";
    private final String STAGE_IXREREX_CB_URL = "https://stage.bidhall.example/azweb/app/ixrerex/callback";

    public static ConfigManager get() {
        if(instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public ConfigManager() {}

    public String getBaseUrl() {
        switch(Environment.getEnvironment()) {
            case STAGE:
                return STAGE_URL;
            case FB01:
                return FB03_URL;
            default:
                return PROD_URL;
        }
    }

    /**
     * Only a production and a stage callback exist, so STAGE and FB01 both fall through to the
     * stage address.
     */
    public String getIxrerexCallbackUrl() {
        switch(Environment.getEnvironment()) {
            case STAGE:
            case FB01:
                return STAGE_IXREREX_CB_URL;
            default:
                return PROD_IXREREX_CB_URL;
        }
    }

    public String getOASBaseUrl() {
        switch(Environment.getEnvironment()) {
            case STAGE:
                return STAGE_OAS_URL;
            case FB01:
                return FB03_OAS_URL;
            default:
                return PROD_OAS_URL;
        }
    }

    public String getPaymentsBaseUrl() {
        switch(Environment.getEnvironment()) {
            case STAGE:
                return STAGE_PAYMENTS_URL;
            case FB01:
                return FB03_PAYMENTS_URL;
            default:
                return PROD_PAYMENTS_URL;
        }
    }

    public String getLiveEventsBaseUrl() {
        switch(Environment.getEnvironment()) {
            case STAGE:
            case FB01:
                return STAGE_LIVE_EVENT_URL;
            default:
                return PROD_LIVE_EVENT_URL;
        }
    }

    public String getLiveAuctionBrokerBaseUrl() {
        switch(Environment.getEnvironment()) {
            case STAGE:
            case FB01:
                return STAGE_LIVE_BROKER_URL;
            default:
                return PROD_LIVE_BROKER_URL;
        }
    }

    public String getLiveAuctionBaseUrl() {
        switch(Environment.getEnvironment()) {
            case STAGE:
            case FB01:
                return STAGE_LIVE_AUCTION_URL;
            default:
                return PROD_LIVE_AUCTION_URL;
        }
    }

    public String getImageBaseUrl() {
        switch(Environment.getEnvironment()) {
            case STAGE:
            case FB01:
                return STAGE_ALGOLIA_IMAGE_URL;
            default:
                return PROD_ALGOLIA_IMAGE_URL;
        }
    }

    /**
     * Builds on the broker base, not on the live-auction base: for auctionRef ABC in production
     * the result is the production broker address followed by /am2b/auction/ABC/event. The
     * reference is concatenated as is, without encoding, so a null ref puts the word null into the
     * path.
     */
    public String getLiveAuctionUrl(String auctionRef) {
        return getLiveAuctionBrokerBaseUrl() + "/am2b/auction/" + auctionRef + "/event";
    }
}
