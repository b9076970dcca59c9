/*
 * Reacts to an ack for an EventSink: acknowledges the router, then reports the sink's ackValue
 * and, when withAck is set, completion.
 */
package com.jallelor.sdk.network

import com.jallelor.sdk.protocol.messages.AckMessage

internal class AckReceivedLambda(
    private val owner: EventSink,
    private val withAck: Boolean,
) : Function1<AckMessage, Unit>, Serializable {

    override fun invoke(message: AckMessage) {
        val tag = EventSink.logTag
        val logMessage = "Ack received: " + message.value

        owner.router.acknowledge()

        // The sink's stored ackValue is reported, not message.value.
        owner.listener.onAckValue(owner.ackValue)

        // Listener is told separately once the ack completes the exchange.
        if (withAck) {
            owner.listener.onAcknowledged()
        }
    }
}
