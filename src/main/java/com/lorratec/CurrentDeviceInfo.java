/*
 * Reports the device as manufacturer plus model, and the Android SDK level as text.
 */
package com.lorratec;

import android.os.Build;

public class CurrentDeviceInfo {

  public static String getDeviceName() {
    return Build.MANUFACTURER + " " + Build.MODEL;
  }

  public static String getDeviceVersion() {
    return Integer.toString(Build.VERSION.SDK_INT);
  }
}
