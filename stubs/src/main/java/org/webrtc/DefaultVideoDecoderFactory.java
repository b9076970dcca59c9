// Stand-in for WebRTC's org.webrtc.DefaultVideoDecoderFactory. The stand-in engine decodes no media.
package org.webrtc;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {

    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }
}
