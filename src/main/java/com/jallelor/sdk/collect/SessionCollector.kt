/*
 * Turns each collected camera event into a call on the owning session: open, close and update
 * events drive its camera controller, while a failure goes back out on its event flow.
 */
package com.jallelor.sdk.collect

import com.jallelor.sdk.core.exception.CameraException
import com.jallelor.sdk.event.CameraEvent
import com.jallelor.sdk.event.CameraResult.FailureEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each instance is bound to one session, whose controller and event flow receive the results.
 */
class SessionCollector(private val owner: Session) : FlowCollector<CameraEvent> {

    override suspend fun emit(value: CameraEvent) {
        collectStep(value)
    }

    // Forwards camera events to the controller; failures are published on the session's event flow.
    private suspend fun collectStep(event: CameraEvent) {
        when (event) {
            is CameraEvent.Updated -> {
                owner.cameraController.update(CameraEvent.Updated.dispatch(
                    arrayOf<Any?>(event),
                    760231159,
                    -760231157,
                    System.identityHashCode(event )
                ) as Boolean?)
            }
            is CameraEvent.Closed -> {
                owner.cameraController.onClosed()
            }
            is CameraEvent.Opened -> {
                owner.cameraController.onOpened()
            }
            is CameraEvent.Failed -> {
                // The exception pairs the session's camera type with the reported reason.
                owner.eventFlow.emit(FailureEvent(CameraException(owner.cameraType, event.reason))   )
            }
        }
    }
}
