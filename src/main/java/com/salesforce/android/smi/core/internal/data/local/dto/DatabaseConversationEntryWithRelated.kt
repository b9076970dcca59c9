/*
 * Groups a stored entry with its optional participant, message and routing rows and a list of
 * participant-change rows. mapToConversationEntry picks one source by entryType: message for
 * Message, the first element of entries for ParticipantChanged, routingWorkResult or routingResult
 * for the routing types. The repository reads message.webView to find a URL.
 */
package com.salesforce.android.smi.core.internal.data.local.dto

import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseEntriesWithRelated
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseRoutingResult
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseRoutingWorkResult
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.DatabaseMessageWithRelated

internal data class DatabaseConversationEntryWithRelated(
    val conversationEntry: DatabaseConversationEntry,
    val participant: DatabaseParticipant?,
    val message: DatabaseMessageWithRelated?,
    val entries: List<DatabaseEntriesWithRelated>,
    val replyMessageEntry: DatabaseMessageWithRelated?,
    val replyMessageIdentifier: DatabaseMessageWithRelated?,
    val routingResult: DatabaseRoutingResult?,
    val routingWorkResult: DatabaseRoutingWorkResult?
)
