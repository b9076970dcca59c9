/*
 * Runs one engine request as a two-argument suspend function. Each call builds a fresh instance
 * bound to the caller's continuation and runs its body at once. The body picks the engine method
 * by the request's subtype and passes the instance on as that method's continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.jallelor.sdk.collect

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ResumeLambda(
        private val request: Request2?,
        private val engine: Engine,
        completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?>  {

    /**
     * The value argument is ignored; each copy keeps the same request and engine and only takes
     * the new completion.
     */
    override fun create(
            value: Any?,
            completion: Continuation<*>
    ): Continuation<Unit> = ResumeLambda(request, engine, completion as Continuation<Any?>)

    /**
     * p1 is unused and p2 must be a Continuation, or the cast throws before any engine step runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
            (create(p1, p2 as Continuation<*>) as ResumeLambda).invokeSuspend(Result.success(Unit))

    // Hands the pending request to the matching engine step; without a request there is nothing to do.
    override fun invokeSuspend(result: Result<Any?>): Any? = when (val request = this.request ?: return Unit) {
        is Request2.Sample -> engine.processSample(request.toCanvas(), this)
        is Request2.Fragment2 -> engine.processFragment(request.toCanvas(), this)
        is Request2.Payload -> engine.handleFrame(request.toFrame(), this)
        is Request2.Snapshot -> engine.awaitSnapshot(this)
        is Request2.Batch -> engine.processChunkPart(request.toChunkPart(), this)
        else -> {

        }
    }
}
