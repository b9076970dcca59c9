// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.collect

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DoContinuation(private val outer: DoWorker, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    /**
     * Holds the outcome handed over on resumption, success or failure.
     */
    var result: Result<Any?> = Result.success(null)
    var label = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower bits unchanged, so label 1 becomes -2147483647.
        label = label or Int.MIN_VALUE
        // Re-enters outer.doWork with a null first argument and this continuation, and returns its
        // result unchanged.
        return outer.doWork(null, this)
    }
}
