/*
 * Sets up how the capture state reacts to events in a Tinder state machine graph. Progress events
 * go to a handler built around the same builder. A result or an error ends the flow in the done
 * state, and the outcome is carried as the side effect.
 */
package com.jallelor.sdk.statemachine

import com.tinder.StateMachine

internal object StateGraphConfigurer2 : (StateMachine.GraphBuilder<FaceFlow.FaceState, FaceFlow.Event2, FaceFlow.End>.StateDefinitionBuilder<FaceFlow.FaceState.FaceStateCapture>) -> Unit {
    override fun invoke(
        builder: StateMachine.GraphBuilder<FaceFlow.FaceState, FaceFlow.Event2, FaceFlow.End>.StateDefinitionBuilder<FaceFlow.FaceState.FaceStateCapture>
    ) {
        registerHandlers(builder)
    }

    private fun registerHandlers(
        builder: StateMachine.GraphBuilder<FaceFlow.FaceState, FaceFlow.Event2, FaceFlow.End>.StateDefinitionBuilder<FaceFlow.FaceState.FaceStateCapture>
    ) {
        with(builder) {
            // A new handler is created for every progress event, and it receives the current
            // capture state as this, along with the event.
            on<FaceFlow.Event2.FaceEventProgress> {
                DoStateHandler(builder).handleCaptureProgress(this, it)
            }
            on<FaceFlow.Event2.FaceEventResult> {
                // The done state is referenced as a single value, so the result reaches listeners
                // only through the side effect.
                transitionTo(
                    FaceFlow.FaceState.FaceStateDone,
                    FaceFlow.End.ResultTransition(it.result)
                )
            }
            on<FaceFlow.Event2.ErrorEvent> {
                // Errors end in the same done state as results, so the side effect type is what
                // tells the two apart.
                transitionTo(
                    FaceFlow.FaceState.FaceStateDone,
                    FaceFlow.End.ErrorTransition(it.exception)
                )
            }
        }
    }
}
