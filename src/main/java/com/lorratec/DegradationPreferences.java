/*
 * Degradation policy choices, held optionally in Client.Option.degradationPreferences.
 */
package com.lorratec;

public enum DegradationPreferences {
  DISABLED,
  MAINTAIN_RESOLUTION,
  MAINTAIN_FRAMERATE,
  BALANCED,
}
