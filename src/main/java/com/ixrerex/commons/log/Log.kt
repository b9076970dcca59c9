/*
 * Logs a throwable's message and stack trace at error level under one tag.
 */
package com.ixrerex.commons.log

object Log {

    private const val TAG = "Ixrerex"

    fun printStackTrace(throwable: Throwable) {
        android.util.Log.e(TAG, throwable.message, throwable)
    }
}
