/*
 * Receives each preview Size from a flow and passes it, on the main dispatcher, to the host
 * camera's renderer via a one-off PreviewSizeSuspend.
 */
package com.jallelor.sdk.camera

import android.util.Size
import com.jallelor.sdk.utils.ContextUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class PreviewSizeCollector(private val scope: CoroutineScope, private val camera: PreviewHost) : FlowCollector<Size> {
  override suspend fun emit(value: Size) {
    // Tag and message are built but never logged
    ContextUtils2.logTag(scope)
    val message = "Camera previewSize received $value"
    ContextUtils2.logTag(scope)
    // emit suspends until the renderer dispatch on Main returns, so the upstream flow waits for
    // each size.
    withContext(Dispatchers.Main) {
      PreviewSizeSuspend(camera, value).applyPreviewSize()
    }
  }
}
