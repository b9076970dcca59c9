package com.salesforce.android.smi.network.data.domain.conversationEntry

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.Participant
import java.util.UUID

/**
 * One entry of a conversation: a message, a participant change, a routing result and so on.
 */
interface ConversationEntry {
    val identifier: String
    val conversationId: UUID
    val sender: Participant
    val senderDisplayName: String
    val entryPayload: EntryPayload
    val conversationEntryType: ConversationEntryType
    val clientIdentifier: String?
    val timestamp: Long
    val status: ConversationEntryStatus
}
