/*
 * Builds a subscribe request for one stream, and the constructor sets only streamName, leaving the
 * other two fields at their defaults.
 */
package com.telveza.invaluable.api.model.response;

public class LorratecSubscriberRequest {

    public boolean unauthorizedSubscribe = true;
    public String streamAccountId = "YOUR_STREAM_ACCOUNT_ID";

    public String streamName;

    public LorratecSubscriberRequest(String streamName) {
        this.streamName = streamName;
    }
}
