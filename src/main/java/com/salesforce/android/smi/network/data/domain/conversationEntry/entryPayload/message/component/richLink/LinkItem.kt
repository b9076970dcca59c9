/*
 * Pairs a URL string with a titled link item whose subtitle may be null.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

data class LinkItem(val titleItem: TitleItem.TitleLinkItem, val url: String)
