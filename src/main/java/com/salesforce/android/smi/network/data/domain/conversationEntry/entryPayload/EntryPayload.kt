package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType

/**
 * The content an entry carries, by entry type.
 */
sealed class EntryPayload {
    data class MessagePayload(val content: Message) : EntryPayload()

    data class ParticipantChangedPayload(
        val operation: ParticipantChangedOperation,
        val displayName: String
    ) : EntryPayload()

    data class RoutingWorkResultPayload(val id: String, val workType: RoutingWorkType) : EntryPayload()

    data class RoutingResultPayload(val id: String, val routingType: RoutingType, val failureType: RoutingFailureType) : EntryPayload()

    /** An entry type that carries nothing shown, such as a typing or read acknowledgement. */
    object UnknownEntryPayload : EntryPayload()
}
