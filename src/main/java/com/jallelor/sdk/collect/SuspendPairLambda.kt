/*
 * Pairs a session state with a camera source for a three-argument suspend function type. Each
 * invoke call goes through collectPair, which builds a new instance, stores both values in its
 * fields and runs invokeSuspend at once, so the pair is returned directly rather than through a
 * later resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.jallelor.sdk.collect

import com.jallelor.sdk.cameray.CameraSource
import com.jallelor.sdk.state.SessionState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Suspend lambda that combines a session state and a camera source into a pair. */
internal class SuspendPairLambda(continuation: Continuation<Any?>?) :
    SuspendLambda(3, continuation),
    Function3<SessionState, CameraSource, Continuation<Pair<SessionState, CameraSource>>, Any?> {

    /**
     * Null until collectPair sets them; invokeSuspend reads both.
     */
    private var state: SessionState? = null
    private var source: CameraSource? = null

    override fun invoke(
        state: SessionState,
        source: CameraSource,
        continuation: Continuation<Pair<SessionState, CameraSource>>
    ): Any? = collectPair(state, source, continuation)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failed result before pairing; the Unit success passed in by collectPair goes
        // through.
        result.getOrThrow()
        return Pair(state, source)
    }

    private companion object {
        /** Creates a fresh lambda instance holding both values and runs it. */
        fun collectPair(
            state: SessionState,
            source: CameraSource,
            continuation: Continuation<Pair<SessionState, CameraSource>>
        ): Any? {
            // A fresh instance per call keeps separate calls from sharing the stored fields.
            val lambda = SuspendPairLambda(continuation as Continuation<Any?>)
            lambda.state = state
            lambda.source = source
            return lambda.invokeSuspend(Result.success(Unit))
        }
    }
}
