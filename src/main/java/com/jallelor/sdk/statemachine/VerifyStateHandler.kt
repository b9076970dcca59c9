/*
 * Builds a function that moves a verify state to the done state and emits the event's result as
 * the side effect. The class can be called as that function through delegation.
 */
package com.jallelor.sdk.statemachine

import com.tinder.StateMachine

internal class VerifyStateHandler(
    private val builder: StateMachine.GraphBuilder<FaceFlow.FaceState, FaceFlow.Event2, FaceFlow.End>.StateDefinitionBuilder<FaceFlow.FaceState.FaceStateVerify>
) :
    (FaceFlow.FaceState.FaceStateVerify, FaceFlow.Event2.FaceEventResult) -> StateMachine.Graph.State.TransitionTo<FaceFlow.FaceState, FaceFlow.End> by (
        {
                state: FaceFlow.FaceState.FaceStateVerify, event: FaceFlow.Event2.FaceEventResult ->
            with(builder) {
                state.transitionTo(
                    FaceFlow.FaceState.FaceStateDone,
                    FaceFlow.End.ResultEffect(event.result)
                )
            }
        }
    )
