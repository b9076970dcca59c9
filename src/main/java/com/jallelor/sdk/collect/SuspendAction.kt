package com.jallelor.sdk.collect

import com.jallelor.sdk.cameray.CameraInfo
import com.jallelor.sdk.state.StateUpdate

// Suspend action that ignores its arguments and does nothing.
internal class SuspendAction constructor(
) : suspend (CameraInfo,StateUpdate) -> Unit {

    private suspend fun startWith() = Unit

    /**
     * Both arguments are ignored; each call returns Unit without doing anything.
     */
    override suspend fun invoke(cam: CameraInfo,value:StateUpdate) = startWith()
}
