/*
 * Stored with each participant-change row and copied unchanged into its payload.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event

enum class ParticipantChangedOperation {
    Unknown,
    Add,
    Remove
}
