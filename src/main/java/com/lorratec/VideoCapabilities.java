package com.lorratec;

/**
 * One capture format of a video source: frame width and height in pixels, and frames per second.
 * A source starts with the all-zero format until a capability is chosen.
 */
public class VideoCapabilities {

  public int width;
  public int height;
  public int fps;

  public VideoCapabilities() {
  }

  public VideoCapabilities(int width, int height, int fps) {
    this.width = width;
    this.height = height;
    this.fps = fps;
  }
}
