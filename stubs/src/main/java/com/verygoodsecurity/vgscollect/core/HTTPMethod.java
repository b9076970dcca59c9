// Stand-in for com.verygoodsecurity.vgscollect.core.HTTPMethod (VGS Collect, not served).
package com.verygoodsecurity.vgscollect.core;

public enum HTTPMethod {
    POST
}
