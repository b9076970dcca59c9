/*
 * Wraps the orientation state flow in OrientationFlow and feeds it into an OrientationCollector
 * bound to this session.
 */
package com.jallelor.sdk.collect

import com.jallelor.sdk.cameray.Orientation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class OrientationWatcher(
    private val orientationFlow: StateFlow<Orientation>,
    private val session: LivenessSession
) {
    suspend fun run(scope: CoroutineScope) {
        // run stays suspended until this collection ends or is cancelled.
        OrientationFlow(orientationFlow).collect(OrientationCollector(session))
    }
}
