/*
 * Groups a stored conversation with its participants and pre-chat fields, plus two optional
 * entries, inbound and outbound, each carrying its related rows.
 */
package com.salesforce.android.smi.core.internal.data.local.dto

internal data class DatabaseConversationWithRelated(
    val conversation: DatabaseConversation,
    val participants: List<DatabaseParticipant>,
    val preChatFields: List<DatabasePreChatField>,
    val inboundConversationEntry: DatabaseConversationEntryWithRelated?,
    val outboundConversationEntry: DatabaseConversationEntryWithRelated?
)
