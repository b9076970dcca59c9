package com.salesforce.android.smi.network.data.domain.prechat

/**
 * One pre-chat form field; [userInput] and [errorType] change as the user fills the form.
 */
data class PreChatField(
    val name: String,
    val order: Int,
    val labels: PreChatLabels,
    val type: PreChatFieldType,
    val required: Boolean,
    val maxLength: Int,
    var userInput: String? = null,
    var errorType: PreChatErrorType = PreChatErrorType.None,
    val isHidden: Boolean = false
)
