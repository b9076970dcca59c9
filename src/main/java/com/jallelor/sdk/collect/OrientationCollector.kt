/*
 * Turns each orientation it collects into an InvalidOptionsException, built from the session's
 * orientation message and the value, and hands it to ErrorReporter with that same session.
 */
package com.jallelor.sdk.collect

import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.core.exception.InvalidOptionsException
import kotlinx.coroutines.flow.FlowCollector

class OrientationCollector(
    private val session: LivenessSession
) : FlowCollector<Orientation> {

    // Every orientation that reaches this collector is reported as unsupported.
    override suspend fun emit(value: Orientation) {
        // The second argument embeds the received orientation in the text, so each report names
        // the value that triggered it.
        val exception: JalleLorException = InvalidOptionsException(
            session.orientationMessage(),
            "Liveness Assurance is currently only supported in portrait orientation (currently: $value)"
        )
        ErrorReporter.report(session, exception)
    }
}
