/*
 * Message content that offers titled option items with optional prompt text; the caller supplies
 * formatType, so this one class can carry more than one choice-style type.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

data class ChoicesFormat(
    override val formatType: MessageFormat.FormatType,
    val text: String?,
    val optionItems: List<TitleItem>
) : MessageFormat
