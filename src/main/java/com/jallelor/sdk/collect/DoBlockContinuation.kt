@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.collect

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation that resumes [DoBlock.doBlock] with the stored result. */
class DoBlockContinuation(private val owner: DoBlock, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
  var saved: Any? = null
  /**
   * OR with Int.MIN_VALUE sets only the sign bit and keeps the lower bits.
   */
  var label = 0
  var result: Result<Any?> = Result.success(null)

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    // The result is stored before re-entering doBlock, so the resumed value can be read from this
    // continuation.
    this.result = result
    // Marks the continuation as resumed.
    label = label or Int.MIN_VALUE
    return owner.doBlock(null, this)
  }
}
