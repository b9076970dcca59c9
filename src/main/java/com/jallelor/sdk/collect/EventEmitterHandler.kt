/*
 * Serves as a callback for sensor progress updates, wrapping each ProgressData in a
 * StreamAction.ProgressAction and handing it to the engine's sink through tryEmit.
 */
package com.jallelor.sdk.collect

import com.jallelor.sdk.stream.StreamAction
import com.jallelor.sdk.sensor.SensorSession

internal class EventEmitterHandler(private val scope: Engine) : Function1<SensorSession.ProgressData, Unit> {

    /**
     * invoke forwards to onEvent so this object can be passed wherever a (ProgressData) -> Unit
     * function is expected.
     */
    override fun invoke(p1: SensorSession.ProgressData) = onEvent(p1)

    fun onEvent(progressData: SensorSession.ProgressData) {
        emitEvent(progressData)
    }

    private fun emitEvent(progressData: SensorSession.ProgressData) {
        scope.sink().tryEmit(StreamAction.ProgressAction(progressData))
    }
}
