/*
 * Relays encoder callbacks into a frame emitter: encoded frames go to its encodedFrames, errors
 * are wrapped with its frameCollector into error events, and the end signal is only logged.
 */
package com.jallelor.sdk.collect

import com.jallelor.sdk.core.exception.UnexpectedErrorException
import com.jallelor.sdk.encode.EncodedFrame
import com.jallelor.sdk.encode.callback.EncoderCallback
import com.jallelor.sdk.state.event.ErrorEvent
import com.jallelor.sdk.utils.Logging

class FrameEncoderCallback internal constructor(private val emitter: FrameEmitter) : EncoderCallback {
    override fun onError(e: Exception) {
        // The result of tryEmit is not checked here.
        emitter.errorEvents.tryEmit(ErrorEvent(UnexpectedErrorException(emitter.frameCollector, e)))
        Logging.tag(this)
    }

    override fun onEnd() {
        Logging.tag(this)
    }

    override fun onFrameEncoded(frame: EncodedFrame) {
        emitter.encodedFrames.tryEmit(frame)
        Logging.tag(this)
    }
}
