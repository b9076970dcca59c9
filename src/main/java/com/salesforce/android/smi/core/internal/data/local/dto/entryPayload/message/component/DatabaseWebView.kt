/*
 * Holds a web view of an entry: a URL, query and path parameter maps, and an optional formattedUrl
 * that the repository prefers over url.
 */
package com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component

import java.net.URL

internal data class DatabaseWebView(
    val id: String,
    val title: String,
    val url: URL,
    val queryParams: Map<String, String>,
    val pathParams: Map<String, String>,
    val parentEntryId: String,
    val formattedUrl: URL?
)
