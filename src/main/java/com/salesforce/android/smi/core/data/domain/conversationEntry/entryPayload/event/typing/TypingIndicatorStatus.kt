/*
 * Two states of a typing indicator: started or stopped.
 */
package com.salesforce.android.smi.core.data.domain.conversationEntry.entryPayload.event.typing

enum class TypingIndicatorStatus {
    Started,
    Stopped
}
