// Stand-in for com.verygoodsecurity.vgscollect.core.VgsCollectResponseListener (VGS Collect, not
// served): receives the vault's answer to a submit.
package com.verygoodsecurity.vgscollect.core;

import com.verygoodsecurity.vgscollect.core.model.network.VGSResponse;

public interface VgsCollectResponseListener {
    void onResponse(VGSResponse response);
}
