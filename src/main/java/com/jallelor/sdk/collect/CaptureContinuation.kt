// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.collect

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CaptureContinuation(
    private val owner: CaptureFlowHost,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this continuation as resumed for the re-entered call.
        label = label or Int.MIN_VALUE
        // Re-enters emitCapture with a null value, passing this continuation, which carries label
        // and the stored result.
        return owner.emitCapture(null, this)
    }
}
