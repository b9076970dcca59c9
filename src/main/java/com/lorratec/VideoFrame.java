/*
 * Video frame interface giving width, height, its VideoType and a per-type size, and filling a
 * caller's byte array with frame data for a given type.
 */
package com.lorratec;

public interface VideoFrame {

  public void getBuffer(VideoType type, byte[] data);

  public VideoType getType();

  public int size(VideoType t);

  public int height();
  public int width();
}
