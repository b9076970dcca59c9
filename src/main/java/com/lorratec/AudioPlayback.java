/*
 * Audio output endpoint whose type, set through its builder, selects either the native NDI
 * playback setup or the native device playback setup.
 */
package com.lorratec;

public class AudioPlayback extends Source implements Source.PlaybackSource {

  protected AudioPlayback() {}

  public void initPlayback() {
    if (getType() == Type.NDI) nativeInitNdiPlayback();
    else nativeInitPlayback();
  }

  public void release() {}

  private static native void nativeInitPlayback();
  private static native void nativeInitNdiPlayback();

  public static class Builder extends SourceBuilder<Builder, AudioPlayback> {
    public Builder() {
      source = new AudioPlayback();
    }
  }
}
