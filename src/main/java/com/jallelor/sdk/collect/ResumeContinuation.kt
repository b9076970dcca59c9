/*
 * Holds the resume state for LivenessSession.awaitResult: the result it was resumed with, a label
 * and spare slots. On resume it calls awaitResult again, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.collect

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumeContinuation(
    private val session: LivenessSession,
    completion: Continuation<*>?,
) : ContinuationImpl(completion as Continuation<Any?>?) {
    var label: Int = 0
    var pendingValue: Any? = null
    var result: Any? = null
    var spill0: Any? = null
    var spill1: Any? = null

    override fun invokeSuspend(r: Result<Any?>): Any? {
        this.result = r
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label = this.label or Int.MIN_VALUE
        // Passing this object lets awaitResult read the stored result and label.
        return session.awaitResult(null as Any?, this)
    }
}
