/*
 * Drives a loading screen that fetches the remote configuration and then either shows a pre-chat
 * form or opens the conversation directly. Both public methods launch coroutines in viewModelScope
 * and report only through three LiveData streams. isLoading brackets the work, openPreChatEvent
 * carries the fields to show, and openConversationEvent signals moving on. Every update uses
 * postValue, so observers receive it on the main thread. The conversation client is chosen once,
 * at construction.
 */
package com.salesforce.android.smi.ui.internal.loadingview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.internal.util.Event

import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class LoadingViewModel(
    private val coreClient: CoreClient,
    conversationId: UUID? = null
) : ViewModel() {
    companion object {
        private val TAG = LoadingViewModel::class.java.name
    }

    private val logger = Logger.getLogger(TAG)

    /**
     * Binds to the given conversation when an id is supplied, otherwise to the client's
     * no-argument conversation client; every later call uses this one instance.
     */
    private val messagingConversationClient = conversationId?.let { coreClient.conversationClient(conversationId) } ?: coreClient.conversationClient()

    /**
     * Starts as Event(false), and the pre-chat stream as an empty list, so observers get a value
     * as soon as they subscribe.
     */
    private val _openConversationEvent = MutableLiveData<Event<Boolean>>(Event(false))
    val openConversationEvent: LiveData<Event<Boolean>> = _openConversationEvent

    private val _openPreChatEvent = MutableLiveData<Event<List<PreChatField>>>(Event(listOf()))
    val openPreChatEvent: LiveData<Event<List<PreChatField>>> = _openPreChatEvent

    private val _isLoading = MutableLiveData<Boolean>(true)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Posts loading true, suspends until the submission returns, then posts loading false and the
     * open-conversation event. The returned Job lets callers wait for or cancel the work.
     */
    fun submitPreChatData(preChatFields: List<PreChatField> = listOf(), hiddenPreChatFields: List<PreChatField> = listOf(), createConversationOnSubmit: Boolean = true): Job {
        return viewModelScope.launch {
            _isLoading.postValue(true)
            messagingConversationClient.submitPreChatData(preChatFields, hiddenPreChatFields, createConversationOnSubmit)
            _isLoading.postValue(false)
            _openConversationEvent.postValue(Event(true))
        }
    }

    fun retrieveRemoteConfiguration(createConversationOnSubmit: Boolean): Job {
        return viewModelScope.launch {
            _isLoading.postValue(true)
            val remoteConfigurationResult = coreClient.retrieveRemoteConfiguration()
            val forms = remoteConfigurationResult.data?.forms
            // A null result, null data or an empty form list all skip to the end and open the
            // conversation directly.
            if (!forms.isNullOrEmpty()) {
                // An existing conversation takes priority over any form, so pre-chat appears only
                // before a conversation exists.
                val loadExistingConversationResult = messagingConversationClient.currentConversation()
                if (loadExistingConversationResult != null) {
                    _openConversationEvent.postValue(Event(true))
                    _isLoading.postValue(false)
                    return@launch
                }

                // Only the first form is read; any others are ignored.
                val fields = forms[0].formFields
                val hiddenFields = forms[0].hiddenFormFields
                if (fields.isNotEmpty()) {
                    // Visible fields come first. union keeps that order and drops hidden fields
                    // equal to a visible one, so fields [A,B] with hidden [B,C] give [A,B,C].
                    _openPreChatEvent.postValue(Event((fields union hiddenFields).toList()))
                    _isLoading.postValue(false)
                    return@launch
                } else if (hiddenFields.isNotEmpty()) {
                    // With only hidden fields, they are submitted without showing a form.
                    // submitPreChatData starts its own coroutine, so this block does not wait for
                    // it.
                    submitPreChatData(hiddenPreChatFields = hiddenFields, createConversationOnSubmit = createConversationOnSubmit)
                    _openConversationEvent.postValue(Event(true))
                    _isLoading.postValue(false)
                    return@launch
                } else {
                    logger.log(Level.INFO, "Unrecognized form type in remote configuration response.")
                    _openConversationEvent.postValue(Event(true))
                    _isLoading.postValue(false)
                    return@launch
                }
            }

            _openConversationEvent.postValue(Event(true))
            _isLoading.postValue(false)
        }
    }
}
