package com.jallelor.sdk.statemachine

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Transition lambda for [StartBranch]: on a [MiddleTry] it moves to
 * [FaceStateDone] and emits [End.Else] carrying the event's flow.
 */
internal class FlowLambda3(private val builder: StateMachine.GraphBuilder<FaceState, Event2, End>.StateDefinitionBuilder<StartBranch>) : Lambda<TransitionTo<FaceState, End>>(2), Function2<StartBranch, MiddleTry, TransitionTo<FaceState, End>> {

    /**
     * Leaves StartBranch for FaceStateDone, unlike the MiddleBranch and MiddleChar lambdas, which
     * keep the current state.
     */
    fun createTransition(from: StartBranch, result: MiddleTry) =
        with(builder) { from.transitionTo(FaceStateDone, End.Else(flow = result.flow)) }

    /**
     * Forwards both arguments unchanged to createTransition.
     */
    override fun invoke(from: StartBranch, result: MiddleTry) =
        createTransition(from, result)
}
