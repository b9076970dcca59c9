/*
 * Serves the entry list of one conversation, chosen by conversationId, from the local DAO through
 * the AbstractNetworkFetchedResource hooks, which receive the dispatcher. The cached type is a
 * list of domain entries, and the response type is a list of server-sent entry events.
 */
package com.salesforce.android.smi.core.internal.data.repository

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.internal.api.sse.ServerSentEvent

import java.util.UUID

import kotlinx.coroutines.CoroutineDispatcher

internal class ConversationEntriesFetchedResource(
    private val shouldForceRefresh: Boolean,
    private val repository: ConversationEntryRepository,
    private val conversationId: UUID,
    dispatcher: CoroutineDispatcher
) : AbstractNetworkFetchedResource<List<ConversationEntry>, List<ServerSentEvent.ConversationEntryEvent>>(dispatcher) {
    /**
     * Returns the constructor flag unchanged, so the choice is fixed for the lifetime of this
     * resource.
     */
    override fun forceRefresh(): Boolean = shouldForceRefresh
    override suspend fun loadFromCache(): List<ConversationEntry> {
        return repository.conversationEntryRepositoryDao.readList(conversationId)
    }

    override suspend fun sendRequest(): List<ServerSentEvent.ConversationEntryEvent> {
        throw Exception("Not implemented")
    }

    override suspend fun processNetworkResponse(response: List<ServerSentEvent.ConversationEntryEvent>): List<ConversationEntry> {
        throw Exception("Not implemented")
    }

    override suspend fun saveProcessedResult(result: List<ConversationEntry>): List<ConversationEntry> {
        throw Exception("Not implemented")
    }

    /**
     * Always false, so a cached list is never reported as dirty whatever it holds, including an
     * empty list.
     */
    override fun isCachedResultDirty(cachedResult: List<ConversationEntry>): Boolean {
        return false
    }
}
