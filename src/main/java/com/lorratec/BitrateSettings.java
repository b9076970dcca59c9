/*
 * Bitrate settings; the three Optional limits start as null, not empty.
 */
package com.lorratec;

import java.util.Optional;

public class BitrateSettings {

  public boolean disableBWE = false;
  public Optional<Integer> maxBitrateKbps;
  public Optional<Integer> startBitrateKbps;
  public Optional<Integer> minBitrateKbps;
}
