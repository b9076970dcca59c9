/*
 * Reply to a choices message, carrying the ids of the options that were picked.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

data class ChoicesResponseFormat(
    override val formatType: MessageFormat.FormatType,
    val selectedOptionIds: List<String>
) : MessageFormat
