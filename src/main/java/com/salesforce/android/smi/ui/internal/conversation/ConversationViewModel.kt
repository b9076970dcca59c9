/*
 * Keeps the conversation's entries and the input state for the conversation screen. Entries come
 * from two sources, a one-time load through the conversation client and the client's live event
 * flow. Both sources go through addEntries, which merges by identifier, sorts by timestamp and
 * publishes the UI list. Sending trims the input and calls the client. A failed send adds a local
 * error entry and opens the retry dialog, whose buttons either resend or dismiss.
 */
package com.salesforce.android.smi.ui.internal.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.internal.util.NetworkConnectivityStatus
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry
import com.salesforce.android.smi.ui.internal.dialog.DefaultDialogViewModel
import com.salesforce.android.smi.ui.internal.dialog.DialogConfig
import com.salesforce.android.smi.ui.internal.util.Event
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * State of the conversation screen: its entries, the message being typed, and its dialogs.
 */
internal class ConversationViewModel(
    private val conversationClient: ConversationClient,
    val networkConnectivity: StateFlow<NetworkConnectivityStatus>
) : ViewModel() {

    /**
     * Taken once at construction and passed to each UI entry built here.
     */
    private val openedTimestamp = System.currentTimeMillis()

    /**
     * Keyed by entry identifier, so an entry seen in both the load and the events is held once,
     * with the later copy replacing the earlier. Access is locked on the map itself in addEntries
     * and retryFailedMessage.
     */
    private val entryList = LinkedHashMap<String, ConversationEntry>()
    private val _entries = MutableLiveData<List<UIConversationEntry>>(emptyList())
    val entries: LiveData<List<UIConversationEntry>> = _entries

    val messageInputText = MutableLiveData("")

    private val _imageAttachmentPreview = MutableStateFlow<List<File>>(emptyList())
    val imageAttachmentPreview: StateFlow<List<File>> = _imageAttachmentPreview

    private val _isDialogVisible = MutableLiveData(false)
    val isDialogVisible: LiveData<Boolean> = _isDialogVisible
    val retryDialogConfig = DialogConfig(
        R.string.smi_retry_dialog_title, R.string.smi_retry_dialog_message,
        R.string.smi_retry_dialog_retry, R.string.smi_dialog_cancel
    )
    /**
     * Retry resends the pending failed message. Cancel only hides the dialog; the failed entry and
     * its text stay, so showErrorDialog can offer the retry again.
     */
    val retryDialogViewModel = DefaultDialogViewModel(
        onPositive = { retryFailedMessage() },
        onNegative = { _isDialogVisible.value = false }
    )

    private val _isPermissionDialogVisible = MutableLiveData(false)
    val isPermissionDialogVisible: LiveData<Boolean> = _isPermissionDialogVisible
    private val _permissionDialogConfig = MutableLiveData(DialogConfig(
        R.string.smi_permission_dialog_title, R.string.smi_permission_dialog_message,
        R.string.smi_dialog_ok, R.string.smi_dialog_cancel
    ))
    val permissionDialogConfig: LiveData<DialogConfig> = _permissionDialogConfig
    /**
     * Both buttons only hide the permission dialog.
     */
    val permissionDialogConfigViewModel = DefaultDialogViewModel(
        onPositive = { _isPermissionDialogVisible.value = false },
        onNegative = { _isPermissionDialogVisible.value = false }
    )

    private val _openPreChatViewerEvent = MutableLiveData<Event<Boolean>>()
    val openPreChatViewerEvent: LiveData<Event<Boolean>> = _openPreChatViewerEvent

    /** The text of each message that failed to send, by the identifier of its entry in the list. */
    private val failedMessages = HashMap<String, String>()
    /** The entry identifier of the failed message that the retry dialog sends again. */
    private var failedMessage: String? = null

    init {
        // Collects for as long as the view model lives; only entry events change the list, and all
        // other events are ignored.
        viewModelScope.launch {
            conversationClient.events.collect { event ->
                if (event is CoreEvent.ConversationEvent.Entry) addEntries(listOf(event.conversationEntry))
            }
        }
        loadEntries()
    }

    fun loadEntries() {
        viewModelScope.launch {
            val result = conversationClient.conversationEntries()
            // A failed load leaves the list unchanged, and the event flow keeps adding entries.
            if (result is Result.Success) addEntries(result.data)
        }
    }

    fun onMessageInputTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        messageInputText.value = s.toString()
    }

    fun sendMessage() {
        // Example: "  hi " sends "hi". Blank input sends nothing and leaves the field as typed.
        // The field is cleared before the send finishes, so a failure does not restore it.
        val text = messageInputText.value?.trim().orEmpty()
        if (text.isEmpty()) return
        messageInputText.value = ""
        send(text)
    }

    private fun send(text: String) {
        viewModelScope.launch {
            val result = conversationClient.sendMessage(text)
            if (result is Result.Error) {
                // The failed message stays in the list as its own entry, so each one can be retried.
                val id = UUID.randomUUID().toString()
                failedMessages[id] = text
                // The random id is the entry identifier, the message identifier and the key into
                // failedMessages, so showErrorDialog and retry can find the text from the row.
                addEntries(listOf(CoreConversationEntry(id, conversationClient.conversationId,
                    CoreParticipant(subject = "", isFromEndUser = true),
                    EntryPayload.MessagePayload(Message.StaticContentMessage(id = id, content = StaticContentFormat.TextFormat(text))),
                    ConversationEntryType.Message, status = ConversationEntryStatus.Error)))
                // The newest failure becomes the retry target, replacing any earlier one; an
                // earlier failure can still be retried from its own row.
                failedMessage = id
                _isDialogVisible.value = true
            }
        }
    }

    /**
     * Clearing failedMessage first makes a second tap do nothing. The old entry leaves the map,
     * and the resend either succeeds or adds a new error entry under a fresh id.
     */
    private fun retryFailedMessage() {
        _isDialogVisible.value = false
        failedMessage?.let { id ->
            failedMessage = null
            synchronized(entryList) { entryList.remove(id) }
            failedMessages.remove(id)?.let { send(it) }
        }
    }

    fun showErrorDialog(outboundMessage: UIConversationEntry.OutboundMessage) {
        // Only messages that failed in this view model have text to resend; tapping any other
        // outbound row does nothing.
        if (outboundMessage.identifier !in failedMessages) return
        failedMessage = outboundMessage.identifier
        _isDialogVisible.value = true
    }

    fun removeInputImageItem(name: String) {
        // Drops every file with that name; with no match, the list keeps the same files.
        _imageAttachmentPreview.value = _imageAttachmentPreview.value.filterNot { it.name == name }
    }

    fun onFileAssetSelected(entry: UIConversationEntry, position: Int) = Unit

    fun onSurveySelected(inboundWebView: UIConversationEntry.InboundWebView) = Unit

    fun openPreChatViewer() {
        _openPreChatViewerEvent.value = Event(true)
    }

    /**
     * Publishes the whole sorted list each time. postValue may be called from any thread, and when
     * several posts land before the main thread runs, only the last one is delivered, which
     * already holds every entry.
     */
    private fun addEntries(newEntries: List<ConversationEntry>) {
        synchronized(entryList) {
            newEntries.forEach { entryList[it.identifier] = it }
            _entries.postValue(entryList.values.sortedBy { it.timestamp }.mapNotNull { toUIEntry(it) })
        }
    }

    /**
     * Messages are split by whether the sender is local, and participant changes map directly. Any
     * other entry type returns null and is left out of the list by mapNotNull.
     */
    private fun toUIEntry(entry: ConversationEntry): UIConversationEntry? = when (entry.conversationEntryType) {
        ConversationEntryType.Message ->
            if (entry.sender.isLocal) UIConversationEntry.OutboundMessage(entry, openedTimestamp)
            else UIConversationEntry.InboundMessage(entry, openedTimestamp)
        ConversationEntryType.ParticipantChanged -> UIConversationEntry.ParticipantChanged(entry, openedTimestamp)
        else -> null
    }
}
