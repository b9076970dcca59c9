/*
 * Gives the FaceStateDone state of the Tinder StateMachine graph an empty definition with no event
 * handlers.
 */
package com.jallelor.sdk.statemachine

import com.tinder.StateMachine

internal object BuilderConfigLambda : (StateMachine.GraphBuilder<FaceState, Event2, End>.StateDefinitionBuilder<FaceStateDone>) -> Unit {
    /**
     * The builder is left untouched, so no event delivered here finds a handler.
     */
    override fun invoke(builder: StateMachine.GraphBuilder<FaceState, Event2, End>.StateDefinitionBuilder<FaceStateDone>) {
        // No transitions leave this state.
    }
}
