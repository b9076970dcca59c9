package com.jallelor.sdk.statemachine

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Transition lambda for [StartBranch]: on a [MiddleChar] it keeps the
 * current state and emits [End.Void]; the event itself is not used.
 */
internal class FlowLambda4(private val builder: StateMachine.GraphBuilder<FaceState, Event2, End>.StateDefinitionBuilder<StartBranch>) : Lambda<TransitionTo<FaceState, End>>(2), Function2<StartBranch, MiddleChar, TransitionTo<FaceState, End>> {

    /** Builds a `dontTransition(...)` with `End.Void`. */
    fun createCharTransition(from: StartBranch, event: MiddleChar): TransitionTo<FaceState, End> =
        with(builder) { from.dontTransition(End.Void) }

    /** Forwards `lambda(param1, param2)` to [createCharTransition]. */
    override fun invoke(param1: StartBranch, param2: MiddleChar): TransitionTo<FaceState, End> =
        createCharTransition(param1, param2)
}
