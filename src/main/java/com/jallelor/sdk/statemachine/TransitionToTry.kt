/*
 * Handles a MiddleTry event received in FaceStateEntry by building a transition into FaceStateDone
 * whose ResultTransition side effect wraps the event's payload.
 */
package com.jallelor.sdk.statemachine

import com.tinder.StateMachine
import kotlin.jvm.functions.Function2

internal class TransitionToTry(
    private val transitionBuilder: StateMachine.GraphBuilder<FaceState, Event2, End>.StateDefinitionBuilder<FaceStateEntry>
) : Function2<FaceStateEntry, MiddleTry, StateMachine.Graph.State.TransitionTo<FaceState, End>> {
    /**
     * Lets the class be used as a two-argument function, passing both arguments unchanged to
     * transitionToTry.
     */
    override fun invoke(state: FaceStateEntry, event: MiddleTry): StateMachine.Graph.State.TransitionTo<FaceState, End> =
        transitionToTry(state, event)
    fun transitionToTry(state: FaceStateEntry, event: MiddleTry): StateMachine.Graph.State.TransitionTo<FaceState, End> =
        transitionBuilder.transitionTo(state, FaceStateDone, End.ResultTransition(event.payload()))
}
