package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

/**
 * The format of a message's content; the database stores [formatType].
 */
interface MessageFormat {
    val formatType: FormatType

    enum class FormatType {
        Text,
        Buttons,
        QuickReplies,
        Selections,
        Attachments,
        RichLink,
        WebView
    }
}
