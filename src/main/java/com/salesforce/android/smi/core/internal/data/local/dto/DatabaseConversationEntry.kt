/*
 * Holds one stored conversation entry. The mapper turns identifier, type, timestamp and status
 * into a domain entry and copies entryId into clientIdentifier; isDirty decides whether the remote
 * mediator keeps the entry or drops it under its entryId.
 */
package com.salesforce.android.smi.core.internal.data.local.dto

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import java.util.UUID

internal data class DatabaseConversationEntry(
    val senderDisplayName: String,
    val conversationId: UUID,
    val identifier: String,
    val entryType: ConversationEntryType,
    val transcriptedTimestamp: Long?,
    val timestamp: Long,
    val status: ConversationEntryStatus,
    val error: DatabaseNetworkError?,
    val entryId: String,
    val isDirty: Boolean
)
