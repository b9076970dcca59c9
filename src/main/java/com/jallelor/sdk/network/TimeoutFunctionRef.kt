/*
 * Forwards each timeout callback's scan state string unchanged to the owning EventSink's
 * onTimeout.
 */
package com.jallelor.sdk.network

// Bound reference to EventSink.onTimeout.
internal class TimeoutFunctionRef(
    private val owner: EventSink,
) : Function1<String, Unit>, Serializable {

    override fun invoke(scanState: String) {
        owner.onTimeout(scanState)
    }
}
