/*
 * Singleton entry point for media discovery: it lists camera and NDI video sources, microphone and
 * NDI audio sources, playback outputs and supported codecs. A single static EGL context is created
 * lazily and shared by the video encoder and decoder factories, each also built once on first use.
 * NDI names come fresh from the native Ndi query on every listing call.
 */
package com.lorratec;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerationAndroid;
import org.webrtc.CameraEnumerator;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;

public class Media {

  private static final String MEDIA_TAG = "com/lorratec/Media";

  private static Media instance;

  private static VideoEncoderFactory encoderFactory;
  private static VideoDecoderFactory decoderFactory;
  private static EglBase eglBase;
  private ArrayList<VideoSource> videoSources = new ArrayList<>();
  private ArrayList<AudioSource> audioSources = new ArrayList<>();
  private Ndi ndi = new Ndi();
  private Context context;

  private Media(Context context) {
    this.context = context;
  }

  /**
   * Created on the first call with no shared parent context and a plain config; later calls reuse
   * it.
   */
  static EglBase.Context getEglBaseContext() {
    if (eglBase == null) {
      eglBase = EglBase.create(null, EglBase.CONFIG_PLAIN);
    }
    return eglBase.getEglBaseContext();
  }

  /**
   * Only the first caller's context is kept; later calls return the same instance and ignore their
   * argument.
   */
  public static Media getInstance(Context context) {
    if (instance == null) {
      instance = new Media(context);
    }

    return instance;
  }

  public static VideoDecoderFactory getVideoDecoderFactory() {
    if (decoderFactory == null) decoderFactory = new DefaultVideoDecoderFactory(getEglBaseContext());
    return decoderFactory;
  }

  public static VideoEncoderFactory getVideoEncoderFactory() {
    // The two true arguments enable the factory's Intel VP8 and H.264 High Profile options.
    if (encoderFactory == null) encoderFactory = new DefaultVideoEncoderFactory(getEglBaseContext(), true, true);
    return encoderFactory;
  }

  public static boolean isCamera2Supported(Context context) {
    return Camera2Enumerator.isSupported(context);
  }

  private static native void nativegetAudioCodecs(ArrayList<String> codecs);

  public ArrayList<AudioPlayback> getAudioPlayback() {
    ArrayList<AudioPlayback> audioPlaybackSources = new ArrayList<AudioPlayback>();
    AudioPlayback audioPlaybackSource;

    // Each call builds new objects, one device output and one NDI output, in that order.
    audioPlaybackSource = new AudioPlayback.Builder().setName("builtin speakers").setType(Source.Type.DEVICE).build();
    audioPlaybackSources.add(audioPlaybackSource);

    audioPlaybackSource = new AudioPlayback.Builder().setName("ndi output").setType(Source.Type.NDI).build();
    audioPlaybackSources.add(audioPlaybackSource);

    return audioPlaybackSources;
  }

  public ArrayList<AudioSource> getAudioSources() {
    // This local list is new on each call, so returned lists are independent; each AudioSource
    // built here allocates a native source in its constructor.
    ArrayList<AudioSource> audioSources = new ArrayList<AudioSource>();
    AudioSource audioSource;

    audioSource = new AudioSource.Builder().setName("builtin microphone").setType(Source.Type.MIC).build();
    audioSources.add(audioSource);

    ArrayList<String> ndiSourceNames = ndi.getSources();

    for (int i = 0; i < ndiSourceNames.size(); i++) {
      // The id is the index in this name list, which AudioSource passes to native NDI capture; the
      // third NDI name, for example, gets id 2.
      audioSource = new AudioSource.Builder().setName(ndiSourceNames.get(i)).setType(Source.Type.NDI).setId(i).build();
      audioSources.add(audioSource);
    }

    return audioSources;
  }

  public ArrayList<String> getSupportedAudioCodecs() {
    ArrayList<String> supportedAudioCodecs = new ArrayList<String>();

    nativegetAudioCodecs(supportedAudioCodecs);

    return supportedAudioCodecs;
  }

  public ArrayList<String> getSupportedVideoCodecs() {
    VideoEncoderFactory encoderFactory = getVideoEncoderFactory();
    ArrayList<String> supportedVideoCodecs = new ArrayList<String>();

    // Names come from the encoder factory, so the list holds encodable codecs only.
    for (VideoCodecInfo codecInfo : encoderFactory.getSupportedCodecs()) {
      supportedVideoCodecs.add(codecInfo.name);
    }

    return supportedVideoCodecs;
  }

  public ArrayList<VideoSource> getVideoSources() {
    CameraEnumerator enumerator;

    if (isCamera2Supported(this.context)) {
      Log.v(MEDIA_TAG, "Camera2 is supported");
      enumerator = new Camera2Enumerator(this.context);
    } else {
      Log.v(MEDIA_TAG, "Camera2 is not supported");
      enumerator = new Camera1Enumerator(false); // not captureToTexture
    }

    String[] deviceNames = enumerator.getDeviceNames();
    VideoSource cameraVideoSource;

    // Clear previous values if any
    videoSources.clear();

    for (String deviceName : deviceNames) {
      List<CameraEnumerationAndroid.CaptureFormat> formats = enumerator.getSupportedFormats(deviceName);
      VideoSource.Builder cameraVideoSourceBuilder = new VideoSource.Builder();
      ArrayList<VideoCapabilities> capabilities = new ArrayList<>();

      for (CameraEnumerationAndroid.CaptureFormat format : formats) {
        // One capability per supported capture format, using the top of its frame rate range.
        VideoCapabilities cap = new VideoCapabilities(format.width, format.height, format.framerate.max);
        capabilities.add(cap);
      }
      cameraVideoSourceBuilder.setName(deviceName).setType(Source.Type.DEVICE).setContext(this.context).setCameraEnumerator(enumerator).setCapabilities(capabilities);
      cameraVideoSource = cameraVideoSourceBuilder.build();
      videoSources.add(cameraVideoSource);
    }

    ArrayList<String> ndiSourceNames = ndi.getSources();

    for (String ndiSourceName : ndiSourceNames) {
      // NDI entries carry only a name and a type, with no context, enumerator or capabilities.
      cameraVideoSource = new VideoSource.Builder().setName(ndiSourceName).setType(Source.Type.NDI).build();
      videoSources.add(cameraVideoSource);
    }

    return videoSources;
  }
}
