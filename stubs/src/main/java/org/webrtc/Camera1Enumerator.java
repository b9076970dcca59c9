// Stand-in for WebRTC's org.webrtc.Camera1Enumerator: lists the device's cameras and their preview
// sizes through android.hardware.Camera, and makes Camera1Capturer capturers for them.
package org.webrtc;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

public class Camera1Enumerator implements CameraEnumerator {

    /**
     * The flag is ignored here; WebRTC passes it on to its capturers to choose between texture and
     * byte-buffer frames.
     */
    public Camera1Enumerator(boolean captureToTexture) {
    }

    @Override
    public String[] getDeviceNames() {
        String[] names = new String[Camera.getNumberOfCameras()];
        for (int i = 0; i < names.length; i++) {
            names[i] = getDeviceName(i);
        }
        return names;
    }

    @Override
    public List<CameraEnumerationAndroid.CaptureFormat> getSupportedFormats(String deviceName) {
        List<CameraEnumerationAndroid.CaptureFormat> formats = new ArrayList<>();
        Camera camera = Camera.open(getCameraIndex(deviceName));
        try {
            Camera.Parameters parameters = camera.getParameters();
            // The camera gives frame rates in thousandths of a frame per second.
            int[] range = {0, 0};
            for (int[] supported : parameters.getSupportedPreviewFpsRange()) {
                if (supported[Camera.Parameters.PREVIEW_FPS_MAX_INDEX] > range[1]) {
                    range = new int[]{supported[Camera.Parameters.PREVIEW_FPS_MIN_INDEX], supported[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]};
                }
            }
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                // Divides by 1000 to get whole frames per second, so a range of 15000 to 30000
                // gives 15 and 30; WebRTC keeps CaptureFormat rates in thousandths.
                formats.add(new CameraEnumerationAndroid.CaptureFormat(size.width, size.height, range[0] / 1000, range[1] / 1000));
            }
        } finally {
            camera.release();
        }
        return formats;
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new Camera1Capturer(deviceName, eventsHandler);
    }

    static String getDeviceName(int index) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(index, info);
        return "Camera " + index + ", Facing " + (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back");
    }

    static int getCameraIndex(String deviceName) {
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            if (getDeviceName(i).equals(deviceName)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No such camera: " + deviceName);
    }
}
