/*
 * Connects a view's bounds to a shader program. Bounds and positions go to a private Engine, and
 * the engine's results are later read back and written into the scaleX, scaleY, offsetX and
 * offsetY uniforms. Each public method packs its receiver and arguments into an array and calls
 * the companion's dispatch, which uses an integer selector to pick one of five private handlers.
 * The handlers share two companion counters, flag and index, and advance them modulo 128. Because
 * the counters are shared across all instances while each engine belongs to one instance, handler
 * outcomes depend on the order of calls across every instance.
 */
package com.jallelor.sdk.graphics

import android.graphics.Rect
import android.util.Size
import com.jallelor.sdk.geometry.Engine

/** Passes view bounds to an [Engine] and feeds the scale and offset values it computes into a shader
 * program's uniforms.
 */
class ViewTransform :
    Animatable() {
    /**
     * Each instance owns its own Engine, and every handler reaches it through the transform at
     * args[0], so the values read back are the ones last set on this instance.
     */
    private val engine: Engine = Engine()

    /** Writes the engine's current scale and offset values into the uniforms of the given program.
     */
    fun setDelay(delay: Int) {
        // The delay goes both into the array and into the last argument, which only feeds the
        // selector arithmetic.
        dispatch(arrayOf(this, delay), -1513465540, 1513465540, delay)
    }

    /**
     * The result is cast to Float, so the cast fails if the chosen handler returns null, as
     * validateBounds, layoutInRect and applyTransform do.
     */
    fun getProgress(): Float =
        dispatch(arrayOf(this), 334814458, -334814457, System.identityHashCode(this)) as Float

    fun getAlpha(): Float =
        dispatch(arrayOf(this), 742294424, -742294422, System.identityHashCode(this)) as Float

    /** Hands the view bounds and the size they are placed within to the engine.
     */
    fun fitToBounds(
        bounds: Rect,
        within: Size,
    ) {
        // The bounds and the size sit at args[1] and args[2], the same positions layoutInRect
        // reads them from.
        dispatch(
            arrayOf(this, bounds, within),
            1840267540,
            -1840267536,
            System.identityHashCode(this),
        )
    }

    fun setPosition(
        x: Int,
        y: Int,
    ) {
        // The array has the receiver, x and y, the shape validateBounds reads, and it converts
        // both coordinates through Number.
        dispatch(arrayOf(this, x, y), 1708672550, -1708672547, x)
    }

    companion object {
        private var flag: Int = 1

        private var index: Int = 0

        /**
         * With flag at 1, counter is 114, so index becomes 114, and because that value is even,
         * class setup finishes without throwing.
         */
        init {
            val counter = flag + 113
            index = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
        }

        /** Routes a call to its implementation; the selector always works out to [first] + [second].
         */
        @JvmStatic
        fun dispatch(
            args: Array<Any?>,
            first: Int,
            second: Int,
            noise: Int,
        ): Any? {
            val notSecond: Int = second.inv()
            val neither: Int = (noise or second).inv()
            val selector: Int =
                first * -391 + second * -195 + ((notSecond or first).inv() or neither) * -196 +
                    (second or first) * 392 + ((first.inv() or notSecond).inv() or neither) * 196
            // Values 1 to 4 go to the four named handlers, and any other selector, including a
            // negative one, falls through to applyTransform.
            return when (selector) {
                1 -> readDelta(args)
                2 -> readFloat(args)
                3 -> validateBounds(args)
                4 -> layoutInRect(args)
                else -> applyTransform(args)
            }
        }

        private fun validateBounds(args: Array<Any?>): Any? {
            val transform: ViewTransform = args[0] as ViewTransform
            val x: Int = (args[1] as Number).toInt()
            val y: Int = (args[2] as Number).toInt()
            // This handler moves only index and checks no parity, so the counters never make it
            // throw.
            index = (flag + 83) % 128
            val engine: Engine = transform.engine
            Engine.dispatch(arrayOf<Any?>(engine, x, y), 184394368, -184394358, x)
            return null
        }

        private fun layoutInRect(args: Array<Any?>): Any? {
            val transform = args[0] as ViewTransform
            val bounds = args[1] as Rect
            val within = args[2] as Size
            val counter = index + 117
            flag = counter % 128
            val engine = transform.engine
            Engine.dispatch(
                arrayOf<Any?>(engine, bounds, within),
                1361185923,
                -1361185923,
                System.identityHashCode(engine),
            )
            // The engine is updated before this check, so it keeps the new bounds even if
            // ArithmeticException follows. With index at 114, counter is 231, which is odd, so the
            // call finishes and flag becomes (114 + 89) % 128 = 75.
            if (counter % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            flag = (index + 89) % 128
            return null
        }

        private fun readFloat(args: Array<Any?>): Any? {
            val transform = args[0] as ViewTransform
            index = (flag + 33) % 128
            val engine = transform.engine
            val dispatch =
                Engine.dispatch(
                    arrayOf<Any?>(engine),
                    425039942,
                    -425039926,
                    System.identityHashCode(engine),
                ) as Float
            // The engine value is read first and returned only if flag + 21 is even. Starting from
            // flag at 1, counter is 22, index becomes 22 and the Float is returned.
            val counter = flag + 21
            index = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            return dispatch
        }

        private fun readDelta(args: Array<Any?>): Any? {
            val transform = args[0] as ViewTransform
            val counter = flag + 57
            index = counter % 128
            val engine = transform.engine
            // Both branches make the same engine call, but the odd branch drops the result and
            // throws. Starting from flag at 1, counter is 58, which is even, and flag ends at (58
            // + 33) % 128 = 91.
            if (counter % 2 != 0) {
                Engine.dispatch(
                    arrayOf<Any?>(engine),
                    -1665321077,
                    1665321091,
                    System.identityHashCode(engine),
                ) as Float
                throw NullPointerException()
            }
            val dispatch =
                Engine.dispatch(
                    arrayOf<Any?>(engine),
                    -1665321077,
                    1665321091,
                    System.identityHashCode(engine),
                ) as Float
            flag = (index + 33) % 128
            return dispatch
        }

        private fun applyTransform(args: Array<Any?>): Any? {
            val transform = args[0] as ViewTransform
            // The program arrives through Number, so any boxed integer type is accepted.
            val program = (args[1] as Number).toInt()
            index = (flag + 23) % 128
            // Each uniform location is looked up by name and then filled with one engine reading.
            // The scaleX reading uses the same engine call as readFloat, and the offsetY reading
            // uses the same call as readDelta.
            val scaleXLocation = propertyId(program, "scaleX")
            val scaleXEngine = transform.engine
            setPropertyValue(
                scaleXLocation,
                Engine.dispatch(
                    arrayOf<Any?>(scaleXEngine),
                    425039942,
                    -425039926,
                    System.identityHashCode(scaleXEngine),
                ) as Float,
            )
            val scaleYLocation = propertyId(program, "scaleY")
            val scaleYEngine = transform.engine
            setPropertyValue(
                scaleYLocation,
                Engine.dispatch(
                    arrayOf<Any?>(scaleYEngine),
                    1746867178,
                    -1746867173,
                    System.identityHashCode(scaleYEngine),
                ) as Float,
            )
            val offsetXLocation = propertyId(program, "offsetX")
            val offsetXEngine = transform.engine
            setPropertyValue(
                offsetXLocation,
                Engine.dispatch(
                    arrayOf<Any?>(offsetXEngine),
                    -117490767,
                    117490782,
                    System.identityHashCode(offsetXEngine),
                ) as Float,
            )
            val offsetYLocation = propertyId(program, "offsetY")
            val offsetYEngine = transform.engine
            setPropertyValue(
                offsetYLocation,
                Engine.dispatch(
                    arrayOf<Any?>(offsetYEngine),
                    -1665321077,
                    1665321091,
                    System.identityHashCode(offsetYEngine),
                ) as Float,
            )
            // All four uniforms are written before this parity check, so a NullPointerException
            // here leaves the program already updated.
            val counter = index + 83
            flag = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }
    }
}
