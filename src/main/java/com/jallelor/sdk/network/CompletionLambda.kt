package com.jallelor.sdk.network

import com.jallelor.sdk.response.ack.AckMessage

/**
 * Completion handler lambda that only reads [Does.logTag]; the result itself is not used.
 */
internal object CompletionLambda : (AckMessage) -> Unit {

    override operator fun invoke(result: AckMessage) {
        // Any AckMessage completes the same way; its payload is never read.
        Does.logTag
    }
}
