package com.jallelor.sdk.statemachine

import com.tinder.StateMachine

internal object StateDefinitionLambda : (StateMachine.GraphBuilder<FaceState, Event2, End>.StateDefinitionBuilder<FinishedState>) -> Unit {

    /**
     * Each handler is given this same builder, because transitionTo can only be reached through
     * it.
     */
    override fun invoke(builder: StateMachine.GraphBuilder<FaceState, Event2, End>.StateDefinitionBuilder<FinishedState>) {
        // Matcher.any matches by class alone, so every ByteEvent takes this handler whatever its
        // contents.
        builder.on(StateMachine.Matcher.any(ByteEvent::class.java), CharByteTransitionLambda(builder))
        // Registers three handlers for FinishedState, one for each of three event classes.
        builder.on(StateMachine.Matcher.any(FaceEventResult::class.java), CharNewTransitionLambda(builder))
        builder.on(StateMachine.Matcher.any(ErrorEvent::class.java), ErrorTransitionLambda(builder))
    }
}
