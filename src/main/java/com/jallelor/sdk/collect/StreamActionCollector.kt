/*
 * Receives stream actions from a flow and turns each one into a call on the streamer or its event
 * sink. Every emitted value first goes to streamer.onAction and is then dispatched by its type,
 * and a null value stops the streamer. Error actions run a reflectively invoked check before their
 * confirmation data is forwarded to the sink.
 */
package com.jallelor.sdk.collect

import com.jallelor.sdk.core.CheckType
import com.jallelor.sdk.core.ClassResolver
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.streaming.StreamAction
import com.jallelor.sdk.streaming.StreamAction.ErrorAction
import com.jallelor.sdk.streaming.StreamAction.FailAction
import com.jallelor.sdk.streaming.StreamAction.FrameAction
import com.jallelor.sdk.streaming.StreamAction.LogAction
import com.jallelor.sdk.streaming.StreamAction.PauseAction
import com.jallelor.sdk.streaming.StreamAction.ProgressAction
import com.jallelor.sdk.streaming.StreamAction.ReportAction
import com.jallelor.sdk.streaming.StreamAction.ResultAction
import com.jallelor.sdk.streaming.StreamAction.StartAction
import com.jallelor.sdk.streaming.StreamAction.StopAction
import com.jallelor.sdk.streaming.StreamerEvent.ErrorEvent
import com.jallelor.sdk.utils.ByteCodec
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class StreamActionCollector(
        private val scope: CoroutineScope,
        private val streamer: Streamer
): FlowCollector<StreamAction?> {
    /**
     * Handling is not suspending work, so each emit returns only after the sink call finishes,
     * which holds back the upstream flow until then.
     */
    override suspend fun emit(value: StreamAction?) = handleAction(value)

    private fun handleAction(action: StreamAction?) {
        // onAction sees every value, null included, before any dispatch.
        streamer.onAction(action)
        when (action) {
            is StartAction -> streamer.eventSink.onStart()
            is StopAction -> streamer.eventSink.onBusy(action.on)
            is PauseAction -> streamer.eventSink.onPause(action.error)
            is FailAction -> {
                // The failure is recorded on the streamer before the error result reaches the
                // sink.
                streamer.fail(action.error)
                streamer.eventSink.onResult(Streamer.errorResult(action.error))
            }

            is ErrorAction -> {
                val data = action.confirmationData
                // The check method is resolved by reflection and cached by its key
                try {
                    // The resolved method is invoked with a null receiver, so it is called as a
                    // static method.
                    val check = ClassResolver.cache[1936232862]
                            ?: (ClassResolver.resolve(31, 62476.toChar(), 154) as Class<*>)
                                    .getMethod("do", CheckType::class.java)
                                    .also { ClassResolver.cache[1936232862] = it }
                    (check as Method).invoke(null, CheckType.AND5)
                } catch (e: Throwable) {
                    // Reflection wraps exceptions from the invoked method, so the cause is
                    // rethrown. Any failure here ends handling before the sink is called.
                    throw e.cause ?: e
                }
                try {
                    val sink = streamer.eventSink
                    val payload = data.payload
                    val time = data.time
                    val items = data.items
                    val firstRect = data.firstRect
                    val secondRect = data.secondRect
                    // A null extra becomes an empty string, so the sink always receives a non-null
                    // text.
                    val text = data.extra?.let { ByteCodec.encode(it) } ?: ""
                    sink.onError(payload, time, items, firstRect, secondRect, text,
                            data.config, data.serialiser, data.isCancellable)
                } catch (e: JalleLorException) {

                    // Only JalleLorException from building or delivering the error is reported as an
                    // event. Any other exception still escapes emit.
                    streamer.reportError(ErrorEvent(e))
                }
            }

            is ResultAction -> streamer.eventSink.onResult(Streamer.toResult(action.source))
            is ProgressAction -> streamer.eventSink.onProgress(action.state, action.progress)
            is FrameAction -> streamer.eventSink.onFrame(action.frame)
            is ReportAction -> streamer.eventSink.onReport(action.json)
            is LogAction -> streamer.log(action.entry)
            // Null is treated as the end of the stream and stops the streamer.
            null -> streamer.stop()
            else -> {}
        }
    }
}
