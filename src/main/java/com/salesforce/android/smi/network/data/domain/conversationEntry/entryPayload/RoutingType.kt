/*
 * Initial or transfer routing; the mapper copies the stored value into RoutingResultPayload.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

enum class RoutingType {
    Initial,
    Transfer
}
