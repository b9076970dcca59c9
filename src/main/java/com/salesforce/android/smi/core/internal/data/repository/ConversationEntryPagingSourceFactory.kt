/*
 * The class is itself a zero-argument function, so it fits wherever a PagingSource factory is
 * expected, with conversationId fixed at construction.
 */
package com.salesforce.android.smi.core.internal.data.repository

import androidx.paging.PagingSource

import com.salesforce.android.smi.core.internal.data.local.dto.DatabaseConversationEntryWithRelated

import java.util.UUID

/**
 * Creates the DAO's paging source for the entries of the given conversation.
 */
internal class ConversationEntryPagingSourceFactory(
    private val repository: ConversationEntryRepository,
    private val conversationId: UUID
) : () -> PagingSource<Int, DatabaseConversationEntryWithRelated> {
    /**
     * Paging needs a new PagingSource after each invalidation, so this asks the DAO on every call
     * instead of keeping one.
     */
    override fun invoke(): PagingSource<Int, DatabaseConversationEntryWithRelated> {
        return repository.conversationEntryRepositoryDao.readPagedList(conversationId)
    }
}
