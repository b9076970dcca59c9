/*
 * Declares the operations on a single conversation, identified by its UUID. It covers reading the
 * stored conversation and its entries, submitting pre-chat data and sending text. Results come
 * back wrapped in Result, and core events are published on a shared flow.
 */
package com.salesforce.android.smi.core

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.data.domain.conversation.Conversation
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import java.util.UUID
import kotlinx.coroutines.flow.SharedFlow

/**
 * The client of one conversation.
 */
interface ConversationClient {
    val conversationId: UUID

    val events: SharedFlow<CoreEvent>

    /**
     * Null when no conversation record is stored yet.
     */
    suspend fun currentConversation(): Conversation?

    suspend fun submitPreChatData(
        preChatFields: List<PreChatField>,
        hiddenPreChatFields: List<PreChatField>,
        createConversationOnSubmit: Boolean
    ): Result<Conversation>

    suspend fun conversationEntries(): Result<List<ConversationEntry>>

    suspend fun sendMessage(text: String): Result<ConversationEntry>
}
