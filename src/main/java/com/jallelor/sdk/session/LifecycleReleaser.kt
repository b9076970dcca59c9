/*
 * Sends each release() call straight to the pipeline task's releasable and keeps no state of its
 * own.
 */
package com.jallelor.sdk.session

import com.jallelor.sdk.contract.Lifecycle2

/**
 * [Lifecycle2] that forwards lifecycle control onto [CameraSession].
 */
internal class LifecycleReleaser(private val delegate: CameraSession) : Lifecycle2 {
    override fun release() {
        releaseInternal()
    }

    private fun releaseInternal() {
        delegate.pipeline.pipelineTask.taskReleasable.release()
    }
}
