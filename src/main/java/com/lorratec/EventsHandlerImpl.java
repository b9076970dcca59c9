package com.lorratec;

/* Camera Events Handler - can be used to be notified about camera events. */
class EventsHandlerImpl implements VideoSource.EventsHandler {

  /**
   * Stays null until setUserHandler is called. Until then every callback is a no-op, so earlier
   * events are dropped.
   */
  private VideoSource.EventsHandler userHandler = null;

  public EventsHandlerImpl() {}

  // Camera error handler - invoked when camera can not be opened
  // or any camera exception happens on camera thread.
  public void onCameraError(String errorDescription) {
    if (userHandler != null) {
      userHandler.onCameraError(errorDescription);
    }
  }

  // Camera disconnected - invoked when camera on the device is disconnected.
  public void onCameraDisconnected() {
    if (userHandler != null) {
      userHandler.onCameraDisconnected();
    }
  }

  // Camera freezed - invoked when camera application freezes and doesn't respond to any commands.
  public void onCameraFreezed(String errorDescription) {
    if (userHandler != null) {
      userHandler.onCameraFreezed(errorDescription);
    }
  }

  // Camera opening - invoked when camera open() is called for an avaliable camera.
  public void onCameraOpening(String cameraName) {
    if (userHandler != null) {
      userHandler.onCameraOpening(cameraName);
    }
  }

  // First camera frame available - invoked when first camera frame is available
  // after camera open().
  public void onFirstFrameAvailable() {
    if (userHandler != null) {
      userHandler.onFirstFrameAvailable();
    }
  }

  // Camera closed - invoked when camera is closed.
  public void onCameraClosed() {
    if (userHandler != null) {
      userHandler.onCameraClosed();
    }
  }

  // Camera opened - invoked when camera is opened.
  public void onCameraOpened() {
    if (userHandler != null) {
      userHandler.onCameraOpened();
    }
  }

  /**
   * Replaces any earlier handler, so only one handler receives events. Passing null silences all
   * later callbacks.
   */
  public void setUserHandler(VideoSource.EventsHandler handler) {
    userHandler = handler;
  }
}
