/*
 * Holds a rich link of the entry named by parentEntryId, with an image id, title, page and asset
 * URLs, MIME type, name and an optional description.
 */
package com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component

internal data class DatabaseRichLink(
    val imageId: String,
    val title: String,
    val url: String,
    val assetUrl: String,
    val mimeType: String,
    val description: String?,
    val name: String,
    val parentEntryId: String
)
