/*
 * Asks native code for the NDI source names visible now, returning a new list filled on each call.
 */
package com.lorratec;

import java.util.ArrayList;

public class Ndi {

  public Ndi() {}

  private static native void nativegetSources(ArrayList<String> sources);

  public ArrayList<String> getSources() {
    ArrayList<String> sources = new ArrayList<String>();
    nativegetSources(sources);
    return sources;
  }
}
