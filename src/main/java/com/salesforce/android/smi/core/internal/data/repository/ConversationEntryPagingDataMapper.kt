package com.salesforce.android.smi.core.internal.data.repository

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.internal.data.local.dto.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.core.internal.data.mapper.mapToConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry

import java.io.File
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Transforms paging data for display in the paged lists.
 *
 * An EntryData object is a database object returned by the room database queries.
 * A UiData object is what is named here and is consumed by the UI classes.
 */
internal class ConversationEntryPagingDataMapper(
    private val scope: CoroutineScope,
    private val remoteMediator: ConversationEntryRemoteMediator,
    private val repository: ConversationEntryRepository
) {
    /**
     * Returns paging data with uiData from paging data with entry data,
     * keeping only the entries that should be shown.
     */
    suspend operator fun invoke(
        it: PagingData<DatabaseConversationEntryWithRelated>,
        outboundHighWatermark: Long?,
        files: HashMap<String, Result<File>>
    ): Result.Success<PagingData<ConversationEntry>> {
        // Transforms Paging data from Entity objects to domain objects
        return Result.Success(
            it.map { entryData ->
                scope.launch { remoteMediator.queueEntry(entryData.conversationEntry) }
                // The mediator queueing above is launched in the scope and not awaited, so mapping
                // does not wait for it.
                repository.updateWebViewWithFormattedUrl(entryData)
                // The high watermark is passed through unchanged and may be null.
                val uiData = mapToConversationEntry(entryData, outboundHighWatermark)
                // The same files map is handed to every entry on the page.
                repository.loadAttachments(uiData, files)
                // The filter runs after this map, so hidden entries are still queued, updated and
                // given attachments.
                uiData
            }.filter { repository.shouldShowEntry(it) }
        )
    }
}
