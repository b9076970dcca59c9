package com.salesforce.android.smi.core.internal.data.repository

import com.salesforce.android.smi.core.internal.data.local.dto.DatabaseConversationEntry
import java.util.concurrent.ConcurrentHashMap

/**
 * Collects the entries that are shown but not yet confirmed by the service, so that they can be
 * fetched again.
 */
internal class ConversationEntryRemoteMediator {
    private val pendingEntries = ConcurrentHashMap<String, DatabaseConversationEntry>()

    val pendingEntryIds: Set<String>
        get() = pendingEntries.keys

    suspend fun queueEntry(entry: DatabaseConversationEntry) {
        if (entry.isDirty) {
            pendingEntries[entry.entryId] = entry
        } else {
            pendingEntries.remove(entry.entryId)
        }
    }
}
