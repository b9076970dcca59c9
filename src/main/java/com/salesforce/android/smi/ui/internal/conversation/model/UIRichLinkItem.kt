/*
 * A list row showing a rich link: the link data and its image asset, which is cropped to fill when
 * loaded with the RichLink image type.
 */
package com.salesforce.android.smi.ui.internal.conversation.model

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem

interface UIRichLinkItem : UIItem {
    val linkItem: LinkItem
    val richLinkImage: FileAsset.ImageAsset.RichLinkImage
}
