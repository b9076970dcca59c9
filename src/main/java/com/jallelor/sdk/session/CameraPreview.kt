/*
 * Connects camera callbacks to the session pipeline's camera state. Reads come from the latest
 * value of frames. Preview sizes and device info are written with dispatchValue, and new frames
 * are pushed with a suspending emit.
 */
package com.jallelor.sdk.session

import android.util.Size
import com.jallelor.sdk.cameray.CameraInfo
import com.jallelor.sdk.contract.CameraCallbacks
import com.jallelor.sdk.utils.Frame

/**
 * [CameraCallbacks] that forwards camera-preview callbacks onto [CameraSession].
 */
internal class CameraPreview(private val delegate: CameraSession) : CameraCallbacks {
    override val currentFrame: Frame
        get() = readCurrentFrame()

    /**
     * Taken from the zoomScale of whichever frame frames.value holds now and converted to Float,
     * so it changes as new frames are emitted.
     */
    override val scale: Float
        get() = readZoomFactor()

    override fun setCameraInfo(cameraInfo: CameraInfo) {
        registerCameraInfo(cameraInfo)
    }

    override fun setPreviewSizes(previewSizes: List<Size>) {
        delegate.pipeline.camera.previewSizes.dispatchValue(previewSizes)
    }

    /**
     * Can suspend until frames.emit returns, so callers must run inside a coroutine.
     */
    override suspend fun emitFrame(frame: Frame) {
        emitFrameInternal(frame)
    }

    private fun readCurrentFrame() =
        delegate.pipeline.camera.frames.value

    private fun readZoomFactor() =
        delegate.pipeline.camera.frames.value.zoomScale.toFloat()

    private fun registerCameraInfo(cameraInfo: CameraInfo) {
        delegate.pipeline.camera.deviceInfos.dispatchValue(cameraInfo)
    }

    private suspend fun emitFrameInternal(frame: Frame) {
        delegate.pipeline.camera.frames.emit(frame)
    }
}
