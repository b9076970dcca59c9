/*
 * Camera screen actions: capture a photo, close the camera, switch lens.
 */
package com.salesforce.android.smi.ui.internal.camera

interface CameraListener {
    fun capturePhoto()

    fun dismissCamera()

    fun switchLens()
}
