/*
 * Builds the transition taken when a ByteEvent arrives in FinishedState. It always moves to
 * FaceStateVerify and emits ByteEffect, without reading the event's fields.
 */
package com.jallelor.sdk.statemachine

import com.tinder.StateMachine

internal class CharByteTransitionLambda(
    private val builder: StateMachine.GraphBuilder<FaceState, Event2, End>.StateDefinitionBuilder<FinishedState>
) : (FinishedState, ByteEvent) -> StateMachine.Graph.State.TransitionTo<FaceState, End> {

    override fun invoke(state: FinishedState, event: ByteEvent): StateMachine.Graph.State.TransitionTo<FaceState, End> {
        val targetState = FaceStateVerify
        val sideEffect = ByteEffect

        // with(builder) brings the builder's transitionTo extension into scope, which pairs the
        // target state with the side effect.
        return with(builder) { state.transitionTo(targetState, sideEffect) }
    }
}
