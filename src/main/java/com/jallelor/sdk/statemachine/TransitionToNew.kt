/*
 * Handles a FaceEventResult received in FaceStateEntry by building a transition into FaceStateDone
 * that carries an EventResult side effect built from the event's payload; invoke delegates to
 * transitionToNew so instances act as two-argument functions.
 */
package com.jallelor.sdk.statemachine

import com.tinder.StateMachine
import kotlin.jvm.functions.Function2

internal class TransitionToNew(
    private val transitionBuilder: StateMachine.GraphBuilder<FaceState, Event2, End>.StateDefinitionBuilder<FaceStateEntry>
) : Function2<FaceStateEntry, FaceEventResult, StateMachine.Graph.State.TransitionTo<FaceState, End>> {
        override fun invoke(state: FaceStateEntry, event: FaceEventResult): StateMachine.Graph.State.TransitionTo<FaceState, End> {
            return transitionToNew(state, event)
        }
    fun transitionToNew(state: FaceStateEntry, event: FaceEventResult): StateMachine.Graph.State.TransitionTo<FaceState, End> {
        // Arguments are the current state, the target FaceStateDone and the side effect, so the
        // machine leaves FaceStateEntry.
        return transitionBuilder.transitionTo(state, FaceStateDone, End.EventResult(event.payload()))
    }
}
