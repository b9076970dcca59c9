/*
 * Registers how the Idle state reacts to each event type, and runs as the lambda for that state's
 * definition builder, so these rules apply only while the machine is Idle. Start and both Middle
 * events keep it in Idle. Cancel, Result and Error events each move it to Done, with differing
 * side effects.
 */
package com.jallelor.sdk.statemachine

import com.jallelor.sdk.Canceler
import com.jallelor.sdk.statemachine.FaceStateMachine.End
import com.jallelor.sdk.statemachine.FaceStateMachine.Event2
import com.jallelor.sdk.statemachine.FaceStateMachine.FaceState
import com.tinder.StateMachine

internal object StateGraphConfigurer :
    (StateMachine.GraphBuilder<FaceState, Event2, End>.StateDefinitionBuilder<FaceState.FaceStateIdle>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<FaceState, Event2, End>.StateDefinitionBuilder<FaceState.FaceStateIdle>) =
        configure(builder)

    fun configure(builder: StateMachine.GraphBuilder<FaceState, Event2, End>.StateDefinitionBuilder<FaceState.FaceStateIdle>) {

        builder.on<Event2.FaceEventStart> {
            with(builder) { dontTransition() }
        }

        builder.on<Event2.MiddleBranch> {
            // this@on is the current Idle instance, so the machine stays in Idle with no side
            // effect, which has the same outcome as dontTransition.
            with(builder) { transitionTo(this@on) }
        }

        // Idle[FaceEventCancel] -> Done, canceled by the user
        builder.on<Event2.FaceEventCancel> {
            with(builder) { transitionTo(FaceState.FaceStateDone, End.ResultTransition(Canceler.USER)) }
        }

        builder.on<Event2.FaceEventResult> {
            with(builder) {
                // A result is not expected while Idle, so it ends the session with an
                // invalid-socket-message error.
                transitionTo(FaceState.FaceStateDone, End.ErrorTransition(JalleLor.Error.INVALID_SOCKET_MESSAGE.exception()))
            }
        }

        // Idle[ErrorEvent] -> Done, carrying the event's exception
        builder.on<Event2.ErrorEvent> {
            with(builder) { transitionTo(FaceState.FaceStateDone, End.ErrorTransition(it.exception)) }
        }

        builder.on<Event2.MiddleTry> {
            with(builder) { transitionTo(this@on) }
        }
    }
}
