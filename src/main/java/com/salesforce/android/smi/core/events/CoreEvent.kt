/*
 * Defines a closed set of events: conversation events take their conversation ID from the entry
 * they carry, while connection and error events carry a server-sent connection event or a message
 * with an exception.
 */
package com.salesforce.android.smi.core.events

import com.salesforce.android.smi.core.data.domain.conversationEntry.entryPayload.event.typing.TypingIndicatorStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.internal.api.sse.ServerSentEvent
import java.util.UUID

sealed class CoreEvent {
    sealed class ConversationEvent(val conversationId: UUID) : CoreEvent() {
        data class Entry(val conversationEntry: ConversationEntry) : ConversationEvent(conversationEntry.conversationId)
        data class TypingIndicator(
            val conversationEntry: ConversationEntry,
            val status: TypingIndicatorStatus
        ) : ConversationEvent(conversationEntry.conversationId)
    }

    data class Connection(val event: ServerSentEvent.Connection) : CoreEvent()
    /**
     * When no exception is given, each Error builds its own new Exception carrying the
     * UNKNOWN_EXCEPTION message.
     */
    data class Error(val message: String, val exception: Exception = Exception(UNKNOWN_EXCEPTION)) : CoreEvent() {
        companion object {
            const val UNKNOWN_EXCEPTION = "Unknown Exception"
        }
    }
}
