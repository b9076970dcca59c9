package com.jallelor.sdk.statemachine

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Transition lambda for [StartBranch]: on a [FaceEventResult] it moves to
 * [FaceStateDone] and emits [End.If] carrying the event's flow.
 */
internal class FlowLambda1(private val builder: StateMachine.GraphBuilder<FaceState, Event2, End>.StateDefinitionBuilder<StartBranch>) : Lambda<TransitionTo<FaceState, End>>(2), Function2<StartBranch, FaceEventResult, TransitionTo<FaceState, End>> {

    /** Builds the transition for an `End.If` outcome. */
    fun createTransition(from: StartBranch, event: FaceEventResult): TransitionTo<FaceState, End> =
        with(builder) { from.transitionTo(FaceStateDone, End.If(flow = event.flow)) }

    /** Invoked as `lambda(param1, result)`. */
    override fun invoke(param1: StartBranch, result: FaceEventResult): TransitionTo<FaceState, End> =
        createTransition(param1, result)
}
