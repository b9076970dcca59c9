// Robolectric shadow for com.lorratec.Client, standing in for the SDK's native side:
// initLorratecSdk does the method's Java part but loads no native library (the engine is
// LorratecEngine), and nativeisConnected asks that engine.
package com.lorratec.shadows;

import android.content.Context;

import com.lorratec.Client;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.webrtc.ContextUtils;

@Implements(Client.class)
public class ShadowClient {

    @Implementation
    protected static void initLorratecSdk(Context context) {
        if (ContextUtils.getApplicationContext() == null) {
            ContextUtils.initialize(context);
        }
        ReflectionHelpers.setStaticField(Client.class, "nsdManager", context.getSystemService(Context.NSD_SERVICE));
    }

    @Implementation
    protected static boolean nativeisConnected(long nativeClient) {
        return LorratecEngine.isConnected(nativeClient);
    }
}
