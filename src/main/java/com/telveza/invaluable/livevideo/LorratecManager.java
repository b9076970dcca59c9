package com.telveza.invaluable.livevideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lorratec.AudioTrack;
import com.lorratec.Client;
import com.lorratec.LayerData;
import com.lorratec.Subscriber;
import com.lorratec.VideoRenderer;
import com.lorratec.VideoTrack;
import com.telveza.invaluable.fragment.live.LiveAuctionMainFragment;

import java.util.Optional;

import org.webrtc.RTCStatsReport;

/**
 * Watches the live auction's video stream through the live-video SDK's Subscriber. The subscriber
 * connects with the credentials set here, subscribes once connected, and hands its audio and video
 * tracks back; the video track renders into getRendererSub(). Every change of state is applied on
 * the main thread and then shown by the fragment set with setViewSub.
 */
public class LorratecManager {

    private static final String TAG = "LorratecManager";

    private static LorratecManager singleInstance;

    /** True once the SDK's native libraries are loaded. */
    public boolean initialized = false;
    /** True while a released subscriber is still being torn down off the main thread. */
    public volatile boolean releaseInProgress = false;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private Activity mainActivity;
    private LiveAuctionMainFragment viewSub;

    private String urlSub = "";
    private String tokenSub = "";
    private String accountId = "";
    private String streamNameSub = "";

    private Subscriber subscriber;
    private MCStates.SubscriberState subState = MCStates.SubscriberState.DISCONNECTED;
    private AudioTrack audioTrackSub;
    private VideoTrack videoTrackSub;
    private VideoRenderer rendererSub;
    private boolean videoEnabledSub = false;
    private boolean audioEnabledSub = false;

    private LorratecManager() {
    }

    public static synchronized LorratecManager getSingleInstance() {
        if (singleInstance == null) {
            singleInstance = new LorratecManager();
        }
        return singleInstance;
    }

