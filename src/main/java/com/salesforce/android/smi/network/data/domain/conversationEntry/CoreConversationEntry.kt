/*
 * Data-class implementation of ConversationEntry. Omitted arguments give no client identifier, the
 * current time in milliseconds as timestamp, an empty sender display name and Sent status; the
 * mapper passes all of them from the stored row.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.Participant
import java.util.UUID

data class CoreConversationEntry(
    override val identifier: String,
    override val conversationId: UUID,
    override val sender: Participant,
    override val entryPayload: EntryPayload,
    override val conversationEntryType: ConversationEntryType,
    override val clientIdentifier: String? = null,
    override val timestamp: Long = System.currentTimeMillis(),
    override val senderDisplayName: String = "",
    override val status: ConversationEntryStatus = ConversationEntryStatus.Sent
) : ConversationEntry
