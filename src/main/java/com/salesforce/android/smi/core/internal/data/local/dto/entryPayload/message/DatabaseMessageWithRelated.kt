/*
 * Groups a stored message with its optional attachment, rich link and web view and its list of
 * option items. The mapper reads only the message; the repository takes the web view's
 * formattedUrl, falling back to url.
 */
package com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message

import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseAttachment
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseRichLink
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseWebView

internal data class DatabaseMessageWithRelated(
    val message: DatabaseMessage,
    val attachment: DatabaseAttachment?,
    val optionItems: List<DatabaseOptionItem>,
    val richLink: DatabaseRichLink?,
    val webView: DatabaseWebView?
)
