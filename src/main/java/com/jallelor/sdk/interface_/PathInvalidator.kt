/*
 * Acts as a one-argument function that rebuilds an OverlayView's path from a float scale and
 * invalidates the view. invoke and onPathScaled both enter the static dispatch. invoke lands in
 * notifyUpdate, which converts the argument to Float and re-enters dispatch with onPathScaled's
 * selectors to reach drawPath. Both routines update the companion's stepCounter and stepMarker,
 * which are shared by all instances.
 */
package com.jallelor.sdk.interface_

import android.graphics.Path
import kotlin.jvm.internal.Lambda

internal class PathInvalidator(private val view: OverlayView) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(a: Any?): Any? = dispatch(arrayOf<Any?>(this, a), 410902912, -410902912, System.identityHashCode(this))

    fun onPathScaled(f: Float) {
        dispatch(arrayOf<Any?>(this, f), -1274945849, 1274945850, System.identityHashCode(this))
    }

    companion object {
        private var stepCounter = 1
        private var stepMarker = 0

        private fun notifyUpdate(arguments: Array<Any?>): Any? {
            val invalidator = arguments[0] as PathInvalidator
            val value = arguments[1]
            val unusedRemainder = 2 % 2
            val counter = stepCounter
            val both = counter and 0x79
            // The bit expression equals stepCounter + 121. stepCounter is always odd, because it
            // starts at 1 and drawPath only leaves odd values, so next is even and the
            // non-dividing branch runs.
            val next = both - ((counter xor 0x79) or both).inv() - 1
            stepMarker = next % 128
            val parity = next % 2
            val scale: Float = (value as Number).toFloat()
            val unit: Unit
            if (parity != 0) {
                dispatch(arrayOf<Any?>(invalidator, scale), -1274945849, 1274945850, System.identityHashCode(invalidator))
                unit = Unit
                val trap = 27 / 0
            } else {
                dispatch(arrayOf<Any?>(invalidator, scale), -1274945849, 1274945850, System.identityHashCode(invalidator))
                unit = Unit
            }
            // The nested drawPath set marker to an odd stepCounter plus 101, which is even, so sum
            // = marker + 87 is odd, the throw is skipped and stepCounter stays odd.
            val marker = stepMarker
            val sum = (marker xor 0x57) + ((marker and 0x57) shl 1)
            stepCounter = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
            return unit
        }

        private fun drawPath(arguments: Array<Any?>): Any? {
            val invalidator = arguments[0] as PathInvalidator
            val scale = (arguments[1] as Number).toFloat()
            val unusedRemainder = 2 % 2
            val counter = stepCounter
            val toggled = counter xor 0x65
            // next equals stepCounter + 101; on the first call, 1 + 101 = 102.
            val next = (((counter and 0x65) or toggled) shl 1) - (-toggled).inv() - 1
            stepMarker = next % 128
            val parity = next % 2
            val overlay = invalidator.view
            val pathBuilder = OverlayView.dispatch(arrayOf<Any?>(overlay), -353039323, 353039361, System.currentTimeMillis().toInt()) as PathBuilder?
            OverlayView.dispatch(
                arrayOf<Any?>(
                    overlay,
                    PathBuilder.dispatch(arrayOf<Any?>(pathBuilder, scale), -2103569186, 2103569188, System.identityHashCode(pathBuilder)) as Path?
                ),
                1754227032, -1754227004, System.currentTimeMillis().toInt()
            )
            invalidator.view.invalidate()
            val marker = stepMarker
            // sum equals stepMarker + 101, so an odd stepCounter gives an odd sum (1 gives 102,
            // then 203, stored as 75) and the throw below is not reached.
            val sum = (((marker xor 0x65) or (marker and 0x65)) shl 1) - ((marker.inv() and 0x65) or (marker and 0x65.inv()))
            stepCounter = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        // The selector arguments decide whether the path is rebuilt directly or through the boxed path.
        @JvmStatic
        fun dispatch(arguments: Array<Any?>, x: Int, y: Int, z: Int): Any? {
            val notX = x.inv()
            val notZ = z.inv()
            val neitherXNorY = (x or y).inv()
            val notXOrNotY = notX or y.inv()
            // The expression reduces to x + y and does not depend on z. onPathScaled's selectors
            // sum to 1 and pick drawPath, while invoke's sum to 0 and pick notifyUpdate.
            return if (x * -716 + y * 1435 + (y or notX) * -1434 +
                ((notZ or y).inv() or neitherXNorY or (notXOrNotY or z).inv()) * 717 +
                (neitherXNorY or (notXOrNotY or notZ).inv() or (y or z).inv()) * 717 != 1
            ) {
                notifyUpdate(arguments)
            } else {
                drawPath(arguments)
            }
        }
    }
}
