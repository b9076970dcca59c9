/*
 * Builds on if_ using the raw resources vertex_default and fragment_round_corners_mask, and keeps
 * the Int that for_.new__3 returns for them in qf. Each gU() call goes through the static new__3,
 * which calls gE() only while toggled is false and then always calls gS(). Whether toggled becomes
 * true depends on the parity of a counter sum. The companion's counters are static, so every
 * instance shares them and every gU() call advances them.
 */
package com.jallelor.sdk.catch_

import android.content.Context
import com.jallelor.sdk.R
import com.jallelor.sdk.goto_.for_
import com.jallelor.sdk.graphics.char_

class byte_(context: Context, glRenderer: char_) : if_(glRenderer) {
    /**
     * Once this is true, new__3 skips gE() and goes straight to gS(). It stays false when the
     * counter sum checked at the toggle step is odd.
     */
    private var toggled = false

    init {
        val vertexDefault = R.raw.vertex_default
        val fragmentRoundCornersMask = R.raw.fragment_round_corners_mask
        qf = for_.new__3(arrayOf<Any>(context, vertexDefault, fragmentRoundCornersMask), 2082604489, -2082604488, vertexDefault) as Int
    }

    override fun gU() {
        // Passes this instance as obj[0] and discards the null result.
        new__3(arrayOf<Any?>(this), 1617727760, -1617727760, System.identityHashCode(this))
    }

    companion object {
        /**
         * notify is shared by all instances, starts at 1, and is rewritten at the end of every
         * new__3 call.
         */
        private var notify = 1
        private var setCurrentDelimWidth = 0

        // Runs gE() on first use, then gS(); the counter arithmetic only updates the static state.
        @JvmStatic
        fun new__3(obj: Array<Any?>, i: Int, i2: Int, i3: Int): Any? {
            val roundCornersProgram = obj[0] as byte_
            val j = 2 % 2
            var counter = notify
            var left = ((counter xor 1) or (counter and 1)) shl 1
            var right = -((counter and 1.inv()) or (counter.inv() and 1))
            // The bit operations reduce to counter + 1. With notify = 1, left is 2 and right is 0,
            // so sum = 2.
            var sum = (left and right) + (left or right)
            setCurrentDelimWidth = sum % 128
            var parity = sum % 2
            if (!roundCornersProgram.toggled) {
                left = ((counter xor 0x61) or (counter and 0x61)) shl 1
                right = -((counter.inv() and 0x61) or (counter and 0x61.inv()))
                // This reduces to counter + 0x61. With notify = 1 that is 98, which is even, so
                // toggled becomes true.
                sum = ((left or right) shl 1) - (right xor left)
                setCurrentDelimWidth = sum % 128
                if (sum % 2 != 0) {
                    roundCornersProgram.gE()
                    roundCornersProgram.toggled = false
                } else {
                    roundCornersProgram.gE()
                    roundCornersProgram.toggled = true
                }
                counter = notify
                // This works out to counter + 0x26 - 1, so notify = 1 gives 38.
                sum = ((counter or 0x26) shl 1) - (counter xor 0x26) - 1
                setCurrentDelimWidth = sum % 128
                parity = sum % 2
            }
            roundCornersProgram.gS()
            counter = setCurrentDelimWidth
            val both = counter and 0x67
            left = ((counter xor 0x67) or both) shl 1
            right = -((counter or 0x67) and both.inv())
            // counter + 0x67, taken mod 128 into notify. 38 gives 141 % 128 = 13, while an
            // already-toggled instance starting from notify = 1 gives 2 + 103 = 105.
            sum = (left and right) + (right or left)
            notify = sum % 128
            parity = sum % 2
            return null
        }
    }
}
