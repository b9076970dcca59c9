/*
 * Pairs a participant-change row with its optional participant; the mapper reads the first pair's
 * row.
 */
package com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event

import com.salesforce.android.smi.core.internal.data.local.dto.DatabaseParticipant

internal data class DatabaseEntriesWithRelated(
    val entries: DatabaseEntries,
    val participant: DatabaseParticipant?
)
