/*
 * Declares the reads for conversation entries loaded with their related rows: a paging source and
 * a full list for one conversation UUID, and a suspend lookup by entry id that may return null.
 */
package com.salesforce.android.smi.core.internal.data.local.dao

import androidx.paging.PagingSource
import com.salesforce.android.smi.core.internal.data.local.dto.DatabaseConversationEntryWithRelated
import java.util.UUID

internal abstract class ConversationEntryDao {
    abstract fun readPagedList(conversationId: UUID): PagingSource<Int, DatabaseConversationEntryWithRelated>
    abstract suspend fun readList(conversationId: UUID): List<DatabaseConversationEntryWithRelated>
    abstract suspend fun read(entryId: String): DatabaseConversationEntryWithRelated?
}
