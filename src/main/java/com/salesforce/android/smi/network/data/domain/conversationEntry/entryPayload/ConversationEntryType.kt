/*
 * Kinds of entry; the mapper builds payloads for four of them, and every other kind becomes
 * UnknownEntryPayload.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

enum class ConversationEntryType {
    Message,
    RoutingResult,
    ParticipantChanged,
    RoutingWorkResult,
    TypingIndicator,
    DeliveryAcknowledgement,
    ReadAcknowledgement,
    TypingStartedIndicator,
    TypingStoppedIndicator
}
