// Stand-in for com.verygoodsecurity.vgscollect.core.model.network.VGSRequest (VGS Collect, not
// served): method, path and extra data of a submit to the vault.
package com.verygoodsecurity.vgscollect.core.model.network;

import com.verygoodsecurity.vgscollect.core.HTTPMethod;

import java.util.HashMap;
import java.util.Map;

public final class VGSRequest {

    public final HTTPMethod method;
    public final String path;
    public final Map<String, Object> customData;

    private VGSRequest(VGSRequestBuilder builder) {
        this.method = builder.method;
        this.path = builder.path;
        this.customData = builder.customData;
    }

    public static final class VGSRequestBuilder {
        private HTTPMethod method = HTTPMethod.POST;
        private String path = "";
        private Map<String, Object> customData = new HashMap<>();

        public VGSRequestBuilder setMethod(HTTPMethod method) {
            this.method = method;
            return this;
        }

        public VGSRequestBuilder setPath(String path) {
            this.path = path;
            return this;
        }

        public VGSRequestBuilder setCustomData(Map<String, Object> customData) {
            this.customData = customData;
            return this;
        }

        public VGSRequest build() {
            return new VGSRequest(this);
        }
    }
}
