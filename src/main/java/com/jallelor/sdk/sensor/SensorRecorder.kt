/*
 * Turns sensor events into samples kept in the registry, and state changes into listeners added to
 * the dispatcher, timing both relative to baseTimestamp. Construction adds an Initialized
 * listener. getSnapshot copies the samples of four sensor types, passing null for a type the
 * registry returns null for, bundles them with the dispatcher's listeners and a new sequence
 * number, then closes both registry and dispatcher.
 */
package com.jallelor.sdk.sensor

import com.jallelor.sdk.CollectionUtils
import com.jallelor.sdk.collect.SensorEvent
import com.jallelor.sdk.sensor.SensorRegistry.SensorType.Accelerometer
import com.jallelor.sdk.sensor.SensorRegistry.SensorType.Gyroscope
import com.jallelor.sdk.sensor.SensorRegistry.SensorType.LinearAcceleration
import com.jallelor.sdk.sensor.SensorRegistry.SensorType.RotationVector
import com.jallelor.sdk.sensor.SensorSession.SensorSample
import com.jallelor.sdk.sensor.SensorSession.SensorState
import com.jallelor.sdk.sensor.SensorSession.SensorState.Initialized
import com.jallelor.sdk.utils.Clock
import java.util.concurrent.atomic.AtomicInteger

class SensorRecorder(
    private val baseTimestamp : Long,
    private val registry      : SensorRegistry,
    private val dispatcher    : EventDispatcher
) : SensorSession {

    init {
        dispatcher.addListener(
            createSubscription(Initialized)
        )
    }

    // Interface implementation
    override fun onEvent(sensorEvent: SensorEvent) = registry.addSample(
        convertEvent(sensorEvent)
    )

    /**
     * Every call adds a new listener, even when the same state repeats.
     */
    override fun onStateChange(value: SensorState) {
        register(value)
    }

    // Taking a snapshot also closes the registry and the dispatcher
    override fun getSnapshot() =
        SensorSession.ProgressData(sequence.incrementAndGet(), baseTimestamp,
            registry.getSamples(LinearAcceleration)?.let { CollectionUtils.copy(it) },       // Samples
            registry.getSamples(Accelerometer)?.let { CollectionUtils.copy(it) },          // Samples
            registry.getSamples(RotationVector)?.let { CollectionUtils.copy(it) },        // Samples
            registry.getSamples(Gyroscope)?.let { CollectionUtils.copy(it) },              // Samples
            dispatcher.listeners
        ).also { closeAll() }

    private fun createSubscription(state: SensorState): SensorSession.SensorListener {
        // With Clock.now() at 5000 and baseTimestamp at 2000, the offset is 3000; toInt keeps only
        // the low 32 bits, so very large gaps wrap.
        val timeOffset = (Clock.now() - baseTimestamp).toInt()
        return SensorSession.SensorListener(state, timeOffset)
    }

    private fun register(state: SensorState) = dispatcher.addListener(
        createSubscription(state)
    )

    // Utils
    private fun convertEvent(evt: SensorEvent) = buildSample(evt)

    /**
     * The event timestamp is also stored relative to baseTimestamp, so 1500 against a base of 1000
     * becomes 500.
     */
    private fun buildSample(evt: SensorEvent) = SensorSample(
        evt.sensorType,
        evt.valueX, evt.valueY, (evt.timestamp - baseTimestamp).toInt()
    )

    /**
     * Starts at 0, so the first snapshot carries sequence 1.
     */
    private val sequence = AtomicInteger()

    /**
     * The registry is closed before the dispatcher.
     */
    private fun closeAll() {
        registry.close()
        dispatcher.close()
    }
}
