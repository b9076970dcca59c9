/*
 * Runs as a suspending block that collects the host's event flow, suspending until that flow ends
 * or is cancelled.
 */
package com.jallelor.sdk.volatile_

import kotlinx.coroutines.CoroutineScope

internal class EventFlowLambda(
    private val host: FlowHost,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        startCollection(scope)
    }

    private suspend fun startCollection(scope: CoroutineScope) {
        collectFlow()
    }

    private suspend fun collectFlow() {
        // Each record from the events flow goes to a new collector bound to the same host.
        FlowHost.events(host).collect(EventFlowCollector(host))
    }
}
