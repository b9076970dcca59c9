/*
 * Keeps the pre-chat fields and the enabled flag in private MutableLiveData, seeded from the
 * constructor. Callers see them only through LiveData-typed properties, and nothing in this class
 * changes either value after construction.
 */
package com.salesforce.android.smi.ui.internal.prechat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

/**
 * The pre-chat form: its fields and whether they can still be edited.
 */
internal class PreChatViewModel(fields: List<PreChatField> = emptyList(), enabled: Boolean = true) : ViewModel() {
    private val _preChatFields = MutableLiveData(fields)
    val preChatFields: LiveData<List<PreChatField>> = _preChatFields

    private val _isEnabled = MutableLiveData(enabled)
    val isEnabled: LiveData<Boolean> = _isEnabled
}
