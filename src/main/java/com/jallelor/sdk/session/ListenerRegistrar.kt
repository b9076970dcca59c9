/*
 * Stores the registered listener in the pipeline's activeListener holder through dispatchValue.
 */
package com.jallelor.sdk.session

import com.jallelor.sdk.common.Listener
import com.jallelor.sdk.contract.CameraSessionHost

/**
 * [CameraSessionHost] that forwards listener registration onto [CameraSession].
 */
internal class ListenerRegistrar(private val delegate: CameraSession) : CameraSessionHost {
    override fun registerListener(listener: Listener) {
        registerListenerInternal(listener)
    }

    private fun registerListenerInternal(listener: Listener) {
        // Each call dispatches into one activeListener holder, so what happens to an earlier
        // listener depends on dispatchValue.
        delegate.pipeline.listeners.activeListener.dispatchValue(listener)
    }
}
