/*
 * Holds one conversation's UUID, developer name and nullable inbound and outbound high-watermark
 * entry ids.
 */
package com.salesforce.android.smi.core.internal.data.local.dto

import java.util.UUID

internal data class DatabaseConversation(
    val identifier: UUID,
    val developerName: String,
    val inboundHighWatermarkEntryId: String?,
    val outboundHighWatermarkEntryId: String?
)
