/*
 * Subclass of WebRTC's SurfaceViewRenderer that adds nothing; the constructors cover creation from
 * code and, with an AttributeSet, inflation from a layout.
 */
package com.lorratec;

import android.content.Context;
import android.util.AttributeSet;

import org.webrtc.SurfaceViewRenderer;

public class VideoRenderer extends SurfaceViewRenderer {

  public VideoRenderer(Context context) {
    super(context);
  }

  public VideoRenderer(Context context, AttributeSet attributes) {
    super(context, attributes);
  }
}
