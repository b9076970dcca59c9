/*
 * Turns each emitted telemetry sample record into a sample measurement carrying its count,
 * progress and timestamp, and records that measurement on the host.
 */
package com.jallelor.sdk.volatile_

import com.jallelor.sdk.for_.Measurement
import com.jallelor.sdk.for_.Telemetry
import kotlinx.coroutines.flow.FlowCollector

class EventFlowCollector(
    private val host: FlowHost,
) : FlowCollector<Telemetry.SampleRecord> {
    override suspend fun emit(value: Telemetry.SampleRecord) {
        FlowHost.record(
            host,
            Measurement.Sample.Data(value.count, value.progress, value.timestamp),
        )
    }
}
