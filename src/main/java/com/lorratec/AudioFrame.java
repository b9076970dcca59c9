/*
 * Plain holder for one block of PCM audio and its format, exposed through public fields and
 * accessors; CustomSource.onAudioFrame hands the whole object to native code.
 */
package com.lorratec;

public class AudioFrame {
  public int bitsPerSample = 16; //Default 16
  public int numChannels = 2; //Default 2
  public int sampleRate = 48000; //Default 48000
  /**
   * Computed once from the default sampleRate when the object is built; changing sampleRate later
   * does not update it.
   */
  public int numFrames = (sampleRate * 10) / 1000; //Default 480 (480 frames = 10 ms of sample audio at 48kHz)
  public byte[] audioData;

  public AudioFrame() {}

  public byte[] getAudioData() {
    return audioData;
  }

  public int getBitsPerSample() {
    return bitsPerSample;
  }

  public int getNumChannels() {
    return numChannels;
  }

  public int getNumFrames() {
    return numFrames;
  }

  public void setAudioData(byte[] audioData) {
    this.audioData = audioData;
  }

  public void setNumChannels(int newnumChannels) {
    this.numChannels = newnumChannels;
  }

  public void setNumFrames(int newnumFrames) {
    this.numFrames = newnumFrames;
  }
}
