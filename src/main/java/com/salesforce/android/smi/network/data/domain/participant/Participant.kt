/*
 * Common view of a conversation participant: subject, optional role, and whether it is local.
 */
package com.salesforce.android.smi.network.data.domain.participant

interface Participant {
    val subject: String
    val role: String?
    val isLocal: Boolean
}
