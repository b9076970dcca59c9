package com.salesforce.android.smi.core.internal.data.repository

import androidx.paging.PagingSource
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.internal.data.local.CoreDatabase
import com.salesforce.android.smi.core.internal.data.local.dao.ConversationEntryDao
import com.salesforce.android.smi.core.internal.data.local.dto.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.core.internal.data.mapper.mapToConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import java.io.File
import java.net.URL
import java.util.HashMap
import java.util.UUID

/**
 * Reads the stored entries of conversations as domain entries.
 */
internal class ConversationEntryRepository(database: CoreDatabase) {

    val conversationEntryRepositoryDao = RepositoryDao(database.conversationEntryDao())

    class RepositoryDao(private val dao: ConversationEntryDao) {
        fun readPagedList(conversationId: UUID): PagingSource<Int, DatabaseConversationEntryWithRelated> =
            dao.readPagedList(conversationId)

        suspend fun readList(conversationId: UUID): List<ConversationEntry> =
            dao.readList(conversationId).map { mapToConversationEntry(it, null) }

        suspend fun read(entryId: String): ConversationEntry =
            mapToConversationEntry(dao.read(entryId) ?: throw NoSuchElementException("No entry $entryId"), null)
    }

    /**
     * The URL a web view entry opens: its formatted URL, or its plain URL before formatting.
     */
    fun updateWebViewWithFormattedUrl(entryData: DatabaseConversationEntryWithRelated): URL? =
        entryData.message?.webView?.let { it.formattedUrl ?: it.url }

    /**
     * Drops the loaded files that are no longer on disk, so that they are loaded again.
     */
    fun loadAttachments(entry: ConversationEntry, files: HashMap<String, Result<File>>) {
        files.entries.removeAll { (_, result) -> result is Result.Success && !result.data.exists() }
    }

    /**
     * Entries that carry nothing to show are left out of the list.
     */
    fun shouldShowEntry(entry: ConversationEntry): Boolean = entry.entryPayload != EntryPayload.UnknownEntryPayload
}
