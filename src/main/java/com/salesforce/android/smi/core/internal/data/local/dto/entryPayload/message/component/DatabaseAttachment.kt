/*
 * Holds an attachment of the entry named by parentEntryId: id, name, MIME type and an optional
 * URL.
 */
package com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component

internal data class DatabaseAttachment(
    val id: String,
    val name: String,
    val mimeType: String,
    val url: String?,
    val parentEntryId: String
)
