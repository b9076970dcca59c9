/*
 * Handles a Variant3 event received in FaceStateEntry by building a transition to StartBranch with
 * the fixed ResultTransitionMarker side effect; invoke forwards to transitionToElse so the class
 * can serve as a two-argument function.
 */
package com.jallelor.sdk.statemachine

import com.tinder.StateMachine
import kotlin.jvm.functions.Function2

internal class TransitionToElse(
    private val transitionBuilder: StateMachine.GraphBuilder<FaceState, Event2, End>.StateDefinitionBuilder<FaceStateEntry>
) : Function2<FaceStateEntry, Event2.Variant3, StateMachine.Graph.State.TransitionTo<FaceState, End>> {
        override fun invoke(state: FaceStateEntry, event: Event2.Variant3): StateMachine.Graph.State.TransitionTo<FaceState, End> {
            return transitionToElse(state, event)
        }
    fun transitionToElse(state: FaceStateEntry, event: Event2.Variant3): StateMachine.Graph.State.TransitionTo<FaceState, End> {
        // Neither the target nor the side effect is read from the event, so each Variant3 event
        // yields the same transition.
        return with(transitionBuilder) { state.transitionTo(StartBranch, End.ResultTransitionMarker) }
    }
}
