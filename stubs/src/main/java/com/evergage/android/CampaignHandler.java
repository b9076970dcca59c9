// Stand-in for com.evergage.android.CampaignHandler (Evergage SDK, not served): receives the data
// campaigns served for the target it is registered under.
package com.evergage.android;

public interface CampaignHandler {
    void handleCampaign(Campaign campaign);
}
