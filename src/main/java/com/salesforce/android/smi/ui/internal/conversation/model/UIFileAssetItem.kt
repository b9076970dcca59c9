/*
 * A list row carrying file assets, together with the identifier of the entry they belong to.
 */
package com.salesforce.android.smi.ui.internal.conversation.model

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset

interface UIFileAssetItem : UIItem {
    val fileAssets: List<FileAsset>
    val parentEntryId: String
}
