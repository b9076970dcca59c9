/*
 * Acts as a one-argument function that takes a PointF, pushes two mirrored points into PathBuilder
 * objects fetched from an OverlayView, then invalidates the view. invoke goes through dispatch to
 * invokeWithPoint, which re-enters dispatch with drawLines' selectors. drawLines reaches the
 * drawing branch inside dispatch directly. Between calls, the companion's stepMarker stays even
 * and stepCounter stays odd, and this decides the parity checks.
 */
package com.jallelor.sdk.interface_

import android.graphics.PointF
import kotlin.jvm.internal.Lambda

internal class PointFLineDrawer(private val view: OverlayView) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(a: Any?): Any? = dispatch(arrayOf<Any?>(this, a), -708466107, 708466107, System.identityHashCode(this))

    fun drawLines(pt: PointF) {
        dispatch(arrayOf<Any?>(this, pt), -238654334, 238654335, System.identityHashCode(this))
    }

    companion object {
        private var stepCounter = 1
        private var stepMarker = 0

        private fun invokeWithPoint(arguments: Array<Any?>): Any? {
            val drawer = arguments[0] as PointFLineDrawer
            val value = arguments[1]
            val unusedRemainder = 2 % 2
            val marker = stepMarker
            // next equals stepMarker + 27. stepMarker is always even (0 at start, then stepCounter
            // + 117 with stepCounter odd), so next is odd and the non-dividing branch runs.
            val next = ((marker and 0x1b.inv()) or (marker.inv() and 0x1b)) + ((marker and 0x1b) shl 1)
            stepCounter = next % 128
            val parity = next % 2
            // A null point passes this nullable cast but fails the non-null PointF cast in the
            // drawing branch.
            val point = value as PointF?
            val callArguments = arrayOfNulls<Any>(2)
            val unit: Unit
            if (parity == 0) {
                callArguments[0] = drawer
                callArguments[1] = point
                dispatch(callArguments, -238654334, 238654335, System.identityHashCode(drawer))
                unit = Unit
                val trap = 4 / 0
            } else {
                callArguments[0] = drawer
                callArguments[1] = point
                dispatch(callArguments, -238654334, 238654335, System.identityHashCode(drawer))
                unit = Unit
            }
            return unit
        }

        // The selector arguments decide whether the lines are drawn directly or through the boxed path.
        @JvmStatic
        fun dispatch(arguments: Array<Any?>, x: Int, y: Int, z: Int): Any? {
            val notX = x.inv()
            val notY = y.inv()
            val notZ = z.inv()
            val result: Any?
            if (x * -209 + y * -209 + (notX or notY).inv() * 210 +
                ((notY or notZ).inv() or (notX or z).inv()) * 210 +
                ((x or notY or z).inv() or (y or (notX or notZ)).inv()) * 210 != 1
            ) {
                result = invokeWithPoint(arguments)
            } else {
                val drawer = arguments[0] as PointFLineDrawer
                val point = arguments[1] as PointF
                val unusedRemainder = 2 % 2
                val next = stepCounter + 117
                stepMarker = next % 128
                val parity = next % 2
                // Two builders come from the overlay through different selectors. The first gets
                // (-x, y) and the second gets (x, -y), so a point (3, 4) yields (-3, 4) and (3,
                // -4).
                val firstBuilder = OverlayView.dispatch(arrayOf<Any?>(drawer.view), -1765956237, 1765956276, System.currentTimeMillis().toInt()) as PathBuilder?
                val negatedX = -point.x
                val pointY = point.y
                PathBuilder.dispatch(arrayOf<Any?>(firstBuilder, negatedX, pointY), 1273586280, -1273586279, System.identityHashCode(firstBuilder))
                val secondBuilder = OverlayView.dispatch(arrayOf<Any?>(drawer.view), 1344361955, -1344361936, System.currentTimeMillis().toInt()) as PathBuilder?
                val pointX = point.x
                val negatedY = -point.y
                PathBuilder.dispatch(arrayOf<Any?>(secondBuilder, pointX, negatedY), 1273586280, -1273586279, System.identityHashCode(secondBuilder))
                drawer.view.invalidate()
                // sum equals stepMarker + 69, so an even marker leaves stepCounter odd. For
                // example, 1 + 117 = 118, then 118 + 69 = 187, stored as 59.
                val marker = stepMarker
                val both = marker and 0x45
                val sum = both + ((marker xor 0x45) or both)
                stepCounter = sum % 128
                val parityAfter = sum % 2
                result = null
            }
            return result
        }
    }
}
