/*
 * Supplies the transition for a progress event received during capture: it ignores the event's
 * contents and always returns the machine to Idle with a Stopped side effect.
 */
package com.jallelor.sdk.statemachine

import com.jallelor.sdk.statemachine.FaceStateMachine.End
import com.jallelor.sdk.statemachine.FaceStateMachine.Event2
import com.jallelor.sdk.statemachine.FaceStateMachine.FaceState
import com.tinder.StateMachine

/**
 * Needs the capture state's definition builder, because transitionTo is an extension usable only
 * inside that builder's scope.
 */
internal class DoStateHandler(
    private val builder: StateMachine.GraphBuilder<FaceState, Event2, End>.StateDefinitionBuilder<FaceState.FaceStateCapture>
) : (FaceState.FaceStateCapture, Event2.FaceEventProgress) -> StateMachine.Graph.State.TransitionTo<FaceState, End> {

    override fun invoke(state: FaceState.FaceStateCapture, event: Event2.FaceEventProgress): StateMachine.Graph.State.TransitionTo<FaceState, End> =
        transitionFor(state, event)

    fun transitionFor(state: FaceState.FaceStateCapture, event: Event2.FaceEventProgress): StateMachine.Graph.State.TransitionTo<FaceState, End> {
        return with(builder) { state.transitionTo(FaceState.FaceStateIdle, End.Stopped) }
    }
}
