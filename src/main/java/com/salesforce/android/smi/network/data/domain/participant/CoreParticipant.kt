/*
 * Participant whose isLocal mirrors isFromEndUser; role and displayName default to null when not
 * given.
 */
package com.salesforce.android.smi.network.data.domain.participant

data class CoreParticipant(
    override val subject: String,
    val isFromEndUser: Boolean,
    override val role: String? = null,
    val displayName: String? = null
) : Participant {
    override val isLocal: Boolean
        get() = isFromEndUser
}
