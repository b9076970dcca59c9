/*
 * Sends requests through the transport and tracks those that expect an acknowledgement, keyed by
 * sequence number, while also passing metric and counter calls straight through. When a send
 * supplies an ack callback, the callback is registered and a timeout started before the send
 * happens. Acks arriving through the store's handler remove their listener, reset or cancel the
 * timer, and then run the callback. If the timer fires, the error callback receives the encoded
 * form of the most recent ack-awaiting request.
 */
package com.jallelor.sdk.messaging

import com.jallelor.sdk.channel.Counter
import com.jallelor.sdk.channel.Store
import com.jallelor.sdk.channel.Timer2
import com.jallelor.sdk.codec.Encoder2
import com.jallelor.sdk.codec.Transport
import com.jallelor.sdk.config.ClientOptions.ClientConfig
import com.jallelor.sdk.output.ResultSink
import com.jallelor.sdk.progress.ProgressTracker
import com.jallelor.sdk.protocol.Request2
import com.jallelor.sdk.protocol.ServerMessage
import com.jallelor.sdk.protocol.ServerMessage.AckMessage

internal class MessageRouter(
    config: ClientConfig,
    private val errorCallback: (String?) -> Unit,
    private val transport: Transport,
    private val encoder: Encoder2,
    private val store: Store,
) {
    private val counter = Counter()
    private val metrics = Metrics()
    /**
     * Holds one callback per outstanding sequence number; a repeated key replaces the earlier
     * callback.
     */
    private val listeners = hashMapOf<Int, (AckMessage) -> Unit>()
    private val timer = Timer2(config.timeoutSeconds * 1000)
    /**
     * Each ack-awaiting send overwrites this, so a timeout reports only the latest such request,
     * not every request still pending.
     */
    private var pendingMessage: String? = null
    private val retryLimit = 5

    /**
     * Total over count, then halved: a total of 30 over a count of 4 gives 7.5, which returns
     * 3.75.
     */
    fun computeRatio(): Double {
        val aggregate = metrics.getTotal()
        return metrics.getCount().let {
            (aggregate.toDouble() / it) * 0.5
        }
    }

    private fun registerListener(code: Int, fn: (AckMessage) -> Unit) {
        listeners[code] = fn
        startTimer()
    }

    fun encodeMessage(data: ByteArray, trimTrailingZeros: Boolean, decoderId: String): ByteArray = counter.encode(data, trimTrailingZeros, decoderId)

    fun recordRatio(ratio: Int) {
        // Scales by one hundred, so 75 is stored as 0.75.
        metrics.addRatio(ratio / 100.0)
    }

    fun cancelTimer() {
        timer.cancel()
    }

    fun publishBytes(data: ByteArray, onError: ((error: Exception) -> Unit)) {
        try {
            val wrapped = transport.wrap(data)
            store.put(wrapped)
        } catch (ex: Exception) {
            onError(ex)
        }
    }

    private fun handleResponse(msg: AckMessage) {
        msg.let {
            // The listener is looked up and removed before it runs, and an ack whose code has no
            // listener only adjusts the timer.
            val fn = listeners[msg.code]
            listeners.remove(msg.code)
            if (listeners.isEmpty()) cancelTimer() else startTimer()
            fn?.invoke(msg)
        }
    }

    fun startTimer() {
        // When the timer fires, the last pending message goes to the error callback
        timer.schedule {
            errorCallback(pendingMessage)
        }
    }

    fun sendMessage(
        message: Request2,
        token: ResultSink,
        onProgress: ProgressTracker?,
        onWithAckResponse: ((response: AckMessage) -> Unit)?,
        onError: ((error: Exception) -> Unit),
    ) {
        // The listener is registered before transport.send, so an ack dispatched during or right
        // after the send finds its callback.
        val sequence = metrics.getSequence().incrementAndGet()
        onWithAckResponse?.let {
            registerListener(sequence, it)
            setPendingMessage(encoder.encode(message))
        }
        try {
            val wrapped = transport.send(message, sequence)
            token.accept(wrapped)
            onProgress?.report(wrapped.size)
        } catch (ex: Exception) {
            // Only this request's listener is dropped; the timer keeps running while other acks
            // are still awaited.
            listeners.remove(sequence)
            if (listeners.isEmpty()) cancelTimer()
            onError(ex)
        }
    }

    fun getRetryLimit(): Int = retryLimit

    fun checkThreshold() {
        metrics.getThreshold()
    }

    fun recordValue(value: Int) {
        metrics.record(value)
    }

    fun setSequence(sequence: Long) {
        // Adds to the current value rather than replacing it: with the counter at 10,
        // setSequence(5) leaves 15.
        counter.set(counter.get() + sequence)
    }

    private fun setPendingMessage(value: String) {
        pendingMessage = value
    }

    fun reset() {
        metrics.reset()
    }

    fun getMetric(): Int = metrics.getMetric()

    fun getRatio(): Double = metrics.getRatio()

    fun getSequence(): Long = counter.get()

    init {
        // The cast holds because this handler is stored under the AckMessage class key.
        store.handlers[AckMessage::class] = { msg: ServerMessage ->
            handleResponse(msg as AckMessage)
        }
    }
}
