/*
 * Captures video either from a camera (DEVICE) or over NDI. After the Builder sets fields, build()
 * creates the camera capturer, texture helper and native source for DEVICE, creates only a native
 * NDI source for NDI, and returns other types untouched. startCapture looks up the type in
 * startVideoSourceMap and runs the matching start method, which returns a VideoTrack. Format,
 * camera and parameter changes require isCapturing, and release disposes the Java-side capturer
 * and helper.
 */
package com.lorratec;

import android.content.Context;
import android.hardware.Camera;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.webrtc.Camera1Capturer;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.CapturerObserver;
import org.webrtc.SurfaceTextureHelper;

public class VideoSource extends Source implements Source.CaptureSource  {

  /**
   * A no-argument VideoTrack supplier, so the start map can hold the two method references.
   */
  private interface FunctionCall {
    VideoTrack call();
  }

  private static final String CAPTURE_THREAD = "VideoCaptureThread";

  public static class Builder extends SourceBuilder<VideoSource.Builder, VideoSource> {

    private CameraEnumerator enumerator;

    public Builder() {
      super();
      source = new VideoSource();
    }

    /**
     * For DEVICE, setCameraEnumerator must come first, because the enumerator creates the capturer
     * from the source name. Types other than DEVICE and NDI return early with nativeVideoSource
     * left at 0.
     */
    @Override
    public VideoSource build() {
      VideoSource videoSource = super.build();
      long nativeSource = 0;
      if(videoSource.getType() == Type.DEVICE) {
        videoSource.eventsHandler = new EventsHandlerImpl();
        videoSource.capturer = enumerator.createCapturer(videoSource.getName(), videoSource.eventsHandler);
        // Each DEVICE source gets its own texture helper on a thread named CAPTURE_THREAD, sharing
        // Media's EGL context.
        videoSource.surfaceTextureHelper = SurfaceTextureHelper.create(CAPTURE_THREAD, Media.getEglBaseContext());
        nativeSource = nativecreateVideoSource();
      } else if(videoSource.getType() == Type.NDI) {
        videoSource.capturer = null;
        videoSource.surfaceTextureHelper = null;
        nativeSource = nativecreateNdiVideoSource();
      } else {
        return videoSource;
      }
      videoSource.nativeVideoSource = nativeSource;

      return videoSource;
    }

    public Builder setCameraEnumerator(CameraEnumerator enumerator) {
      this.enumerator = enumerator;
      return this;
    }

    /**
     * A null or empty list is ignored, which keeps the default empty list and default capability;
     * otherwise the first entry becomes the selected capability.
     */
    public Builder setCapabilities(ArrayList<VideoCapabilities> capabilities) {
      if(capabilities != null && capabilities.size() >= 1) {
        ((VideoSource) source).capabilities = capabilities;
        ((VideoSource) source).selectedCapability = capabilities.get(0);
      }

      return this;
    }

    public Builder setContext(Context context) {
      ((VideoSource) source).context = context;
      return this;
    }
  }

  private ArrayList<VideoCapabilities> capabilities = new ArrayList<VideoCapabilities>();
  private CameraVideoCapturer capturer;
  private Context context;
  private EventsHandlerImpl eventsHandler;
  private long nativeVideoSource;
  private VideoCapabilities selectedCapability = new VideoCapabilities();
  private SurfaceTextureHelper surfaceTextureHelper;
  private boolean isCapturing = false;
  /**
   * Holds entries only for DEVICE and NDI, so startCapture on any other type gets null from the
   * map and throws NullPointerException.
   */
  private Map<Type, FunctionCall> startVideoSourceMap;

  protected VideoSource() {
    startVideoSourceMap = new HashMap<Type, FunctionCall>();

    startVideoSourceMap.put(Type.DEVICE, this::startDeviceCapture);
    startVideoSourceMap.put(Type.NDI, this::startNdiCapture);
  }

  /**
   * The native capture starts first so that its observer exists; the capturer is then initialized
   * with that observer and started at the selected width, height and fps. The track is built on
   * the same native source as "device-video".
   */
  private VideoTrack startDeviceCapture() {
    nativestartCapture(nativeVideoSource);
    CapturerObserver javaVideoCapturerObserver = nativegetJavaVideoCapturerObserver(nativeVideoSource);

    capturer.initialize(surfaceTextureHelper, context, javaVideoCapturerObserver);
    capturer.startCapture(selectedCapability.width, selectedCapability.height, selectedCapability.fps);

    isCapturing = true;
    return VideoTrack.createVideoTrack(this, "device-video", Media.getEglBaseContext());
  }

  private VideoTrack startNdiCapture() {
    long nativeTrack = nativestartNdiCapture(nativeVideoSource, getName(), "ndi-video");
    // Native code returns 0 when NDI capture fails; null is returned then, and isCapturing stays
    // false.
    if(nativeTrack == 0) return null;

    isCapturing = true;
    return VideoTrack.createVideoTrack(nativeTrack, "ndi-video");
  }

