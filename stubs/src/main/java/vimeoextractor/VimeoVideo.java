// Stand-in for AndroidVimeoExtractor's vimeoextractor.VimeoVideo, which is not served: a video's
// progressive stream URLs by quality ("1080p", "720p", ...).
package vimeoextractor;

import java.util.Map;

public class VimeoVideo {

    private final Map<String, String> streams;

    VimeoVideo(Map<String, String> streams) {
        this.streams = streams;
    }

    public Map<String, String> getStreams() {
        return streams;
    }
}
