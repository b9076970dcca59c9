// Stand-in for WebRTC's org.webrtc.VideoCodecInfo: a video codec, by name (e.g. "VP8").
package org.webrtc;

public class VideoCodecInfo {

    public final String name;

    public VideoCodecInfo(String name) {
        this.name = name;
    }
}
