/*
 * Serves a single conversation entry, looked up by its id string, from the local DAO through the
 * AbstractNetworkFetchedResource hooks, with CoreConversationEntry as the response type.
 */
package com.salesforce.android.smi.core.internal.data.repository

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry

import kotlinx.coroutines.CoroutineDispatcher

internal class ConversationEntryFetchedResource(
    private val shouldForceRefresh: Boolean,
    private val repository: ConversationEntryRepository,
    private val id: String,
    dispatcher: CoroutineDispatcher
) : AbstractNetworkFetchedResource<ConversationEntry, CoreConversationEntry>(dispatcher) {
    override fun forceRefresh(): Boolean = shouldForceRefresh
    /**
     * Reads the entry by id from the repository's DAO; the declared return type is non-null.
     */
    override suspend fun loadFromCache(): ConversationEntry {
        return repository.conversationEntryRepositoryDao.read(id)
    }

    override suspend fun sendRequest(): CoreConversationEntry {
        throw Exception("Not implemented")
    }

    override suspend fun processNetworkResponse(response: CoreConversationEntry): ConversationEntry {
        throw Exception("Not implemented")
    }

    override suspend fun saveProcessedResult(result: ConversationEntry): ConversationEntry {
        throw Exception("Not implemented")
    }

    /**
     * Returns false for every entry, so the cached value is never flagged as dirty.
     */
    override fun isCachedResultDirty(cachedResult: ConversationEntry): Boolean {
        return false
    }
}
