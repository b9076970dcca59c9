/*
 * Handles the start and the cancel of an Android animation for an OverlayView.Controller. Both
 * callbacks pack the listener and the animator into an array and call one static dispatch, where
 * an arithmetic test on key, key2 and salt picks the start path or the cancel path. On start, the
 * super callback runs first, and then any animator the controller returns is cancelled. On cancel,
 * the controller is called with the current progress value, the animator it returns is passed back
 * to it, and any animator it then holds is started. Two companion counters, which all instances
 * share, are updated along each path.
 */
package com.jallelor.sdk.interface_

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

/**
 * Because progressRef is a Ref.FloatRef, handleCancel reads its element when it runs, not when the
 * listener is built.
 */
class AnimationLifecycleListener internal constructor(private val controller: OverlayView.Controller, private val progressRef: Ref.FloatRef) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animator: Animator) {
        dispatch(arrayOf<Any?>(this, animator), -1393008532, 1393008533, System.identityHashCode(this))
    }

    override fun onAnimationCancel(animator: Animator) {
        dispatch(arrayOf<Any?>(this, animator), 388595618, -388595618, System.identityHashCode(this))
    }

    /**
     * The companion's dispatch cannot call super itself, so this method exposes the parent's
     * onAnimationStart to it.
     */
    private fun superOnAnimationStart(animator: Animator) {
        super.onAnimationStart(animator)
    }

    companion object {
        private var stateCounter = 1
        private var branchCounter = 0

        // The two keys select the start handler when the expression yields 1, otherwise the cancel handler.
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, key2: Int, salt: Int): Any? {
            val notSalt = salt.inv()
            val result: Any?
            if (key * -559 + key2 * 561 + (notSalt or key).inv() * -560 + (salt or (key2.inv() or key)).inv() * -560 + ((key.inv() or key2).inv() or (key2 or notSalt).inv()) * 560 != 1) {
                // Any result other than 1 goes here, whatever the key pair is.
                result = handleCancel(args)
            } else {
                val listener = args[0] as AnimationLifecycleListener
                val animator = args[1] as Animator
                val s0 = stateCounter
                // The expression equals s0 + 0x70 - 1. With s0 = 1, (1 xor 112) = 113 and (1 and
                // 112) = 0, so branchCounter becomes 112.
                val s1 = (s0 xor 0x70) + ((s0 and 0x70) shl 1) - 1
                branchCounter = s1 % 128
                listener.superOnAnimationStart(animator)
                // A null result means there is no animator to cancel, and the block below is
                // skipped.
                val runningAnimator = OverlayView.Controller.dispatch(arrayOf<Any?>(listener.controller), -871782077, 871782083,
                        System.currentTimeMillis().toInt()) as ValueAnimator?
                if (runningAnimator != null) {
                    val s2 = stateCounter
                    val s3 = s2 and 0x2f
                    val s4 = -(-((s2 xor 0x2f) or s3))
                    val s5 = (s3 xor s4) + ((s4 and s3) shl 1)
                    branchCounter = s5 % 128
                    runningAnimator.cancel()
                    val s6 = stateCounter
                    val s7 = s6 and 0x2b
                    val s8 = -(-(s6 or 0x2b))
                    val s9 = ((s7 or s8) shl 1) - (s8 xor s7)
                    branchCounter = s9 % 128
                }
                // stateCounter is derived from whichever branchCounter the path left. For example,
                // 112 + 113 = 225, and 225 % 128 = 97.
                val s10 = branchCounter + 113
                stateCounter = s10 % 128
                result = null
            }
            return result
        }

        private fun handleCancel(args: Array<Any?>): Any? {
            val listener = args[0] as AnimationLifecycleListener
            val animator = args[1] as Animator
            // s3 works out to s0 or 0x41. With s0 = 0, s2 = 65 and s3 = 130 - 65 = 65, so
            // stateCounter becomes 65 and the else branch runs.
            val s0 = branchCounter
            val s1 = s0 and 0x41
            val s2 = (s0 xor 0x41) or s1
            val s3 = ((s1 or s2) shl 1) - (s2 xor s1)
            stateCounter = s3 % 128
            val progressAnimator: ValueAnimator?
            if (s3 % 2 == 0) {
                val controller = listener.controller
                // The inner call takes the controller and the current progress value, and its
                // ValueAnimator? result is handed with the controller to the outer call. Both
                // branches make the same calls in the same order.
                OverlayView.Controller.dispatch(arrayOf<Any?>(controller,
                        OverlayView.Controller.dispatch(arrayOf<Any?>(controller, listener.progressRef.element), -734727860, 734727873,
                        System.currentTimeMillis().toInt()) as ValueAnimator?), 1416848643, -1416848628, System.currentTimeMillis().toInt())
                // The animator is read back after the outer call, so the start below uses whatever
                // the controller holds at that point.
                progressAnimator = OverlayView.Controller.dispatch(arrayOf<Any?>(listener.controller), -871782077, 871782083,
                        System.currentTimeMillis().toInt()) as ValueAnimator?
                // integer division by zero throws ArithmeticException here
                val trap = 68 / 0
            } else {
                val controller = listener.controller
                OverlayView.Controller.dispatch(arrayOf<Any?>(controller,
                        OverlayView.Controller.dispatch(arrayOf<Any?>(controller, listener.progressRef.element), -734727860, 734727873,
                        System.currentTimeMillis().toInt()) as ValueAnimator?), 1416848643, -1416848628, System.currentTimeMillis().toInt())
                progressAnimator = OverlayView.Controller.dispatch(arrayOf<Any?>(listener.controller), -871782077, 871782083,
                        System.currentTimeMillis().toInt()) as ValueAnimator?
            }
            // A null animator skips both the start and this counter update.
            if (progressAnimator != null) {
                progressAnimator.start()
                val s4 = stateCounter
                val s5 = (s4 xor 0x1c) + ((s4 and 0x1c) shl 1) - 1
                branchCounter = s5 % 128
            }
            val s6 = stateCounter
            // The sum equals s6 + 0x5f. From stateCounter 65 it gives 65 + 95 = 160, and 160 % 128
            // = 32.
            val s7 = (s6 and 0x5f) + (s6 or 0x5f)
            branchCounter = s7 % 128
            if (s7 % 2 != 0) {
                // integer division by zero throws ArithmeticException here
                val trap = 40 / 0
            }
            return null
        }
    }
}
