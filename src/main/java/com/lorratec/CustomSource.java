/*
 * App-fed media source: the caller creates it, pushes its own audio and video frames into native
 * code, and starts audio or video capture to get tracks that wrap the returned native handles.
 * Every call acts on the one native handle made in create.
 */
package com.lorratec;

public class CustomSource {

  private long nativeCustomSource;

  /**
   * Private, so create is the only way to build one with its native handle.
   */
  private CustomSource(long nativeCustomSource) {
    this.nativeCustomSource = nativeCustomSource;
  }

  public static CustomSource create() {
    long nativeCustomSource = nativecreateCustomSource();
    return new CustomSource(nativeCustomSource);
  }

  public boolean isCapturing() {
    return nativeisCapturing(nativeCustomSource);
  }

  public void onAudioFrame(AudioFrame frame) {
    nativeonAudioFrame(nativeCustomSource, frame);
  }

  public void onVideoFrame(VideoFrame frame) {
    nativeonVideoFrame(nativeCustomSource, frame);
  }

  public Track startCaptureAudio() {
    // The native handle is wrapped exactly as returned, and every audio track here gets the same
    // fixed label string.
    return AudioTrack.createAudioTrack(nativestartAudioCapture(nativeCustomSource), "custom-audio");
  }

  public Track startCaptureVideo() {
    return VideoTrack.createVideoTrack(nativestartVideoCapture(nativeCustomSource), "custom-video");
  }

  public void stopCapture() {
    nativestopCapture(nativeCustomSource);
  }

  private static native long nativecreateCustomSource();
  private static native boolean nativeisCapturing(long nativeCustomSource);
  private static native void nativeonAudioFrame(long nativeCustomSource, AudioFrame frame);
  private static native void nativeonVideoFrame(long nativeCustomSource, VideoFrame frame);
  private static native long nativestartAudioCapture(long nativeCustomSource);
  private static native long nativestartVideoCapture(long nativeCustomSource);
  private static native void nativestopCapture(long nativeCustomSource);
}
