/*
 * Holds one participant-change row: its entryId, the operation, a display name and unitId; the
 * mapper puts operation and displayName into a ParticipantChangedPayload.
 */
package com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation

internal data class DatabaseEntries(
    val entryId: String,
    val operation: ParticipantChangedOperation,
    val displayName: String,
    val unitId: Long
)
