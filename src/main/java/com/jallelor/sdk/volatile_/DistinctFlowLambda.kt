package com.jallelor.sdk.volatile_

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal class DistinctFlowLambda(
    private val host: FlowHost,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the host flow completes or the calling coroutine is cancelled; the scope is
     * used only by the collector.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        startCollection(scope)
    }

    private suspend fun startCollection(scope: CoroutineScope) {
        collectDistinct(scope)
    }

    // Drops consecutive values the comparator treats as equal before handing them to the scoped collector.
    private suspend fun collectDistinct(scope: CoroutineScope) {
        FlowHost.createFlow(host)
            .distinctUntilChanged(DistinctComparator.comparator)
            .collect(ScopedCollector(scope, host))
    }
}
