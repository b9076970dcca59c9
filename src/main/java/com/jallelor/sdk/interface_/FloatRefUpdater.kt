/*
 * Acts as a one-argument function that stores a new float into a shared Ref.FloatRef and refreshes
 * an OverlayView. invoke and setAlphaRef both go through the static dispatch. invoke lands in
 * notifyFloat, which converts its argument to Float and calls dispatch again with setAlphaRef's
 * selectors, and that call lands in updateRef. updateRef rebuilds the overlay's path from the
 * float, writes the float into the Ref and invalidates the view. The step counters live in the
 * companion and are shared by all instances.
 */
package com.jallelor.sdk.interface_

import android.graphics.Path
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class FloatRefUpdater(private val view: OverlayView, private val alphaRef: Ref.FloatRef) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(a: Any?): Any? = dispatch(arrayOf<Any?>(this, a), 446804122, -446804122, System.identityHashCode(this))

    fun setAlphaRef(f: Float) {
        dispatch(arrayOf<Any?>(this, f), 1495585797, -1495585796, System.identityHashCode(this))
    }

    companion object {
        private var stepCounter = 1
        private var stepMarker = 0

        /**
         * stepCounter is never assigned in this class, so next is always 1 + 101 = 102 and the
         * else branch runs; both branches do the same work.
         */
        private fun updateRef(arguments: Array<Any?>): Any? {
            val updater = arguments[0] as FloatRefUpdater
            val alpha = (arguments[1] as Number).toFloat()
            val unusedRemainder = 2 % 2
            val next = stepCounter + 101
            stepMarker = next % 128
            if (next % 2 != 0) {
                val overlay = updater.view
                val pathBuilder = OverlayView.dispatch(arrayOf<Any?>(overlay), -353039323, 353039361, System.currentTimeMillis().toInt()) as PathBuilder?
                OverlayView.dispatch(
                    arrayOf<Any?>(
                        overlay,
                        PathBuilder.dispatch(arrayOf<Any?>(pathBuilder, alpha), -2103569186, 2103569188, System.identityHashCode(pathBuilder)) as Path?
                    ),
                    1754227032, -1754227004, System.currentTimeMillis().toInt()
                )
                updater.alphaRef.element = alpha
                updater.view.invalidate()
                val trap = 93 / 0
            } else {
                val overlay = updater.view
                val pathBuilder = OverlayView.dispatch(arrayOf<Any?>(overlay), -353039323, 353039361, System.currentTimeMillis().toInt()) as PathBuilder?
                OverlayView.dispatch(
                    arrayOf<Any?>(
                        overlay,
                        PathBuilder.dispatch(arrayOf<Any?>(pathBuilder, alpha), -2103569186, 2103569188, System.identityHashCode(pathBuilder)) as Path?
                    ),
                    1754227032, -1754227004, System.currentTimeMillis().toInt()
                )
                // The Ref is written only after the new path has been handed to the overlay, and
                // invalidate comes last so the redraw it schedules sees both.
                updater.alphaRef.element = alpha
                updater.view.invalidate()
            }
            return null
        }

        /**
         * A null or non-Number argument fails the cast. With stepCounter fixed at 1, next = (1 and
         * 57) + (57 or 1) = 58, so parity is 0 and the later dispatch call is the one that runs.
         */
        private fun notifyFloat(arguments: Array<Any?>): Any? {
            val updater = arguments[0] as FloatRefUpdater
            val value = arguments[1]
            val unusedRemainder = 2 % 2
            val counter = stepCounter
            val both = counter and 0x39
            val either = -(-(counter or 0x39))
            val next = (both and either) + (either or both)
            stepMarker = next % 128
            val parity = next % 2
            val alpha: Float = (value as Number).toFloat()
            if (parity != 0) {
                dispatch(arrayOf<Any?>(updater, alpha), 1495585797, -1495585796, System.identityHashCode(updater))
                throw NullPointerException()
            }
            dispatch(arrayOf<Any?>(updater, alpha), 1495585797, -1495585796, System.identityHashCode(updater))
            val counterAfter = stepCounter
            val bothAfter = counterAfter and 0x41
            val sum = bothAfter + ((counterAfter xor 0x41) or bothAfter)
            stepMarker = sum % 128
            val parityAfter = sum % 2
            return Unit
        }

        // The selector arguments decide whether the reference is updated directly or through the boxed path.
        @JvmStatic
        fun dispatch(arguments: Array<Any?>, x: Int, y: Int, z: Int): Any? {
            val notY = y.inv()
            val notZ = z.inv()
            val notX = x.inv()
            // The expression reduces to x + y, so z never affects the choice. setAlphaRef's
            // 1495585797 + (-1495585796) = 1 picks updateRef, and invoke's sum of 0 picks
            // notifyFloat.
            return if (x * -958 + y * -958 +
                ((notY or notZ).inv() or (notX or z).inv() or (notZ or x).inv()) * 959 +
                (y or x).inv() * -959 +
                ((x or z).inv() or ((notX or notZ).inv() or (notY or z).inv())) * 959 != 1
            ) {
                notifyFloat(arguments)
            } else {
                updateRef(arguments)
            }
        }
    }
}
