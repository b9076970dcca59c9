// Stand-in for the live-video SDK's native engine (libLorratecSDK, with WebRTC's
// libjingle_peerconnection_so and libndi), which cannot be had here. It keeps what the engine
// would: the handles it gives out, each client's listener, whether a client is connected and
// subscribed, and each track's enabled flag and renderer. It carries no media and opens no
// signalling socket; the Robolectric shadows in this package call it in place of the native methods.
package com.lorratec.shadows;

import com.lorratec.AudioTrack;
import com.lorratec.Client;
import com.lorratec.Subscriber;
import com.lorratec.Track;
import com.lorratec.VideoTrack;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.webrtc.VideoSink;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class LorratecEngine {

    private static final AtomicLong lastHandle = new AtomicLong();
    private static final Map<Long, Client.Listener> listeners = new ConcurrentHashMap<>();
    private static final Set<Long> connected = ConcurrentHashMap.newKeySet();
    private static final Set<Long> subscribed = ConcurrentHashMap.newKeySet();
    private static final Map<Long, Boolean> trackEnabled = new ConcurrentHashMap<>();
    private static final Map<Long, VideoSink> renderers = new ConcurrentHashMap<>();

    private LorratecEngine() {
    }

    /** Whether the engine has the track enabled (tracks start enabled). */
    public static boolean isEnabled(Track track) {
        return Boolean.TRUE.equals(trackEnabled.get(handleOf(track)));
    }

    /** The sink the video track renders into, or null. */
    public static VideoSink getRenderer(VideoTrack track) {
        return renderers.get(handleOf(track));
    }

    static long createClient(Client.Listener listener) {
        long handle = lastHandle.incrementAndGet();
        listeners.put(handle, listener);
        return handle;
    }

    static long createTrack() {
        long handle = lastHandle.incrementAndGet();
        trackEnabled.put(handle, true);
        return handle;
    }

    /**
     * Takes the director's answer that Client.connect hands over: the HTTP status and the body. A
     * 200 answer that carries data.jwt connects; anything else is a connection error.
     */
    static boolean connect(long client, String status, String body) {
        Client.Listener listener = listeners.get(client);
        String reason;
        if (!"200".equals(status)) {
            reason = body;
        } else {
            try {
                if (!new JSONObject(body).getJSONObject("data").optString("jwt").isEmpty()) {
                    connected.add(client);
                    listener.onConnected();
                    return true;
                }
                reason = "The director's answer has no token";
            } catch (JSONException e) {
                reason = "The director's answer is not readable: " + e.getMessage();
            }
        }
        listener.onConnectionError(Integer.parseInt(status), reason);
        return false;
    }

    static boolean isConnected(long client) {
        return connected.contains(client);
    }

    static boolean disconnect(long client) {
        subscribed.remove(client);
        return connected.remove(client);
    }

    /** Subscribes a connected client and hands it the stream's audio track, then its video track. */
    static boolean subscribe(long client) {
        if (!connected.contains(client) || !subscribed.add(client)) {
            return false;
        }
        Subscriber.Listener listener = (Subscriber.Listener) listeners.get(client);
        listener.onSubscribed();
        AudioTrack audio = ReflectionHelpers.callStaticMethod(AudioTrack.class, "createAudioTrack",
                ClassParameter.from(long.class, createTrack()), ClassParameter.from(String.class, "audio"));
        listener.onTrack(audio, Optional.of("0"));
        VideoTrack video = ReflectionHelpers.callStaticMethod(VideoTrack.class, "createVideoTrack",
                ClassParameter.from(long.class, 0L), ClassParameter.from(String.class, "video"));
        listener.onTrack(video, Optional.of("1"));
        return true;
    }

    static boolean unsubscribe(long client) {
        return subscribed.remove(client);
    }

    static boolean isSubscribed(long client) {
        return subscribed.contains(client);
    }

    static void release(long client) {
        disconnect(client);
        listeners.remove(client);
    }

    static void setEnabled(long track, boolean enabled) {
        trackEnabled.put(track, enabled);
    }

    static void setRenderer(long track, VideoSink renderer) {
        renderers.put(track, renderer);
    }

    static void removeRenderer(long track) {
        renderers.remove(track);
    }

    private static long handleOf(Track track) {
        return ReflectionHelpers.<Long>getField(track, "nativeTrack");
    }
}
