/*
 * Severity levels ordered from MC_FATAL to MC_DEBUG; Client logs HTTP success at MC_LOG.
 */
package com.lorratec;

public enum LogLevel {
  MC_FATAL,
  MC_ERROR,
  MC_WARNING,
  MC_LOG,
  MC_DEBUG,
}
