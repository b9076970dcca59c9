/*
 * Forwards StatusListener callbacks to the status store of the session's current pipeline: each
 * frame is emitted to its frames flow, and closing locks its close signal.
 */
package com.jallelor.sdk.session

import com.jallelor.sdk.continue_.Pipeline
import com.jallelor.sdk.finally_.StatusListener
import com.jallelor.sdk.utils.Frame

class StatusCollector internal constructor(
    private val repository: CameraSession,
) : StatusListener {

    private val pipeline: Pipeline get() = repository.pipeline()

    override suspend fun onFrame(bitmap: Frame) {
        pipeline.statusStore().frames.emit(bitmap)
    }

    override fun onClose() {
        pipeline.statusStore().closeSignal.lock()
    }
}
