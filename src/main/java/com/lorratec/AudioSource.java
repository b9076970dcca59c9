/*
 * Audio capture source that owns a native source handle from construction onward and turns it into
 * an AudioTrack when capture starts. For the NDI type it passes its id to pick the NDI source; any
 * other type takes the device capture path.
 */
package com.lorratec;

public class AudioSource extends Source implements Source.CaptureSource {
  private static int audioTrackNumber = 0;

  private boolean isCapturing = false;
  private long nativeAudioSource;

  protected AudioSource() {
    nativeAudioSource = nativecreateAudioSource();
  }

  public boolean isCapturing() {
    return isCapturing;
  }

  public void release() {}

  public Track startCapture() {
    long audioTrackHandler = 0;

    if (getType() == Type.NDI) {
      audioTrackHandler = nativestartNdiCapture(nativeAudioSource, this.getId());
    } else {
      audioTrackHandler = nativestartCapture(nativeAudioSource);
    }

    // A zero handle means the native start failed; the exception leaves isCapturing unchanged.
    if (audioTrackHandler == 0) throw new RuntimeException("Could not start audio capture");

    isCapturing = true;
    // The static counter is shared by every AudioSource, so successive starts build the strings
    // audio-0, audio-1 and so on.
    return AudioTrack.createAudioTrack(audioTrackHandler, "audio-" + audioTrackNumber++);
  }

  public void stopCapture() {
    nativestopCapture(nativeAudioSource);
    isCapturing = false;
  }

  /**
   * AudioSource native bindings
   */
  private static native long nativecreateAudioSource();
  private static native long nativestartCapture(long audioSource);
  private static native long nativestartNdiCapture(long audioSource, int id);
  private static native void nativestopCapture(long audioSource);

  public static class Builder extends SourceBuilder<Builder, AudioSource> {
    public Builder() {
      source = new AudioSource();
    }
  }
}
