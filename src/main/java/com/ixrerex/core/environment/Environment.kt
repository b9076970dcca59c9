package com.ixrerex.core.environment

import android.content.Context
import java.io.File

object Environment {

    private const val DATA_DIRECTORY = "ixrerex"

    /**
     * The SDK's own folder in the app's private files; created when missing.
     */
    fun getDataDirectory(context: Context): File =
        File(context.filesDir, DATA_DIRECTORY).apply { mkdirs() }
}
