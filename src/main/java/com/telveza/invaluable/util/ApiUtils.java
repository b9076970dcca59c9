/*
 * Returns a user-agent string: a non-empty caller value is returned as is, and otherwise one is
 * built from the app's version name, the device model and the Android release.
 */
package com.telveza.invaluable.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class ApiUtils {
    public static String getUserAgent(Context context, String userAgent) {
        if (context == null) return "";
        if (userAgent != null && !userAgent.isEmpty()) return userAgent;
        String version = "";
        // If the package lookup fails, the version stays empty, and the format still fills the
        // other slots.
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return String.format("Invaluable Android/%1$s (%2$s; Android %3$s)", version, Build.MODEL, Build.VERSION.RELEASE);
    }
}
