// Stand-in for WebRTC's org.webrtc.CapturerObserver: where a capturer hands its frames. The
// stand-in capturers deliver none.
package org.webrtc;

public interface CapturerObserver {
}
