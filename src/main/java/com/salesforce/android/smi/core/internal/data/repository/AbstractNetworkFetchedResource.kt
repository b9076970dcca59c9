/*
 * Fetches a value from a local cache, and, when a refresh is forced or the cached value is dirty,
 * from the network. Subclasses supply each step; fetch runs them on the given dispatcher and wraps
 * the outcome in a Result.
 */
package com.salesforce.android.smi.core.internal.data.repository

import com.salesforce.android.smi.common.api.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A value read from the local cache and, when forced or dirty, fetched again from the network and
 * saved.
 */
internal abstract class AbstractNetworkFetchedResource<ResultType, RequestType>(
    private val dispatcher: CoroutineDispatcher
) {
    abstract fun forceRefresh(): Boolean

    abstract suspend fun loadFromCache(): ResultType

    abstract suspend fun sendRequest(): RequestType

    abstract suspend fun processNetworkResponse(response: RequestType): ResultType

    abstract suspend fun saveProcessedResult(result: ResultType): ResultType

    abstract fun isCachedResultDirty(cachedResult: ResultType): Boolean

    /**
     * The cache is read first even when a refresh is forced; the network path then runs
     * sendRequest, processNetworkResponse and saveProcessedResult in that order and returns what
     * the save returns.
     */
    suspend fun fetch(): Result<ResultType> = withContext(dispatcher) {
        try {
            val cached = loadFromCache()
            if (!forceRefresh() && !isCachedResultDirty(cached)) {
                Result.Success(cached)
            } else {
                Result.Success(saveProcessedResult(processNetworkResponse(sendRequest())))
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
