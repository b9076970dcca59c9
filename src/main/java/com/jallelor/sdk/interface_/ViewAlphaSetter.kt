/*
 * Acts as a one-argument function that sets an OverlayView's alpha. setAlpha reaches applyAlpha
 * through dispatch. invoke reaches the other dispatch branch, which converts its argument to Float
 * and calls dispatch again with setAlpha's selectors.
 */
package com.jallelor.sdk.interface_

import kotlin.jvm.internal.Lambda

internal class ViewAlphaSetter(private val view: OverlayView) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(a: Any?): Any? = dispatch(arrayOf<Any?>(this, a), -2135613596, 2135613597, System.identityHashCode(this))

    fun setAlpha(f: Float) {
        dispatch(arrayOf<Any?>(this, f), -51169886, 51169886, System.identityHashCode(this))
    }

    companion object {
        private var stepCounter = 1
        private var stepMarker = 0

        private fun applyAlpha(arguments: Array<Any?>): Any? {
            val setter = arguments[0] as ViewAlphaSetter
            val alpha = (arguments[1] as Number).toFloat()
            val unusedRemainder = 2 % 2
            val counter = stepCounter
            // next equals stepCounter + 37, and sum below equals stepMarker + 91. With stepCounter
            // odd, for example 1 gives 38, then 129, stored as 1, so sum is odd, the division is
            // skipped and stepCounter stays odd.
            val next = (counter and 0x25) + (counter or 0x25)
            stepMarker = next % 128
            val parity = next % 2
            setter.view.alpha = alpha
            val marker = stepMarker
            val both = marker and 0x5b
            val either = (marker xor 0x5b) or both
            val sum = (both xor either) + ((either and both) shl 1)
            stepCounter = sum % 128
            if (sum % 2 == 0) {
                val trap = 69 / 0
            }
            return null
        }

        // The selector arguments decide whether the alpha is applied directly or through the boxed path.
        @JvmStatic
        fun dispatch(arguments: Array<Any?>, x: Int, y: Int, z: Int): Any? {
            val notX = x.inv()
            val notXOrY = notX or y
            val notZ = z.inv()
            val result: Any?
            if (x * 755 + y * -753 + (notXOrY.inv() or (notX or z).inv() or (y or z).inv()) * -754 +
                ((x or notZ or y).inv() or (notXOrY or z).inv()) * -754 +
                (notX or notZ) * 754 != 1
            ) {
                result = applyAlpha(arguments)
            } else {
                val setter = arguments[0] as ViewAlphaSetter
                val value = arguments[1]
                val unusedRemainder = 2 % 2
                val marker = stepMarker
                // next equals stepMarker + 15. stepMarker is even between calls, so stepCounter is
                // odd before the nested applyAlpha, and afterwards stepMarker + 1 keeps it odd.
                val next = (marker xor 0xf) + ((marker and 0xf) shl 1)
                stepCounter = next % 128
                val parity = next % 2
                // A null or non-Number argument fails this cast before any alpha is applied.
                dispatch(arrayOf<Any?>(setter, (value as Number).toFloat()), -51169886, 51169886, System.identityHashCode(setter))
                result = Unit
                val nextMarker = stepMarker + 1
                stepCounter = nextMarker % 128
                val parityAfter = nextMarker % 2
            }
            return result
        }
    }
}
