/*
 * Keeps the current live chat conversation's subject and agent name up to date from the messaging
 * client's event stream. setupMessaging gets the client for the given UI configuration and starts
 * a single collecting coroutine in the view model's scope. onEntry keeps only entries for the
 * application's current conversation and writes to that conversation object. The nested factory
 * builds the view model around the application.
 */
package com.telveza.invaluable.fragment.livechat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.ui.UIConfiguration
import com.telveza.invaluable.InvaluableApplication
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Follows the live chat conversation for the app: the first message the user sends becomes the
 * conversation's subject, and the agent who joins gives its agent name.
 */
class AppViewModel(private val application: InvaluableApplication) : ViewModel() {

    /**
     * The client whose events are being collected; only setupMessaging assigns it.
     */
    var conversationClient: ConversationClient? = null
        private set

    /**
     * The running collector; replaced when the client changes and cancelled along with
     * viewModelScope.
     */
    private var eventsJob: Job? = null

    fun setupMessaging(uiConfiguration: UIConfiguration) {
        val client = LiveChatUtils.conversationClient(application, uiConfiguration)
        // The same client instance means a collector is already running; starting another would
        // apply every entry twice.
        if (client === conversationClient) return
        conversationClient = client
        // Stops collecting from the previous client before the new collector starts.
        eventsJob?.cancel()
        eventsJob = viewModelScope.launch {
            client.events.collect { event ->
                if (event is CoreEvent.ConversationEvent.Entry) {
                    onEntry(event)
                }
            }
        }
    }

    private fun onEntry(event: CoreEvent.ConversationEvent.Entry) {
        // Entries that arrive while no conversation is current are dropped.
        val conversation = application.currentConversation ?: return
        // UUID.toString gives lowercase hex, so the ignoreCase comparison still matches a
        // conversation id stored in uppercase.
        if (!conversation.conversationUUID.equals(event.conversationId.toString(), ignoreCase = true)) return
        val entry = event.conversationEntry
        when (val payload = entry.entryPayload) {
            is EntryPayload.MessagePayload -> {
                val content = (payload.content as? Message.StaticContentMessage)?.content
                // Only text sent from this device counts, and only while the subject is null or
                // empty, so the earliest such message is kept and later ones change nothing.
                if (entry.sender.isLocal && conversation.subject.isNullOrEmpty() && content is StaticContentFormat.TextFormat) {
                    conversation.subject = content.text
                }
            }
            is EntryPayload.ParticipantChangedPayload -> {
                // Each added participant with a name overwrites agentName, so the latest to join
                // is kept; removals and blank names leave it unchanged.
                if (payload.operation == ParticipantChangedOperation.Add && payload.displayName.isNotEmpty()) {
                    conversation.agentName = payload.displayName
                }
            }
            else -> Unit
        }
    }

    class ViewModelFactory(private val application: InvaluableApplication) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts supertypes, so a request for ViewModel itself also
            // gets an AppViewModel.
            if (modelClass.isAssignableFrom(AppViewModel::class.java)) {
                return AppViewModel(application) as T
            }
            // Any unrelated class fails here instead of returning an object of the wrong type.
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
