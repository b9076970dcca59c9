// Stand-in for WebRTC's org.webrtc.VideoSink: what a video track renders into. The stand-in engine
// delivers no frames, so a sink is only handed to the track.
package org.webrtc;

public interface VideoSink {
}
