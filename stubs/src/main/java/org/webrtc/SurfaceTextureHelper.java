// Stand-in for WebRTC's org.webrtc.SurfaceTextureHelper: the texture a capturer draws camera frames
// into. The stand-in capturers deliver no frames, so it holds no texture or thread.
package org.webrtc;

public class SurfaceTextureHelper {

    private SurfaceTextureHelper() {
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper();
    }

    public void dispose() {
    }
}
