/*
 * Callback that receives each message passed to Logger.log along with its level.
 */
package com.lorratec;

public interface LoggerInterface {
  void onLog(String message, LogLevel level);
}
