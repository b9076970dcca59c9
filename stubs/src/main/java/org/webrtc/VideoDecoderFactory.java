// Stand-in for WebRTC's org.webrtc.VideoDecoderFactory (no media is decoded here).
package org.webrtc;

public interface VideoDecoderFactory {
}
