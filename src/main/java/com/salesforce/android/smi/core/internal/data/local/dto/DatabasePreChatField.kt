/*
 * Holds one pre-chat field, tied to a conversation by conversationId: its name, an integer order,
 * labels, field type, required and hidden flags, a maximum length, the user's input and an error
 * type.
 */
package com.salesforce.android.smi.core.internal.data.local.dto

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import java.util.UUID

internal data class DatabasePreChatField(
    val name: String,
    val order: Int,
    val display: PreChatLabels,
    val type: PreChatFieldType,
    val required: Boolean,
    val maxLength: Int,
    val userInput: String,
    val errorType: PreChatErrorType,
    val isHidden: Boolean,
    val conversationId: UUID
)
