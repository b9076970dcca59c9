/*
 * Declares how core clients are created and torn down, with the SDK version.
 */
package com.salesforce.android.smi.core

import android.content.Context

interface CoreClientFactory {
    val sdkVersion: String

    fun create(context: Context, configuration: Configuration): CoreClient

    fun destroy(context: Context)
}
