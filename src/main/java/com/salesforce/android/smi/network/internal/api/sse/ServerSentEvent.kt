package com.salesforce.android.smi.network.internal.api.sse

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry

/**
 * The events the messaging service sends to a client.
 */
sealed class ServerSentEvent {
    data class Connection(val isConnected: Boolean) : ServerSentEvent()

    data class ConversationEntryEvent(val conversationEntry: ConversationEntry) : ServerSentEvent()
}
