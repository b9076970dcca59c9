/*
 * Wraps a domain conversation entry into the view-layer items a conversation list renders,
 * delegating every ConversationEntry member to the wrapped entry through Kotlin's `by` and adding
 * display values on top. Each subclass pairs the entry with a list item id built from a kind
 * prefix plus the entry identifier, so one entry can appear as several distinct rows. Message
 * subclasses also carry an opened timestamp that drives footer visibility and mutable grouping or
 * selection flags the UI toggles. The pre-chat card builds its own synthetic entry instead of
 * receiving one from the network layer.
 */
package com.salesforce.android.smi.ui.internal.conversation.model

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.ui.internal.conversation.ConversationBindingAdapters.asInitials
import com.salesforce.android.smi.ui.internal.util.DateUtils

import java.net.URL
import java.util.UUID

/**
 * View layer wrapper around [ConversationEntry].
 */
sealed class UIConversationEntry(
        conversationEntry: ConversationEntry
) : ConversationEntry by conversationEntry, UIItem {
    /**
     * Overrides the delegated name: a blank name falls back to the sender's role, and to the
     * subject only when role is null.
     */
    override val senderDisplayName = if (!conversationEntry.senderDisplayName.isBlank()) {
        conversationEntry.senderDisplayName
    } else {
        conversationEntry.sender.role ?: conversationEntry.sender.subject
    }

    /**
     * Only a non-blank display name is turned into initials; the fallback is the raw role or
     * subject string, not initials of it.
     */
    val senderInitials = if (!conversationEntry.senderDisplayName.isBlank()) {
        conversationEntry.senderDisplayName.asInitials()
    } else {
        conversationEntry.sender.role ?: conversationEntry.sender.subject
    }

    class DateBreakHeader(
            conversationEntry: ConversationEntry,
            override val openedTimestamp: Long
    ) : UIConversationEntry(conversationEntry) {
        /**
         * The prefix keeps this header's id distinct from a message row built from the same entry,
         * e.g. entry "abc" yields "date-break-header-abc".
         */
        override val itemId: String = "date-break-header-${conversationEntry.identifier}"
    }

    class ParticipantChanged(
            conversationEntry: ConversationEntry,
            override val openedTimestamp: Long
    ) : UIConversationEntry(conversationEntry) {
        override val itemId: String = "participant-changed-header-${conversationEntry.identifier}"
    }

    class SystemMessage(
            conversationEntry: ConversationEntry,
            override val openedTimestamp: Long
    ) : UIConversationEntry(conversationEntry), UIItem {
        override val itemId: String = "system-message-${conversationEntry.identifier}"
    }

    /**
     * The default argument lets callers pass just a conversation id, in which case a synthetic
     * pre-chat entry is created for it.
     */
    class PreChatSubmissionCard(
            conversationId: UUID,
            conversationEntry: ConversationEntry =
                    preChatConversationEntry(conversationId)
    ) : OutboundMessage(conversationEntry, conversationEntry.timestamp), UIMessageItem {
        override var isGrouped = false
        /**
         * Overrides the value passed to the parent with the entry's own timestamp, which in this
         * class is the same value.
         */
        override val openedTimestamp: Long = timestamp
        /**
         * The id is a constant and does not include an entry identifier.
         */
        override val itemId: String = "pre-chat-submission-card"
        override val isFooterVisible: Boolean = false

        companion object {
            /**
             * Builds an end-user entry with an empty identifier and a RoutingWorkResult payload
             * marked Accepted; no timestamp is passed, so it takes whatever the
             * CoreConversationEntry constructor gives it.
             */
            fun preChatConversationEntry(conversationId: UUID) = CoreConversationEntry(
                    identifier = "",
                    conversationId = conversationId,
                    sender = CoreParticipant(
                            subject = "",
                            isFromEndUser = true
                    ),
                    entryPayload = EntryPayload.RoutingWorkResultPayload("", RoutingWorkType.Accepted),
                    conversationEntryType = ConversationEntryType.RoutingWorkResult,
                    clientIdentifier = "pre-chat-submission-card"
            )
        }
    }

    open class InboundMessage(
            conversationEntry: ConversationEntry,
            override val openedTimestamp: Long
    ) : UIConversationEntry(conversationEntry), UIMessageItem {
        override val itemId: String = "inbound-message-${conversationEntry.identifier}"
        /**
         * Recomputed on every read: the footer shows when DateUtils reports 24 hours or fewer
         * between the entry and the opened time, so 24 shows it and 25 hides it.
         */
        override val isFooterVisible: Boolean
            get() = DateUtils.differenceInHours(timestamp, openedTimestamp) <= 24
        /**
         * Mutable view state that the list sets and reads; it is not part of the delegated entry.
         */
        var isSelected = false
        override var isGrouped = false
    }

    open class OutboundMessage(
            conversationEntry: ConversationEntry,
            override val openedTimestamp: Long
    ) : UIConversationEntry(conversationEntry), UIMessageItem {
        override val itemId: String = "outbound-message-${conversationEntry.identifier}"
        override val isFooterVisible: Boolean
            get() = DateUtils.differenceInHours(timestamp, openedTimestamp) <= 24
        var isSelected = false
        override var isGrouped = false
    }

    open class MessageSearch(
            conversationEntry: ConversationEntry,
            override val openedTimestamp: Long
    ) : UIConversationEntry(conversationEntry), UIMessageItem {
        override val itemId: String = "message-search-${conversationEntry.identifier}"
        /**
         * Search results always show their footer, whatever their age.
         */
        override val isFooterVisible: Boolean = true
        override var isGrouped = false
    }

    class InboundUrlPreview(
            conversationEntry: ConversationEntry,
            override val linkItem: LinkItem,
            override val richLinkImage: FileAsset.ImageAsset.RichLinkImage
    ) : InboundMessage(conversationEntry, conversationEntry.timestamp), UIMessageItem, UIRichLinkItem {
        /**
         * Both sides of the footer check below use the entry's own timestamp, so the result does
         * not depend on when the conversation was opened.
         */
        override val openedTimestamp: Long = timestamp
        override val itemId: String = "inbound-url-preview-${conversationEntry.identifier}"
        override var isGrouped = false
        override val isFooterVisible: Boolean
            get() = DateUtils.differenceInHours(timestamp, openedTimestamp) <= 24
    }

    class OutboundUrlPreview(
            conversationEntry: ConversationEntry,
            override val linkItem: LinkItem,
            override val richLinkImage: FileAsset.ImageAsset.RichLinkImage
    ) : OutboundMessage(conversationEntry, conversationEntry.timestamp), UIMessageItem, UIRichLinkItem {
        override val openedTimestamp: Long = timestamp
        override val itemId: String = "outbound-url-preview-${conversationEntry.identifier}"
        override var isGrouped = false
        override val isFooterVisible: Boolean
            get() = DateUtils.differenceInHours(timestamp, openedTimestamp) <= 24
    }

    /**
     * The URL is nullable, so the view must handle an entry that has no URL it can use.
     */
    class InboundWebView(
        conversationEntry: ConversationEntry,
        val formattedUrl: URL?,
        val title: String
    ) : InboundMessage(conversationEntry, conversationEntry.timestamp), UIMessageItem {
        override val openedTimestamp: Long = timestamp
        override val itemId: String = "inbound-web-view-${conversationEntry.identifier}"
        override var isGrouped = false
        override val isFooterVisible: Boolean
            get() = DateUtils.differenceInHours(timestamp, openedTimestamp) <= 24
    }

    class OutboundAttachment(
            conversationEntry: ConversationEntry,
            override val fileAssets: List<FileAsset>,
            override val parentEntryId: String
    ) : OutboundMessage(conversationEntry, conversationEntry.timestamp), UIMessageItem, UIFileAssetItem {
        override val openedTimestamp: Long = timestamp
        override val itemId: String = "outbound-attachment-${conversationEntry.identifier}"
        override var isGrouped = false
        override val isFooterVisible: Boolean
            get() = DateUtils.differenceInHours(timestamp, openedTimestamp) <= 24
    }

    /**
     * The optional text defaults to null, for attachments sent without accompanying text.
     */
    class InboundAttachments(
            conversationEntry: ConversationEntry,
            override val fileAssets: List<FileAsset>,
            override val parentEntryId: String,
            val text: String? = null
    ) : InboundMessage(conversationEntry, conversationEntry.timestamp), UIMessageItem, UIFileAssetItem {
        override val openedTimestamp: Long = timestamp
        override val itemId: String = "inbound-attachments-${conversationEntry.identifier}"
        override var isGrouped = false
        override val isFooterVisible: Boolean
            get() = DateUtils.differenceInHours(timestamp, openedTimestamp) <= 24
    }

    class TypingIndicator(
            conversationEntry: ConversationEntry,
            openedTimestamp: Long,
            val participants: LinkedHashMap<String, String> = linkedMapOf()
    ) : InboundMessage(conversationEntry, openedTimestamp), UIMessageItem {
        /**
         * Evaluated once at construction; adding to or removing from the participants map later
         * does not change it, so a new indicator must be built to update it.
         */
        val isActive = participants.isNotEmpty()
        /**
         * Replaces the constructor's openedTimestamp argument with the entry's timestamp; the
         * argument only reaches the parent constructor.
         */
        override val openedTimestamp: Long = timestamp
        /**
         * A constant id, so the list treats each new indicator as the same row being updated.
         */
        override val itemId: String = "typing-indicator"
        /**
         * Declared var, unlike the other footer flags, so the UI can turn the footer on after
         * construction.
         */
        override var isFooterVisible = false
        override var isGrouped = false
    }
}
