/*
 * Sealed base for items with a required title; TitleLinkItem adds an optional subtitle.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem

sealed class TitleItem {
    abstract val title: String

    data class TitleLinkItem(override val title: String, val subtitle: String? = null) : TitleItem()
}
