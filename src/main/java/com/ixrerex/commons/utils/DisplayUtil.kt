/*
 * Converts dp to whole pixels using display density, rounded; 10 dp at density 1.5 gives 15.
 */
package com.ixrerex.commons.utils

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

fun dpToPx(dp: Int, context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).roundToInt()
