// Stand-in for WebRTC's org.webrtc.Camera2Enumerator. The stand-in has no Camera2 capture path:
// isSupported reports false, so callers take Camera1Enumerator; made anyway, it enumerates through
// the Camera1 path.
package org.webrtc;

import android.content.Context;

public class Camera2Enumerator extends Camera1Enumerator {

    public Camera2Enumerator(Context context) {
        super(true);
    }

    public static boolean isSupported(Context context) {
        return false;
    }
}
