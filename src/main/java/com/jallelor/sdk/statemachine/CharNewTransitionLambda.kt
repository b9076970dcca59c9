/*
 * Builds the transition taken when a FaceEventResult arrives in FinishedState, moving to
 * FaceStateDone with a ResultEffect.
 */
package com.jallelor.sdk.statemachine

import com.tinder.StateMachine

internal class CharNewTransitionLambda(
    private val builder: StateMachine.GraphBuilder<FaceState, Event2, End>.StateDefinitionBuilder<FinishedState>
) : (FinishedState, FaceEventResult) -> StateMachine.Graph.State.TransitionTo<FaceState, End> {

    override fun invoke(state: FinishedState, event: FaceEventResult): StateMachine.Graph.State.TransitionTo<FaceState, End> {
        val targetState = FaceStateDone
        // Unlike the ByteEvent path, this effect is built fresh for each event, so the value from
        // the event's result() travels with the transition.
        val sideEffect = ResultEffect(event.result())

        return with(builder) { state.transitionTo(targetState, sideEffect) }
    }
}
