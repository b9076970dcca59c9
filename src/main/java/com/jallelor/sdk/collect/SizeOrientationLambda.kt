// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.collect

import android.util.Size
import com.jallelor.sdk.cameray.Orientation
import kotlin.Pair
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

/**
 * Combines a Size and an Orientation into a Pair as a three-argument suspend function: invoke
 * casts its arguments, create stores them in a fresh instance, and invokeSuspend returns them
 * without suspending, rethrowing any failure it is resumed with.
 */
internal class SizeOrientationLambda(continuation: Continuation<Any?>?) :
    SuspendLambda(3, continuation),
    Function3<Any?, Any?, Any?, Any?> {

    private var savedSize: Size? = null
    private var savedOrientation: Orientation? = null

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (val failure = result.exceptionOrNull()) {
            null -> Pair(savedSize, savedOrientation)
            else -> throw failure
        }

    /**
     * A wrongly typed argument throws ClassCastException here, while a null passes through and
     * ends up in the Pair.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        create(p1 as Size?, p2 as Orientation?, p3 as Continuation<Any?>?).invokeSuspend(Result.success(Unit))

    companion object {
        private fun create(
            size: Size?,
            orientation: Orientation?,
            continuation: Continuation<Any?>?
        ): SizeOrientationLambda = run {
            // A new instance for each call keeps one invocation's saved values from leaking into
            // another.
            SizeOrientationLambda(continuation).also {
                it.savedSize = size
                it.savedOrientation = orientation
            }
        }
    }
}