  /**
   * Calls capturer directly, and capturer is null for NDI sources, so this works only for DEVICE.
   */
  public void changeCaptureFormat(int width, int height, int fps) {
    if(!isCapturing()) throw new IllegalStateException("You must be capturing to call this method");
    capturer.changeCaptureFormat(width, height, fps);
  }

  public void changeCaptureFormat(VideoCapabilities capabilities) {
    if(!isCapturing()) throw new IllegalStateException("You must be capturing to call this method");
    capturer.changeCaptureFormat(capabilities.width, capabilities.height, capabilities.fps);
  }

  public ArrayList<VideoCapabilities> getCapabilities() {
    return capabilities;
  }

  long getNativeVideoSource() {
    return nativeVideoSource;
  }

  /**
   * Requires an active capture and a Camera1Capturer; any other capturer type gets a
   * RuntimeException.
   */
  public Camera.Parameters getParameters() {
    if(!isCapturing()) throw new IllegalStateException("You can set parameters once the capture is started");

    Camera1Capturer capturer = this.capturer instanceof Camera1Capturer ? (Camera1Capturer) this.capturer : null;
    if(capturer == null)
      throw new RuntimeException("setParameters is only for camera1 api");

    return capturer.getParameters();
  }

  @Override
  public boolean isCapturing() {
    return isCapturing;
  }

  /**
   * Disposes only the Java texture helper and capturer; nothing native is freed here.
   */
  @Override
  public void release() {
    if(surfaceTextureHelper != null) surfaceTextureHelper.dispose();
    if(capturer != null) capturer.dispose();
  }

  /**
   * Only changes which capability startDeviceCapture uses next; a running capture keeps its format
   * unless changeCaptureFormat is called. A bad index throws from ArrayList.get.
   */
  public void setCapability(int index) {
    selectedCapability = capabilities.get(index);
  }

  public void setCapability(VideoCapabilities capability) {
    selectedCapability = capability;
  }

  public void setEventsHandler(EventsHandler eventsHandler) {
    // Only DEVICE sources have the wrapper created in build(), so for other types the handler is
    // ignored.
    if(getType() == Type.DEVICE) {
      this.eventsHandler.setUserHandler(eventsHandler);
    }
  }

  public void setParameters(Camera.Parameters params) {
    if(!isCapturing()) throw new IllegalStateException("You can set parameters once the capture is started");

    Camera1Capturer capturer = this.capturer instanceof Camera1Capturer ? (Camera1Capturer) this.capturer : null;
    if(capturer == null)
      throw new RuntimeException("setParameters is only for camera1 api");

    capturer.setParameters(params);
  }

  @Override
  public Track startCapture() {
    return startVideoSourceMap.get(getType()).call();
  }

  /**
   * The native side stops first and the flag is cleared before the camera is stopped; an
   * InterruptedException from stopping the camera is only printed.
   */
  @Override
  public void stopCapture() {
    if(getType() == Type.NDI) nativestopNdiCapture(nativeVideoSource);
    else nativestopCapture(nativeVideoSource);

    isCapturing = false;
    try {
      if(getType() == Type.DEVICE) {
        this.capturer.stopCapture();
      }
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }

  /**
   * The type check runs before the capture check, so a non-DEVICE source always gets the
   * RuntimeException.
   */
  public void switchCamera(SwitchCameraHandler handler) {
    if(getType() != Type.DEVICE) {
      throw new RuntimeException("This method is only available when using the device's source");
    }

    if(!isCapturing()) {
      throw new IllegalStateException("You must be capturing to call this method");
    }

    this.capturer.switchCamera(handler);
  }

  public void switchCamera(SwitchCameraHandler handler, String cameraName) {
    if(getType() != Type.DEVICE) {
      throw new RuntimeException("This method is only available when using the device's source");
    }

    if(!isCapturing()) {
      throw new IllegalStateException("You must be capturing to call this method");
    }

    this.capturer.switchCamera(handler, cameraName);
  }

  private static native CapturerObserver nativegetJavaVideoCapturerObserver(long source);

  private static native long nativecreateVideoSource();

  private static native void nativestartCapture(long nativeVideoSource);

  private static native void nativestopCapture(long nativeVideoSource);

  private static native long nativecreateNdiVideoSource();

  private static native long nativestartNdiCapture(long source, String sourceName, String trackName);

  private static native void nativestopNdiCapture(long nativeVideoSource);

  public interface EventsHandler extends CameraVideoCapturer.CameraEventsHandler {
  }

  public interface SwitchCameraHandler extends CameraVideoCapturer.CameraSwitchHandler {
  }
}
