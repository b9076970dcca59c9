// Stand-in for com.verygoodsecurity.vgscollect.core.model.network.VGSResponse (VGS Collect, not
// served): the HTTP status of the vault's answer (-1 when it could not be reached) and its body.
package com.verygoodsecurity.vgscollect.core.model.network;

public final class VGSResponse {

    private final int code;
    private final String body;

    public VGSResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }
}
