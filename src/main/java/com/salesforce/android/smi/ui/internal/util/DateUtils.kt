package com.salesforce.android.smi.ui.internal.util

import java.util.concurrent.TimeUnit
import kotlin.math.abs

object DateUtils {
    /**
     * Whole hours between two epoch-millisecond timestamps, whatever their order.
     */
    @JvmStatic
    fun differenceInHours(first: Long, second: Long): Long = TimeUnit.MILLISECONDS.toHours(abs(second - first))
}
