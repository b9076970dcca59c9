// Stand-in for WebRTC's org.webrtc.RendererCommon: the renderer's scaling types, event listener and
// drawer types.
package org.webrtc;

public class RendererCommon {

    /** How a video frame is fitted into the renderer's view. */
    public enum ScalingType {
        SCALE_ASPECT_FILL
    }

    /** Told of a renderer's frames; the stand-in renders none. */
    public interface RendererEvents {
    }

    /** Draws frames onto the renderer's surface. */
    public interface GlDrawer {
    }
}
