/*
 * Turns a stored entry row, with its related rows, into a domain CoreConversationEntry. The sender
 * comes from the participant row, the payload from the related row that matches the entry type,
 * and the status can be raised to Read by a caller-supplied timestamp. The repository passes null
 * here, which keeps the stored status.
 */
package com.salesforce.android.smi.core.internal.data.mapper

import com.salesforce.android.smi.core.internal.data.local.dto.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant

/**
 * Builds the domain entry from a stored row. An outbound entry at or below the outbound high
 * watermark has been read by the other side.
 */
internal fun mapToConversationEntry(
    row: DatabaseConversationEntryWithRelated,
    outboundHighWatermark: Long?
): ConversationEntry {
    val entry = row.conversationEntry
    val participant = row.participant
    // A missing participant gives an empty subject, isFromEndUser false and no role, so the result
    // always has a sender.
    val sender = CoreParticipant(
        subject = participant?.subject ?: "",
        isFromEndUser = participant?.isLocal ?: false,
        role = participant?.role
    )
    // A branch yields null when its related row is absent, and the trailing elvis turns that into
    // UnknownEntryPayload, as it does for typing, acknowledgement and the other types.
    val payload = when (entry.entryType) {
        // Null text becomes an empty string, so a message row without text still gets a message
        // payload rather than the unknown one.
        ConversationEntryType.Message -> row.message?.message?.let { message ->
            EntryPayload.MessagePayload(
                Message.StaticContentMessage(
                    id = message.entryId,
                    inReplyToMessageId = message.inReplyToMessageId,
                    content = StaticContentFormat.TextFormat(message.text ?: "")
                )
            )
        }
        // Only the first participant-change row is used; an empty list ends in
        // UnknownEntryPayload.
        ConversationEntryType.ParticipantChanged -> row.entries.firstOrNull()?.entries?.let {
            EntryPayload.ParticipantChangedPayload(it.operation, it.displayName)
        }
        ConversationEntryType.RoutingWorkResult -> row.routingWorkResult?.let {
            EntryPayload.RoutingWorkResultPayload(it.id, it.workType)
        }
        ConversationEntryType.RoutingResult -> row.routingResult?.let {
            EntryPayload.RoutingResultPayload(it.id, it.routingType, it.failureType)
        }
        else -> null
    } ?: EntryPayload.UnknownEntryPayload
    // Example: with sender.isLocal true, timestamp 1000 and watermark 1500, the status becomes
    // Read; with watermark 900, a null watermark or a remote sender, the stored status stays.
    val status = if (sender.isLocal && outboundHighWatermark != null && entry.timestamp <= outboundHighWatermark) {
        ConversationEntryStatus.Read
    } else {
        entry.status
    }
    // The stored entryId becomes clientIdentifier, while identifier carries over as the domain
    // identifier.
    return CoreConversationEntry(
        identifier = entry.identifier,
        conversationId = entry.conversationId,
        sender = sender,
        entryPayload = payload,
        conversationEntryType = entry.entryType,
        clientIdentifier = entry.entryId,
        timestamp = entry.timestamp,
        senderDisplayName = entry.senderDisplayName,
        status = status
    )
}
