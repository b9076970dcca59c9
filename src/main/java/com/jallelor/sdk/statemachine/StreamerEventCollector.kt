/*
 * Turns each streamer event from a flow into a machine event for the owner's state machine and
 * applies it through a transition. Both a streamer error and a disconnection become an error
 * event; the disconnection is wrapped in a network exception. Event kinds without a mapping are
 * dropped without any transition.
 */
package com.jallelor.sdk.statemachine

import com.jallelor.sdk.core.exception.NetworkException
import com.jallelor.sdk.events.StreamerEvent
import com.jallelor.sdk.utils.LogTagUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class StreamerEventCollector(
    private val scope: CoroutineScope,
    private val owner: FaceFlow
) : FlowCollector<StreamerEvent> {

    /**
     * Runs once per collected value and waits for the transition, so events are applied one at a
     * time in arrival order.
     */
    override suspend fun emit(value: StreamerEvent) {
        // Forward each emitted streamer event to the event handler.
        handleStreamerEvent(value)
    }

    // Map a single streamer event into a machine event and transition the machine when there is one.
    private suspend fun handleStreamerEvent(value: StreamerEvent) {
        val event = value
        val tag = LogTagUtils.tagOf(scope)
        val message = "Received: streamer $event"
        val machineEvent: FaceFlow.MachineEvent? = when (event) {
            is StreamerEvent.Connected -> FaceFlow.MachineEvent.StreamerConnected
            is StreamerEvent.Ready -> FaceFlow.MachineEvent.StreamerReady
            is StreamerEvent.Result -> FaceFlow.MachineEvent.StreamerResult(event.result)
            is StreamerEvent.Progress -> FaceFlow.MachineEvent.StreamerProgress(event.progress)
            is StreamerEvent.Completed -> FaceFlow.MachineEvent.StreamerCompleted
            is StreamerEvent.Response -> FaceFlow.MachineEvent.StreamerResponse(event.response)
            is StreamerEvent.Error -> FaceFlow.MachineEvent.ErrorEvent(event.toException())
            is StreamerEvent.Disconnected -> {
                // The exception is built from the owner's context, fetched only when a
                // disconnection occurs.
                val ctx = FaceFlow.contextOf(owner)
                FaceFlow.MachineEvent.ErrorEvent(NetworkException(ctx, "Claim timeout, socket disconnected"))
            }
            else -> null
        }

        // A null here means the event kind has no machine counterpart, so the machine's state
        // stays unchanged.
        if (machineEvent != null) {
            FaceFlow.machine(owner).transition(machineEvent)
        }
    }
}
