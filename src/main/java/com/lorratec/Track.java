/*
 * Abstract base for media tracks that holds the native track handle, a name and the NDI-output
 * flag; subclasses supply kind, enable state and NDI switching. getNativeTrack is package-private,
 * which lets Publisher read the handle.
 */
package com.lorratec;

public abstract class Track {

  protected long nativeTrack;

  protected boolean ndiOutputEnabled = false;

  protected String name;

  public abstract String getKind();

  public abstract void disableNdiOutput();

  public abstract void enableNdiOutput(String ndiStreamName);

  public String getName() {
    return name;
  }

  long getNativeTrack() { return nativeTrack; }

  public boolean isNdiOutputEnabled() { return ndiOutputEnabled; }

  public abstract void setEnabled(boolean value);
}
