package com.salesforce.android.smi.ui.internal.conversation.model

/**
 * A row of the conversation list.
 */
interface UIItem {
    val itemId: String
    val openedTimestamp: Long
}
