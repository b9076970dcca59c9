/*
 * Listens for state machine transitions and runs the Request2 side effect of each valid
 * transition. It does this by launching a coroutine on the engine that resumes a ResumeLambda
 * built from that side effect.
 */
package com.jallelor.sdk.collect

import com.jallelor.sdk.utils.ContextUtils2
import com.tinder.StateMachine
import java.util.Objects
import kotlinx.coroutines.launch

internal class TransitionSideEffectHandler(private val builder: StateMachine.GraphBuilder<Engine.State, Engine.Chunk, Engine.Request2>, private val scope: Engine) : Function1<StateMachine.Transition<Engine.State, Engine.Chunk, Engine.Request2>, Unit> {
    override fun invoke(p1: StateMachine.Transition<Engine.State, Engine.Chunk, Engine.Request2>) = onTransition(p1)

    fun onTransition(transition: StateMachine.Transition<Engine.State, Engine.Chunk, Engine.Request2>) {
        launchSideEffect(transition)
    }

    private fun launchSideEffect(transition: StateMachine.Transition<Engine.State, Engine.Chunk, Engine.Request2>) {
        (transition as? StateMachine.Transition.Valid)?.let {
            val request2 = it.sideEffect
            val location = ContextUtils2.getLocation(builder)
            Objects.toString(it.toState)
            Objects.toString(request2)
            // The coroutine runs in the engine scope on the dispatcher returned by dispatcherOf(),
            // so onTransition does not wait for the side effect to finish.
            scope.launch(scope.dispatcherOf()) {
                ResumeLambda(request2, scope).resume()
            }
        }
    }
}
