@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.session

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EmitContinuation(
    private val outer: StateCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    // Locals kept across suspension by the suspending function of StateCollector.
    var spilledA: Any? = null
    var spilledB: Any? = null
    var label: Int = 0
    var result: Any? = null

    // Flags the call as resumed and re-enters the suspending function with this continuation.
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks a resumed call, so the function reuses this continuation instead of
        // wrapping a new one.
        label = label or Int.MIN_VALUE
        // Null stands in for the other arguments on re-entry.
        return StateCollector.dispatch(
            arrayOf<Any?>(outer, null, null, this), -192502137, 192502138, System.identityHashCode(outer)
        )
    }
}
