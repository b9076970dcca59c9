// Stand-in for the identity-verification SDK's entry checks (com.ixrerex.sdk.IxrerexSDK), which ship
// in the SDK's binary and are not in the tree: the platform check (API level), a root check (test-keys
// build or a su binary in the usual places) and the permissions the verification needs (the camera).
package com.ixrerex.sdk

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import java.io.File

object IxrerexSDK {

    private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

    private val SU_PATHS = arrayOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
        "/data/local/bin/su", "/data/local/xbin/su", "/system/app/Superuser.apk"
    )

    @JvmStatic
    fun isSupportedPlatform(context: Context): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    @JvmStatic
    fun isRooted(context: Context): Boolean =
        Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() }

    @JvmStatic
    fun hasAllRequiredPermissions(context: Context): Boolean = getMissingPermissions(context).isEmpty()

    @JvmStatic
    fun getMissingPermissions(context: Context): Array<String> =
        REQUIRED_PERMISSIONS.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()
}
