/*
 * Stored participant; the mapper turns subject, isLocal and role into the entry's sender.
 */
package com.salesforce.android.smi.core.internal.data.local.dto

internal data class DatabaseParticipant(
    val subject: String,
    val isLocal: Boolean,
    val app: String?,
    val role: String?,
    val context: String?
)
