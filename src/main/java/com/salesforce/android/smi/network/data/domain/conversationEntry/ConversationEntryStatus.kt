package com.salesforce.android.smi.network.data.domain.conversationEntry

/**
 * Delivery state of an entry; the database stores [value].
 */
enum class ConversationEntryStatus(val value: Int) {
    Sending(0),
    Sent(1),
    Error(2),
    Delivered(3),
    Read(4);

    companion object {
        fun fromValue(value: Int): ConversationEntryStatus = values().firstOrNull { it.value == value } ?: Sent
    }
}
