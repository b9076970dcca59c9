/*
 * Turns each frame, size and rotation triple collected from a flow into a geometry sample built
 * from the frame's measurement rect, and hands it to the downstream sink.
 */
package com.jallelor.sdk.volatile_

import android.util.Size
import com.jallelor.sdk.frame.Frame
import com.jallelor.sdk.frame.Measurement
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector(
    private val downstream: FrameSink
) : FlowCollector<Triple<Frame, Size, Int>> {

    override suspend fun emit(value: Triple<Frame, Size, Int>) {
        // Triple parts map by position: first is the frame, second the size, third the rotation.
        FrameSink.onMeasurement(
            downstream,
            Measurement.Geometry.Sample(
                value.first.getMeasurementRect(),
                value.second,
                value.third
            )
        )
    }
}
