package com.jallelor.sdk.network

import com.jallelor.sdk.protocol.messages.AckMessage

/**
 * One shared instance serves every caller, since it holds no state.
 */
internal object NativeAckLambda : Function1<AckMessage, Unit>, Serializable {
    // The ack is not acted on here; only the tag is read.
    override fun invoke(message: AckMessage) {
        val tag = EventSink.logTag
    }
}
