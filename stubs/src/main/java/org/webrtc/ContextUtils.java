// Stand-in for WebRTC's org.webrtc.ContextUtils (the WebRTC Android library is not served and needs
// its native engine): keeps the application context that the live-video client hands it.
package org.webrtc;

import android.content.Context;

public class ContextUtils {

    private static Context applicationContext;

    public static void initialize(Context applicationContext) {
        ContextUtils.applicationContext = applicationContext;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
