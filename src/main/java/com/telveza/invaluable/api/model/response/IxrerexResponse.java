/*
 * Reads an SDK token from the nested reply path data.ixrerexResponse.sdk.token.
 */
package com.telveza.invaluable.api.model.response;

public class IxrerexResponse {

    public Data data;

    public String getSDKToken() {
        // A missing level anywhere on that path returns an empty string, so callers get a non-null
        // token even when the reply lacks the SDK block.
        if(data == null || data.ixrerexResponse == null || data.ixrerexResponse.sdk == null || data.ixrerexResponse.sdk.token == null) {
            return "";
        }

        return data.ixrerexResponse.sdk.token;
    }

    public class Data {
        public IxrerexData ixrerexResponse;

        public class IxrerexData {
            public IxrerexAccount account;
            public IxrerexSDK sdk;

            public class IxrerexSDK {
                public String token;
            }

            public class IxrerexAccount {
                public String id;
            }
        }
    }
}
