// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.collect

import android.util.Size
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class SizeLambda(continuation: Continuation<Any?>?) :
    SuspendLambda(3, continuation), Function3<Unit?, Size?, Continuation<Any?>, Any?> {
    /**
     * A failed resumption is rethrown here; a successful one finishes with Unit without ever
     * suspending.
     */
    public override fun invokeSuspend(s: Result<Any?>): Any? {
        s.getOrThrow()
        return Unit
    }

    override fun invoke(u: Unit?, s: Size?, p: Continuation<Any?>): Any? {
        // The Unit and Size arguments are dropped; only the continuation p is used, as the
        // completion of a new instance.
        return startLambda(p)
    }

    companion object {
        private fun startLambda(continuation: Continuation<Any?>): Any? {
            val result = SizeLambda(continuation)
            // Runs the new instance at once with a success result, so the caller gets Unit
            // directly.
            return result.invokeSuspend(Result.success(Unit))
        }
    }
}
