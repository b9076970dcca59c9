// Stand-in for AndroidVimeoExtractor's vimeoextractor.VimeoExtractor, which is not served: reads
// the player configuration https://player.vimeo.com/video/<id>/config of the video the URL names
// and hands its progressive streams, or the failure, to the listener on the main thread.
package vimeoextractor;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class VimeoExtractor {

    private static final VimeoExtractor INSTANCE = new VimeoExtractor();

    private VimeoExtractor() {
    }

    public static VimeoExtractor getInstance() {
        return INSTANCE;
    }

    public void fetchVideoWithURL(String videoUrl, String referrer, OnVimeoExtractionListener listener) {
        Thread thread = new Thread(() -> {
            VimeoVideo video = null;
            Throwable failure = null;
            try {
                video = extract(Uri.parse(videoUrl).getLastPathSegment(), referrer);
            } catch (Exception e) {
                failure = e;
            }
            final VimeoVideo finalVideo = video;
            final Throwable finalFailure = failure;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (finalVideo != null) {
                    listener.onSuccess(finalVideo);
                } else {
                    listener.onFailure(finalFailure);
                }
            });
        }, "vimeo-extractor");
        thread.setDaemon(true);
        thread.start();
    }

    private static VimeoVideo extract(String videoId, String referrer) throws Exception {
        if (videoId == null) {
            throw new IllegalArgumentException("No video id in the URL");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL("https://player.vimeo.com/video/" + videoId + "/config").openConnection();
        if (referrer != null) {
            connection.setRequestProperty("Referer", referrer);
        }
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            throw new IOException("Video config answered " + code);
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
        }
        JSONArray progressive = new JSONObject(body.toString("UTF-8"))
                .getJSONObject("request").getJSONObject("files").getJSONArray("progressive");
        Map<String, String> streams = new HashMap<>();
        for (int i = 0; i < progressive.length(); i++) {
            JSONObject stream = progressive.getJSONObject(i);
            streams.put(stream.getString("quality"), stream.getString("url"));
        }
        return new VimeoVideo(streams);
    }
}
