// Robolectric shadow for com.lorratec.VideoTrack, standing in for its native methods on the
// subscribe path (wrapping a received track, enable switch, renderer) with LorratecEngine.
package com.lorratec.shadows;

import com.lorratec.VideoTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.webrtc.VideoSink;

@Implements(VideoTrack.class)
public class ShadowVideoTrack {

    @Implementation
    protected static long nativecreateVideoTrackWrapper(long nativeVideoSource) {
        return LorratecEngine.createTrack();
    }

    @Implementation
    protected static void nativesetEnabled(long nativeTrack, boolean value) {
        LorratecEngine.setEnabled(nativeTrack, value);
    }

    @Implementation
    protected static void nativesetRenderer(long nativeTrack, VideoSink renderer) {
        LorratecEngine.setRenderer(nativeTrack, renderer);
    }

    @Implementation
    protected static void nativeremoveRenderer(long nativeTrack) {
        LorratecEngine.removeRenderer(nativeTrack);
    }
}
