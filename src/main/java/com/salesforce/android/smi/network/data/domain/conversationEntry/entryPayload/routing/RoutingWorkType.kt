/*
 * States that routed work can reach: closed, accepted, declined or assigned.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing

enum class RoutingWorkType {
    Closed,
    Accepted,
    Declined,
    Assigned
}
