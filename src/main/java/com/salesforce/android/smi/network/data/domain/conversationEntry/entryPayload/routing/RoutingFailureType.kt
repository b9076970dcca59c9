/*
 * Kinds of routing failure, including None and a catch-all Unknown.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing

enum class RoutingFailureType {
    None,
    Cancelled,
    SubmissionError,
    RoutingError,
    Unknown
}
