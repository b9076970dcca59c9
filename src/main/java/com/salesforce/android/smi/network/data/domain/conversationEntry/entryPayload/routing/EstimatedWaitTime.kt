/*
 * Wait-time details; both values are nullable, so either may be absent.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing

data class EstimatedWaitTime(val isEWTRequested: Boolean?, val estimatedWaitTimeInSeconds: Int?)
