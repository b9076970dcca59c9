// Robolectric shadow for com.lorratec.Subscriber, standing in for its native methods on the
// subscribe path (create, connect, subscribe, unsubscribe, disconnect, release) with LorratecEngine.
package com.lorratec.shadows;

import com.lorratec.Subscriber;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Subscriber.class)
public class ShadowSubscriber extends ShadowClient {

    @Implementation
    protected static long nativecreateSubscriber(Subscriber instance, Subscriber.Listener listener) {
        return LorratecEngine.createClient(listener);
    }

    /** Client.connect hands over the director's HTTP status and answer. */
    @Implementation
    protected static boolean nativeconnect(long nativeClient, String status, String answer) {
        return LorratecEngine.connect(nativeClient, status, answer);
    }

    @Implementation
    protected static boolean nativedisconnect(long nativeClient) {
        return LorratecEngine.disconnect(nativeClient);
    }

    @Implementation
    protected static boolean nativesubscribe(long nativeClient) {
        return LorratecEngine.subscribe(nativeClient);
    }

    @Implementation
    protected static boolean nativeunsubscribe(long nativeClient) {
        return LorratecEngine.unsubscribe(nativeClient);
    }

    @Implementation
    protected static boolean nativeisSubscribed(long nativeClient) {
        return LorratecEngine.isSubscribed(nativeClient);
    }

    @Implementation
    protected static void nativerelease(long nativeClient) {
        LorratecEngine.release(nativeClient);
    }
}
