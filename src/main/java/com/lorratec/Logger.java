/*
 * Static log router: messages reach the registered listener, or are dropped when none is set.
 */
package com.lorratec;

public class Logger {

  private static LoggerInterface loggerListener = null;

  public static void setLoggerListener(LoggerInterface listener) {
    loggerListener = listener;
    // Also registers with the native side, which needs the native libraries loaded first.
    nativesetLoggerListener();
  }

  public static void log(String message, LogLevel level) {
    if (loggerListener != null) {
      loggerListener.onLog(message, level);
    }
  }

  private static native void nativesetLoggerListener();
}
