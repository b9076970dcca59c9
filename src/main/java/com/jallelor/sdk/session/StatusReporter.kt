package com.jallelor.sdk.session

import com.jallelor.sdk.contract.ProgressTracker

/**
 * [ProgressTracker] that forwards status reporting onto [CameraSession].
 */
internal class StatusReporter(private val delegate: CameraSession) : ProgressTracker {
    /**
     * Any Int is forwarded unchanged; no range is checked at this level.
     */
    override fun setStatus(status: Int) {
        setStatusInternal(status)
    }

    private fun setStatusInternal(status: Int) {
        // Only reported while a status event is currently published.
        delegate.pipeline.statusEvents.statusSource.currentValue()?.report(status)
    }
}
