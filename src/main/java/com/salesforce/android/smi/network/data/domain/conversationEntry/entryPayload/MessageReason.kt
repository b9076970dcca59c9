/*
 * Lists the message reasons, each paired with its string value; AutomatedResponse is the only one.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

internal enum class MessageReason(val value: String) {
    AutomatedResponse("AutomatedResponse")
}
