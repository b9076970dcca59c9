/*
 * Adapts a CameraSession into a FrameSource: frames emitted here go into the pipeline's frame
 * flow, which currentScale reads back.
 */
package com.jallelor.sdk.session

import com.jallelor.sdk.pipeline.Pipeline
import com.jallelor.sdk.source.FrameSource
import com.jallelor.sdk.utils.Frame

class SessionSource internal constructor(private val source: CameraSession) : FrameSource {

    /**
     * Resolved afresh on each access, so both methods use whatever pipeline the session returns at
     * call time.
     */
    private val pipeline: Pipeline
        get() = CameraSession.dispatchMember(
            arrayOf<Any?>(source), -763344226, 763344229, System.identityHashCode(source)
        ) as Pipeline

    // Scale of the latest frame held by the pipeline's frame flow.
    override fun currentScale(): Float {
        // The non-null cast throws if the flow holds no frame yet.
        val frame = pipeline.output().frames().value as Frame
        return (Frame.dispatch(
            arrayOf<Any?>(frame), 895569997, -895569996, System.identityHashCode(frame)
        ) as Double).toFloat()
    }

    override suspend fun emit2(value: Frame) {
        pipeline.output().frames().emit(value)
    }
}
