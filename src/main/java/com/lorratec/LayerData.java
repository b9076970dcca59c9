/*
 * Layer selection values; the two max layer limits default to Optional.empty() rather than null.
 */
package com.lorratec;

import java.util.Optional;

public class LayerData {
  public String encodingId = new String();
  public int spatialLayerId;
  public int temporalLayerId;
  public Optional<Integer> maxSpatialLayerId = Optional.empty();
  public Optional<Integer> maxTemporalLayerId = Optional.empty();
}
