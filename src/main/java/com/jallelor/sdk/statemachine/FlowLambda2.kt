package com.jallelor.sdk.statemachine

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Transition lambda for [StartBranch]: on a [MiddleBranch] it keeps the
 * current state and emits [End.Break] carrying the branch's flow.
 */
internal class FlowLambda2(private val builder: StateMachine.GraphBuilder<FaceState, Event2, End>.StateDefinitionBuilder<StartBranch>) : Lambda<TransitionTo<FaceState, End>>(2), Function2<StartBranch, MiddleBranch, TransitionTo<FaceState, End>> {

    /** Keeps the current state and emits `End.Break`. */
    fun createTransition(from: StartBranch, branch: MiddleBranch): TransitionTo<FaceState, End> =
        with(builder) { from.dontTransition(End.Break(flow = branch.flow)) }

    /** Forwards `lambda(param1, branch)` to [createTransition]. */
    override fun invoke(param1: StartBranch, branch: MiddleBranch): TransitionTo<FaceState, End> =
        createTransition(param1, branch)
}
