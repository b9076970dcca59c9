/*
 * Holds one option of a message: its id, an optional title, a format type and an integer sortId.
 */
package com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

internal data class DatabaseOptionItem(
    val optionId: String,
    val title: String?,
    val type: MessageFormat.FormatType,
    val sortId: Int
)
