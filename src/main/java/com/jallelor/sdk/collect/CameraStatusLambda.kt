/*
 * Writes camera info into the session's camera SDK status slot, then reports it through the
 * session.
 */
package com.jallelor.sdk.collect

import com.jallelor.sdk.cameray.CameraInfo

internal class CameraStatusLambda(private val session: CameraSession) {
    internal suspend fun reportCameraState(cameraInfo: CameraInfo?) {
        with(session) {
            // Null shows as N/A here, but the reported string below prints it as "null".
            cameraStatuses[SdkVariant.CAMERA_SDK.ordinal] = "Camera: ${cameraInfo ?: "N/A"}"
            val s = "cameraSDK $cameraInfo"
            reportStatus(s)
        }
    }
}
