// Stand-in for com.verygoodsecurity.vgscollect.core.Environment (VGS Collect, not served): the
// vault environment, which names the proxy host.
package com.verygoodsecurity.vgscollect.core;

public enum Environment {
    LIVE("live");

    final String rawValue;

    Environment(String rawValue) {
        this.rawValue = rawValue;
    }
}
