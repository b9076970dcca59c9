/*
 * Models three message kinds that share an id and report their kind through messageType. Each kind
 * pairs its own content format with an optional id of the message it replies to, an optional reply
 * message, which may be any Message, and an optional channel address identifier.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

/**
 * A message payload. The parameter order of the data classes is fixed by the JSON adapters, which
 * look up their synthetic default constructors.
 */
sealed class Message {
    abstract val id: String
    abstract val messageType: ConversationEntryMessageType

    /**
     * Each value names the subclass whose messageType getter returns it.
     */
    enum class ConversationEntryMessageType {
        StaticContentMessage,
        ChoicesMessage,
        ChoicesResponseMessage
    }

    /**
     * The mapper builds only this kind, with text content taken from the stored message.
     */
    data class StaticContentMessage(
        override val id: String,
        val inReplyToMessageId: String? = null,
        val content: StaticContentFormat,
        val inReplyToMessage: Message? = null,
        val channelAddressIdentifier: String? = null
    ) : Message() {
        /**
         * A getter in the class body, so messageType is not a constructor parameter and stays out
         * of equals, hashCode, copy and the component functions.
         */
        override val messageType: ConversationEntryMessageType
            get() = ConversationEntryMessageType.StaticContentMessage
    }

    data class ChoicesMessage(
        override val id: String,
        val inReplyToMessageId: String? = null,
        val content: ChoicesFormat,
        val inReplyToMessage: Message? = null,
        val channelAddressIdentifier: String? = null
    ) : Message() {
        override val messageType: ConversationEntryMessageType
            get() = ConversationEntryMessageType.ChoicesMessage
    }

    data class ChoicesResponseMessage(
        override val id: String,
        val inReplyToMessageId: String? = null,
        val content: ChoicesResponseFormat,
        val inReplyToMessage: Message? = null,
        val channelAddressIdentifier: String? = null
    ) : Message() {
        override val messageType: ConversationEntryMessageType
            get() = ConversationEntryMessageType.ChoicesResponseMessage
    }
}
