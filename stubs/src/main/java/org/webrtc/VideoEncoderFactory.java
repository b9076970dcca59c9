// Stand-in for WebRTC's org.webrtc.VideoEncoderFactory: the video codecs a factory can encode.
package org.webrtc;

public interface VideoEncoderFactory {
    VideoCodecInfo[] getSupportedCodecs();
}