    /**
     * Loads the SDK. Where its native libraries cannot be loaded, initialized stays false and the
     * live video is left out.
     */
    public void init(Context context) {
        this.context = context;
        try {
            Client.initLorratecSdk(context);
            initialized = true;
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "The live-video SDK could not be loaded: " + e.getMessage());
        }
    }

    /** The activity whose context the video renderer is made with. */
    public void setMainActivity(Activity activity) {
        this.mainActivity = activity;
    }

    /**
     * The second argument applies the value to the subscriber's credentials at once, when a
     * subscriber exists; otherwise the value is used at the next connectSub.
     */
    public void setUrlSub(String url, boolean apply) {
        urlSub = url;
        applyCredentialsSub(apply);
    }

    /** The token that the subscriber connects with. */
    public void setTokenPub(String token, boolean apply) {
        tokenSub = token;
        applyCredentialsSub(apply);
    }

    public void setAccountId(String accountId, boolean apply) {
        this.accountId = accountId;
        applyCredentialsSub(apply);
    }

    public void setStreamNameSub(String streamName, boolean apply) {
        streamNameSub = streamName;
        applyCredentialsSub(apply);
    }

    /** The fragment that shows the subscriber's state. */
    public void setViewSub(LiveAuctionMainFragment view) {
        this.viewSub = view;
    }

    /** Connects with the current credentials; the subscription follows once connected. */
    public void connectSub() {
        if (subscriber == null) {
            subscriber = Subscriber.createSubscriber(new SubscriberListener());
        }
        if (!applyCredentialsSub(true)) {
            return;
        }
        subState = MCStates.SubscriberState.CONNECTING;
        if (!subscriber.connect()) {
            subState = MCStates.SubscriberState.DISCONNECTED;
        }
    }

    /** Ends the subscription and the connection; the subscriber is kept for the next connectSub. */
    public void stopSub() {
        if (subscriber != null) {
            if (subscriber.isSubscribed()) {
                subscriber.unsubscribe();
            }
            if (subscriber.isConnected()) {
                subscriber.disconnect();
            }
        }
        if (videoTrackSub != null) {
            videoTrackSub.removeRenderer();
        }
        clearTracksSub();
        subState = MCStates.SubscriberState.DISCONNECTED;
    }

    /**
     * Lets go of the subscriber and the views. The subscriber is released on its own thread, and
     * releaseInProgress stays true until that is done.
     */
    public void release() {
        final Subscriber released = subscriber;
        subscriber = null;
        clearTracksSub();
        subState = MCStates.SubscriberState.DISCONNECTED;
        rendererSub = null;
        viewSub = null;
        mainActivity = null;
        if (released == null) {
            return;
        }
        releaseInProgress = true;
        new Thread(() -> {
            try {
                released.release();
            } finally {
                releaseInProgress = false;
            }
        }, "LorratecRelease").start();
    }

    public MCStates.SubscriberState getSubState() {
        return subState;
    }

    public AudioTrack getAudioTrackSub() {
        return audioTrackSub;
    }

    public VideoTrack getVideoTrackSub() {
        return videoTrackSub;
    }

    /** The view the subscribed video renders into, made on first use. */
    public VideoRenderer getRendererSub() {
        if (rendererSub == null) {
            rendererSub = new VideoRenderer(mainActivity != null ? mainActivity : context);
        }
        return rendererSub;
    }

    public boolean isVideoEnabledSub() {
        return videoEnabledSub;
    }

    public void setVideoEnabledSub(boolean enabled) {
        videoEnabledSub = enabled;
    }

    public boolean isAudioEnabledSub() {
        return audioEnabledSub;
    }

    public void setAudioEnabledSub(boolean enabled) {
        audioEnabledSub = enabled;
    }

    private boolean applyCredentialsSub(boolean apply) {
        if (!apply || subscriber == null) {
            return false;
        }
        Subscriber.Credential credential = subscriber.new Credential();
        credential.apiUrl = urlSub;
        credential.accountId = accountId;
        credential.streamName = streamNameSub;
        credential.token = Optional.ofNullable(tokenSub);
        return subscriber.setCredentials(credential);
    }

    private void clearTracksSub() {
        audioTrackSub = null;
        videoTrackSub = null;
        videoEnabledSub = false;
        audioEnabledSub = false;
    }

    private void updateViewSub() {
        if (viewSub != null) {
            viewSub.setUI();
        }
    }

    /**
     * The SDK calls back on its own threads; each callback is applied on the main thread, and only
     * while the subscriber has been neither stopped nor released since.
     */
    private class SubscriberListener implements Subscriber.Listener {

        private void onMain(Runnable change) {
            mainHandler.post(() -> {
                if (subscriber != null && subState != MCStates.SubscriberState.DISCONNECTED) {
                    change.run();
                    updateViewSub();
                }
            });
        }

        private void disconnected(String reason) {
            Log.w(TAG, reason);
            onMain(() -> {
                clearTracksSub();
                subState = MCStates.SubscriberState.DISCONNECTED;
            });
        }

        @Override
        public void onConnected() {
            onMain(() -> {
                if (subState == MCStates.SubscriberState.CONNECTING) {
                    subState = MCStates.SubscriberState.CONNECTED;
                    subscriber.subscribe();
                }
            });
        }

        @Override
        public void onConnectionError(int status, String reason) {
            disconnected("Connection error " + status + ": " + reason);
        }

        @Override
        public void onSignalingError(String error) {
            disconnected("Signaling error: " + error);
        }

        @Override
        public void onDisconnected() {
            disconnected("Disconnected");
        }

        @Override
        public void onStatsReport(RTCStatsReport statsReport) {
        }

        @Override
        public void onViewerCount(int count) {
        }

        @Override
        public void onActive(String streamId, String[] tracks, Optional<String> sourceId) {
        }

        @Override
        public void onInactive(String streamId, Optional<String> sourceId) {
        }

        @Override
        public void onLayers(String mid, LayerData[] activeLayers, LayerData[] inactiveLayers) {
        }

        @Override
        public void onStopped() {
        }

        @Override
        public void onSubscribed() {
            onMain(() -> subState = MCStates.SubscriberState.SUBSCRIBING);
        }

        @Override
        public void onSubscribedError(String message) {
            disconnected("Subscribe error: " + message);
        }

        @Override
        public void onTrack(AudioTrack track, Optional<String> mid) {
            onMain(() -> {
                audioTrackSub = track;
                audioEnabledSub = true;
            });
        }

        @Override
        public void onTrack(VideoTrack track, Optional<String> mid) {
            onMain(() -> {
                videoTrackSub = track;
                videoEnabledSub = true;
                track.setRenderer(getRendererSub());
            });
        }

        @Override
        public void onVad(String mid, Optional<String> sourceId) {
        }
    }
}
