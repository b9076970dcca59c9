// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.collect

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SizeResultContinuation(
    private val owner: CaptureSession,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    internal var savedArg2: Any? = null
    internal var savedArg0: Any? = null
    internal var savedArg1: Any? = null
    internal var label = 0
    internal var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored before dispatch so the re-entered state machine can read it.
        this.result = result.value
        // Marks the continuation as resumed before re-entering the owner's state machine.
        label = label or Int.MIN_VALUE
        // Passes this object back with the owner, so the saved arguments and label carry state
        // across the call.
        return CaptureSession.dispatch(arrayOf(owner, null, this), 981350483, -981350483, System.identityHashCode(owner))
    }
}
