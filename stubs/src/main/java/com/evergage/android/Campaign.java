// Stand-in for com.evergage.android.Campaign (Evergage SDK, not served): one data campaign from an
// event answer's "campaignResponses".
package com.evergage.android;

import org.json.JSONObject;

public final class Campaign {

    private final String campaignId;
    private final String experienceId;
    private final String target;
    private final boolean controlGroup;
    private final JSONObject data;

    Campaign(JSONObject json) {
        this.campaignId = json.optString("campaignId");
        this.experienceId = json.optString("experienceId");
        this.target = json.optString("target");
        this.controlGroup = "Control".equalsIgnoreCase(json.optString("userGroup"));
        JSONObject payload = json.optJSONObject("payload");
        this.data = payload != null ? payload : new JSONObject();
    }

    /**
     * Package-private here, unlike the Evergage SDK's Campaign, where getTarget is public;
     * campaignId and experienceId have no getters here.
     */
    String getTarget() {
        return target;
    }

    public JSONObject getData() {
        return data;
    }

    public boolean isControlGroup() {
        return controlGroup;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Campaign)) {
            return false;
        }
        Campaign campaign = (Campaign) other;
        return campaignId.equals(campaign.campaignId) && experienceId.equals(campaign.experienceId)
                && target.equals(campaign.target) && controlGroup == campaign.controlGroup
                && data.toString().equals(campaign.data.toString());
    }

    @Override
    public int hashCode() {
        return (campaignId + experienceId + target).hashCode();
    }
}
