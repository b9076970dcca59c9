/*
 * Holds a deep link URI, reference and extras Bundle; getBundle returns an empty Bundle when none
 * is set.
 */
package com.telveza.invaluable.api.model.commonmodel;

import android.os.Bundle;

public class WebDeepLink {

    public String deepLinkUri = "";
    public String deepLinkRef = "";
    public Bundle bundle;

    public Bundle getBundle() {
        return bundle == null ? new Bundle() : bundle;
    }
}
