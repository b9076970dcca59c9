/*
 * Implements one conversation against the messaging service. It posts to create the conversation
 * and send text, fetches and parses entries, and writes deployment and conversation rows into the
 * core database of its InternalCoreClient. The submit, entries and send calls run on the IO
 * dispatcher and turn exceptions into Result.Error; entries and send also emit a CoreEvent.Error.
 * Every entry returned or sent passes through announce, which emits it on events once per
 * identifier, so fetching the same list again repeats no events. sendMessage creates the
 * conversation first when no local record exists.
 */
package com.salesforce.android.smi.core.internal

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.data.domain.conversation.Conversation
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.core.internal.data.local.dto.DatabaseConversation
import com.salesforce.android.smi.core.internal.data.local.dto.DatabaseDeployment
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * One conversation on the messaging service. The conversation record is kept in the core
 * database; the entries come from the service.
 */
internal class InternalConversationClient(
    private val coreClient: InternalCoreClient,
    override val conversationId: UUID
) : ConversationClient {

    /**
     * Captured once when the client is built and used for every conversation it creates.
     */
    private val developerName = coreClient.configuration.developerName

    /**
     * With 64 extra slots, tryEmit does not suspend; once 64 events wait on a slow collector it
     * returns false and the event is dropped. With no collector, events are not kept.
     */
    private val mutableEvents = MutableSharedFlow<CoreEvent>(extraBufferCapacity = 64)
    override val events: SharedFlow<CoreEvent> = mutableEvents.asSharedFlow()

    /** Identifiers of the entries already announced through [events]. */
    private val knownEntries = LinkedHashSet<String>()

    /**
     * Reads the stored row for this id and maps it to the public model; null when no row exists.
     */
    override suspend fun currentConversation(): Conversation? = withContext(Dispatchers.IO) {
        coreClient.database.conversationDao().read(conversationId)?.let {
            Conversation(it.conversation.identifier, it.conversation.developerName)
        }
    }

    override suspend fun submitPreChatData(
        preChatFields: List<PreChatField>,
        hiddenPreChatFields: List<PreChatField>,
        createConversationOnSubmit: Boolean
    ): Result<Conversation> = withContext(Dispatchers.IO) {
        try {
            // Visible and hidden fields go into one object keyed by name; missing input becomes an
            // empty string. A later field with the same name overwrites an earlier one, so a
            // hidden value wins over a visible one of that name.
            val routingAttributes = JSONObject()
            (preChatFields + hiddenPreChatFields).forEach { field ->
                routingAttributes.put(field.name, field.userInput ?: "")
            }
            // Without creation, the result is the stored conversation, or Result.Empty when none
            // is stored.
            if (createConversationOnSubmit) {
                Result.Success(createConversation(routingAttributes))
            } else {
                currentConversation()?.let { Result.Success(it) } ?: Result.Empty
            }
        } catch (e: Exception) {
            // Unlike the entries and send calls, a failure here emits no CoreEvent.Error.
            Result.Error(e)
        }
    }

    override suspend fun conversationEntries(): Result<List<ConversationEntry>> = withContext(Dispatchers.IO) {
        try {
            // The conversation id is passed as a query parameter and the raw JSON body is
            // returned.
            val body = coreClient.service.get("/iamessage/v1/conversation/entries",
                mapOf("conversationId" to conversationId.toString()))
            // A body without a conversationEntries array gives an empty list, not an error.
            val array = JSONObject(body).optJSONArray("conversationEntries") ?: JSONArray()
            // parseEntry drops unsupported types, and the rest sort oldest first by timestamp, so
            // events go out in that order.
            val entries = (0 until array.length()).mapNotNull { parseEntry(array.getJSONObject(it)) }
                .sortedBy { it.timestamp }
            // Only unseen identifiers emit; a second fetch returning the same three entries emits
            // nothing.
            entries.forEach { announce(it) }
            Result.Success(entries)
        } catch (e: Exception) {
            // The message falls back to UNKNOWN_EXCEPTION when the exception has none.
            mutableEvents.tryEmit(CoreEvent.Error(e.message ?: CoreEvent.Error.UNKNOWN_EXCEPTION, e))
            Result.Error(e)
        }
    }

    override suspend fun sendMessage(text: String): Result<ConversationEntry> = withContext(Dispatchers.IO) {
        try {
            // With no local record, the conversation is created first with empty routing
            // attributes before the post.
            if (currentConversation() == null) {
                createConversation(JSONObject())
            }
            // This one random id becomes the service message id and the entry's identifier and
            // clientIdentifier; if a later fetch lists it under that identifier, announce skips
            // it.
            val messageId = UUID.randomUUID().toString()
            coreClient.service.post("/iamessage/v1/conversation/message",
                mapOf("conversationId" to conversationId.toString()),
                JSONObject()
                    .put("id", messageId)
                    .put("conversationId", conversationId.toString())
                    .put("text", text)
                    .toString())
            // The entry is built locally from the sent text, not from the response; its sender has
            // an empty subject and is marked as the end user.
            val entry = CoreConversationEntry(
                identifier = messageId,
                conversationId = conversationId,
                sender = CoreParticipant(subject = "", isFromEndUser = true),
                entryPayload = EntryPayload.MessagePayload(
                    Message.StaticContentMessage(id = messageId, content = StaticContentFormat.TextFormat(text))
                ),
                conversationEntryType = ConversationEntryType.Message,
                clientIdentifier = messageId
            )
            // The id is marked known here, before any fetch can include it.
            announce(entry)
            Result.Success(entry)
        } catch (e: Exception) {
            mutableEvents.tryEmit(CoreEvent.Error(e.message ?: CoreEvent.Error.UNKNOWN_EXCEPTION, e))
            Result.Error(e)
        }
    }

    /**
     * Local rows are written only after the post returns, so a failed post leaves no record and
     * currentConversation stays null.
     */
    private suspend fun createConversation(routingAttributes: JSONObject): Conversation {
        coreClient.service.post("/iamessage/v1/conversation",
            mapOf("conversationId" to conversationId.toString()),
            JSONObject()
                .put("conversationId", conversationId.toString())
                .put("esDeveloperName", developerName)
                .put("routingAttributes", routingAttributes)
                .toString())
        val database = coreClient.database
        database.deploymentDao().insert(DatabaseDeployment(developerName, coreClient.configuration.organizationId))
        database.conversationDao().insert(DatabaseConversation(conversationId, developerName, null, null))
        return Conversation(conversationId, developerName)
    }

    /**
     * add returns false for a known identifier, so each entry emits at most once per client.
     */
    private fun announce(entry: ConversationEntry) {
        // The lock guards the set because calls on the IO dispatcher can run on several threads at
        // once.
        val isNew = synchronized(knownEntries) { knownEntries.add(entry.identifier) }
        if (isNew) {
            mutableEvents.tryEmit(CoreEvent.ConversationEvent.Entry(entry))
        }
    }

    private fun parseEntry(json: JSONObject): ConversationEntry? {
        // A missing entryType, or a name matching no ConversationEntryType, gives null and the
        // entry is skipped.
        val type = ConversationEntryType.values().firstOrNull { it.name == json.optString("entryType") } ?: return null
        // identifier is required: getString throws when absent, which fails the whole fetch
        // instead of skipping one entry.
        val identifier = json.getString("identifier")
        val senderJson = json.optJSONObject("sender") ?: JSONObject()
        // isLocal marks an end-user sender and defaults to false; a missing or JSON-null role
        // becomes null.
        val sender = CoreParticipant(
            subject = senderJson.optString("subject"),
            isFromEndUser = senderJson.optBoolean("isLocal", false),
            role = if (senderJson.isNull("role")) null else senderJson.optString("role")
        )
        // Only Message and ParticipantChanged are mapped; any other type returns null.
        val payload = when (type) {
            ConversationEntryType.Message -> EntryPayload.MessagePayload(
                Message.StaticContentMessage(id = identifier, content = StaticContentFormat.TextFormat(json.optString("text")))
            )
            ConversationEntryType.ParticipantChanged -> EntryPayload.ParticipantChangedPayload(
                ParticipantChangedOperation.values().firstOrNull { it.name == json.optString("operation") }
                    ?: ParticipantChangedOperation.Unknown,
                json.optString("displayName")
            )
            else -> return null
        }
        // A missing timestamp falls back to the parse time, which places that entry after ones
        // with past timestamps in the sort.
        return CoreConversationEntry(
            identifier = identifier,
            conversationId = conversationId,
            sender = sender,
            entryPayload = payload,
            conversationEntryType = type,
            timestamp = json.optLong("timestamp", System.currentTimeMillis()),
            senderDisplayName = json.optString("senderDisplayName")
        )
    }
}
