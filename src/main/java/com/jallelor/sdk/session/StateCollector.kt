/*
 * Routes StateListener callbacks into the state store of whichever pipeline the CameraSession
 * currently returns, one store operation per callback, with the frame callback suspending while it
 * emits.
 */
package com.jallelor.sdk.session

import com.jallelor.sdk.continue_.Pipeline
import com.jallelor.sdk.finally_.StateListener
import com.jallelor.sdk.utils.Frame

class StateCollector internal constructor(
    private val repository: CameraSession,
) : StateListener {

    /**
     * A getter rather than a stored value, so every callback reaches the pipeline the session
     * returns at that moment.
     */
    private val pipeline: Pipeline get() = repository.pipeline()

    override fun onAttach() = releaseState()

    override fun onDetach() = readCount()

    override fun onReset() = resetState()

    override suspend fun onFrames(w: Frame, h: Frame) = collectState(w, h)

    /**
     * The h frame is emitted only after the emit of w has returned.
     */
    private suspend fun collectState(w: Frame, h: Frame) {
        pipeline.stateStore().wFrames.emit(w)
        pipeline.stateStore().hFrames.emit(h)
    }

    private fun releaseState() {
        pipeline.stateStore().releasable.release()
        pipeline.stateStore().counter.increment()
    }

    private fun readCount() {
        pipeline.stateStore().counter.count()
    }

    private fun resetState() {
        pipeline.stateStore().resetSignal.lock()
    }
}
