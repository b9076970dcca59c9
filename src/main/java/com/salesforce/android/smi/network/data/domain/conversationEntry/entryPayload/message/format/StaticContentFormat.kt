/*
 * Formats whose content is fixed; TextFormat always reports the Text format type, so callers never
 * set it.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

sealed class StaticContentFormat : MessageFormat {
    data class TextFormat(val text: String) : StaticContentFormat() {
        override val formatType: MessageFormat.FormatType
            get() = MessageFormat.FormatType.Text
    }
}
