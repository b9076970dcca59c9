/*
 * Plays one fixed Vimeo video full screen. init attaches a MediaController and resolves the
 * video's streams through VimeoExtractor. It then plays the "1080p" stream or another available
 * one, and finishes the activity when extraction fails or no stream exists. Once the player is
 * prepared, playback starts and the spinner and placeholder are hidden shortly after. Leaving by
 * close or back uses a slide-down animation.
 */
package com.telveza.invaluable.activity;

import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import vimeoextractor.OnVimeoExtractionListener;
import vimeoextractor.VimeoExtractor;
import vimeoextractor.VimeoVideo;

public class VideoActivity extends BaseActivity {

    private MediaController mediaController;

    protected View closeButton;

    protected VideoView videoView;

    protected ProgressBar progressBar;

    protected View placeholderView;

    protected void close() {
        finishWithSlideDownAnimation();
    }

    @Override
    protected void init() {
        // The controller is anchored to the video view so its playback controls appear over it.
        mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        mediaController.setAnchorView(videoView);

        String vimeoVideo = "https://player.vimeo.com/video/682035362";

        VimeoExtractor.getInstance().fetchVideoWithURL(vimeoVideo, null, new OnVimeoExtractionListener() {
            @Override
            public void onSuccess(VimeoVideo video) {
                // The "1080p" entry of the extracted streams is preferred; otherwise another available stream is played.
                String hdStream = video.getStreams().get("1080p");
                if (hdStream == null && !video.getStreams().isEmpty()) {
                    hdStream = video.getStreams().values().iterator().next();
                }
                // Null here means no stream was extracted at all; the activity closes without
                // playing.
                if (hdStream == null) {
                    finish();
                    return;
                }
                playVideo(hdStream);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Any extraction error closes the activity with the default finish, not the
                // slide-down.
                finish();
            }
        });

    }


    protected void playVideo(String hdStream) {
        videoView.setVideoPath(hdStream);
        videoView.requestFocus();
        // The listener is set after the path, and playback starts only once the stream is
        // prepared; the spinner and placeholder stay visible for a further 500 ms, and looping is
        // turned off.
        videoView.setOnPreparedListener(mp -> {
            placeholderView.postDelayed(() -> {
                progressBar.setVisibility(View.GONE);
                placeholderView.setVisibility(View.GONE);
            }, 500);
            videoView.start();
            mp.setLooping(false);
        });
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the slide-down animation is applied.
        super.onBackPressed();
        finishWithSlideDownAnimation();
    }
}
