// Stand-in for Heap's Android analytics client (com.heapanalytics.android.Heap), which is served
// without the members the code calls. Analytics only: the calls record nothing.
package com.heapanalytics.android;

import android.view.View;

import java.util.Map;

public final class Heap {

    private Heap() {
    }

    public static void identify(String identity) {
    }

    public static void resetIdentity() {
    }

    public static void track(String event, Map<String, String> properties) {
    }

    public static void addEventProperties(Map<String, String> properties) {
    }

    public static void addUserProperties(Map<String, String> properties) {
    }

    public static void ignore(View view) {
    }
}
