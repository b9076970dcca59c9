package com.jallelor.sdk.statemachine

import com.jallelor.sdk.events.CameraEvent
import com.jallelor.sdk.utils.LogTagUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Feeds camera events into the owner's state machine; only failures cause a transition.
 */
internal class CameraEventCollector(
    private val scope: CoroutineScope,
    private val owner: FaceFlow
) : FlowCollector<CameraEvent> {

    override suspend fun emit(value: CameraEvent) {
        // Forward each emitted camera event to the handler, which may transition the machine.
        handleCameraEvent(value)
    }

    // Transition the state machine when the camera reports a failure.
    private suspend fun handleCameraEvent(value: CameraEvent) {
        val event = value
        val tag = LogTagUtils.tagOf(scope)
        val message = "Received: camera $event"
        // Every other camera event is ignored, and a failure's own error is passed on unchanged.
        if (event is CameraEvent.FailureEvent) {
            FaceFlow.machine(owner).transition(
                FaceFlow.MachineEvent.ErrorEvent(event.error)
            )
        }
    }
}
