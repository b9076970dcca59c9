/*
 * Handles a MiddleBranch event received in FaceStateEntry by building a Tinder StateMachine
 * transition that keeps the machine where it is and emits an EndBreak side effect built from the
 * event's payload.
 */
package com.jallelor.sdk.statemachine

import com.tinder.StateMachine
import kotlin.jvm.functions.Function2

internal class DontTransitionBreak(
    private val transitionBuilder: StateMachine.GraphBuilder<FaceState, Event2, End>.StateDefinitionBuilder<FaceStateEntry>
) : Function2<FaceStateEntry, MiddleBranch, StateMachine.Graph.State.TransitionTo<FaceState, End>> {
        override fun invoke(state: FaceStateEntry, event: MiddleBranch): StateMachine.Graph.State.TransitionTo<FaceState, End> {
            return transitionToBreak(state, event)
        }
    fun transitionToBreak(state: FaceStateEntry, event: MiddleBranch): StateMachine.Graph.State.TransitionTo<FaceState, End> {
        // with puts the builder in scope so its dontTransition extension can be called; the
        // returned transition targets state itself.
        return with(transitionBuilder) { state.dontTransition(End.EndBreak(event.payload())) }
    }
}
