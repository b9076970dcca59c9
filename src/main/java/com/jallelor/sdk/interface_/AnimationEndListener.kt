/*
 * Passes the end of an Android animation on to OverlayView's static dispatch, along with this
 * listener's controller. Its own static dispatch ignores key, key2 and salt and always calls
 * handleEnd, which also updates two counters in the companion object.
 */
package com.jallelor.sdk.interface_

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener internal constructor(private val controller: OverlayView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        dispatch(arrayOf<Any?>(this, animator), -1672740030, 1672740030, System.identityHashCode(this))
    }

    companion object {
        /**
         * These counters live in the companion object, so every instance shares them and each call
         * changes them.
         */
        private var stateCounter = 1
        private var branchCounter = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, key2: Int, salt: Int): Any? {
            return handleEnd(args)
        }

        private fun handleEnd(args: Array<Any?>): Any? {
            val listener = args[0] as AnimationEndListener
            val animator = args[1] as Animator
            val s0 = stateCounter
            // The expression equals s0 + 0x3f. With the initial s0 = 1 it gives (1 xor 63) = 62
            // plus (1 and 63) shl 1 = 2, so branchCounter becomes 64.
            val s1 = (s0 xor 0x3f) + ((s0 and 0x3f) shl 1)
            branchCounter = s1 % 128
            // Only the controller goes to OverlayView.dispatch, and the current time truncated to
            // Int is passed as its salt.
            OverlayView.dispatch(arrayOf<Any?>(listener.controller), -196687222, 196687253, System.currentTimeMillis().toInt())
            val s2 = branchCounter + 36
            val s3 = s2.inv() + (s2 shl 1)
            stateCounter = s3 % 128
            if (s3 % 2 == 0) {
                // integer division by zero throws ArithmeticException here
                val trap = 19 / 0
            }
            return null
        }
    }
}
