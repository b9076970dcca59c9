package com.jallelor.sdk.volatile_

import android.util.Size
import com.jallelor.sdk.frame.Frame

/** Combines a frame with its size and rotation into a single value. */
internal class FrameSizeMapper {

    /**
     * Order frame, size, rotation matches how ResultCollector reads first, second, third.
     */
    suspend operator fun invoke(
        frame: Frame,
        size: Size,
        rotation: Int
    ): Triple<Frame, Size, Int> {
        return Triple(frame, size, rotation)
    }
}
