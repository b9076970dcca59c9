/*
 * Wraps a native video track handle. One factory wraps an existing native track and uses Media's
 * EGL context; the other creates a new track on a VideoSource's native source with a given
 * context. The NDI-output flag changes only after the native call returns, and setRenderer
 * initializes the renderer with the stored EGL context before attaching it.
 */
package com.lorratec;

import org.webrtc.EglBase;
import org.webrtc.GlRectDrawer;
import org.webrtc.VideoSink;

public class VideoTrack extends Track {

  private EglBase.Context eglContext;

  private VideoTrack() {
    // Avoid constructing directly
  }

  /**
   * Used by the NDI path: the long is the track handle returned by startNdiCapture, so it is
   * wrapped rather than used to create a new track.
   */
  static VideoTrack createVideoTrack(long nativeSource, String name) {
    VideoTrack track = new VideoTrack();

    track.nativeTrack = nativecreateVideoTrackWrapper(nativeSource);
    track.name = name;
    track.eglContext = Media.getEglBaseContext();

    return track;
  }

  /**
   * Creates a native track on the source's native handle under the given name; the DEVICE path
   * names it "device-video".
   */
  static VideoTrack createVideoTrack(VideoSource source, String name, EglBase.Context eglContext) {
    VideoTrack track = new VideoTrack();

    track.nativeTrack = nativecreateVideoTrack(source.getNativeVideoSource(), name);
    track.name = name;
    track.eglContext = eglContext;

    return track;
  }

  private static native long nativecreateVideoTrack(long nativeVideoSource, String name);

  private static native long nativecreateVideoTrackWrapper(long nativeVideoSource);

  private static native void nativedisableNdiOutput(long nativeTrack);

  private static native void nativeenableNdiOutput(long nativeTrack, String ndiStreamName);

  private static native void nativeremoveRenderer(long nativeTrack);

  private static native void nativesetEnabled(long nativeTrack, boolean value);

  private static native void nativesetRenderer(long nativeTrack, VideoSink renderer);

  @Override
  public void disableNdiOutput() {
    // Throws when NDI output is not enabled; the flag is cleared only after the native call
    // returns.
    if(!isNdiOutputEnabled()) throw new IllegalStateException("Ndi output is not enabled");
    nativedisableNdiOutput(nativeTrack);
    ndiOutputEnabled = false;
  }

  @Override
  public void enableNdiOutput(String ndiStreamName) {
    // Throws if NDI output is already on, so a second enable never reaches native code.
    if(isNdiOutputEnabled()) throw new IllegalStateException("Ndi output is already enabled");
    nativeenableNdiOutput(nativeTrack, ndiStreamName);
    ndiOutputEnabled = true;
  }

  @Override
  public String getKind() {
    return "video";
  }

  /**
   * Removes the video track renderer from the track.
   */
  public void removeRenderer() {
    nativeremoveRenderer(nativeTrack);
  }

  @Override
  public void setEnabled(boolean value) {
    nativesetEnabled(nativeTrack, value);
  }

  /**
   * Associates a video track renderer to the track.
   * @param renderer
   */
  public void setRenderer(VideoRenderer renderer) {
    // init throws IllegalStateException for a renderer that is already initialized, and that
    // exception is swallowed. The finally block attaches the renderer either way, so the same
    // renderer can be passed again. Any other exception still propagates after the attach.
    try {
      renderer.init(eglContext, null, EglBase.CONFIG_PLAIN, new GlRectDrawer());
    } catch (IllegalStateException e) {
      // Do nothing. The renderer was already initialized in the past
    } finally {
      nativesetRenderer(nativeTrack, renderer);
    }
  }
}
