// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.collect

import com.jallelor.sdk.cameray.CameraSource
import com.jallelor.sdk.frame.FrameHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class CaptureLambda(continuation: Continuation<Any?>?) :
    SuspendLambda(3, continuation), Function3<CameraSource?, FrameHandler?, Continuation<Any?>, Any?> {
    /**
     * Rethrows a failed resumption through getOrThrow; otherwise completes with Unit at once and
     * never suspends, so there is no state to save between calls.
     */
    public override fun invokeSuspend(s: Result<Any?>): Any? {
        s.getOrThrow()
        return Unit
    }

    override fun invoke(cc: CameraSource?, fh: FrameHandler?, p: Continuation<Any?>): Any? {
        // Both the camera source and the frame handler are ignored; each call builds a fresh
        // instance that completes to p, so calls share no state.
        return startLambda(p)
    }

    companion object {
        private fun startLambda(continuation: Continuation<Any?>): Any? {
            val res = CaptureLambda(continuation)
            // Starts the new instance directly with a success result instead of going through
            // resume.
            return res.invokeSuspend(Result.success(Unit))
        }
    }
}
