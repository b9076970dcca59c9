/*
 * Binds one preview size to a host and forwards that size to the host's renderer.
 */
package com.jallelor.sdk.camera

import android.util.Size

internal class PreviewSizeSuspend(
  private val camera: PreviewHost,
  private val previewSize: Size
) {
  suspend fun applyPreviewSize() {
    camera.renderer.dispatch(previewSize)
  }
}
