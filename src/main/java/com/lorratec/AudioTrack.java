/*
 * Audio track wrapper holding a native track handle, to which the enable and volume calls are
 * forwarded.
 */
package com.lorratec;

public class AudioTrack extends Track {

  static AudioTrack createAudioTrack(long nativeTrack, String label) {
    AudioTrack track = new AudioTrack();
    track.nativeTrack = nativeTrack;
    return track;
  }

  // Native methods

  private static native void nativesetEnabled(long nativeTrack, boolean enable);
  private static native void nativesetVolume(long nativeTrack, double volume);

  // Public methods

  @Override
  public void disableNdiOutput() {
    // Both NDI methods throw only when NDI output already reports enabled; otherwise they do
    // nothing.
    if (isNdiOutputEnabled()) {
      throw new RuntimeException("Ndi output not yet supported by AudioTrack");
    }
  }

  @Override
  public void enableNdiOutput(String ndiStreamName) {
    if (isNdiOutputEnabled()) {
      throw new RuntimeException("Ndi output not yet supported by AudioTrack");
    }
  }

  @Override
  public String getKind() {
    return "audio";
  }

  @Override
  public void setEnabled(boolean enabled) {
    nativesetEnabled(nativeTrack, enabled);
  }

  public void setVolume(double volume) {
    // The volume goes to native code unchecked, with no range enforced here.
    nativesetVolume(nativeTrack, volume);
  }
}
