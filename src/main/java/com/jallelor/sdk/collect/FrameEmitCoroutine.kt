/*
 * Finishes the frame emitter's coroutine, or does nothing when none is set.
 */
package com.jallelor.sdk.collect

internal suspend fun FrameEmitter.finishCoroutine() {
    coroutine?.finish()
}
