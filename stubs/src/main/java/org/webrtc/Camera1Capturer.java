// Stand-in for WebRTC's org.webrtc.Camera1Capturer (with the Camera.Parameters access the
// live-video client uses): opens the named camera through android.hardware.Camera at the asked
// preview size and reports its life to the events handler. No frames are delivered.
package org.webrtc;

import android.content.Context;
import android.hardware.Camera;

public class Camera1Capturer implements CameraVideoCapturer {

    private final CameraEventsHandler eventsHandler;
    private String cameraName;
    private Camera camera;
    private int width;
    private int height;
    private int framerate;

    public Camera1Capturer(String cameraName, CameraEventsHandler eventsHandler) {
        this.cameraName = cameraName;
        this.eventsHandler = eventsHandler;
    }

    /**
     * The body is empty in this stub, so the observer is dropped; WebRTC's capturer hands each
     * captured frame to this observer.
     */
    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        eventsHandler.onCameraOpening(cameraName);
        try {
            camera = Camera.open(Camera1Enumerator.getCameraIndex(cameraName));
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(width, height);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            camera = null;
            eventsHandler.onCameraError(e.getMessage());
            return;
        }
        eventsHandler.onCameraOpened();
    }

    @Override
    public void stopCapture() throws InterruptedException {
        if (camera != null) {
            camera.release();
            camera = null;
            eventsHandler.onCameraClosed();
        }
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
        try {
            stopCapture();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        startCapture(width, height, framerate);
    }

    @Override
    public void dispose() {
        try {
            stopCapture();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler) {
        // Takes the next camera in the device's list.
        int count = Camera.getNumberOfCameras();
        if (count < 2) {
            switchEventsHandler.onCameraSwitchError("No camera to switch to");
            return;
        }
        switchCamera(switchEventsHandler, Camera1Enumerator.getDeviceName((Camera1Enumerator.getCameraIndex(cameraName) + 1) % count));
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler, String cameraName) {
        // When capture is not running, this stub just takes the new name and reports the switch as
        // done, while WebRTC reports a switch error instead.
        boolean capturing = camera != null;
        dispose();
        this.cameraName = cameraName;
        if (capturing) {
            startCapture(width, height, framerate);
        }
        if (capturing && camera == null) {
            switchEventsHandler.onCameraSwitchError("Could not open " + cameraName);
        } else {
            switchEventsHandler.onCameraSwitchDone(cameraName.endsWith("front"));
        }
    }

    public Camera.Parameters getParameters() {
        return camera.getParameters();
    }

    public void setParameters(Camera.Parameters parameters) {
        camera.setParameters(parameters);
    }
}
