/*
 * Tells a StateMachine graph builder how the active state reacts to three event types, each
 * leading to another state and emitting an End side effect.
 */
package com.jallelor.sdk.statemachine

import com.tinder.StateMachine

// Transitions out of the active state.
internal object StateDefinitionConfigurer : (StateMachine.GraphBuilder<FaceState, Event2, End>.StateDefinitionBuilder<FaceState.ActiveState>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<FaceState, Event2, End>.StateDefinitionBuilder<FaceState.ActiveState>) = with(builder) {

        on<Event2.CaseEvent> {
            transitionTo(FaceState.FinishedState, End.NavigateEffect)
        }

        on<Event2.FaceEventResult> {
            // A result is read from the matched event when it fires and passed on in the effect.
            transitionTo(FaceState.FaceStateDone, End.ResultEffect(it.result()))
        }

        on<Event2.ErrorEvent> {
            // Ends in the same state as a result, with only the effect differing.
            transitionTo(FaceState.FaceStateDone, End.FailureEffect(it.exception))
        }
    }
}
